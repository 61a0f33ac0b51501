/*
 * Pairs an offer id with an amount as two public ints.
 */
package tj.ura.application.model;

public class DeliveryProduct {
    public int offerId ;
    public int amount ;

}
