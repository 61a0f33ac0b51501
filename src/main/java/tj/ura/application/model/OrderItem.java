/*
 * One order line: name, integer price, article number and amount.
 */
package tj.ura.application.model;

public class OrderItem {

    public String Name;

    public int Price;

    public String ArtNo;

    public int Amount;

}
