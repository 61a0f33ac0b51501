/*
 * Hosts one navigation graph and ties a top app bar, a search bar, a side drawer and a bottom
 * navigation bar to a single NavController. onCreate wires the click handlers, the back handling,
 * the cart's persistence and the location and order observers. Each onResume reloads the catalog,
 * then rebuilds the drawer menu and the horizontal category strip from it. The cart lives in an
 * activity-scoped CartViewModel: it is restored from a JSON string in preferences and written back
 * on every change. Launch and new intents carrying "id" and "type" extras open a product or a
 * category.
 */
package tj.ura.application.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import tj.ura.application.R;
import tj.ura.application.data.LocalData;
import tj.ura.application.databinding.ActivityMainBinding;
import tj.ura.application.model.CartItem;
import tj.ura.application.model.CatalogItem;
import tj.ura.application.model.MenuItem;

/**
 * Implements MessengerFragment.OnItemClick, so the messenger sheet reaches this activity either
 * through its constructor or, after the system re-creates it, through onAttach casting the
 * context.
 */
public class MainActivity extends AppCompatActivity implements MessengerFragment.OnItemClick {

    /**
     * Row of category buttons inside categoriesScrollView; loadCategoriesToScrollView clears and
     * refills it on each catalog update.
     */
    private LinearLayout categoriesContainer;
    private HorizontalScrollView categoriesScrollView;

    ActivityMainBinding binding;

    /**
     * Public so that fragments such as OrderListFragment can navigate through it after casting
     * requireActivity() to MainActivity.
     */
    public NavController navController;

    /**
     * Activity-scoped, so it is the same instance that fragments get with
     * ViewModelProvider(requireActivity()), and cart changes made there reach the badge observer
     * here.
     */
    private CartViewModel cartViewModel;

    private ProgressBar progressBar;
    /**
     * The sheet that onWhatsApp and onTelegram dismiss; each tap on the bottom bar's messenger
     * item replaces it with a new instance.
     */
    private MessengerFragment messengerFragment;

    @Override
    protected void onResume() {
        super.onResume();


        // Activity-scoped, so fragments that use requireActivity() share this instance and its
        // _catalogItems.
        CatalogViewModel catalogViewModel = new ViewModelProvider(this).get(CatalogViewModel.class);
        // Hidden only once a non-empty catalog arrives; on an empty catalog it stays visible and a
        // toast appears.
        progressBar.setVisibility(View.VISIBLE);
        // Получение SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("user_data", MODE_PRIVATE);
        // Получение значения
        String savedData = sharedPreferences.getString("full_address", "");
        binding.appbar.adress.setText(savedData);
        // The observer of the previous resume goes, so that one catalog update builds the menus once.
        catalogViewModel._catalogItems.removeObservers(this);
        catalogViewModel._catalogItems.observe(this, catalogItems -> {
            if (catalogItems != null && !catalogItems.isEmpty()) {

                ArrayList<MenuItem> menuItems = new ArrayList<>();

                // Only entries that have a category with a name become drawer items of type 0; the
                // catalog item's id becomes the menu id, which is later sent as categoryId.
                for (CatalogItem catalogItem : catalogItems) {
                    if (catalogItem.category != null && catalogItem.category.name != null) {
                        MenuItem menuItem = new MenuItem();
                        menuItem.id = catalogItem.id;
                        menuItem.name = catalogItem.category.name;
                        menuItem.url = catalogItem.category.url;
                        menuItem.type = 0;
                        menuItems.add(menuItem);
                    }
                }

                // Fixed entries follow the categories: the orders item always, as type 1. Its id
                // must differ from every catalog id, because initDrawerMenu finds each item again
                // with menu.findItem(id).
                MenuItem menuItem = new MenuItem();
                menuItem.id = 839123712;
                menuItem.name = "Мои заказы";
                menuItem.type = 1;
                menuItems.add(menuItem);

                // A non-empty "saved_text" in "my_prefs" is what adds the exit item of type 2;
                // logging out clears that file, so after the restart the item is gone.
                String savedText = getSharedPreferences("my_prefs", MODE_PRIVATE).getString("saved_text", null);
                if (savedText != null && !savedText.isEmpty()) {
                    MenuItem exitItem = new MenuItem();
                    exitItem.id = 839123713;
                    exitItem.name = "Выход";
                    exitItem.type = 2;
                    menuItems.add(exitItem);
                }

                // Both builders clear what they built before, so repeated observer calls replace
                // the entries instead of duplicating them.
                initDrawerMenu(menuItems);
                loadCategoriesToScrollView(catalogItems);
                progressBar.setVisibility(View.GONE);


            } else {
                Toast.makeText(this, "Каталог пуст", Toast.LENGTH_SHORT).show();
            }
        });
        // isInternetAvailable checks only the active network's connected flag; with no connection
        // the activity shows a toast and finishes.
        if (!isInternetAvailable()) {
            Toast.makeText(this, "Включите интернет", Toast.LENGTH_SHORT).show();
            finish(); // закрыть приложение

        }
        // Requests the catalog again on every resume; the result reaches the observer above
        // through _catalogItems.
        catalogViewModel.getCatalog();

    }

