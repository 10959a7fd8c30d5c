// Stand-in for Firebase Performance's OkHttp wrapper (no served package): hands the call on to
// OkHttp's own enqueue.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
