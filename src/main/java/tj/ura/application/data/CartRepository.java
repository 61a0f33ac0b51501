/*
 * Keeps the shopping cart as one in-memory list and republishes that same list through cartItems
 * after each change. Changes are merging on add, stepping quantities up or down, and deleting by
 * id. It also fetches delivery locations and places orders through the API, turning cart items
 * into order lines with a price each. Order outcomes reach observers only through orderResponse. A
 * built response with result false covers unsuccessful answers, empty bodies and network failures
 * alike, and a successful full-cart order empties the cart.
 */
package tj.ura.application.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tj.ura.application.model.CartItem;
import tj.ura.application.model.Offer;
import tj.ura.application.model.OrderCustomer;
import tj.ura.application.model.OrderItem;
import tj.ura.application.model.api.LocationsResponse;
import tj.ura.application.model.api.OrderRequest;
import tj.ura.application.model.api.OrderResponse;
import tj.ura.application.network.API;
import tj.ura.application.network.RetrofitClient;

public class CartRepository {

    /**
     * Observers receive the items list itself, not a copy, so in-place quantity changes are
     * visible to them once the next setValue fires.
     */
    public MutableLiveData<ArrayList<CartItem>> cartItems = new MutableLiveData<>();
    private ArrayList<CartItem> items = new ArrayList<>();
    public MutableLiveData<LocationsResponse> locationsResponse = new MutableLiveData<>();
    public MutableLiveData<OrderResponse> orderResponse = new MutableLiveData<>();
    private final API api;

    public CartRepository(){
        api = RetrofitClient.getApi();
    }

    /**
     * A null argument is ignored. Otherwise the given list becomes the cart itself, so later edits
     * by the caller to that list change the cart.
     */
    public void setCartItems(ArrayList<CartItem> items){
        if (items != null){
            this.items = items;
            cartItems.setValue(this.items);
        }
    }

    /**
     * Republishes the current list without changing it.
     */
    public void getCartItems(){
        cartItems.setValue(items);
    }

    /**
     * Items are matched by id. A match gets the incoming quantity added: 2 in the cart plus 3
     * gives 5 and the text "5". Without a match, a new CartItem receives the copied fields, so
     * later changes to the caller's object's own fields do not reach the cart.
     */
    public void addToCart(CartItem cartItem){
        boolean isAdd = false;
        for (CartItem item : items){
            if (item.id == cartItem.id){
                item.quantity += cartItem.quantity;
                item.quantityText = String.valueOf(item.quantity);
                isAdd = true;
            }
        }

        if (!isAdd){
            CartItem item = new CartItem();
            item.id = cartItem.id;
            item.name = cartItem.name;
            item.productFull = cartItem.productFull;
            item.product = cartItem.product;
            item.discount = cartItem.discount;
            item.quantity = cartItem.quantity;
            item.quantityText = cartItem.quantityText;
            item.artNo = cartItem.artNo;
            items.add(item);
        }

        cartItems.setValue(items);
    }

    public void decreaseItem(CartItem cartItem){
        for (CartItem item : items){
            if (item.id == cartItem.id){
                // Quantity never goes below 1 here; taking an item out goes through deleteItem.
                if (item.quantity > 1){
                    item.quantity -= 1;
                    item.quantityText = String.valueOf(item.quantity);
                }
            }
        }

        cartItems.setValue(items);
    }

    public void increaseItem(CartItem cartItem){
        for (CartItem item : items){
            if (item.id == cartItem.id){
                item.quantity += 1;
                item.quantityText = String.valueOf(item.quantity);
            }
        }

        cartItems.setValue(items);
    }

    public void deleteItem(CartItem cartItem){
        // Removes every entry with that id. An id that is not in the cart changes nothing, but the
        // list is still republished.
        items.removeIf(i -> i.id == cartItem.id);
        cartItems.setValue(items);
    }

