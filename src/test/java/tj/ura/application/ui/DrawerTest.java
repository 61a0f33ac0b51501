/*
 * Tests the drawer. The menu button opens it and closes it again. When the preferences hold a
 * customer id, the drawer ends with a logout item that clears both preference files and restarts
 * MainActivity on a fresh task.
 */
package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tj.ura.application.ui.AppHarness.click;
import static tj.ura.application.ui.AppHarness.waitUntil;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @Test
    public void theMenuButtonOpensAndClosesTheDrawer() {
        MainActivity activity = AppHarness.launchHome();
        click(activity.binding.appbar.menuBtn);
        AppHarness.waitForDrawer(activity, true);
        // The same button closes the drawer it opened; each state is awaited because the drawer
        // animates.
        click(activity.binding.appbar.menuBtn);
        AppHarness.waitForDrawer(activity, false);
    }

    @Test
    public void logoutIsOfferedWhenLoggedInClearsTheAccountAndRestartsTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        // Both preference files are written before launch, so the drawer is built as for a
        // logged-in user, with Выход as its last item.
        app.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).edit().putString("saved_text", "demo-customer").commit();
        app.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit().putString("full_address", "Душанбе, ул. Айни 2").commit();
        MainActivity activity = AppHarness.launchHome();
        Menu drawer = activity.binding.navView.getMenu();
        assertEquals("Выход", drawer.getItem(drawer.size() - 1).getTitle().toString());

        // This performs the drawer item with this id, and the assertions below show what it does.
        // The idle lets the toast, the preference clearing and the restart happen.
        drawer.performIdentifierAction(839123713, 0);
        AppHarness.idle();

        assertEquals("Вы вышли из своего аккаунта", ShadowToast.getTextOfLatestToast());
        // Logout empties both preference files, not just the customer id.
        assertTrue(app.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(app.getSharedPreferences("user_data", Context.MODE_PRIVATE).getAll().isEmpty());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TASK together with NEW_TASK makes the restarted activity replace the whole task,
        // and the current activity finishes.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
        assertTrue(activity.isFinishing());

        // The restart intent is launched for real. With empty preferences, the drawer's last item
        // becomes Мои заказы.
        MainActivity restarted = AppHarness.launch(restart).get();
        // The menu is filled after launch, so the test waits for more than one item before reading
        // the last one.
        waitUntil("the new drawer", () -> restarted.binding.navView.getMenu().size() > 1);
        Menu fresh = restarted.binding.navView.getMenu();
        assertEquals("Мои заказы", fresh.getItem(fresh.size() - 1).getTitle().toString());
    }
}
