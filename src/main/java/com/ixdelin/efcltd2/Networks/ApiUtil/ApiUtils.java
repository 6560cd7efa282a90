package com.ixdelin.efcltd2.Networks.ApiUtil;

import com.ixdelin.efcltd2.Networks.Remote.APIService;
import com.ixdelin.efcltd2.Networks.Remote.AnotherRetroService;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtils {

    /** System property that points every base URL at another server, e.g. "http://127.0.0.1:8080/". */
    public static final String SERVER_PROPERTY = "efcltd2.server";

    private static final String ABOUT_US_URL = "https://about.example/";

    private ApiUtils() {
    }

    public static APIService getApiService(String baseUrl) {
        return retrofit(baseUrl).create(APIService.class);
    }

    public static AnotherRetroService getAboutUsService() {
        return retrofit(ABOUT_US_URL).create(AnotherRetroService.class);
    }

    private static Retrofit retrofit(String baseUrl) {
        // Every service, the about-us one included, passes through redirect, so one property moves
        // them all.
        return new Retrofit.Builder()
                .baseUrl(redirect(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /** Swaps the scheme, host and port of a URL for those of the {@link #SERVER_PROPERTY} setting, when it is set. */
    public static String redirect(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // An unset or empty property leaves every URL unchanged.
        if (server == null || server.isEmpty()) {
            return url;
        }
        // HttpUrl.get throws IllegalArgumentException when the property or url is not a valid http
        // or https URL.
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }
}
