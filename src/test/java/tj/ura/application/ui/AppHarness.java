package tj.ura.application.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandIns;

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
        MainActivity activity = launch().get();
        waitUntil("the catalog home", () -> activity.findViewById(tj.ura.application.R.id.progressBar).getVisibility() == View.GONE);
        return activity;
    }

    /** Runs the main looper, with the network's answers, until the condition holds (10 s at most). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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

    public static View root(MainActivity activity) {
        return activity.getWindow().getDecorView();
    }
}