    /**
     * Creates the view binding before any binding field is used, sets up navigation and listeners,
     * and restores the cart; the launch intent's deep link is handled last, once navController
     * exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Reports an app activation event through the Facebook SDK's app events logger.
        AppEventsLogger.activateApp(getApplication());

        // Forces the light theme for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        categoriesContainer = binding.appbar.categoriesContainer;
        categoriesScrollView = binding.appbar.categoriesScrollView;
        progressBar = findViewById(R.id.progressBar);

        progressBar.setVisibility(View.VISIBLE);



        // Finds the controller of the nav_host_fragment container; every navigate call here, and
        // in fragments that cast to MainActivity, goes through it.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        // Links bottom-bar item ids to graph destination ids; the item-selected listener set
        // further down replaces the one installed here.
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController);

        // The drawer's menu is cleared and refilled with custom items that have their own click
        // handlers in initDrawerMenu.
        NavigationUI.setupWithNavController(binding.navView, navController);
        // Search mode swaps the app bar for the search bar in place; INVISIBLE rather than GONE
        // keeps both views taking their layout space.
        binding.appbar.searchBtn.setOnClickListener(v -> {
            binding.appbar.getRoot().setVisibility(View.INVISIBLE);
            binding.searchview.getRoot().setVisibility(View.VISIBLE);
        });

        binding.appbar.locationbtn.setOnClickListener(v -> {
            navController.navigate(R.id.LocationFragment);
        });

        // Leaving search mode pops SearchFragment only when it is the current destination, then
        // hides the keyboard, clears the query and swaps the bars back.
        binding.searchview.backBtn.setOnClickListener(v -> {
            if (binding.searchview.getRoot().getVisibility() == View.VISIBLE && (navController.getCurrentDestination().getId() == R.id.SearchFragment)) {
                navController.navigateUp();
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            binding.searchview.searchInput.setText("");
            binding.appbar.getRoot().setVisibility(View.VISIBLE);
            binding.searchview.getRoot().setVisibility(View.INVISIBLE);
        });

        // An empty query does nothing; otherwise the text is passed to SearchFragment as the
        // "query" argument.
        binding.searchview.btnSearch.setOnClickListener(v -> {
            if (!binding.searchview.searchInput.getText().toString().isEmpty()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                Bundle bundle = new Bundle();
                bundle.putString("query", binding.searchview.searchInput.getText().toString());
                navController.navigate(R.id.SearchFragment, bundle);
            }

        });


        // Back press order: close an open drawer first, then leave search mode (also popping
        // SearchFragment if it is showing), then finish on CatalogFragment, else navigate up. The
        // callback is enabled from the start and bound to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Если DrawerLayout открыт — закрываем его
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                }
                // Иначе проверяем условия
                else if (binding.searchview.getRoot().getVisibility() == View.VISIBLE &&
                        navController.getCurrentDestination().getId() == R.id.SearchFragment) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
                    binding.searchview.searchInput.setText("");

                    binding.appbar.getRoot().setVisibility(View.VISIBLE);
                    binding.searchview.getRoot().setVisibility(View.INVISIBLE);
                    navController.navigateUp();
                } else if (binding.searchview.getRoot().getVisibility() == View.VISIBLE) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
                    binding.searchview.searchInput.setText("");

                    binding.appbar.getRoot().setVisibility(View.VISIBLE);
                    binding.searchview.getRoot().setVisibility(View.INVISIBLE);
                } else if (navController.getCurrentDestination().getId() == R.id.CatalogFragment) {
                    finish();
                } else {
                    // По умолчанию — закрываем текущий фрагмент
                    navController.navigateUp();
                }
            }
        });

        // The messenger item opens a bottom sheet and returns false, so the item does not become
        // selected and no navigation happens. Any other item leaves search mode first and
        // navigates to the destination whose id equals the item's id.
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            int destId = item.getItemId();

            if (destId == R.id.MessengerFragment) {
                // A new sheet for each tap, held in the field so that onWhatsApp and onTelegram
                // dismiss this one.
                messengerFragment = new MessengerFragment(this);
                messengerFragment.show(getSupportFragmentManager(), "Messenger");
                return false;
            } else {
                if (binding.searchview.getRoot().getVisibility() == View.VISIBLE) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
                    binding.searchview.searchInput.setText("");

                    binding.appbar.getRoot().setVisibility(View.VISIBLE);
                    binding.searchview.getRoot().setVisibility(View.INVISIBLE);
                }

                navController.navigate(destId);
                return true;
            }
        });

        // A sheet that the system re-created is the one that the clicks dismiss.
        messengerFragment = (MessengerFragment) getSupportFragmentManager().findFragmentByTag("Messenger");
        // With no restored sheet a new instance is kept, so the field is non-null before any tap.
        if (messengerFragment == null) {
            messengerFragment = new MessengerFragment(this);
        }

        cartViewModel = new ViewModelProvider(this).get(CartViewModel.class);

        // The cart is stored under "cart" in "prefs" as a Gson JSON array of CartItem and goes
        // into the shared view model before the observer below is attached.
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        String json = prefs.getString("cart", "");
        Gson gson = new Gson();
        ArrayList<CartItem> cart = gson.fromJson(json, new TypeToken<ArrayList<CartItem>>() {
        }.getType());
        cartViewModel.setCartItems(cart);

        // Runs on each cart change. It sets the cart item's badge to the sum of quantities (items
        // with quantities 2 and 3 show 5), removes the badge when the cart is empty, and rewrites
        // the saved JSON so the cart survives a restart.
        cartViewModel.cartItems.observe(this, items -> {
            if (!items.isEmpty()) {
                int totalQuantity = 0;
                for (CartItem item : items) {
                    totalQuantity += item.quantity;
                }

                binding.bottomNavigation.getOrCreateBadge(R.id.CartFragment).setNumber(totalQuantity);
            } else {
                binding.bottomNavigation.removeBadge(R.id.CartFragment);
            }
            // Сохраняем JSON
            getSharedPreferences("prefs", MODE_PRIVATE).edit().putString("cart", gson.toJson(items)).apply();
        });


        // Takes the first country and its first city as the default location and copies the names
        // into both the view model and the static LocalData; when the first country has no cities
        // nothing changes.
        cartViewModel.locationsResponse.observe(this, data -> {

            if (data != null && data.countries != null && !data.countries.isEmpty()) {
                if (!data.countries.get(0).cities.isEmpty()) {
                    cartViewModel.country = data.countries.get(0).name;
                    LocalData.country = cartViewModel.country;
                    cartViewModel.region = data.countries.get(0).cities.get(0).regionName;
                    LocalData.region = cartViewModel.region;
                    cartViewModel.city = data.countries.get(0).cities.get(0).name;
                    LocalData.city = cartViewModel.city;
                }
            }
        });

        // Each order response opens a new DialogOrderResponse built from the received data.
        cartViewModel.orderResponse.observe(this, data -> {

            DialogOrderResponse dialogOrderResponse = new DialogOrderResponse(data);
            dialogOrderResponse.show(getSupportFragmentManager(), "dialogOrderResponse");

        });

        if (!isInternetAvailable()) {
            Toast.makeText(this, "Включите интернет", Toast.LENGTH_SHORT).show();
            finish(); // закрыть приложение

        }

        // Runs last so that navController and the listeners above exist before a deep link
        // navigates.
        handleIntent(getIntent());

    }

    /**
     * Rebuilds the strip: an "Все" button that opens CatalogFragment, then one button for each
     * catalog item that has a category name, the same entries the drawer keeps. Here a missing URL
     * is sent as an empty string, while the drawer sends the value as it is.
     */
    private void loadCategoriesToScrollView(ArrayList<CatalogItem> categories) {
        // Очищаем контейнер перед добавлением новых элементов
        categoriesContainer.removeAllViews();

        // Добавляем кнопку "Все" как первый элемент
        TextView allButton = createCategoryButton("Все");
        allButton.setOnClickListener(v -> {
            navController.navigate(R.id.CatalogFragment);
        });
        categoriesContainer.addView(allButton);


        // Динамически создаем кнопки для каждой категории
        for (CatalogItem category : categories) {
            if (category.category == null || category.category.name == null) continue;

            TextView categoryButton = createCategoryButton(category.category.name);
            // Copied into locals so that each click listener captures its own category's values.
            int categoryId = category.id;
            String categoryName = category.category.name;
            String categoryUrl = category.category.url == null ? "" : category.category.url;
            // Устанавливаем обработчик клика для каждой категории
            categoryButton.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("categoryId", categoryId);
                bundle.putString("categoryUrl", categoryUrl);
                bundle.putString("categoryName", categoryName);
                navController.navigate(R.id.CategoryFragment, bundle);
            });

