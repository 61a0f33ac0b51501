/*
 * Loads a product together with a delivery quote for it, and separately loads its details. Each
 * result is published through its own LiveData. getProduct hands a returned product to
 * getDelivery, which asks for the delivery of one unit of the selected offer to the LocalData
 * address and publishes the product straight away. The delivery text arrives later, and failures
 * leave every value unchanged.
 */
package tj.ura.application.data;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tj.ura.application.model.DeliveryAddress;
import tj.ura.application.model.DeliveryProduct;
import tj.ura.application.model.ProductDetails;
import tj.ura.application.model.ProductFull;
import tj.ura.application.model.api.DeliveryRequest;
import tj.ura.application.model.api.DeliveryResponse;
import tj.ura.application.network.API;
import tj.ura.application.network.RetrofitClient;

public class ProductRepository {
    public MutableLiveData<ProductFull> product = new MutableLiveData<>();
    public MutableLiveData<ProductDetails> details = new MutableLiveData<>();
    public MutableLiveData<String> delivery = new MutableLiveData<>();

    private final API api;

    public ProductRepository(){
        api = RetrofitClient.getApi();
    }

    /**
     * colorId and sizeId are boxed, so they can be null, and are passed on as given. A null body
     * or a failure publishes nothing, so product keeps its old value.
     */
    public void getProduct(int productId, Integer colorId, Integer sizeId){
        api.getProduct(productId, colorId, sizeId, "YOUR_API_TOKEN")
                .enqueue(new Callback<ProductFull>() {
                    @Override
                    public void onResponse(Call<ProductFull> call, Response<ProductFull> response) {
                        if (response.body() != null){
                            getDelivery(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<ProductFull> call, Throwable t) {
                    }
                });
    }

    public void getProductDetails(int productId) {
        api.getProductDetails(productId, "YOUR_API_TOKEN")
                .enqueue(new Callback<List<ProductDetails>>() {
                    @Override
                    public void onResponse(Call<List<ProductDetails>> call, Response<List<ProductDetails>> response) {
                        // Only the first element is used. A null body or an empty list publishes
                        // null, which clears old details, while a failure publishes nothing.
                        if (response.body() != null && !response.body().isEmpty()) {
                            details.setValue(response.body().get(0));
                        } else {
                            details.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ProductDetails>> call, Throwable t) {
                    }
                });
    }

    private void getDelivery(ProductFull data){
        // request
        DeliveryAddress address = new DeliveryAddress();
        // The address comes from the LocalData statics, so each field is null if it was never set.
        address.country = LocalData.country;
        address.region = LocalData.region;
        address.city = LocalData.city;

        DeliveryRequest request = new DeliveryRequest();
        request.address = address;
        request.products = new ArrayList<>();

        DeliveryProduct product = new DeliveryProduct();
        product.offerId = data.offerSelectedId;
        // Fixed at 1, whatever quantity the user chose.
        product.amount = 1;

        request.products.add(product);

        api.getDelivery(request, "YOUR_API_TOKEN")
                .enqueue(new Callback<List<DeliveryResponse>>() {
                    @Override
                    public void onResponse(Call<List<DeliveryResponse>> call, Response<List<DeliveryResponse>> response) {
                        if (response.body() != null && !response.body().isEmpty()){
                            String name = response.body().get(0).name;
                            String price = response.body().get(0).preparedPrice;
                            // A non-empty prepared price wins; otherwise the first option's name
                            // is published. For example, preparedPrice "" with a name of X
                            // publishes X.
                            if (!price.isEmpty()){
                                // стоимость
                                delivery.setValue(price);
                            } else {
                                delivery.setValue(name);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DeliveryResponse>> call, Throwable t) {
                    }
                });

        // This runs right after the delivery request is queued, not after its answer, so observers
        // see the product before the delivery text.
        this.product.setValue(data);
    }
}
