/*
 * Shows search results for the query in the fragment arguments as a staggered grid, and loads more
 * as the user scrolls near the end. Results and the loading flag come as LiveData from a
 * fragment-scoped SearchViewModel, and observers update the grid, the progress bar and the
 * empty-result text. The scroll listener and the results observer share totalItemCount and
 * isLoading to decide when getSearch may fetch more. Clicks navigate through the host activity's
 * NavController.
 */
package tj.ura.application.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;

import tj.ura.application.R;
import tj.ura.application.adapters.CatalogListAdapter;
import tj.ura.application.databinding.FragmentSearchBinding;
import tj.ura.application.model.CartItem;
import tj.ura.application.model.Category;
import tj.ura.application.model.Product;

public class SearchFragment extends Fragment implements CatalogListAdapter.OnItemClickListener {

    private SearchViewModel searchViewModel;
    private FragmentSearchBinding binding;
    private CatalogListAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    int span = 2;
    /**
     * Reused buffer for the last fully visible position of each column, created on the first
     * downward scroll.
     */
    private int[] lastPositions;
    private int lastVisibleItem;
    private int totalItemCount = 0; //всего позиций
    private Boolean isLoading = false; // загружаются ли сейчас данные
    private String query = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSearchBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);


        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            span = 3;
        } else {
            span = 2;
        }
        layoutManager = new StaggeredGridLayoutManager(span, StaggeredGridLayoutManager.VERTICAL);

        binding.catalogList.setLayoutManager(layoutManager);
        adapter = new CatalogListAdapter(this);
        binding.setAdapterCatalog(adapter);

        searchViewModel.isLoading.observe(getViewLifecycleOwner(), loading -> {
            if (loading) {
                binding.progress.setVisibility(View.VISIBLE);
            } else {
                binding.progress.setVisibility(View.GONE);
            }

        });

        searchViewModel.searchItems.observe(getViewLifecycleOwner(), catalogItems -> {
            if ((catalogItems != null) && (!catalogItems.isEmpty())) {
                // A fresh list instance is passed each time, so the adapter gets its own copy
                // rather than the object held by the LiveData.
                adapter.submitList(new ArrayList<>(catalogItems));
                totalItemCount = catalogItems.size();
                binding.searchResult.setText("");
                // Clearing the flag only here means another page request is allowed only after a
                // non-empty result arrives.
                isLoading = false;
            } else {
                if (catalogItems != null) {
                    binding.searchResult.setText("Ничего не найдено");
                }
            }
        });

        query = requireArguments().getString("query");
        // A search starts only when the ViewModel holds no results yet, so a recreated view over a
        // surviving ViewModel shows the earlier results instead of querying again.
        if ((searchViewModel.searchItems.getValue() == null) || (searchViewModel.searchItems.getValue().isEmpty())) {
            searchViewModel.startSearch(query);
        }

        binding.catalogList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {

                    if (lastPositions == null) {
                        lastPositions = new int[layoutManager.getSpanCount()];
                    }

                    lastPositions = layoutManager.findLastCompletelyVisibleItemPositions(lastPositions);

                    // The furthest fully visible item across the columns marks how far the user
                    // got; for example, positions [14, 15] in two columns give 15.
                    int newLastVisibleItem = Arrays.stream(lastPositions).max().getAsInt();

                    if (newLastVisibleItem != lastVisibleItem) {
                        lastVisibleItem = newLastVisibleItem;

                        // No page is requested for lists under 5 items or while more than 20 items
                        // lie past the last visible one. For example, with 30 items, position 5
                        // does nothing (30 > 25), but position 12 triggers a load (30 ≤ 32).
                        if (totalItemCount < 5 || totalItemCount > (lastVisibleItem + 20)) {
                        } else {
                            // Подгрузка следующей страницы при приближении к концу списка
                            if (lastVisibleItem > 0 && !isLoading) {
                                // The flag blocks requests from later scroll events until the
                                // results observer clears it.
                                isLoading = true;
                                searchViewModel.getSearch(query);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onCategoryClick(Category category) {
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", category.id);
        // The cast requires the host activity to be MainActivity, whose navController field does
        // the navigation.
        NavController navController = ((MainActivity) requireActivity()).navController;
        navController.navigate(R.id.CategoryFragment, bundle);
    }

    @Override
    public void onProductClick(Product product) {
        Bundle bundle = new Bundle();
        bundle.putInt("productId", product.productId);
        NavController navController = ((MainActivity) requireActivity()).navController;
        navController.navigate(R.id.ProductFragment, bundle);

    }

    @Override
    public void onAddClick(Product product) {
        CartItem item = new CartItem();
        item.id = product.productId;
        item.product = product;
        item.productFull = null;
        item.name = product.name;
        item.discount = product.discount;
        item.quantity = 1;
        item.quantityText = "1";
        item.artNo = product.artNo;
        item.price = product.priceWithDiscount;

        // The cart ViewModel is scoped to the activity, so the item lands in the cart its screens
        // share. It is added before the dialog opens, with quantity 1 and the discounted price.
        CartViewModel cartViewModel = new ViewModelProvider(requireActivity()).get(CartViewModel.class);
        cartViewModel.addToCart(item);
        DialogAddToCart dialog = new DialogAddToCart(item, cartViewModel);
        dialog.show(getParentFragmentManager(), "addToCart");
    }
}
