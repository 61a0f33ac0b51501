/*
 * Runs as a Robolectric test with native graphics on a 400dp by 800dp screen, so what it draws is
 * a real rendering at that size. Its one method launches the home screen through AppHarness and
 * polls until the catalog list's adapter holds more than six items. It then keeps the main looper
 * busy for a further 1.5 seconds. Only after that does it read the visible texts and draw the
 * decor view into a bitmap, so both reflect the settled screen.
 */
package tj.ura.application.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import androidx.recyclerview.widget.RecyclerView;

import tj.ura.application.R;

/**
 * The start command (see README): runs the stand-ins, opens the app as the launcher does, waits for
 * the catalog, prints what the screen shows and writes target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("Shop API stand-in: " + AppHarness.standIns().shop.apiUrl());
        MainActivity activity = AppHarness.launchHome();
        RecyclerView list = activity.findViewById(R.id.catalogList);
        // Both checks are needed: the adapter is null until the activity sets it, so counting
        // items without the null test would throw.
        AppHarness.waitUntil("the products", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 6);
        // Wall-clock deadline of 1500 ms; the loop idles the harness every 20 ms so that work
        // posted after the catalog appeared runs before the screen is read and drawn.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            AppHarness.idle();
            Thread.sleep(20);
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("The screen shows:");
        for (String text : AppHarness.texts(decor)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        // Sized to the decor view's laid-out width and height; Bitmap.createBitmap throws
        // IllegalArgumentException if either is 0, so the window must have been laid out by now.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // Creates target/screenshots relative to the working directory; the result is ignored, so
        // if the folder cannot be made the FileOutputStream below throws instead.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so Android ignores the quality value 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
