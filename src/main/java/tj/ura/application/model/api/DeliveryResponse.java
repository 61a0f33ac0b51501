/*
 * One delivery option from the calculation endpoint; its time and price arrive as strings.
 */
package tj.ura.application.model.api;

public class DeliveryResponse {
    public String id;
    public String name;
    public String description;
    public String deliveryTime;
    public String preparedPrice;
}
