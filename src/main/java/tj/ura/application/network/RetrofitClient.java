package tj.ura.application.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tj.ura.application.ui.ApiService;

/**
 * One Retrofit client for the shop API. The base URL comes from the "shop.api.url" system
 * property and defaults to the shop's own host.
 */
public class RetrofitClient {
    public static final String BASE_URL = System.getProperty("shop.api.url", "https://shop.example/api/");

    private static Retrofit retrofit;
    private static API api;
    private static ApiService apiService;

    /**
     * Callbacks are posted to the main thread, where the repositories publish LiveData values.
     */
    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }

    public static synchronized API getApi() {
        if (api == null) {
            api = retrofit().create(API.class);
        }
        return api;
    }

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = retrofit().create(ApiService.class);
        }
        return apiService;
    }
}
