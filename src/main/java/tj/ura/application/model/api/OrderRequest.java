/*
 * Body posted to add an order: customer, line items, and a source label that defaults to a fixed
 * text unless the caller replaces it.
 */
package tj.ura.application.model.api;

import java.util.List;

import tj.ura.application.model.OrderCustomer;
import tj.ura.application.model.OrderItem;

public class OrderRequest {
    public String OrderSource = "Мобильное приложение";
    public OrderCustomer OrderCustomer;
    public List<OrderItem> OrderItems;
}
