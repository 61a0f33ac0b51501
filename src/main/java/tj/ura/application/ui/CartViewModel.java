/*
 * A thin layer between cart screens and a CartRepository that it creates itself. Each public
 * method forwards its arguments to the repository method of the same name. The public LiveData
 * fields are the repository's own streams, so observers see repository updates directly.
 */
package tj.ura.application.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import tj.ura.application.data.CartRepository;
import tj.ura.application.model.CartItem;
import tj.ura.application.model.api.LocationsResponse;
import tj.ura.application.model.api.OrderResponse;

public class CartViewModel extends ViewModel {
    /**
     * Formatted cart total such as '170 смн.'; CartFragment sets it from getStringOverall.
     */
    public MutableLiveData<String> overall=new MutableLiveData<>();
    /**
     * Declared before the fields that read from it, because field initializers run top to bottom
     * and a later declaration would still be null there.
     */
    private final CartRepository cartRepository = new CartRepository();
    public LiveData<ArrayList<CartItem>> cartItems = cartRepository.cartItems;
    public String country;
    public String region;
    /**
     * getLocations is called once, when the view model is constructed, and its LiveData is kept
     * for observers.
     */
    public LiveData<LocationsResponse> locationsResponse=cartRepository.getLocations();
    public String city;
    public LiveData<OrderResponse> orderResponse=cartRepository.orderResponse;

    public void setCartItems(ArrayList<CartItem> listCartItems) {
        cartRepository.setCartItems(listCartItems);
    }

    public void getCartItems() {
        cartRepository.getCartItems();
    }

    public void addToCart(CartItem cartItem){
        cartRepository.addToCart(cartItem);
    }

    public void decreaseItem(CartItem cartItem){
        cartRepository.decreaseItem(cartItem);
    }

    public void increaseItem(CartItem cartItem){
        cartRepository.increaseItem(cartItem);
    }

    public void deleteItem(CartItem cartItem){
        cartRepository.deleteItem(cartItem);
    }

    public void makeOrder(String phone, String customerId,String street,String city) {
        cartRepository.makeOrder(phone,customerId,street,city);
    }

    public void makeOrderOneClick(String phone, String customerId,CartItem cartItem) {
        cartRepository.makeOrderOneClick(phone,customerId,cartItem);
    }

}
