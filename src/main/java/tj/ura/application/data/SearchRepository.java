/*
 * Runs paged searches and publishes one growing result list: first-page categories padded to an
 * even count, then in-stock products from each page. Only one request is tracked at a time, in
 * call. startSearch cancels that request and resets for a new query, and getSearch loads the next
 * page. Callbacks from any call other than the tracked one are dropped, and isLoading goes true
 * for a first page and false when the tracked call ends.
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
import tj.ura.application.model.api.SearchRequest;
import tj.ura.application.model.api.SearchResponse;
import tj.ura.application.network.API;
import tj.ura.application.network.RetrofitClient;

public class SearchRepository {

    /**
     * The same instance is published each time and cleared when a new query starts.
     */
    private final ArrayList<CatalogItem> searchItems = new ArrayList<>();
    private int page = 1;
    public MutableLiveData<ArrayList<CatalogItem>> data = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private final API api;
    /** The request on its way, if any: one at a time, and only its answer counts. */
    private Call<SearchResponse> call;

    public SearchRepository(){
        api = RetrofitClient.getApi();
    }

    /**
     * A new query drops the request on its way, clears the old results and restarts from page 1.
     * Calling getSearch directly fetches the next page of the current query, unless a request is
     * already on its way.
     */
    public void startSearch(String query){
        if (call != null){
            call.cancel();
            call = null;
        }
        searchItems.clear();
        page = 1;
        // Because call was cleared above, this getSearch call always goes ahead.
        getSearch(query);
    }

    public void getSearch(String query){
        if (call != null){
            return;
        }
        // Only a first page shows the loading state; later pages load without it.
        if (page == 1){
            isLoading.setValue(true);
        }
        SearchRequest request = new SearchRequest();
        request.query = query;
        request.page = page;

        (call = api.searchItems(request, "YOUR_API_TOKEN"))
                .enqueue(new Callback<SearchResponse>() {
                    @Override
                    public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                        // A cancelled or replaced call can still reach its callback; Retrofit
                        // reports a cancel through onFailure. Comparing with the tracked call
                        // drops such answers, so old results never mix into a new query.
                        if (call != SearchRepository.this.call){
                            return;
                        }
                        SearchRepository.this.call = null;
                        // Cleared when any answer arrives or the call fails.
                        isLoading.setValue(false);
                        if (response.body() != null){
                            SearchResponse body = response.body();
                            ArrayList<CatalogItem> pageItems = new ArrayList<>();
                            // With pager.count 0 no items are built, yet the answer still goes
                            // through the page logic below, so an empty first page publishes an
                            // empty list.
                            if (body.pager.count > 0){
                                if (body.categories != null && page == 1){
                                    for (Category category : body.categories){
                                        CatalogItem item = new CatalogItem();
                                        item.id = category.id;
                                        item.category = category;
                                        item.product = null;
                                        pageItems.add(item);
                                    }

                                    if (pageItems.size() % 2 != 0){
                                        pageItems.add(new CatalogItem());
                                    }
                                }

                                if (body.products != null){
                                    for (Product product : body.products){
                                        if (product.amount > 0){
                                            CatalogItem item = new CatalogItem();
                                            item.id = product.productId;
                                            item.category = null;
                                            item.product = product;
                                            pageItems.add(item);
                                        }
                                    }
                                }
                            }

                            // The first answer is kept whatever the pager says; later ones only
                            // while page is within totalPageCount. With 2 pages, an answer for
                            // page 3 is dropped and page stays at 3.
                            if (searchItems.isEmpty()){
                                searchItems.addAll(pageItems);
                                data.setValue(searchItems);
                                page++;
                            } else {
                                if (page <= body.pager.totalPageCount){
                                    searchItems.addAll(pageItems);
                                    data.setValue(searchItems);
                                    page++;
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<SearchResponse> call, Throwable t) {
                        // This is the same check as in onResponse. A failure of the tracked call
                        // only clears the state, so the same page can be asked for again.
                        if (call != SearchRepository.this.call){
                            return;
                        }
                        SearchRepository.this.call = null;
                        isLoading.setValue(false);
                    }
                });
    }
}
