/*
 * Stores and reads the chosen city in the app-private "user_data" preferences file.
 */
package tj.ura.application.model.api;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {
    private SharedPreferences prefs;

    public PrefsManager(Context context) {
        prefs = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    public void saveCity(String city){
        // apply() updates the in-memory value at once and writes to disk in the background.
        prefs.edit().putString("city", city).apply();
    }

    public String getCity() {
        // Returns an empty string until a city has been saved.
        return prefs.getString("city","");
    }
}
