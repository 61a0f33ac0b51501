package tj.ura.application.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandIns;
import tj.ura.application.adapters.CatalogListAdapter;
import tj.ura.application.model.CatalogItem;

/** Runs the app as its user does: the stand-ins up, MainActivity from the launcher's intent. */
public final class AppHarness {
    private AppHarness() {}

    public static StandIns standIns() {
        return StandIns.start();
    }

    /** The launcher's intent for this package, resolved from the manifest. */
    public static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    public static ActivityController<MainActivity> launch() {
        return launch(launcherIntent());
    }

    public static ActivityController<MainActivity> launch(Intent intent) {
        standIns();
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Starts the app and waits until the catalog home shows. */
    public static MainActivity launchHome() {
        return home(launch().get());
    }

    /** Waits until this activity shows the catalog home. */
    public static MainActivity home(MainActivity activity) {
        waitUntil("the catalog home", () -> activity.findViewById(tj.ura.application.R.id.progressBar).getVisibility() == View.GONE);
        return activity;
    }

    /** Runs the main looper, with the network's answers, until the condition holds (10 s at most). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs what is due on the main looper, with 10 ms of its clock for layout frames. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Scrolls the list to its end, as a finger does, and lets it settle. */
    public static void scrollToEnd(RecyclerView list) {
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            idle();
        }
    }

    /** Gives answers in flight time to arrive (for checks that nothing more comes). */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            idle();
        }
    }

    /** The list of the screen that is shown (catalog, category or search). */
    public static RecyclerView shownList(MainActivity activity) {
        for (View v : views(root(activity))) {
            if (v.getId() == tj.ura.application.R.id.catalogList && v.isShown()) {
                return (RecyclerView) v;
            }
        }
        return null;
    }

    public static int destination(MainActivity activity) {
        return activity.navController.getCurrentDestination().getId();
    }

    public static List<CatalogItem> items(RecyclerView list) {
        return new ArrayList<>(((CatalogListAdapter) list.getAdapter()).getCurrentList());
    }

    public static List<String> names(List<CatalogItem> items) {
        List<String> out = new ArrayList<>();
        for (CatalogItem item : items) {
            out.add(item.category != null ? item.category.name : item.product != null ? item.product.name : "");
        }
        return out;
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps the add button of this card on the shown list and returns the dialog that opens. */
    public static Dialog addDialog(MainActivity activity, int position) {
        RecyclerView list = shownList(activity);
        waitUntil("the card", () -> items(list).size() > position && list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(tj.ura.application.R.id.btnAddToCart));
        waitUntil("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Adds the product of this card and closes the dialog. */
    public static void addFromCard(MainActivity activity, int position) {
        click(addDialog(activity, position).findViewById(tj.ura.application.R.id.btnContinueShopping));
    }

    /** Picks a city and types an address on the location screen, then saves. */
    public static void saveLocation(MainActivity activity, int city, String address) {
        click(activity.binding.appbar.locationbtn);
        ((Spinner) activity.findViewById(tj.ura.application.R.id.spinnerCity)).setSelection(city);
        ((EditText) activity.findViewById(tj.ura.application.R.id.etAddress)).setText(address);
        click(activity.findViewById(tj.ura.application.R.id.btnSave));
    }

    public static void openCart(MainActivity activity) {
        activity.binding.bottomNavigation.setSelectedItemId(tj.ura.application.R.id.CartFragment);
        idle();
    }

    public static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts of the TextViews (buttons and fields too) that are shown. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : views(root)) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** The shown view whose text is exactly this, or null. */
    public static TextView withText(View root, String text) {
        for (View v : views(root)) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
                return (TextView) v;
            }
        }
        return null;
    }

    /**
     * Draws the window once, as the screen does each frame: DrawerLayout moves its drawer only
     * while it is drawn.
     */
    public static void draw(MainActivity activity) {
        View decor = root(activity);
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Runs frames until the drawer has finished opening or closing. */
    public static void waitForDrawer(MainActivity activity, boolean open) {
        waitUntil(open ? "the open drawer" : "the closed drawer", () -> {
            draw(activity);
            return open ? activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)
                    : !activity.binding.drawerLayout.isDrawerVisible(GravityCompat.START);
        });
    }

    public static View root(MainActivity activity) {
        return activity.getWindow().getDecorView();
    }
}
