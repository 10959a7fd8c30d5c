package fakecall.api;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import l.p0.c;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Lenient Gson accepts slightly malformed JSON instead of failing the whole parse.
     */
    public static Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl("https://appserver.example/GooglePlayApps/Fakecall/")
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()));

    /**
     * This is built once with the default client, and createService replaces it on every call.
     */
    public static Retrofit retrofit = retrofitBuilder.b();

    public static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

    public static <S> S createService(Class<S> serviceClass) {
        // Each call starts from a fresh builder, so no settings from earlier calls carry over.
        httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.y = c.d("timeout", 1, TimeUnit.MINUTES);
        httpClientBuilder.z = c.d("timeout", 2, TimeUnit.MINUTES);

        OkHttpClient okHttpClient = new OkHttpClient(httpClientBuilder);
        // The client stays set on the shared retrofitBuilder, and the static retrofit always holds
        // the most recently built instance.
        retrofit = retrofitBuilder.client(okHttpClient).b();
        return retrofit.create(serviceClass);
    }
}
