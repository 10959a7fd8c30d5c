/*
 * Sends the ad SDK's HTTP calls through one shared OkHttp client that stamps a User-Agent on each
 * request. The overloaded a methods fetch the ad network list, a zone's waterfall and a European
 * location check, and post view reports, crash reports and error logs as JSON. Every call is
 * enqueued asynchronously through Firebase Performance monitoring; fetches hand results to the
 * caller's a callback, while reports use the empty callback c, so their outcome is ignored.
 */
package ir.tapsell.plus.a0;

import android.app.Application;
import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import ir.tapsell.plus.d_2;
import ir.tapsell.plus.e_2;
import ir.tapsell.plus.i_2;
import ir.tapsell.plus.model.AdNetworkListModel;
import ir.tapsell.plus.model.DefaultErrorModel;
import ir.tapsell.plus.model.LocationEuropean;
import ir.tapsell.plus.model.ReportModel;
import ir.tapsell.plus.model.WaterfallModel;
import ir.tapsell.plus.w;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class b {


    /**
     * Content type for every JSON body posted here.
     */
    public static final MediaType a_5 = MediaType.get("application/json; charset=utf-8");

    public static final OkHttpClient b;

    static {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Runs for each request on this client, replacing any User-Agent with the value from
        // e_2.c().d().
        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = new Request.Builder(original);
                requestBuilder.header("User-Agent", e_2.c().d());
                // Re-applies the original method and body, so the rebuilt request keeps the same
                // verb and payload.
                requestBuilder.method(original.method(), original.body());
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
        b = new OkHttpClient(httpClientBuilder);
    }

    public static void a(String applicationId, final a<AdNetworkListModel, DefaultErrorModel> callback) {
        i_2.b(false, "WebServices", "get ad network list");
        Request.Builder builder = new Request.Builder();
        // For an id of abc the path becomes abc/ids; a null id makes replace throw
        // NullPointerException before any request exists.
        builder.url("https://plus.tapsell.ir/" + "{appId}/ids".replace("{appId}", applicationId));
        builder.addHeader("platform", "android");
        // header replaces any earlier value, unlike addHeader above, which appends.
        builder.header("sdk-version", String.valueOf(33));
        builder.post(RequestBody.create(a_5, new Gson().toJson(e_2.c().e)));
        final Request request = builder.build();
        Call call = b.newCall(request);
        // Enqueued asynchronously; the callback runs on an OkHttp worker thread, not the caller's.
        FirebasePerfOkHttpClient.enqueue(call, callback);
    }

    public static void a(final String applicationId,
                         String zoneId,
                         final a<WaterfallModel, DefaultErrorModel> callback) {
        i_2.b(false, "WebServices", "get water fall");
        Request.Builder builder = new Request.Builder();
        // Both placeholders are filled in turn, so app abc and zone z1 give waterfall/abc/z1.
        builder.url("https://plus.tapsell.ir/" + "waterfall/{appId}/{zoneId}"
                .replace("{appId}", applicationId)
                .replace("{zoneId}", zoneId));
        builder.header("user-id", e_2.c().e());
        builder.header("sdk-version", String.valueOf(33));
        // The POST sends only an empty JSON object; app and zone travel in the path.
        RequestBody emptyBody = RequestBody.Companion.create("{}", a_5);
        builder.post(emptyBody);
        final Request request = builder.build();
        Call call = b.newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, callback);
    }

    public static void a(String requestId, ReportModel reportModel) {
        i_2.b(false, "WebServices", "send report");
        Request.Builder builder = new Request.Builder();
        builder.url("https://plus.tapsell.ir/" + "view/{requestId}".replace("{requestId}", requestId));
        builder.post(RequestBody.create(a_5, new Gson().toJson(reportModel)));
        final Request request = builder.build();
        Call call = b.newCall(request);
        // Fire-and-forget: callback c drops success, error and failure alike.
        FirebasePerfOkHttpClient.enqueue(call, c);
    }

    public static void a(Application application, Throwable throwable) {
        i_2.b(false, "WebServices", "send crash report");
        Request.Builder builder = new Request.Builder();
        builder.url("https://sdk-sentry.tapsell.ir/api/4/store/");
        builder.addHeader("X-Sentry-Auth",
                "Sentry sentry_version=6,sentry_client=sentry-java/1.7.14-548f5,sentry_key=YOUR_SENTRY_KEY");
        builder.post(RequestBody.create(a_5,
                new Gson().toJson(d_2.a(application, throwable))));
        final Request request = builder.build();
        Call call = b.newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, c);
    }

    public static void a(final a<LocationEuropean, DefaultErrorModel> callback) {
        i_2.b(false, "WebServices", "getSdkConfigurations");
        Request.Builder builder = new Request.Builder();
        builder.url("https://api.tapsell.ir/v2/location/european");
        // GET must carry a null body, since OkHttp rejects a request body on GET.
        builder.method("GET", null);
        final Request request = builder.build();
        Call call = b.newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, callback);
    }

    public static void a(Context context, String message, String services) {
        i_2.b(false, "WebServices", "sendErrorReport");
        Request.Builder builder = new Request.Builder();
        builder.url("https://api.tapsell.ir/v2/sdk-error-log");
        // The outcome goes to callback c, which ignores it, so a failing error log produces no
        // further log.
        builder.post(RequestBody.create(a_5, new Gson().toJson(w.a(context, message, services))));
        final Request request = builder.build();
        Call call = b.newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, c);
    }

    // region DefaultCallback

    public static final a<Void, DefaultErrorModel> c = new a<Void, DefaultErrorModel>() {
        // Void as R makes a's constructor resolve the success type to Void; all three handlers are
        // empty, so any outcome is dropped.
        @Override
        public void b(Call call, Void response) {

        }

        @Override
        public void a(Call call, DefaultErrorModel errorResponse) {

        }

        @Override
        public void a(Call call, Throwable e) {

        }
    };

    // endregion
}
