// Stand-in for Firebase Performance Monitoring (no served package, no server here): makes traces.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    private static final FirebasePerformance instance = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return instance;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
