/*
 * Body for the delivery-cost calculation: the products to ship and the destination address.
 */
package tj.ura.application.model.api;

import java.util.List;

import tj.ura.application.model.DeliveryAddress;
import tj.ura.application.model.DeliveryProduct;

public class DeliveryRequest {
    public List<DeliveryProduct> products;
    public DeliveryAddress address;
}
