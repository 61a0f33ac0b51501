/*
 * Drives the cart screen's rows, total and empty state through real taps on the list, and checks
 * that the cart survives a restart. cartWithTwoRows() adds products from home cards 6 and 7 and
 * opens the cart. row() waits for an adapter position to have a view holder before returning one
 * of its child views. Taps that change quantities are followed by waits on the total text, because
 * the list and the total update after the tap rather than during it.
 */
package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tj.ura.application.ui.AppHarness.click;
import static tj.ura.application.ui.AppHarness.waitUntil;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tj.ura.application.R;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * The view holder for a position may not exist until the list lays out after an adapter
     * change, so this polls for it. It then returns the child view with the given id.
     */
    private static View row(MainActivity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.cartItemsList);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String total(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.txt_id2)).getText().toString();
    }

    /** Adds the products of cards 6 and 7 (45 and 60 смн.) and opens the cart once both rows show. */
    private static MainActivity cartWithTwoRows() {
        MainActivity activity = AppHarness.launchHome();
        AppHarness.addFromCard(activity, 6);
        AppHarness.addFromCard(activity, 7);
        AppHarness.openCart(activity);
        RecyclerView list = activity.findViewById(R.id.cartItemsList);
        waitUntil("two rows", () -> list.getChildCount() == 2);
        return activity;
    }

    @Test
    public void rowsChangeWithPlusMinusAndTrashTheTotalFollowsAndAnEmptyCartSaysSo() {
        MainActivity activity = cartWithTwoRows();
        RecyclerView list = activity.findViewById(R.id.cartItemsList);
        // The total is 45 + 60 = 105, and the empty-cart view stays GONE while rows exist.
        assertEquals("105 смн.", total(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.cartEmpty).getVisibility());

        click(row(activity, 0, R.id.btnIncrease));
        // Plus on the first row (45) gives 2 × 45 + 60 = 150.
        waitUntil("the new total", () -> total(activity).equals("150 смн."));
        assertEquals("2", ((TextView) row(activity, 0, R.id.amountText)).getText().toString());
        click(row(activity, 0, R.id.btnDecrease));
        // The first minus returns the row to quantity 1; the second is stopped there, so the total
        // is 105 again.
        click(row(activity, 0, R.id.btnDecrease));
        waitUntil("quantity 1 again", () -> total(activity).equals("105 смн."));
        assertEquals("1", ((TextView) row(activity, 0, R.id.amountText)).getText().toString());

        click(row(activity, 0, R.id.btnTrash));
        // Trashing the first row leaves only the 60 row.
        waitUntil("one row", () -> list.getChildCount() == 1 && total(activity).equals("60 смн."));
        click(row(activity, 0, R.id.btnTrash));
        waitUntil("the empty cart", () -> activity.findViewById(R.id.cartEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.cartInfo).getVisibility());
        // An empty cart hides cartInfo and removes the bottom-navigation badge entirely, rather
        // than showing it at zero.
        assertEquals(null, activity.binding.bottomNavigation.getBadge(R.id.CartFragment));
    }

    @Test
    public void plusOnARowThatMovedUpAfterATrashRedrawsThatRow() {
        // After the trash, the 60 row moves up to position 0. Plus on it has to redraw that row,
        // not the one that was removed.
        MainActivity activity = cartWithTwoRows();
        RecyclerView list = activity.findViewById(R.id.cartItemsList);

        click(row(activity, 0, R.id.btnTrash));
        waitUntil("one row", () -> list.getChildCount() == 1 && total(activity).equals("60 смн."));
        click(row(activity, 0, R.id.btnIncrease));
        // The total becomes 2 × 60 = 120.
        waitUntil("the new total", () -> total(activity).equals("120 смн."));
        // The settle lets the row rebind before its texts are read.
        AppHarness.settle();
        assertEquals("2", ((TextView) row(activity, 0, R.id.amountText)).getText().toString());
        // The row's line text shows the quantity and the line sum: 2 × 60 = 120.
        assertTrue(AppHarness.texts(list.findViewHolderForAdapterPosition(0).itemView).contains("x 2 = 120 смн."));
    }

    @Test
    public void theCartSurvivesARestart() {
        ActivityController<MainActivity> first = AppHarness.launch();
        // launch() does not wait for home itself, so the test waits for the progress bar to go
        // away before tapping cards.
        AppHarness.waitUntil("home", () -> first.get().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        AppHarness.addFromCard(first.get(), 6);
        AppHarness.addFromCard(first.get(), 6);
        // The first activity is fully destroyed, so the second launch must rebuild the cart from
        // what was saved.
        first.pause().stop().destroy();

        MainActivity second = AppHarness.launchHome();
        CartViewModel cart = new ViewModelProvider(second).get(CartViewModel.class);
        assertEquals(1, cart.cartItems.getValue().size());
        assertEquals(2, cart.cartItems.getValue().get(0).quantity);
        // Card 6 was added twice, so there is one line with quantity 2, and the badge counts units
        // (2) rather than lines (1).
        assertEquals(2, second.binding.bottomNavigation.getBadge(R.id.CartFragment).getNumber());
    }
}
