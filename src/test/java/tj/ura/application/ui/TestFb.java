package tj.ura.application.ui;

import com.facebook.FacebookSdk;

import standin.StandIns;

/**
 * Robolectric runs this instead of Fb (its Test + application class convention). It starts the
 * stand-ins first, so that the app's host settings point at them before any app code reads them.
 * Then it does what Facebook's content provider does on a device before Application.onCreate,
 * which Robolectric does not start, and runs Fb as it is.
 */
public class TestFb extends Fb {
    @Override
    public void onCreate() {
        StandIns.start();
        FacebookSdk.sdkInitialize(this);
        super.onCreate();
    }
}
