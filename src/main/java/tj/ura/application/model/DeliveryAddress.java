/*
 * Holds a delivery address as city, country and region strings only.
 */
package tj.ura.application.model;

public class DeliveryAddress {
    public String city ;
    public String country ;
    public String region ;
}
