package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import tj.ura.application.model.CartItem;

@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {
    private static CartItem item(int id, int quantity) {
        CartItem item = new CartItem();
        item.id = id;
        item.name = "product " + id;
        item.quantity = quantity;
        item.quantityText = String.valueOf(quantity);
        return item;
    }

    @Test
    public void addingTheSameProductSumsDecreaseStopsAtOneDeleteRemovesTheLine() {
        CartViewModel cart = new CartViewModel();
        cart.setCartItems(new ArrayList<>());

        cart.addToCart(item(7, 2));
        cart.addToCart(item(7, 3));
        cart.addToCart(item(8, 1));
        ArrayList<CartItem> items = cart.cartItems.getValue();
        assertEquals(2, items.size());
        assertEquals(5, items.get(0).quantity);
        assertEquals("5", items.get(0).quantityText);

        cart.decreaseItem(item(8, 1));
        assertEquals(1, cart.cartItems.getValue().get(1).quantity);

        cart.deleteItem(item(7, 1));
        assertEquals(1, cart.cartItems.getValue().size());
        assertEquals(8, cart.cartItems.getValue().get(0).id);
    }
}
