/*
 * Checks that the callback base class a, enqueued as an OkHttp Callback, sends each response to
 * exactly one of its three handlers. A 200 JSON body goes to b(Call, Ok), a 404 JSON body goes to
 * a(Call, Err), and a body Gson cannot parse goes to a(Call, Throwable). A JDK HttpServer on the
 * loopback address serves a fixed body per path. Each call blocks on a latch that whichever
 * handler runs counts down.
 */
package ir.tapsell.plus.a0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The web-service callback a parses a real OkHttp response into its success model, its error model, or the Throwable handler. */
public class WebServiceCallbackTest {

    /**
     * Gson fills these by field name, from the "name" and "message" keys served below.
     */
    public static class Ok { String name; }
    public static class Err { String message; }

    /**
     * The type arguments tell a which classes to parse into. result keeps whatever the handler
     * received.
     */
    static class Recorder extends a<Ok, Err> {
        final CountDownLatch done = new CountDownLatch(1);
        Object result;
        @Override public void b(Call call, Ok response) { result = response; done.countDown(); }
        @Override public void a(Call call, Err errorResponse) { result = errorResponse; done.countDown(); }
        @Override public void a(Call call, Throwable e) { result = e; done.countDown(); }
    }

    private HttpServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which call reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        respond("/ok", 200, "{\"name\":\"zone list\"}");
        respond("/missing", 404, "{\"message\":\"no such app\"}");
        // A success status with an HTML body, so the handler depends on the parse failing, not on
        // the status.
        respond("/junk", 200, "<html>oops");
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void respond(String path, int status, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Sends a fixed length equal to the encoded byte count, so the client reads exactly
            // this body.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    private Object call(String path) throws Exception {
        Recorder recorder = new Recorder();
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + server.getAddress().getPort() + path).build();
        new OkHttpClient().newCall(request).enqueue(recorder);
        // await returns false after ten seconds, which fails the test instead of hanging it.
        assertTrue(recorder.done.await(10, TimeUnit.SECONDS));
        return recorder.result;
    }

    @Test
    public void successErrorAndUnparsableBodiesReachTheirHandlers() throws Exception {
        assertEquals("zone list", ((Ok) call("/ok")).name);
        assertEquals("no such app", ((Err) call("/missing")).message);
        assertTrue(call("/junk") instanceof JsonSyntaxException);
    }
}
