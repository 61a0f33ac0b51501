/*
 * Shows a catalog as a vertical staggered grid with two columns in portrait and three in
 * landscape. The grid is filled from a view model that it shares with the activity. Each non-empty
 * list that the view model emits replaces the adapter's contents with a copy and clears the
 * loading flag. A scroll listener checks downward scrolls and asks the view model to load again
 * once the last fully visible position comes within 20 of the list size. Category and product
 * clicks navigate through the activity's NavController, and the add button builds a one-unit cart
 * item, puts it in the cart and opens a dialog.
 */
package tj.ura.application.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;

import tj.ura.application.R;
import tj.ura.application.adapters.CatalogListAdapter;
import tj.ura.application.databinding.FragmentCatalogBinding;
import tj.ura.application.model.CartItem;
import tj.ura.application.model.Category;
import tj.ura.application.model.Product;

public class CatalogFragment extends Fragment
        implements CatalogListAdapter.OnItemClickListener
{

    private FragmentCatalogBinding binding;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Buffer for each column's last completely visible position, created on the first downward
     * scroll with one slot per column and then reused.
     */
    private int[] lastPositions;
    /**
     * Column count; onViewCreated sets it again from the orientation before the layout manager is
     * built.
     */
    int span = 2;
    /**
     * Highest fully visible position seen at the previous check, so the load test runs only when
     * that position changes.
     */
    private int lastVisibleItem;
    /**
     * Size of the last non-empty list delivered; it stays zero until then, which keeps the scroll
     * load test false.
     */
    private int totalItemCount = 0;
    private CatalogListAdapter adapter;
    /**
     * Set when a scroll load is requested and cleared only by the observer when a non-empty list
     * arrives, so a new scroll request waits for that list.
     */
    private Boolean isLoading = false;
    private CatalogViewModel catalogViewModel;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCatalogBinding.inflate(inflater, container, false);
        // Ties layout bindings to the view's lifecycle, so LiveData used in the layout stops
        // updating once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the view model and its loaded list outlive this fragment's
        // view and are shared with anything else that asks the activity for it.
        catalogViewModel = new ViewModelProvider(requireActivity()).get(CatalogViewModel.class);


        // Определяем количество элементов в зависимости от ориентации.
        int orientation = getResources().getConfiguration().orientation;
        if(orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            span = 3;
        }
        else
        {
            span = 2;
        }
        layoutManager = new StaggeredGridLayoutManager(span, StaggeredGridLayoutManager.VERTICAL);
        // Создание нового адаптера.
        adapter = new CatalogListAdapter(this);
        binding.catalogList.setLayoutManager(layoutManager);
        // передача адаптера в binding.
        binding.setAdapterCatalog(adapter);

        // Registered with the view lifecycle owner, so the observer is removed along with the
        // view.
        catalogViewModel._catalogItems.observe(getViewLifecycleOwner(), catalogItems -> {
            // Null or empty lists are ignored and leave the current list and the loading flag
            // unchanged.
            if (catalogItems != null && !catalogItems.isEmpty()) {
                // Обновляем общее количество элементов для пагинации
                totalItemCount = catalogItems.size();
                // Обновляем RecyclerView
                adapter.submitList(new ArrayList<>(catalogItems));
                isLoading = false;
            }
        });

        binding.catalogList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled( RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Only a positive dy, meaning a downward scroll, is checked; upward scrolls never
                // trigger a load.
                if (dy > 0)
                {
                    if (lastPositions == null) {
                        // Sized by getSpanCount so that findLastCompletelyVisibleItemPositions can
                        // fill it in place.
                        lastPositions = new int[layoutManager.getSpanCount()];
                    }
                    // Получение массива последних полностью видимых элементов для разных колонок
                    lastPositions = layoutManager.findLastCompletelyVisibleItemPositions(lastPositions);
                    // Определение максимального значения видимой позиции из найденных
                    int lastVisiblePosition = Arrays.stream(lastPositions).max().getAsInt();
                    if (lastVisiblePosition != lastVisibleItem)
                    {
                        lastVisibleItem = lastVisiblePosition;
                        // Example: with 40 items, a load fires once the last fully visible
                        // position reaches 20, because 40 <= 20 + 20; a list of fewer than 5
                        // items, or position 0, never fires.
                        if (totalItemCount >= 5 && totalItemCount <= lastVisibleItem+20 && lastVisibleItem > 0 && !isLoading) {
                            isLoading = true;
                            // The result comes back through the observer above, which clears
                            // isLoading.
                            catalogViewModel.getCategory(5844);
                        }
                    }
                }
            }
        });
    }


    /**
     * Passes the id and name as arguments; CategoryFragment reads "categoryId" through
     * requireArguments.
     */
    @Override
    public void onCategoryClick(Category category) {
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", category.id);
        bundle.putString("categoryName", category.name);
        // The cast requires the host activity to be MainActivity.
        NavController navController = ((MainActivity)requireActivity()).navController;
        navController.navigate(R.id.CategoryFragment, bundle);
    }

    @Override
    public void onProductClick(Product product) {
        Bundle bundle = new Bundle();
        bundle.putInt("productId", product.productId);
        NavController navController = ((MainActivity)requireActivity()).navController;
        navController.navigate(R.id.ProductFragment, bundle);
    }

    /**
     * Copies the display fields from the product with a quantity of 1, uses the discounted price
     * as the item price, and leaves productFull null.
     */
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

        // Activity-scoped, so the dialog and any other screen that asks the activity get the same
        // cart.
        CartViewModel cartViewModel = new ViewModelProvider(requireActivity()).get(CartViewModel.class);
        cartViewModel.addToCart(cartItem);
        // The dialog gets the same instance that was just added, so its quantity buttons change
        // that item.
        DialogAddToCart dialogAddToCart = new DialogAddToCart(cartItem, cartViewModel);
        dialogAddToCart.show(getParentFragmentManager(), "addToCart");
    }

}
