/*
 * Sets up a vertical staggered grid, two columns in portrait and three in landscape, with an
 * OrderListAdapter bound through data binding whose clicks come back here. It shares the
 * activity's CatalogViewModel: each non-empty catalog update records the item count and clears the
 * loading flag, and scrolling down near that count requests more data once. Clicks open a category
 * or a product through MainActivity's navController, and the add action puts one unit into the
 * shared cart and shows DialogAddToCart.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

import tj.ura.application.R;
import tj.ura.application.adapters.OrderListAdapter;
import tj.ura.application.databinding.FragmentOrderListBinding;
import tj.ura.application.model.CartItem;
import tj.ura.application.model.Category;
import tj.ura.application.model.Product;

public class OrderListFragment extends Fragment implements OrderListAdapter.OnItemClickListener {

    /**
     * Column count; onViewCreated sets it again from the current orientation.
     */
    int span = 2;
    /**
     * lastVisibleItem holds the last position the scroll check acted on, so events at the same
     * position do nothing; totalItemCount is the size of the latest non-empty catalog.
     */
    private int lastVisibleItem, totalItemCount = 0;
    private int[] lastPositions;
    private OrderListAdapter adapter;

    private FragmentOrderListBinding binding;

    private StaggeredGridLayoutManager layoutManager;
    private CatalogViewModel catalogViewModel;
    /**
     * Set when a request is made and cleared by the next non-empty catalog update, so the scroll
     * check sends only one request until then.
     */
    private Boolean isLoading = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderListBinding.inflate(inflater, container, false);
        // Lets LiveData expressions in the layout follow the view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        catalogViewModel = new ViewModelProvider(requireActivity()).get(CatalogViewModel.class);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            span = 3;
        } else {
            span = 2;
        }

        layoutManager = new StaggeredGridLayoutManager(span, StaggeredGridLayoutManager.VERTICAL);

        adapter = new OrderListAdapter(this);

        binding.orderList.setLayoutManager(layoutManager);
        // The adapter reaches the RecyclerView through a data-binding variable instead of
        // setAdapter.
        binding.setAdapterOrder(adapter);
        catalogViewModel._catalogItems.observe(getViewLifecycleOwner(), catalog -> {
            if (catalog != null && !catalog.isEmpty()) {
                totalItemCount = catalog.size();
                isLoading = false;
            }
        });

        // Loads the catalog only when _catalogItems has never been set, so a catalog already
        // loaded by MainActivity is reused.
        if (!catalogViewModel._catalogItems.isInitialized()) {
            catalogViewModel.getCatalog();
        }
        binding.orderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // On a downward scroll, take the highest completely visible position across all
                // columns; when it changes, the catalog has at least 5 items and the position is
                // within 20 of that count, one request is sent. With 30 items, reaching position
                // 10 triggers it, since 30 <= 10 + 20.
                if (dy > 0) {

                        if (lastPositions == null) {
                            // Allocated once with one slot per column; the layout manager fills it
                            // on later calls.
                            lastPositions = new int[layoutManager.getSpanCount()];
                        }
                        lastPositions = layoutManager.findLastCompletelyVisibleItemPositions(lastPositions);
                        int lastVisiblePosition = Arrays.stream(lastPositions).max().getAsInt();

                        if (lastVisiblePosition != lastVisibleItem) {
                            lastVisibleItem = lastVisiblePosition;
                            if (totalItemCount >= 5) {
                                if (totalItemCount <= (lastVisibleItem + 20)) {
                                    if (lastVisibleItem > 0 && !isLoading) {
                                        isLoading = true;
                                        catalogViewModel.getCategory(5844);
                                    }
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
        bundle.putString("categoryName", category.name);
        ((MainActivity) requireActivity()).navController.navigate(R.id.CategoryFragment, bundle);
    }

    @Override
    public void onProductClick(Product product) {
        Bundle bundle = new Bundle();
        bundle.putInt("productId", product.productId);
        ((MainActivity) requireActivity()).navController.navigate(R.id.ProductFragment, bundle);
    }

    @Override
    public void onAddClick(Product product) {
        CartItem cartItem = new CartItem();
        cartItem.id = product.productId;
        cartItem.product = product;
        cartItem.productFull = null;
        cartItem.name = product.name;
        cartItem.discount = product.discount;
        cartItem.quantity = 1;
        cartItem.quantityText = "1";
        cartItem.artNo = product.artNo;
        cartItem.price = product.priceWithDiscount;
        CartViewModel viewModel = new ViewModelProvider(requireActivity()).get(CartViewModel.class);
        viewModel.addToCart(cartItem);
        DialogAddToCart dialogAddToCart = new DialogAddToCart(cartItem, viewModel);
        dialogAddToCart.show(getParentFragmentManager(), "addToCart");
    }

}
