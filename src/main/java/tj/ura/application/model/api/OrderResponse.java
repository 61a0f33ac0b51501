/*
 * Reply to adding or fetching an order: a result flag, plus the ordered items and their sum.
 */
package tj.ura.application.model.api;

import java.util.List;

public class OrderResponse {
    public boolean result;
    public OrderObj obj;

    public static class OrderObj {
        public List<OrderItem> items;
        public double sum;
        /**
         * Separate from the model OrderItem sent in OrderRequest; it holds only price, photo and
         * name.
         */
        public static class OrderItem {
            public double price;
            public String photoSrc;
            public String name;
        }
    }
}
