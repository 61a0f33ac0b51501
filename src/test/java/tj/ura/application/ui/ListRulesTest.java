/*
 * Tests list and paging rules below the screens. CatalogListAdapter binds an empty CatalogItem as
 * an invisible cell and makes a recycled holder visible again. CategoryRepository and
 * SearchRepository stop adding items after the last page. SearchRepository shows only the results
 * of the latest query and loads each page once, even when it is asked twice. The repositories are
 * driven directly, and their LiveData is polled for sizes.
 */
package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
import static tj.ura.application.ui.AppHarness.settle;
import static tj.ura.application.ui.AppHarness.waitUntil;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import tj.ura.application.R;
import tj.ura.application.adapters.CatalogListAdapter;
import tj.ura.application.data.CategoryRepository;
import tj.ura.application.data.SearchRepository;
import tj.ura.application.model.CatalogItem;
import tj.ura.application.model.Category;
import tj.ura.application.model.Product;

@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {
    @Test
    public void anEmptyItemBindsAsAHiddenCellAlsoInARecycledHolder() {
        CatalogItem filled = new CatalogItem();
        filled.category = new Category();
        filled.category.id = 1;
        filled.category.name = "Одежда";
        // An item with neither a category nor a product is the padding cell the lists use.
        CatalogItem empty = new CatalogItem();
        // The click callbacks do nothing here; the test only binds views.
        CatalogListAdapter adapter = new CatalogListAdapter(new CatalogListAdapter.OnItemClickListener() {
            @Override public void onCategoryClick(Category category) {}
            @Override public void onProductClick(Product product) {}
            @Override public void onAddClick(Product product) {}
        });
        adapter.submitList(Arrays.asList(filled, empty));
        // The idle lets submitList deliver the list before positions are read.
        AppHarness.idle();
        // The layouts are inflated in a themed context, so the parent is given the app theme.
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_URATJ));

        // The empty item shares view type 0, so it can be bound into the same holder as a
        // category.
        assertEquals(0, adapter.getItemViewType(1));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
        // Binding the empty item into a holder that showed a category hides it as INVISIBLE, which
        // keeps its grid slot.
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.INVISIBLE, holder.itemView.getVisibility());
        adapter.bindViewHolder(holder, 0);
        // Binding the category again must restore VISIBLE, so a recycled holder does not stay
        // hidden.
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
    }

    @Test
    public void categoryAndSearchPagingStopPastTheLastPage() {
        CategoryRepository category = new CategoryRepository();
        // Each getCategory call for the same id loads the next page: 9 items, then 12.
        category.getCategory(100);
        waitUntil("page 1 of Одежда", () -> category.catalogData.getValue() != null && category.catalogData.getValue().size() == 9);
        category.getCategory(100);
        waitUntil("page 2 of Одежда", () -> category.catalogData.getValue().size() == 12);
        // Two more calls, each settled so any load would finish, add nothing past the last page.
        for (int i = 0; i < 2; i++) {
            category.getCategory(100);
            settle();
        }
        assertEquals(12, category.catalogData.getValue().size());

        SearchRepository search = new SearchRepository();
        // startSearch loads page 1; each getSearch call appends the next page: 5, then 10, then 14
        // items.
        search.startSearch("новинка");
        waitUntil("page 1 of the search", () -> search.data.getValue() != null && search.data.getValue().size() == 5);
        search.getSearch("новинка");
        waitUntil("page 2 of the search", () -> search.data.getValue().size() == 10);
        search.getSearch("новинка");
        waitUntil("page 3 of the search", () -> search.data.getValue().size() == 14);
        for (int i = 0; i < 2; i++) {
            search.getSearch("новинка");
            settle();
        }
        assertEquals(14, search.data.getValue().size());
        // Asking past the last page leaves the data at 14 and the loading flag false.
        assertEquals(Boolean.FALSE, search.isLoading.getValue());
    }

    @Test
    public void aSearchShowsOnlyItsLatestQueryAndEachPageOnce() {
        SearchRepository search = new SearchRepository();
        search.startSearch("новинка");
        // The second query starts before the first one's results arrive, and only its matches may
        // show.
        search.startSearch("футболк");
        waitUntil("the matches", () -> search.data.getValue() != null && !search.data.getValue().isEmpty());
        settle();
        // The matches are one category, its padding cell and two products.
        assertEquals(Arrays.asList("Футболки", "", "Футболка базовая", "Футболка спортивная"), AppHarness.names(search.data.getValue()));

        SearchRepository pages = new SearchRepository();
        pages.startSearch("новинка");
        waitUntil("page 1", () -> pages.data.getValue() != null && pages.data.getValue().size() == 5);
        pages.getSearch("новинка");
        // Two requests in a row, before page 2 arrives, must load it only once: 10 items, not 15.
        pages.getSearch("новинка");
        waitUntil("page 2", () -> pages.data.getValue().size() >= 10);
        settle();
        assertEquals(10, pages.data.getValue().size());
        pages.getSearch("новинка");
        // The next request after that loads page 3, bringing the list to 14.
        waitUntil("page 3", () -> pages.data.getValue().size() == 14);
    }
}
