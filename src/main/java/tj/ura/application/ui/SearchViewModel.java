/*
 * Holds one SearchRepository per ViewModel and exposes its result list and loading flag as
 * LiveData; startSearch begins a query and getSearch, which the fragment calls while scrolling,
 * requests more for it.
 */
package tj.ura.application.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import tj.ura.application.data.SearchRepository;
import tj.ura.application.model.CatalogItem;

public class SearchViewModel extends ViewModel {

    private final SearchRepository searchRepository = new SearchRepository();

    public LiveData<ArrayList<CatalogItem>> searchItems = searchRepository.data;

    public LiveData<Boolean> isLoading = searchRepository.isLoading;

    public void startSearch(String query) {
        searchRepository.startSearch(query);
    }

    public void getSearch(String query) {
        searchRepository.getSearch(query);
    }
}
