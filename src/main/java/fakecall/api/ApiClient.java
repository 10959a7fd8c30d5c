/*
 * Builds Retrofit service proxies for the app's backend, parsing replies with lenient Gson. Each
 * createService call builds a new OkHttp client with longer timeouts, optionally redirected by a
 * system property, and rebuilds the shared static retrofit around it before creating the proxy.
 */
package fakecall.api;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Lenient Gson accepts slightly malformed JSON instead of failing the parse.
     */
    public static Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl("https://appserver.example/GooglePlayApps/Fakecall/")
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()));

    public static Retrofit retrofit = retrofitBuilder.build();

    public static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

    public static <S> S createService(Class<S> serviceClass) {
        // A fresh builder per call keeps the redirect interceptor from piling up across calls.
        httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(1, TimeUnit.MINUTES);
        httpClientBuilder.readTimeout(2, TimeUnit.MINUTES);
        // -Dfakecall.server=http://127.0.0.1:PORT sends every request to that server, path kept.
        String server = System.getProperty("fakecall.server");
        if (server != null) {
            // HttpUrl.get throws IllegalArgumentException when the property is not a valid http or
            // https URL; the rewrite also hits endpoints declared with absolute URLs.
            okhttp3.HttpUrl target = okhttp3.HttpUrl.get(server);
            httpClientBuilder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build())
                    .build()));
        }

        OkHttpClient okHttpClient = new OkHttpClient(httpClientBuilder);
        // Mutates the shared builder and replaces the static retrofit, so the last call's client
        // is what that field holds afterwards.
        retrofit = retrofitBuilder.client(okHttpClient).build();
        return retrofit.create(serviceClass);
    }
}
