/*
 * Builds the ApiService proxy lazily and caches it with the base URL it was built for. Every
 * caller therefore shares one OkHttpClient and one service until AppConstants.baseUrl changes.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import app.util2.AppConstants;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app: relative paths of ApiService resolve against
 * AppConstants.baseUrl, the Gson converter reads the replies that come as model classes, and
 * replies reach their callbacks on the main thread.
 */
public class ApiClient {

    public static final OkHttpClient httpClient = new OkHttpClient();

    private static ApiService service;
    private static String serviceUrl;

    public static ApiService getService() {
        // Rebuilds only when the cached URL no longer matches: if baseUrl switches hosts between
        // two calls, the second call creates a new service, while httpClient stays the same.
        // Retrofit rejects a base URL whose path does not end in "/".
        if (service == null || !AppConstants.baseUrl.equals(serviceUrl)) {
            serviceUrl = AppConstants.baseUrl;
            service = new Retrofit.Builder()
                    .baseUrl(serviceUrl)
                    .client(httpClient)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
