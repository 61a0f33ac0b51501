/*
 * Checks the home catalog list. The first page holds the category cards, then one empty padding
 * cell, then products. Further pages are appended as the list is scrolled to its end, and no page
 * is added once the last one has loaded.
 */
package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static tj.ura.application.ui.AppHarness.items;
import static tj.ura.application.ui.AppHarness.names;
import static tj.ura.application.ui.AppHarness.waitUntil;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import tj.ura.application.R;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
    @Test
    public void homeShowsCategoriesPaddedThenInStockProductsAndLoadsPagesOnScroll() {
        MainActivity activity = AppHarness.launchHome();
        RecyclerView list = activity.findViewById(R.id.catalogList);
        // The 11 items are 5 categories, 1 padding cell and 5 products.
        waitUntil("page 1", () -> items(list).size() == 11);

        List<String> names = names(items(list));
        assertEquals(Arrays.asList("Новинки", "Одежда", "Электроника", "Для дома", "Спорт", "",
                "Кружка (новинка)", "Плед (новинка)", "Лампа (новинка)", "Зонт (новинка)", "Термос (новинка)"), names);
        waitUntil("the first products shown", () -> AppHarness.withText(list, "Кружка (новинка)") != null);
        // the padding cell keeps its place in the grid but shows nothing
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(5).itemView.getVisibility());

        // Scrolls again on every poll until pages 2 and 3 are both appended, for 21 items in all.
        waitUntil("pages 2 and 3 on scrolling", () -> {
            AppHarness.scrollToEnd(list);
            return items(list).size() == 21;
        });
        // The test's name ties the shown products to being in stock, and this product must be left
        // out.
        assertFalse(names(items(list)).contains("Шарф (новинка)"));
        AppHarness.scrollToEnd(list);
        AppHarness.settle();
        // One more scroll past the last page adds nothing, so the list stays at 21 items.
        assertEquals(21, items(list).size());
        assertNotNull(AppHarness.withText(list, "Футболка базовая"));
    }
}
