/*
 * Declares the shop backend's endpoints for Retrofit, which generates the implementation; each
 * method returns a Call that the caller runs synchronously or enqueues. Paths are relative to the
 * base URL the Retrofit instance is built with. Every method takes the API key as the apikey query
 * parameter, so the key appears in each request URL. Category, product and location reads use GET,
 * while catalog pages, search, delivery costs, order lists and new orders are sent as POST bodies,
 * which Retrofit serializes with its configured converter.
 */
package tj.ura.application.network;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tj.ura.application.model.ProductDetails;
import tj.ura.application.model.ProductFull;
import tj.ura.application.model.api.CatalogResponse;
import tj.ura.application.model.api.CategoryRequest;
import tj.ura.application.model.api.CategoryResponse;
import tj.ura.application.model.api.DeliveryRequest;
import tj.ura.application.model.api.DeliveryResponse;
import tj.ura.application.model.api.LocationsResponse;
import tj.ura.application.model.api.OrderListRequest;
import tj.ura.application.model.api.OrderListResponse;
import tj.ura.application.model.api.OrderRequest;
import tj.ura.application.model.api.OrderResponse;
import tj.ura.application.model.api.SearchRequest;
import tj.ura.application.model.api.SearchResponse;

public interface API {
    /**
     * Both arguments go into the query string next to the key, e.g.
     * categories?parentCategoryId=3&extended=true&apikey=....
     */
    @GET("categories")
    public Call<CatalogResponse> getCatalog(
            @Query("parentCategoryId") int parentCategoryId,
            @Query("extended") boolean extended,
            @Query("apikey") String key);

    @POST("catalog")
    public Call<CategoryResponse> getCategory(
            @Body CategoryRequest requestData,
            @Query("apikey") String key);

    @POST("search")
    public Call<SearchResponse> searchItems(
            @Body SearchRequest requestData,
            @Query("apikey") String key);

    /**
     * colorId and sizeId are boxed so they can be null, and Retrofit leaves a null query parameter
     * out of the URL, so the product can be fetched without choosing a variant; for example,
     * getProduct(5, null, 2, key) requests products/5?sizeId=2&apikey=....
     */
    @GET("products/{id}")
    public Call<ProductFull> getProduct(
            @Path("id") int productId,
            @Query("colorId") Integer colorId,
            @Query("sizeId") Integer sizeId,
            @Query("apikey") String key);

    /**
     * The reply is a bare JSON array of properties rather than a wrapper object.
     */
    @GET("products/{id}/properties")
    public Call<List<ProductDetails>> getProductDetails(
            @Path("id") int productId,
            @Query("apikey") String key);

    /**
     * The reply is a bare list of delivery options for the given products and address.
     */
    @POST("deliveries/calculate")
    public Call<List<DeliveryResponse>> getDelivery(
            @Body DeliveryRequest deliveryData,
            @Query("apikey") String key);

    @GET("locations/maincities")
    public Call<LocationsResponse> getLocations(
            @Query("apikey") String key);

    @POST("order/getlist")
    public Call<OrderListResponse> getOrderList(
            @Body OrderListRequest requestData,
            @Query("apikey") String key);

    /**
     * The body's OrderSource keeps its fixed default text unless the caller sets it before the
     * call.
     */
    @POST("order/add")
    public Call<OrderResponse> makeOrder(
            @Body OrderRequest requestData,
            @Query("apikey") String key);

}
