/*
 * Checks CartViewModel's rules both directly and through the cart screen: lines with the same id
 * merge, quantities stop at one, order lines get their prices, and the total is computed.
 * mixedCart() builds two lines. One is priced from a Product's discounted price; the other takes
 * the selected offer of a ProductFull. The order test calls makeOrder and uses answer() to wait
 * until orderResponse holds a new object. It then reads the request that
 * AppHarness.standIns().shop recorded, to check the prices and the sum that were sent.
 */
package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tj.ura.application.ui.AppHarness.waitUntil;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import tj.ura.application.R;
import tj.ura.application.model.CartItem;
import tj.ura.application.model.Discount;
import tj.ura.application.model.Offer;
import tj.ura.application.model.Product;
import tj.ura.application.model.ProductFull;
import tj.ura.application.model.api.OrderResponse;

@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {
    /**
     * Sets quantityText to match quantity, because the merge test checks that both fields change
     * together.
     */
    private static CartItem item(int id, int quantity) {
        CartItem item = new CartItem();
        item.id = id;
        item.name = "product " + id;
        item.quantity = quantity;
        item.quantityText = String.valueOf(quantity);
        return item;
    }

    /**
     * Builds a "Percent" discount. mixedCart uses 10 for the list product and 0 for the full
     * product.
     */
    private static Discount discount(int percent) {
        Discount discount = new Discount();
        discount.type = "Percent";
        discount.percent = percent;
        return discount;
    }

    /** Two units of a list product at 45 (50 before the discount) and one of the second offer of a full product, at 95. */
    private static ArrayList<CartItem> mixedCart() {
        CartItem listed = item(7000, 2);
        listed.product = new Product();
        listed.product.name = listed.name;
        listed.product.price = 50;
        listed.product.priceWithDiscount = 45;
        listed.product.preparedPrice = "45 смн.";
        listed.product.preparedOldPrice = "50 смн.";
        listed.product.discount = discount(10);
        listed.artNo = "N-000";
        CartItem full = item(9001, 1);
        full.productFull = new ProductFull();
        full.productFull.name = full.name;
        full.productFull.discount = discount(0);
        full.productFull.offers = new ArrayList<>();
        // This creates two offers: i=0 gives id 900100 at 90, and i=1 gives id 900101 at 95.
        for (int i = 0; i < 2; i++) {
            Offer offer = new Offer();
            offer.offerId = 900100 + i;
            offer.price = 90 + 5 * i;
            offer.preparedPrice = offer.price + " смн.";
            full.productFull.offers.add(offer);
        }
        // The second offer is selected, so the line must be priced at 95 and not at the first
        // offer's 90.
        full.productFull.offerSelectedId = 900101;
        full.artNo = "TS-1-1-12";
        return new ArrayList<>(Arrays.asList(listed, full));
    }

    /**
     * Waits for a different OrderResponse object, not for any value, because orderResponse may
     * still hold an earlier answer. Passing null waits for the first answer.
     */
    private static OrderResponse answer(CartViewModel cart, OrderResponse before) {
        waitUntil("the order answer", () -> cart.orderResponse.getValue() != before);
        return cart.orderResponse.getValue();
    }

    @Test
    public void addingTheSameProductSumsDecreaseStopsAtOneDeleteRemovesTheLine() {
        CartViewModel cart = new CartViewModel();
        // The list is set to empty first so that addToCart has a list to merge into.
        cart.setCartItems(new ArrayList<>());

        cart.addToCart(item(7, 2));
        // Id 7 arrives twice and becomes one line with quantity 2 + 3 = 5. Its quantityText
        // follows as "5".
        cart.addToCart(item(7, 3));
        cart.addToCart(item(8, 1));
        ArrayList<CartItem> items = cart.cartItems.getValue();
        assertEquals(2, items.size());
        assertEquals(5, items.get(0).quantity);
        assertEquals("5", items.get(0).quantityText);

        // Decreasing a line that is already at quantity 1 leaves it at 1.
        cart.decreaseItem(item(8, 1));
        assertEquals(1, cart.cartItems.getValue().get(1).quantity);

        // The line is found by id alone: the quantity passed here (1) differs from the line's 5,
        // and the line is still removed.
        cart.deleteItem(item(7, 1));
        assertEquals(1, cart.cartItems.getValue().size());
        assertEquals(8, cart.cartItems.getValue().get(0).id);
    }

    @Test
    public void orderLinesArePricedFromTheDiscountedPriceOrTheSelectedOfferAndOnlySuccessEmptiesTheCart() {
        AppHarness.standIns();
        CartViewModel cart = new CartViewModel();

        CartItem tooMany = item(9002, 4);
        tooMany.name = "Куртка зимняя";
        tooMany.artNo = "JK-1-13";
        cart.setCartItems(new ArrayList<>(List.of(tooMany)));
        cart.makeOrder("+992900000404", "rules-customer", "ул. Айни 2", "Душанбе");
        // This answer has result false, and the failed order leaves the cart line in place.
        assertFalse(answer(cart, null).result);
        assertEquals(1, cart.cartItems.getValue().size());

        cart.setCartItems(mixedCart());
        // The failed answer is kept so that answer() waits for the next order's response instead
        // of returning this one.
        OrderResponse failed = cart.orderResponse.getValue();
        cart.makeOrder("+992900000404", "rules-customer", "ул. Айни 2", "Душанбе");
        assertTrue(answer(cart, failed).result);
        assertTrue(cart.cartItems.getValue().isEmpty());
        Map<String, Object> order = AppHarness.standIns().shop.lastOrder();
        List<?> lines = (List<?>) order.get("Items");
        // The list product is sent at its discounted 45, not its price of 50, with an amount of 2.
        assertEquals(45, ((Map<?, ?>) lines.get(0)).get("Price"));
        assertEquals(2, ((Map<?, ?>) lines.get(0)).get("Amount"));
        assertEquals(95, ((Map<?, ?>) lines.get(1)).get("Price"));
        // The sum is 2 × 45 + 95 = 185.
        assertEquals(185, order.get("Sum"));
    }

    @Test
    public void theCartTotalTakesDiscountedPricesAndSelectedOffersTimesQuantity() {
        MainActivity activity = AppHarness.launchHome();
        new ViewModelProvider(activity).get(CartViewModel.class).setCartItems(mixedCart());
        AppHarness.openCart(activity);
        // The cart screen shows the same 185 as the order sum, formatted with the currency text,
        // in txt_id2.
        waitUntil("the total", () -> "185 смн.".equals(((TextView) activity.findViewById(R.id.txt_id2)).getText().toString()));
    }
}
