/*
 * Declares a Retrofit endpoint that fetches one order by its number, with the key as a query
 * parameter. The reply reuses the OrderResponse shape from the order-adding call.
 */
package tj.ura.application.ui;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tj.ura.application.model.api.OrderResponse;

public interface ApiService {

    @GET("order/get/{order_number}")
    public Call<OrderResponse> getOrderDetails(
            @Path("order_number") String orderNumber,
            @Query("apikey") String key
    );
}
