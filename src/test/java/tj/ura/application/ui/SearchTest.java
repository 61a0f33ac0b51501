/*
 * Robolectric tests of the search bar that takes the app bar's place. A blank query stays on the
 * catalog, and a query opens results with matching categories and products. Scrolling appends
 * further pages, and an empty result shows a message. The back arrow pops results but only hides
 * the bar elsewhere.
 */
package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
import static tj.ura.application.ui.AppHarness.click;
import static tj.ura.application.ui.AppHarness.destination;
import static tj.ura.application.ui.AppHarness.items;
import static tj.ura.application.ui.AppHarness.names;
import static tj.ura.application.ui.AppHarness.shownList;
import static tj.ura.application.ui.AppHarness.waitUntil;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import tj.ura.application.R;
import tj.ura.application.databinding.SearchviewBinding;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private static void search(MainActivity activity, String query) {
        SearchviewBinding bar = activity.binding.searchview;
        // The bar is opened only when hidden, so search can be called repeatedly while the bar
        // stays open.
        if (bar.getRoot().getVisibility() != View.VISIBLE) {
            click(activity.binding.appbar.searchBtn);
        }
        bar.searchInput.setText(query);
        click(bar.btnSearch);
    }

    @Test
    public void findsCategoriesAndProductsLoadsMorePagesAndSaysWhenNothingMatches() {
        MainActivity activity = AppHarness.launchHome();
        click(activity.binding.appbar.searchBtn);
        assertEquals(View.VISIBLE, activity.binding.searchview.getRoot().getVisibility());
        // INVISIBLE rather than GONE keeps the app bar's layout space while the search bar covers
        // it.
        assertEquals(View.INVISIBLE, activity.binding.appbar.getRoot().getVisibility());

        search(activity, "");
        assertEquals(R.id.CatalogFragment, destination(activity));

        search(activity, "футболк");
        assertEquals(R.id.SearchFragment, destination(activity));
        // Categories come first, then an entry with an empty name, then products, and the whole
        // order is part of the expectation.
        waitUntil("the matches", () -> shownList(activity) != null && names(items(shownList(activity)))
                .equals(Arrays.asList("Футболки", "", "Футболка базовая", "Футболка спортивная")));

        search(activity, "новинка");
        // The first page holds 5 items, and repeated scrolls to the end must grow the list to 14,
        // so new pages are appended rather than replacing it.
        waitUntil("page 1", () -> items(shownList(activity)).size() == 5);
        waitUntil("all pages on scrolling", () -> {
            AppHarness.scrollToEnd(shownList(activity));
            return items(shownList(activity)).size() == 14;
        });

        search(activity, "кактус");
        // The result view is looked up on each poll because the new search may replace the view
        // that was there before.
        waitUntil("nothing found", () -> {
            TextView result = activity.findViewById(R.id.searchResult);
            return result != null && result.isShown() && "Ничего не найдено".contentEquals(result.getText());
        });
    }

    @Test
    public void backArrowPopsSearchResultsButOnlyHidesTheBarElsewhere() {
        MainActivity activity = AppHarness.launchHome();
        search(activity, "чайник");
        assertEquals(R.id.SearchFragment, destination(activity));

        // On results, back pops to the catalog and brings the app bar back.
        click(activity.binding.searchview.backBtn);
        assertEquals(R.id.CatalogFragment, destination(activity));
        assertEquals(View.INVISIBLE, activity.binding.searchview.getRoot().getVisibility());
        assertEquals(View.VISIBLE, activity.binding.appbar.getRoot().getVisibility());

        click(activity.binding.appbar.searchBtn);
        activity.binding.searchview.searchInput.setText("что-то");
        // Off the results screen, back only hides the bar and clears the typed text, staying on
        // the catalog.
        click(activity.binding.searchview.backBtn);
        assertEquals(R.id.CatalogFragment, destination(activity));
        assertEquals("", activity.binding.searchview.searchInput.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.appbar.getRoot().getVisibility());
    }
}