            categoriesContainer.addView(categoryButton);
        }
        // Прокрутка к первой кнопке
        categoriesContainer.post(() -> categoriesScrollView.fullScroll(View.FOCUS_LEFT));
    }

    /**
     * Builds a centered white 14sp label with 16dp by 8dp padding, the category_button_bg
     * background and an 8dp right margin that spaces the buttons in the row.
     */
    private TextView createCategoryButton(String text) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(getResources().getColor(android.R.color.white));
        button.setTextSize(14);
        button.setGravity(Gravity.CENTER);
        int paddingHorizontal = dpToPx(16);
        int paddingVertical = dpToPx(8);
        button.setPadding(paddingHorizontal, paddingVertical,
                paddingHorizontal, paddingVertical);
        button.setBackgroundResource(R.drawable.category_button_bg);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0, 0, dpToPx(8), 0);
        button.setLayoutParams(params);
        return button;
    }

    /**
     * Scales dp by the display density and rounds, e.g. 16dp at density 2.75 gives 44 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * True only when an active network exists and reports itself connected; a missing
     * ConnectivityManager counts as offline.
     */
    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return false;
    }

    /**
     * Expects String extras "id" and "type": "p" opens ProductFragment with productId, "c" opens
     * CategoryFragment with categoryId, and any other type is ignored. The id must hold decimal
     * digits, since Integer.parseInt throws on anything else; "42" gives 42.
     */
    private void handleIntent(Intent intent) {
        if ((intent.getExtras() != null) && intent.hasExtra("id") && intent.hasExtra("type")) {
            String id = (String) intent.getExtras().get("id");
            String type = (String) intent.getExtras().get("type");
            if (type.equals("p")) {

                Bundle bundle = new Bundle();
                bundle.putInt("productId", Integer.parseInt(id));
                navController.navigate(R.id.ProductFragment, bundle);
            }
            if (type.equals("c")) {
                Bundle bundle = new Bundle();
                bundle.putInt("categoryId", Integer.parseInt(id));
                navController.navigate(R.id.CategoryFragment, bundle);

            }
        }
    }

    /**
     * Deep links that arrive while this activity already exists take the same path as the launch
     * intent.
     */
    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Rebuilds the drawer on each catalog update; setting the menu button's listener again simply
     * replaces the old one. Items keep list order and go into group 0 for categories, 1 for orders
     * and 2 for the rest, each with its own click handler that also closes the drawer.
     */
    private void initDrawerMenu(ArrayList<MenuItem> menuItems) {
        // Устанавливаем лисенер на кнопку открытия меню
        binding.appbar.menuBtn.setOnClickListener(v -> {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // Получаем меню из NavigationView
        Menu menu = binding.navView.getMenu();
        // Removes every item already in the menu, including those from an earlier catalog update.
        menu.clear();

        // Добавляем пункты меню
        for (MenuItem item : menuItems) {
            // Добавляем элемент в меню с заголовком из поля `name`
            if (item.type == 0) {
                menu.add(0, item.id, 0, item.name);
            } else if (item.type == 1) {
                menu.add(1, item.id, 0, item.name);
            } else menu.add(2, item.id, 0, item.name);
            // Установка обработчика нажатия на пункт меню
            menu.findItem(item.id).setOnMenuItemClickListener(menuItem -> {
                // Если это категория, переводим на страницу с категорией
                if (item.type == 0) {
                    // Category items send the same three arguments as the strip buttons:
                    // categoryId, categoryUrl and categoryName.
                    Bundle bundle = new Bundle();
                    bundle.putInt("categoryId", item.id);
                    bundle.putString("categoryUrl", item.url);
                    bundle.putString("categoryName", item.name);
                    navController.navigate(R.id.CategoryFragment, bundle);

                } else if (item.type == 1) {
                    navController.navigate(R.id.my_orders);
                } else if (item.name.equals("Выход")) {
                    // The exit item is matched by its title, not by its type; it clears both
                    // preference files, including "saved_text" and the saved address, before the
                    // restart.
                    getSharedPreferences("my_prefs", MODE_PRIVATE).edit().clear().apply();
                    getSharedPreferences("user_data", MODE_PRIVATE).edit().clear().apply();
                    Toast.makeText(this, "Вы вышли из своего аккаунта", Toast.LENGTH_LONG).show();
                    // Posted with zero delay, so the restart runs after this handler returns and
                    // the drawer close call has been made.
                    new Handler().postDelayed(() -> {
                        // Перезапуск приложения
                        restartApp();
                    }, 0);
                }

                // Закрыть меню после выбора
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                return true;  // Возвращаем true, чтобы указать, что событие обработано
            });
        }
    }

    /**
     * CLEAR_TASK with NEW_TASK discards every activity in the task and starts a fresh
     * MainActivity, which runs onCreate and onResume again with the cleared preferences.
     */
    private void restartApp() {
        Intent launchIntent = new Intent(getApplicationContext(), MainActivity.class);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
        finish(); // Закрываем текущую активность
    }

    /**
     * The link is restricted to the WhatsApp app package; if that app is absent, startActivity
     * throws and the catch shows a toast instead.
     */
    private void toWhatsApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/+15550100000"));
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MainActivity.this, "WhatsApp не установлен", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * No package is set, so the system chooses any app that handles the link; a failure is logged
     * and shown as a toast.
     */
    private void toTelegram() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_shop"));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MainActivity.this, "Ошибка при открытии Telegram", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Dismisses the sheet before leaving for the messenger app, so it is no longer showing on
     * return.
     */
    @Override
    public void onWhatsApp() {
        if (messengerFragment != null) {
            messengerFragment.dismiss();
        }
        toWhatsApp();
    }

    @Override
    public void onTelegram() {
        if (messengerFragment != null) {
            messengerFragment.dismiss();
        }
        toTelegram();
    }
}
