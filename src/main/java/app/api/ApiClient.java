package app.api;

import app.util2.AppConstants;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app: relative paths of ApiService resolve against
 * AppConstants.baseUrl, and the Gson converter reads the replies that come as model classes.
 */
public class ApiClient {

    public static final OkHttpClient httpClient = new OkHttpClient();

    private static ApiService service;
    private static String serviceUrl;

    public static ApiService getService() {
        if (service == null || !AppConstants.baseUrl.equals(serviceUrl)) {
            serviceUrl = AppConstants.baseUrl;
            service = new Retrofit.Builder()
                    .baseUrl(serviceUrl)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
