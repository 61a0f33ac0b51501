/*
 * Body for the order-list request, selecting orders by customer identifier.
 */
package tj.ura.application.model.api;

public class OrderListRequest {
    public String CustomerId;
}
