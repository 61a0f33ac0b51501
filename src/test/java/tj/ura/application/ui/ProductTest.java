/*
 * Robolectric tests of the product screen reached from a catalog or search card. They cover photo
 * paging with thumbnails, prices, discount, article, availability and delivery, and colour and
 * size pickers that switch offers. They also cover the quantity stepper with the add-to-cart
 * dialog, and the one-click order dialog, whose order reaches the shop server and which survives
 * recreation. openCard waits for the card to be bound, taps it, and waits until the product name
 * is filled, so no assertion runs against an empty screen.
 */
package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tj.ura.application.ui.AppHarness.click;
import static tj.ura.application.ui.AppHarness.items;
import static tj.ura.application.ui.AppHarness.shownList;
import static tj.ura.application.ui.AppHarness.waitUntil;
import static tj.ura.application.ui.AppHarness.withText;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import tj.ura.application.R;
import tj.ura.application.model.CartItem;

@RunWith(RobolectricTestRunner.class)
public class ProductTest {
    /** Opens the product of this card on the shown list and waits until it has arrived. */
    private static View openCard(MainActivity activity, int position) {
        RecyclerView list = shownList(activity);
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid out that
        // row, so the item merely being in the adapter is not enough.
        waitUntil("the card", () -> items(list).size() > position && list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.productCard));
        assertEquals(R.id.ProductFragment, AppHarness.destination(activity));
        // Both views are checked for null because the fragment's layout may not be attached right
        // after navigation, and a non-empty name marks the loaded product.
        waitUntil("the product", () -> activity.findViewById(R.id.progressBar) != null
                && activity.findViewById(R.id.productName) != null
                && ((TextView) activity.findViewById(R.id.productName)).length() > 0);
        return AppHarness.root(activity);
    }

    private static MainActivity openTshirt() {
        // openTshirt reaches its product through search, which gives the tests a product that has
        // colour and size pickers.
        return openTshirt(AppHarness.launchHome());
    }

    private static MainActivity openTshirt(MainActivity activity) {
        AppHarness.home(activity);
        click(activity.binding.appbar.searchBtn);
        activity.binding.searchview.searchInput.setText("футболка базовая");
        click(activity.binding.searchview.btnSearch);
        openCard(activity, 0);
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog latestDialog(String what) {
        // Dialogs appear asynchronously after the click, so this waits for one to be showing. It
        // returns the latest dialog, so callers that already have a dialog must compare to be sure
        // they got a new one.
        waitUntil(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensFromACardWithPhotosPricesDeliveryAndProperties() {
        MainActivity activity = AppHarness.launchHome();
        // The seventh card on the home list is a discounted product with three photos and no
        // options.
        View screen = openCard(activity, 6);

        assertEquals("Кружка (новинка)", text(activity, R.id.productName));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        // Both prices appear, 45 after the 10% discount and the original 50.
        assertNotNull(withText(screen, "45 смн."));
        assertNotNull(withText(screen, "50 смн."));
        assertEquals("Скидка 10%", text(activity, R.id.discount));
        assertEquals("Артикул: N-000", text(activity, R.id.txtArt));
        assertEquals("В наличии", text(activity, R.id.txtAvailable));
        // the delivery estimate for the first main city (Душанбе)
        waitUntil("the delivery", () -> withText(screen, "15 смн.") != null);
        // A product without variants hides both pickers.
        assertEquals(View.GONE, activity.findViewById(R.id.pickerColor).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pickerSize).getVisibility());

        ViewPager pager = activity.findViewById(R.id.pager);
        LinearLayout thumbs = activity.findViewById(R.id.container);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, thumbs.getChildCount());
        // Next moves from photo 0 to 1, tapping thumbnail 2 jumps there, and Prev goes back to 1.
        click(activity.findViewById(R.id.btnNext));
        assertEquals(1, pager.getCurrentItem());
        click(thumbs.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        click(activity.findViewById(R.id.btnPrev));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void colourAndSizeChoicesReloadTheProductAndPropertiesShow() {
        MainActivity activity = openTshirt();
        View screen = AppHarness.root(activity);
        assertEquals("Цвет", text(activity, R.id.pickerColorTitle));
        assertEquals("Размер", text(activity, R.id.pickerSizeTitle));
        // The article follows the chosen offer: the second colour changes its middle part and size
        // L changes the last part, each after a reload.
        assertEquals("Артикул: TS-1-1-11", text(activity, R.id.txtArt));
        assertEquals("Мягкая хлопковая футболка на каждый день.", text(activity, R.id.opisania));
        waitUntil("the properties", () -> withText(screen, "Хлопок 100%") != null);
        assertNotNull(withText(screen, "Материал"));

        LinearLayout colors = activity.findViewById(R.id.pickerColors);
        assertEquals(2, colors.getChildCount());
        click(colors.getChildAt(1));
        waitUntil("the black offer", () -> text(activity, R.id.txtArt).equals("Артикул: TS-1-2-11"));

        LinearLayout sizes = activity.findViewById(R.id.pickerSizes);
        // The size label is a TextView inside the clickable chip, so its parent is the view
        // clicked.
        click((View) withText(sizes, "L").getParent());
        waitUntil("the black L offer", () -> text(activity, R.id.txtArt).equals("Артикул: TS-1-2-12"));
        // The black L offer is out of stock, so availability follows the selected offer.
        assertEquals("Нет в наличии", text(activity, R.id.txtAvailable));
    }

    @Test
    public void quantityNeverGoesBelowOneAndTheTypedQuantityGoesIntoTheCart() {
        MainActivity activity = openTshirt();
        EditText quantity = activity.findViewById(R.id.inputQuantity);
        View minus = activity.findViewById(R.id.imageView);
        View plus = activity.findViewById(R.id.imageView2);
        assertEquals("1", quantity.getText().toString());
        // At 1 the minus button does nothing, so the quantity floor is one.
        click(minus);
        assertEquals("1", quantity.getText().toString());
        click(plus);
        click(plus);
        assertEquals("3", quantity.getText().toString());
        // A typed value is the base for the next step: 5 minus one gives 4.
        quantity.setText("5");
        click(minus);
        assertEquals("4", quantity.getText().toString());

        click(activity.findViewById(R.id.btnAdd));
        Dialog dialog = latestDialog("the added dialog");
        assertEquals("4", ((TextView) dialog.findViewById(R.id.amountText)).getText().toString());
        List<CartItem> cart = new ViewModelProvider(activity).get(CartViewModel.class).cartItems.getValue();
        assertEquals(1, cart.size());
        // The cart line is built from the full product with the current offer's article, and its
        // product field stays null.
        assertEquals(4, cart.get(0).quantity);
        assertEquals("TS-1-1-11", cart.get(0).artNo);
        assertEquals(9001, cart.get(0).productFull.productId);
        assertNull(cart.get(0).product);

        click(dialog.findViewById(R.id.btnContinueShopping));
        // A typed 0 still adds one, and the same article merges into the existing line, so its
        // quantity goes from 4 to 5 on the same object.
        quantity.setText("0");
        click(activity.findViewById(R.id.btnAdd));
        assertEquals(5, cart.get(0).quantity);
    }

    @Test
    public void oneClickOrderReachesTheShopAndAnEmptyPhoneIsRefused() {
        MainActivity activity = openTshirt();
        click(activity.findViewById(R.id.myImageButton));
        Dialog dialog = latestDialog("the one-click dialog");
        EditText phone = dialog.findViewById(R.id.inputPhone);

        // An empty phone is refused with a toast, and the dialog stays open for another try.
        phone.setText("");
        click(dialog.findViewById(R.id.btnOrder));
        assertEquals(activity.getString(R.string.no_phone), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        phone.setText("+992900000077");
        click(dialog.findViewById(R.id.btnOrder));
        // A valid phone closes the dialog, then a separate answer dialog appears; the comparison
        // with the old dialog keeps the closed one from passing as the answer.
        assertFalse(dialog.isShowing());
        waitUntil("the answer", () -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.order_response_ok)));
        Map<String, Object> order = AppHarness.standIns().shop.lastOrder();
        assertEquals("+992900000077", ((Map<?, ?>) order.get("Customer")).get("Phone"));
        assertEquals(90, order.get("Sum"));
    }

    @Test
    public void theOneClickDialogAndTheAnswerComeBackWhenTheScreenIsRecreated() {
        ActivityController<MainActivity> controller = AppHarness.launch();
        click(openTshirt(controller.get()).findViewById(R.id.myImageButton));
        latestDialog("the one-click dialog");

        // After recreation with the dialog open, the dialog must reappear, and a phone sent from
        // the restored dialog still reaches the shop.
        MainActivity activity = controller.recreate().get();
        Dialog dialog = latestDialog("the one-click dialog again");
        ((EditText) dialog.findViewById(R.id.inputPhone)).setText("+992900000078");
        click(dialog.findViewById(R.id.btnOrder));
        waitUntil("the answer", () -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        Map<String, Object> order = AppHarness.standIns().shop.lastOrder();
        assertEquals("+992900000078", ((Map<?, ?>) order.get("Customer")).get("Phone"));
        assertEquals(90, order.get("Sum"));

        // A second recreation after the answer must restore the answer dialog as well.
        activity = controller.recreate().get();
        Dialog answer = latestDialog("the answer again");
        assertNotNull(withText(answer.getWindow().getDecorView(), activity.getString(R.string.order_response_ok)));
    }
}
