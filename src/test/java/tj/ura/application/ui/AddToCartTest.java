/*
 * Drives the catalog's add-to-cart flow as a user would, through Robolectric and AppHarness. One
 * test checks that tapping a card's add button puts one unit in the activity's cart and opens a
 * dialog whose buttons change that same line, move the cart badge, close the dialog or go to the
 * cart. The other checks that the dialog returns after the activity is recreated and still changes
 * the cart.
 */
package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static tj.ura.application.ui.AppHarness.click;
import static tj.ura.application.ui.AppHarness.withText;

import android.app.Dialog;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tj.ura.application.R;
import tj.ura.application.model.CartItem;

@RunWith(RobolectricTestRunner.class)
public class AddToCartTest {
    /**
     * The number on the cart tab's badge; the asserts below show it counts units, not lines.
     */
    private static int badge(MainActivity activity) {
        return activity.binding.bottomNavigation.getBadge(R.id.CartFragment).getNumber();
    }

    @Test
    public void cardAddsOneUnitAndTheDialogChangesItNeverBelowOneThenLeadsToTheCart() {
        MainActivity activity = AppHarness.launchHome();
        // The activity's provider, so this is the same cart that the screens share.
        CartViewModel cart = new ViewModelProvider(activity).get(CartViewModel.class);

        Dialog dialog = AppHarness.addDialog(activity, 6);
        assertNotNull(withText(dialog.getWindow().getDecorView(), "Кружка (новинка)"));
        TextView amount = dialog.findViewById(R.id.amountText);
        assertEquals("1", amount.getText().toString());
        // Held by reference, so the later asserts on line.quantity see what the dialog changes on
        // this object.
        CartItem line = cart.cartItems.getValue().get(0);
        assertEquals(7000, line.id);
        assertEquals(1, line.quantity);
        assertEquals(1, badge(activity));

        click(dialog.findViewById(R.id.btnIncrease));
        assertEquals("2", amount.getText().toString());
        assertEquals(2, line.quantity);
        assertEquals(2, badge(activity));
        click(dialog.findViewById(R.id.btnDecrease));
        // From 2 the first decrease gives 1 and the second stays at 1.
        click(dialog.findViewById(R.id.btnDecrease));
        assertEquals("1", amount.getText().toString());
        assertEquals(1, line.quantity);

        click(dialog.findViewById(R.id.btnContinueShopping));
        assertFalse(dialog.isShowing());

        Dialog second = AppHarness.addDialog(activity, 7);
        assertEquals(2, cart.cartItems.getValue().size());
        // Two lines of one unit each give badge 2, the same as the single line of two units
        // earlier.
        assertEquals(2, badge(activity));
        click(second.findViewById(R.id.btnToCart));
        assertFalse(second.isShowing());
        assertEquals(R.id.CartFragment, AppHarness.destination(activity));
    }

    @Test
    public void theDialogComesBackWithItsItemWhenTheScreenIsRecreated() {
        ActivityController<MainActivity> controller = AppHarness.launch();
        AppHarness.home(controller.get());
        click(AppHarness.addDialog(controller.get(), 6).findViewById(R.id.btnIncrease));

        // recreate destroys and rebuilds the activity, and idle lets the restored dialog show.
        MainActivity activity = controller.recreate().get();
        AppHarness.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("2", ((TextView) dialog.findViewById(R.id.amountText)).getText().toString());
        click(dialog.findViewById(R.id.btnIncrease));
        assertEquals("3", ((TextView) dialog.findViewById(R.id.amountText)).getText().toString());
        // A quantity of 3 on the new activity's cart line and badge shows that the restored dialog
        // works on the current cart.
        assertEquals(3, new ViewModelProvider(activity).get(CartViewModel.class).cartItems.getValue().get(0).quantity);
        assertEquals(3, badge(activity));
    }
}
