/*
 * Reply to the order-list request: a result flag and the paged order data.
 */
package tj.ura.application.model.api;

public class OrderListResponse {
    public boolean result;
    public OrderListData obj;
}
