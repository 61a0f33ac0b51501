/*
 * Opens category screens in three ways: from an app-bar chip, from a drawer item, and from a
 * category card on the home list. It checks each screen's subcategories, padding cell and paged
 * products. waitForHeader() is the shared gate before any list is read. The second test checks
 * that the link button puts the category's address on the clipboard and announces it in a toast.
 */
package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
import static tj.ura.application.ui.AppHarness.click;
import static tj.ura.application.ui.AppHarness.items;
import static tj.ura.application.ui.AppHarness.names;
import static tj.ura.application.ui.AppHarness.shownList;
import static tj.ura.application.ui.AppHarness.waitUntil;
import static tj.ura.application.ui.AppHarness.withText;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import tj.ura.application.R;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    /**
     * Waits until the header is shown with the expected name and the progress bar is gone. Only
     * then does the list below belong to the loaded category.
     */
    private static void waitForHeader(MainActivity activity, String name) {
        waitUntil("the header " + name, () -> {
            TextView header = activity.findViewById(R.id.categoryName);
            return header != null && header.isShown() && name.contentEquals(header.getText())
                    && activity.findViewById(R.id.progressBar).getVisibility() == View.GONE;
        });
    }

    @Test
    public void opensFromAChipTheDrawerAndACardWithSubcategoriesAndPagedProducts() {
        MainActivity activity = AppHarness.launchHome();

        click(withText(activity.binding.appbar.categoriesContainer, "Одежда"));
        waitForHeader(activity, "Одежда");
        RecyclerView list = shownList(activity);
        // The 9 items are 3 subcategories, 1 padding cell, 4 products marked (новинка) and 1 other
        // product.
        waitUntil("page 1", () -> items(list).size() == 9);
        assertEquals(Arrays.asList("Футболки", "Куртки", "Обувь", "", "Перчатки (новинка)", "Кепка (новинка)",
                "Носки (новинка)", "Ремень (новинка)", "Футболка базовая"), names(items(list)));
        waitUntil("page 2 on scrolling", () -> {
            AppHarness.scrollToEnd(list);
            return items(list).size() == 12;
        });
        // Page 2 is appended after the first 9, at positions 9 to 11.
        List<String> page2 = names(items(list)).subList(9, 12);
        assertEquals(Arrays.asList("Куртка зимняя", "Кроссовки беговые", "Футболка спортивная"), page2);

        // The drawer item with id 200 leads to the category whose header reads Электроника.
        activity.binding.navView.getMenu().performIdentifierAction(200, 0);
        waitForHeader(activity, "Электроника");
        // That category shows one subcategory and its padding cell.
        waitUntil("the subcategory", () -> names(items(shownList(activity))).equals(Arrays.asList("Телефоны", "")));

        // The "Все" chip returns to the home list, where the first category card opens Новинки.
        click(withText(activity.binding.appbar.categoriesContainer, "Все"));
        RecyclerView home = shownList(activity);
        waitUntil("the category cards", () -> home.findViewHolderForAdapterPosition(0) != null);
        click(home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.categoryCard));
        waitForHeader(activity, "Новинки");
        assertEquals(R.id.CategoryFragment, AppHarness.destination(activity));
        // Новинки lists 5 products.
        waitUntil("products of Новинки", () -> items(shownList(activity)).size() == 5);
    }

    @Test
    public void linkButtonCopiesTheCategoryAddress() {
        MainActivity activity = AppHarness.launchHome();
        click(withText(activity.binding.appbar.categoriesContainer, "Спорт"));
        waitForHeader(activity, "Спорт");

        click(activity.findViewById(R.id.myImageButton));

        String link = "https://shop.example/categories/sport";
        // The toast and the clipboard must carry the same address.
        waitUntil("the toast", () -> ("Ссылка скопирована: " + link).equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
