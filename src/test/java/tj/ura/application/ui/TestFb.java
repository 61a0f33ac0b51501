package tj.ura.application.ui;

import com.facebook.FacebookSdk;

/**
 * Robolectric runs this instead of Fb (its Test + application class convention). It does what
 * Facebook's content provider does on a device before Application.onCreate, which Robolectric
 * does not start, and then runs Fb as it is.
 */
public class TestFb extends Fb {
    @Override
    public void onCreate() {
        FacebookSdk.sdkInitialize(this);
        super.onCreate();
    }
}
