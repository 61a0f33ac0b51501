/*
 * Runs MainActivity's back-key handling through one ordered scenario on a single activity, so each
 * step starts from the screen the step before left. The order of the back presses is: drawer,
 * search results, search bar on another screen, the cart, and finally the catalog home. Each press
 * goes through back(), which idles before the assertions read destinations and visibilities.
 */
package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tj.ura.application.ui.AppHarness.click;
import static tj.ura.application.ui.AppHarness.destination;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tj.ura.application.R;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
    /**
     * Presses back through the activity's OnBackPressedDispatcher so registered callbacks handle
     * it as they would a real key press. The idle afterwards lets the resulting navigation and
     * visibility changes land before the caller asserts.
     */
    private static void back(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppHarness.idle();
    }

    private static void openSearchBar(MainActivity activity) {
        click(activity.binding.appbar.searchBtn);
        // The check makes every later step start from a search bar that is really shown.
        assertEquals(View.VISIBLE, activity.binding.searchview.getRoot().getVisibility());
    }

    @Test
    public void backClosesTheDrawerHidesTheSearchBarPopsResultsGoesUpAndFinishesOnTheCatalog() {
        MainActivity activity = AppHarness.launchHome();

        // an open drawer closes, and nothing else happens
        click(activity.binding.appbar.menuBtn);
        // The drawer opens with an animation, so the test waits for the open state before pressing
        // back.
        AppHarness.waitForDrawer(activity, true);
        back(activity);
        AppHarness.waitForDrawer(activity, false);
        // The catalog is still the destination, which shows the press only closed the drawer.
        assertEquals(R.id.CatalogFragment, destination(activity));

        // a search bar over the results hides and the results are popped
        openSearchBar(activity);
        activity.binding.searchview.searchInput.setText("чайник");
        // Typing a query and tapping search navigates to SearchFragment.
        click(activity.binding.searchview.btnSearch);
        assertEquals(R.id.SearchFragment, destination(activity));
        back(activity);
        assertEquals(R.id.CatalogFragment, destination(activity));
        // The search bar is hidden as INVISIBLE rather than GONE, and the app bar shows again in
        // its place.
        assertEquals(View.INVISIBLE, activity.binding.searchview.getRoot().getVisibility());
        assertEquals(View.VISIBLE, activity.binding.appbar.getRoot().getVisibility());

        // elsewhere the back key goes up; a search bar there only hides
        AppHarness.openCart(activity);
        openSearchBar(activity);
        back(activity);
        assertEquals(R.id.CartFragment, destination(activity));
        assertEquals(View.INVISIBLE, activity.binding.searchview.getRoot().getVisibility());
        // With no search bar open, this second press leaves the cart for the catalog, and the
        // activity stays alive.
        back(activity);
        assertEquals(R.id.CatalogFragment, destination(activity));
        assertFalse(activity.isFinishing());

        // on the catalog home the activity finishes
        back(activity);
        // Only now, with nothing left to close or pop, the press finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
