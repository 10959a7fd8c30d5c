// Stand-in for a Firebase Performance trace (no served package): times start to stop and logs it.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {

    public final String name;
    private long startTime;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        Log.i("FirebasePerformance", name + " " + (SystemClock.elapsedRealtime() - startTime) + " ms");
    }
}
