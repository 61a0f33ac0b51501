/*
 * Application subclass that activates Facebook app-event logging once, when the application
 * starts.
 */
package tj.ura.application.ui;

import android.app.Application;

import com.facebook.appevents.AppEventsLogger;

public class Fb extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppEventsLogger.activateApp(this);
    }

}
