/*
 * Builds the catalog list: first the visible top-level categories, then product pages of one fixed
 * category appended behind them. Everything goes into one list published through data. getCatalog
 * loads the categories once and, on success, fetches the first product page through getCategory,
 * and later getCategory calls continue page by page. One loading flag covers both kinds of
 * request, so only one is on its way at a time.
 */
package tj.ura.application.data;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tj.ura.application.model.CatalogItem;
import tj.ura.application.model.Category;
import tj.ura.application.model.Product;
import tj.ura.application.model.api.CatalogResponse;
import tj.ura.application.model.api.CategoryRequest;
import tj.ura.application.model.api.CategoryResponse;
import tj.ura.application.network.API;
import tj.ura.application.network.RetrofitClient;

public class CatalogRepository {

    /**
     * Categories come first, then the products of each appended page. The list only grows, and
     * data always publishes this same instance.
     */
    private final ArrayList<CatalogItem> catalogItems = new ArrayList<>();
    /**
     * The next page to ask for; it advances only when a page is appended.
     */
    private int page = 1;
    public final MutableLiveData<ArrayList<CatalogItem>> data = new MutableLiveData<>();

    private final API api;
    /** True while a request is on its way, so that the same categories or page are not asked for twice. */
    private boolean loading;

    public CatalogRepository(){
        api = RetrofitClient.getApi();
    }

    public void getCatalog(){
        // Categories load only once. Later calls do nothing while the list holds anything or
        // a request is on its way.
        if (catalogItems.isEmpty() && !loading){
            loading = true;
            api.getCatalog(0, true, "YOUR_API_TOKEN")
                    .enqueue(new Callback<CatalogResponse>() {
                        @Override
                        public void onResponse(Call<CatalogResponse> call, Response<CatalogResponse> response) {
                            // Cleared before the answer is checked, so an unsuccessful answer
                            // leaves the list empty and the next getCatalog call tries again.
                            loading = false;
                            if (response.isSuccessful() && response.body() != null) {
                                for (Category category : response.body().categories) {
                                    if (!category.hidden){
                                        CatalogItem item = new CatalogItem();
                                        item.id = category.id;
                                        item.category = category;
                                        item.product = null;
                                        catalogItems.add(item);
                                    }
                                }

                                // An empty CatalogItem pads an odd count: 7 visible categories
                                // become 8 entries, so the products start on an even index.
                                if (catalogItems.size() % 2 != 0){
                                    catalogItems.add(new CatalogItem());
                                }

                                data.setValue(catalogItems);
                                // This call would return at once while loading were true, which is
                                // why the flag is cleared at the top of this callback.
                                getCategory(5844);
                            }
                        }

                        @Override
                        public void onFailure(Call<CatalogResponse> call, Throwable t) {
                            loading = false;
                        }
                    });
        }
    }

    /**
     * Fetches the current page value for categoryId. page is shared by every call, whatever the
     * category. A call while a request is on its way does nothing.
     */
    public void getCategory(int categoryId){
        if (loading){
            return;
        }
        loading = true;
        CategoryRequest request = new CategoryRequest();
        request.categoryId = categoryId;
        request.page = page;

        api.getCategory(request, "YOUR_API_TOKEN")
                .enqueue(new Callback<CategoryResponse>() {
                    @Override
                    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                        // Cleared even when the body is null, so the same page can be asked for
                        // again.
                        loading = false;
                        if (response.body() != null){
                            CategoryResponse body = response.body();

                            ArrayList<CatalogItem> pageItems = new ArrayList<>();

                            for (Product product : body.products){
                                // Products with an amount of 0 or less are left out, so a page may
                                // add fewer items than it returned, or none.
                                if (product.amount > 0){
                                    CatalogItem item = new CatalogItem();
                                    item.id = product.productId;
                                    item.category = null;
                                    item.product = product;
                                    pageItems.add(item);
                                }
                            }

                            // Pages up to totalPageCount are appended and advance page; after
                            // that, answers are dropped and page stays put. With totalPageCount 3,
                            // pages 1 to 3 are added and page ends at 4. Later calls keep fetching
                            // page 4 and discarding it.
                            if (page <= body.pager.totalPageCount){
                                catalogItems.addAll(pageItems);
                                data.setValue(catalogItems);
                                page++;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoryResponse> call, Throwable t) {
                        loading = false;
                    }
                });
    }
}
