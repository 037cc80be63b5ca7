// Stand-in for the B4A HttpUtils2 service module (anywheresoftware.b4a.samples.httputils2.httputils2service),
// written from this project's callers: main (process globals) and httpjob (runs the requests). A plain class here.
package anywheresoftware.b4a.samples.httputils2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httputils2service {
    /** Runs the HTTP exchanges of all jobs, off the main thread (daemon threads). */
    static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "httputils2");
        t.setDaemon(true);
        return t;
    });

    /** Nothing to set up: the shared executor is made when the class loads. */
    public static String _process_globals() {
        return "";
    }
}
