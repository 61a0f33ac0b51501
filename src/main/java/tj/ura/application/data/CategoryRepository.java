/*
 * Pages through one category and builds a single growing list. The first page adds its
 * subcategories, padded to an even count, and every page adds its in-stock products, with each
 * entry tagged with the category's name. A loading flag lets only one page request run at a time,
 * and page advances only when a page is appended.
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
import tj.ura.application.model.api.CategoryRequest;
import tj.ura.application.model.api.CategoryResponse;
import tj.ura.application.network.API;
import tj.ura.application.network.RetrofitClient;

public class CategoryRepository {

    private final ArrayList<CatalogItem> catalogItems = new ArrayList<>();
    private int page = 1;
    public MutableLiveData<ArrayList<CatalogItem>> catalogData = new MutableLiveData<>();
    private final API api;
    /** True while a page request is on its way, so that the same page is not asked for twice. */
    private boolean loading;

    public CategoryRepository(){
        api = RetrofitClient.getApi();
    }

    /**
     * categoryId is sent with each request, but page and the list are shared. A different id
     * continues at the current page and appends to the same list.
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
                        // Cleared before the body check, so a null body still allows another try
                        // at the same page.
                        loading = false;
                        if (response.body() != null){
                            CategoryResponse body = response.body();

                            ArrayList<CatalogItem> pageItems = new ArrayList<>();

                            // Subcategories come only with page 1, placed ahead of that page's
                            // products.
                            if (page == 1){
                                // добавляем подкатегории
                                for (Category category : body.subCategories){
                                    CatalogItem item = new CatalogItem();
                                    item.id = category.id;
                                    item.category = category;
                                    item.categoryName = body.category.name;
                                    item.product = null;
                                    pageItems.add(item);
                                }

                                // An odd count is padded with an empty entry, so 3 subcategories
                                // become 4 entries.
                                if (pageItems.size() % 2 != 0){
                                    pageItems.add(new CatalogItem());
                                }
                            }

                            for (Product product : body.products){
                                if (product.amount > 0){
                                    CatalogItem item = new CatalogItem();
                                    item.id = product.productId;
                                    item.category = null;
                                    item.categoryName = body.category.name;
                                    item.product = product;
                                    pageItems.add(item);
                                }
                            }

                            // The first answer is always kept, even when totalPageCount is 0. If
                            // it adds nothing, the list stays empty and the next answer takes this
                            // branch too. Later pages are kept only while page is within
                            // totalPageCount.
                            if (catalogItems.isEmpty()){
                                catalogItems.addAll(pageItems);
                                catalogData.setValue(catalogItems);
                                page++;
                            } else {
                                if (page <= body.pager.totalPageCount){
                                    catalogItems.addAll(pageItems);
                                    catalogData.setValue(catalogItems);
                                    page++;
                                }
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
