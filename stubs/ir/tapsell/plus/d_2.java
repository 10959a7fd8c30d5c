// Stand-in for the TapsellPlus SDK's crash report builder (no served package): the report body.
package ir.tapsell.plus;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class d_2 {

    public static Map<String, String> a(Application application, Throwable throwable) {
        Map<String, String> report = new HashMap<>();
        report.put("package", application.getPackageName());
        report.put("exception", String.valueOf(throwable));
        return report;
    }
}
