/*
 * Robolectric tests of the delivery location flow. A city and address are saved through the
 * harness, then checked in the "user_data" shared preferences, the app bar line and the cart's
 * location line. A separate PrefsManager round trip checks the city on its own.
 */
package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tj.ura.application.R;
import tj.ura.application.model.api.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    @Test
    public void savesCityAndAddressShowsThemInTheAppBarAndTheCartButNotABlankAddress() {
        MainActivity activity = AppHarness.launchHome();
        SharedPreferences userData = activity.getSharedPreferences("user_data", Context.MODE_PRIVATE);

        // A whitespace-only address still returns to the catalog, but it leaves no "full_address"
        // key and an empty app bar line, so blank input counts as no address.
        AppHarness.saveLocation(activity, 1, "   ");
        assertEquals(R.id.CatalogFragment, AppHarness.destination(activity));
        assertFalse(userData.contains("full_address"));
        assertEquals("", activity.binding.appbar.adress.getText().toString());

        // Surrounding spaces are trimmed before the address is stored or shown, and the app bar
        // joins city and address with ", ".
        AppHarness.saveLocation(activity, 1, " ул. Ленина 1 ");
        assertEquals(R.id.CatalogFragment, AppHarness.destination(activity));
        assertEquals("Худжанд, ул. Ленина 1", activity.binding.appbar.adress.getText().toString());
        assertEquals("Худжанд", userData.getString("city", null));
        assertEquals("ул. Ленина 1", userData.getString("adres", null));
        // the city PrefsManager reads is the one the location screen saved
        assertEquals("Худжанд", new PrefsManager(activity).getCity());

        // Once an address is saved, the cart shows it behind a prefix and its button offers to
        // change it.
        AppHarness.openCart(activity);
        assertEquals("Ваш адрес: Худжанд, ул. Ленина 1", ((TextView) activity.findViewById(R.id.locationtxt)).getText().toString());
        assertEquals("Изменить", ((TextView) activity.findViewById(R.id.btnlocation)).getText().toString());
    }

    @Test
    public void prefsManagerSavesAndReadsTheCity() {
        PrefsManager prefs = new PrefsManager(org.robolectric.RuntimeEnvironment.getApplication());
        // On a fresh application, getCity gives an empty string rather than null before any city
        // is saved.
        assertEquals("", prefs.getCity());
        prefs.saveCity("Куляб");
        assertEquals("Куляб", prefs.getCity());
    }
}