    /**
     * Each call starts a new request and returns the same LiveData. An empty body or a failure
     * leaves its previous value in place.
     */
    public LiveData<LocationsResponse> getLocations(){
        api.getLocations("YOUR_API_TOKEN")
                .enqueue(new Callback<LocationsResponse>() {
                    @Override
                    public void onResponse(Call<LocationsResponse> call, Response<LocationsResponse> response) {
                        if (response.body() != null){
                            // Retrofit on Android runs enqueue callbacks on the main thread, which
                            // setValue requires.
                            locationsResponse.setValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<LocationsResponse> call, Throwable t) {
                    }
                });

        return locationsResponse;
    }

    public void makeOrder(String phone, String customerId, String street, String city){
        OrderRequest request = new OrderRequest();
        request.OrderCustomer = new OrderCustomer();
        request.OrderCustomer.Phone = phone;
        request.OrderCustomer.CustomerId = customerId;
        request.OrderCustomer.Street = street;
        request.OrderCustomer.City = city;
        request.OrderItems = new ArrayList<>();

        // Each cart item becomes one order line carrying its quantity, article number and name.
        for (CartItem item : items){
            OrderItem orderItem = new OrderItem();
            orderItem.Amount = item.quantity;
            orderItem.ArtNo = item.artNo;
            orderItem.Name = item.name;

            // The price comes from the short product's discounted price when it is present.
            // Otherwise it comes from the productFull offer whose id equals offerSelectedId, and
            // with several matches the last one wins. With neither source, Price keeps its
            // default.
            if (item.product != null){
                orderItem.Price = item.product.priceWithDiscount;
            } else {
                if (item.productFull != null){
                    for (Offer offer : item.productFull.offers){
                        if (offer.offerId == item.productFull.offerSelectedId){
                            orderItem.Price = offer.price;
                        }
                    }
                }
            }

            request.OrderItems.add(orderItem);
        }

        api.makeOrder(request, "YOUR_API_TOKEN")
                .enqueue(new Callback<OrderResponse>() {
                    @Override
                    public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                        if (response.body() != null && response.isSuccessful()){
                            orderResponse.setValue(response.body());
                            // After success the cart is emptied by swapping in a new list, which
                            // cartItems observers then receive.
                            setCartItems(new ArrayList<>());
                        } else {
                            // Unsuccessful answers and answers without a body publish a new
                            // response with result false, so observers get a value either way.
                            OrderResponse failedResponse = new OrderResponse();
                            failedResponse.result = false;
                            orderResponse.setValue(failedResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderResponse> call, Throwable t) {
                        OrderResponse failedResponse = new OrderResponse();
                        failedResponse.result = false;
                        orderResponse.setValue(failedResponse);
                    }
                });
    }

    /**
     * Sends only the given item, with only the phone filled in on the customer. On success the
     * cart is left as it is.
     */
    public void makeOrderOneClick(String phone, String customerId, CartItem item){
        OrderRequest request = new OrderRequest();
        request.OrderCustomer = new OrderCustomer();
        request.OrderCustomer.Phone = phone;
        request.OrderItems = new ArrayList<>();

        OrderItem orderItem = new OrderItem();
        orderItem.Amount = item.quantity;
        orderItem.ArtNo = item.artNo;
        orderItem.Name = item.name;

        if (item.product != null){
            orderItem.Price = item.product.priceWithDiscount;
        } else {
            if (item.productFull != null){
                for (Offer offer : item.productFull.offers){
                    if (offer.offerId == item.productFull.offerSelectedId){
                        orderItem.Price = offer.price;
                    }
                }
            }
        }

        request.OrderItems.add(orderItem);

        api.makeOrder(request, "YOUR_API_TOKEN")
                .enqueue(new Callback<OrderResponse>() {
                    @Override
                    public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                        if (response.body() != null && response.isSuccessful()){
                            orderResponse.setValue(response.body());
                        } else {
                            OrderResponse failedResponse = new OrderResponse();
                            failedResponse.result = false;
                            orderResponse.setValue(failedResponse);
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderResponse> call, Throwable t) {
                        OrderResponse failedResponse = new OrderResponse();
                        failedResponse.result = false;
                        orderResponse.setValue(failedResponse);
                    }
                });
    }



}
