package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tj.ura.application.R;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void opensOnTheCatalogWithTheAddressChipsDrawerAndNoLogoutWhileLoggedOut() {
        // commit writes synchronously, so the address is stored before the launch below reads it;
        // the app bar assertion shows that the app takes "full_address" from "user_data".
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE)
                .edit().putString("full_address", "Бохтар, ул. Сомони 3").commit();
        MainActivity activity = AppHarness.launchHome();
        assertEquals("Бохтар, ул. Сомони 3", activity.binding.appbar.adress.getText().toString());

        LinearLayout chips = activity.findViewById(R.id.categoriesContainer);
        List<String> chipTexts = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            chipTexts.add(((TextView) chips.getChildAt(i)).getText().toString());
        }
        // "Все" and "Новинки" come ahead of the four category names, so the chip row holds six
        // views in this order.
        assertEquals(Arrays.asList("Все", "Новинки", "Одежда", "Электроника", "Для дома", "Спорт"), chipTexts);

        Menu drawer = activity.binding.navView.getMenu();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < drawer.size(); i++) {
            entries.add(drawer.getItem(i).getTitle().toString());
        }
        // The drawer ends at "Мои заказы" with no further entry, which is how the test checks the
        // missing logout entry in the logged-out case.
        assertEquals(Arrays.asList("Новинки", "Одежда", "Электроника", "Для дома", "Спорт", "Мои заказы"), entries);
        // A hidden progress bar together with the catalog destination below shows that loading has
        // finished and the start screen is the catalog.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(R.id.CatalogFragment, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void anEmptyCatalogIsToldSo() {
        JsonObject data = AppHarness.standIns().shop.data();
        JsonArray categories = data.getAsJsonArray("categories");
        data.add("categories", new JsonArray());
        try {
            MainActivity activity = AppHarness.launch().get();
            AppHarness.waitUntil("the toast", () -> ShadowToast.showedToast("Каталог пуст"));
            // Unlike the no-network case, an empty catalog only shows the toast and leaves the
            // activity open.
            assertFalse(activity.isFinishing());
        } finally {
            data.add("categories", categories);
        }
    }

    @Test
    public void withoutNetworkItToastsAndFinishes() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the app's connectivity check reports no network, as the
        // isInternetAvailable assertion below confirms.
        shadowOf(cm).setActiveNetworkInfo(null);

        MainActivity activity = AppHarness.launch().get();

        // This is asserted right after launch without waiting, so the finish and the toast happen
        // during startup itself.
        assertTrue(activity.isFinishing());
        assertEquals("Включите интернет", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isInternetAvailable());
    }
}
