/*
 * Shows one category's items as a staggered grid, loaded through a fragment-scoped view model from
 * the id passed in the arguments. It requests the list as soon as the view is built. It shows a
 * progress bar until a non-empty list arrives or 15 seconds pass, and takes the title from the
 * first item's category name. Scrolling down near the end of the list requests the same category
 * again, guarded by a loading flag that the observer clears. A share button fetches the category's
 * url field over OkHttp on a background thread and copies a full link to the clipboard on the UI
 * thread.
 */
package tj.ura.application.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import tj.ura.application.R;
import tj.ura.application.adapters.CatalogListAdapter;
import tj.ura.application.databinding.FragmentCategoryBinding;
import tj.ura.application.model.CartItem;
import tj.ura.application.model.Category;
import tj.ura.application.model.Product;
import tj.ura.application.network.RetrofitClient;

public class CategoryFragment extends Fragment
        implements CatalogListAdapter.OnItemClickListener
{

    private static final String TAG = "CategoryFragment";
    /**
     * Same view as binding.progressBar, kept in a field so that the timer and the observer can
     * reach it directly.
     */
    private ProgressBar progressBar;

    private FragmentCategoryBinding binding;
    private CategoryViewModel categoryViewModel;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Per-column buffer of last completely visible positions, created lazily with one slot per
     * column.
     */
    private int[] lastPositions;
    int span = 2;
    private int lastVisibleItem;
    /**
     * Zero until the first non-empty list arrives, so no scroll load can fire before the first
     * page.
     */
    private int totalItemCount = 0;
    private int categoryId;
    private String categoryUrl;
    private String categoryName;
    private CatalogListAdapter adapter;
    /**
     * Set by a scroll request and cleared only by a non-empty list in the observer.
     */
    private Boolean isLoading = false;
    /**
     * One client per fragment instance, used only by fetchCategoryData.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCategoryBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        progressBar = binding.progressBar; // Инициализация ProgressBar
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, unlike the catalog screen, so each category screen has its own
        // repository and list.
        categoryViewModel = new ViewModelProvider(this).get(CategoryViewModel.class);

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
        binding.catalogList.setLayoutManager(layoutManager);
        // Создание нового адаптера.
        adapter = new CatalogListAdapter(this);
        // передача адаптера в binding.
        binding.setAdapterCatalog(adapter);

        // requireArguments throws if the fragment was opened without an arguments bundle; getInt
        // returns 0 if the key is absent.
        categoryId = requireArguments().getInt("categoryId");
        categoryUrl = requireArguments().getString("categoryUrl");


        // Hidden by the observer when data arrives or by the 15000 ms timer on the main looper,
        // whichever runs first; the timer is not cancelled when data comes earlier.
        progressBar.setVisibility(View.VISIBLE); // Показываем прогрессбар

        // Таймер для скрытия ProgressBar через 15 секунд
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            progressBar.setVisibility(View.GONE);
        }, 15000);


        // Observe categoryItems from ViewModel
        categoryViewModel.categoryItems.observe(getViewLifecycleOwner(), categoryItems -> {
            // An empty or null list leaves the bar visible until the timer hides it.
            if (categoryItems != null && !categoryItems.isEmpty()) {
                adapter.submitList(new ArrayList<>(categoryItems)); // Update the adapter with new items
                totalItemCount = categoryItems.size(); // Update the total item count for pagination
                isLoading = false;
                // Index 0 is safe here because the check above has already excluded empty lists.
                categoryName = categoryItems.get(0).categoryName;
                binding.categoryName.setText(categoryName);
                progressBar.setVisibility(View.GONE); // Скрываем прогрессбар после загрузки данных
            }
        });

        // The observer is registered before this call, and the repository's result reaches the
        // adapter through it.
        categoryViewModel.getCategory(categoryId);


        // Обработчик клика на кнопку
        binding.myImageButton.setOnClickListener(new View.OnClickListener() {
            // Each tap starts a new request, and several requests can be in flight at once.
            @Override
            public void onClick(View v) {
                // Вызываем метод для выполнения запроса и получения URL категории
                fetchCategoryData(categoryId);
            }
        });


        binding.catalogList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled( RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) are checked.
                if (dy > 0)
                {
                    if (lastPositions == null) {
                        lastPositions = new int[layoutManager.getSpanCount()];
                    }
                    // Получение массива последних полностью видимых элементов для разных колонок
                    lastPositions = layoutManager.findLastCompletelyVisibleItemPositions(lastPositions);
                    // Определение максимального значения видимой позиции из найденных
                    int lastVisiblePosition = Arrays.stream(lastPositions).max().getAsInt();
                    // Skips the load test when the last visible position has not moved since the
                    // previous scroll.
                    if (lastVisiblePosition != lastVisibleItem)
                    {
                        lastVisibleItem = lastVisiblePosition;
                        // Example: with 30 items, a load fires once position 10 is fully visible
                        // (30 <= 10 + 20), provided no earlier request is still waiting.
                        if (totalItemCount >= 5 && totalItemCount <= lastVisibleItem+20 && lastVisibleItem > 0 && !isLoading) {
                            isLoading = true;
                            // Requests the same category id again, and the new list arrives
                            // through the observer.
                            categoryViewModel.getCategory(categoryId);
                        }
                    }
                }
            }
        });
    }


    /**
     * Opens another instance of this fragment for the clicked category; unlike the catalog screen,
     * it also passes the category URL.
     */
    @Override
    public void onCategoryClick(Category category) {
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", category.id);
        bundle.putString("categoryName", category.name);
        bundle.putString("categoryUrl", category.url);
        NavController navController = ((MainActivity)requireActivity()).navController;
        navController.navigate(R.id.CategoryFragment, bundle);
    }

    @Override
    public void onProductClick(Product product) {
        // Only the product id is passed; the product screen receives nothing else from here.
        Bundle bundle = new Bundle();
        bundle.putInt("productId", product.productId);
        NavController navController = ((MainActivity)requireActivity()).navController;
        navController.navigate(R.id.ProductFragment, bundle);
    }

    @Override
    public void onAddClick(Product product) {

        // Builds a one-unit cart item from the product at its discounted price, as the catalog
        // screen does.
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

        CartViewModel cartViewModel = new ViewModelProvider(requireActivity()).get(CartViewModel.class);
        cartViewModel.addToCart(cartItem);
        // The dialog edits this same instance through the shared activity-scoped cart view model.
        DialogAddToCart dialogAddToCart = new DialogAddToCart(cartItem, cartViewModel);
        dialogAddToCart.show(getParentFragmentManager(), "addToCart");
    }



    // Метод для выполнения запроса к серверу и копирования URL категории в буфер обмена
    private void fetchCategoryData(int categoryId) {
        // The id is appended as a path segment after the base URL, and the apikey query parameter
        // is sent as written.
        String url = RetrofitClient.BASE_URL + "categories/" + categoryId +"?apikey=YOUR_API_KEY";

        Request request = new Request.Builder().url(url).build();

        // enqueue runs the callback on an OkHttp background thread, so UI work has to be posted to
        // the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are only logged, and the user sees nothing.
                Log.e(TAG, "Ошибка при запросе: ", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    // string() reads the whole body into memory at once.
                    String jsonResponse = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        // getString throws if "url" is missing, and the catch below logs it.
                        String categoryUrl = jsonObject.getString("url");

                        // Формируем полный URL категории
                        String fullUrl = "https://shop.example/categories/" + categoryUrl;
                        // If the fragment has already been detached, requireActivity throws inside
                        // the try block and the error is only logged.
                        requireActivity().runOnUiThread(() -> {
                            // Копируем URL в буфер обмена
                            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Category URL", fullUrl);
                            clipboard.setPrimaryClip(clip);

                            // Уведомляем пользователя об успешном копировании
                            Toast.makeText(requireContext(), "Ссылка скопирована: " + fullUrl, Toast.LENGTH_SHORT).show();
                        });

                    } catch (Exception e) {
                        // Parse errors, and any other exception in the try block, are logged
                        // without telling the user.
                        Log.e(TAG, "Ошибка парсинга JSON: ", e);
                    }
                } else {
                    // Non-success status codes and empty bodies are logged with the code, and
                    // nothing is shown to the user. The response is closed all the same.
                    Log.e(TAG, "Ошибка ответа: " + response.code());
                    response.close();
                }
            }
        });
    }
}
