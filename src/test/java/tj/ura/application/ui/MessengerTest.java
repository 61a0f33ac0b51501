/*
 * Robolectric tests of the messenger bottom sheet opened from the bottom navigation. Each link
 * must fire an ACTION_VIEW intent and dismiss the sheet, while close dismisses it without starting
 * anything. The sheet must also come back after the activity is recreated, and a missing WhatsApp
 * app must give a toast. openSheet is the shared entry point and asserts the dialog is showing
 * before a test touches it.
 */
package tj.ura.application.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tj.ura.application.ui.AppHarness.click;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tj.ura.application.R;

@RunWith(RobolectricTestRunner.class)
public class MessengerTest {
    private static MessengerFragment openSheet(MainActivity activity) {
        // The sheet is found by the fragment tag "Messenger", so this lookup depends on the tag
        // the activity uses when it shows the sheet.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.MessengerFragment);
        AppHarness.idle();
        MessengerFragment sheet = (MessengerFragment) activity.getSupportFragmentManager().findFragmentByTag("Messenger");
        assertTrue(sheet.getDialog().isShowing());
        return sheet;
    }

    @Test
    public void theTabOpensTheSheetWhoseLinksOpenTheMessengersAndCloseDismissesIt() {
        MainActivity activity = AppHarness.launchHome();

        MessengerFragment sheet = openSheet(activity);
        // The selection stays on the catalog, so the messenger tab only pops up the sheet and
        // never becomes the selected destination.
        assertEquals(R.id.CatalogFragment, activity.binding.bottomNavigation.getSelectedItemId());
        click(sheet.requireView().findViewById(R.id.whatsapp));
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertEquals("https://wa.me/+15550100000", whatsapp.getDataString());
        // The intent is pinned to the WhatsApp package, which is what lets withoutWhatsAppItSaysSo
        // reach the failure path.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertFalse(sheet.isAdded());

        sheet = openSheet(activity);
        click(sheet.requireView().findViewById(R.id.telegram));
        assertEquals("https://t.me/example_shop", shadowOf(activity).getNextStartedActivity().getDataString());

        sheet = openSheet(activity);
        click(sheet.requireView().findViewById(R.id.btnClose));
        assertFalse(sheet.isAdded());
        // getNextStartedActivity returns null when no intent is pending, so this proves that close
        // started nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theSheetComesBackWhenTheScreenIsRecreatedAndStillOpensTheMessengers() {
        ActivityController<MainActivity> controller = AppHarness.launch();
        openSheet(AppHarness.home(controller.get()));

        // recreate() destroys and rebuilds the activity, so the sheet is looked up again in the
        // new fragment manager instead of reusing the old reference.
        MainActivity activity = controller.recreate().get();
        AppHarness.idle();
        MessengerFragment sheet = (MessengerFragment) activity.getSupportFragmentManager().findFragmentByTag("Messenger");
        assertTrue(sheet.getDialog().isShowing());
        click(sheet.requireView().findViewById(R.id.telegram));
        assertEquals("https://t.me/example_shop", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(sheet.isAdded());
    }

    @Test
    public void withoutWhatsAppItSaysSo() {
        MainActivity activity = AppHarness.launchHome();
        // checkActivities(true) makes Robolectric refuse intents that no known activity resolves,
        // so the pinned WhatsApp intent fails and the toast shows.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        click(openSheet(activity).requireView().findViewById(R.id.whatsapp));

        assertEquals("WhatsApp не установлен", ShadowToast.getTextOfLatestToast());
    }
}
