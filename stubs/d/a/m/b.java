// Stand-in for the camera library (a device; no served package): the logger handing on to several loggers.
package d.a.m;

import java.util.List;

public class b implements f_2 {
    public final List<f_2> a;

    public b(List<f_2> loggers) {
        a = loggers;
    }

    @Override
    public void a(String message) {
        for (f_2 logger : a) logger.a(message);
    }
}
