// Stand-in for the app's servers that ApiService calls (none reachable here): the app's server
// (celebrities.json), the IP lookup (country of the caller's address) and the profile page used as
// a connection check, and the picture host of the celebrities. A loopback HTTP server answering those
// paths from the files in data/; ApiClient sends ApiService requests here when the fakecall.server
// property is set, and Java's http.proxyHost/http.proxyPort send the picture host's requests here.
package fakecall.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class LocalServer {

    /** The folder served; a test may point it at its own copy. */
    public static Path DATA = Paths.get("stubs/fakecall/server/data");

    private final HttpServer server;

    private LocalServer(HttpServer server) {
        this.server = server;
    }

    public static LocalServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Screenshot URLs in the data name this server as {server}.
        server.createContext("/googleplay-apps/fakecall/debug/celebrities.json", exchange -> send(exchange, "application/json",
                Files.readString(DATA.resolve("celebrities.json"))
                        .replace("{server}", "http://" + exchange.getRequestHeaders().getFirst("Host"))
                        .getBytes(StandardCharsets.UTF_8)));
        server.createContext("/json/", exchange -> send(exchange, "application/json",
                lookUp(exchange.getRemoteAddress().getAddress().getHostAddress()).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/etc/api/profile/username/sampleuser", exchange -> send(exchange, "application/json",
                Files.readAllBytes(DATA.resolve("profile.json"))));
        // Screenshots, and the celebrities' pictures that the app asks of its picture host.
        HttpHandler media = exchange -> {
            String name = Paths.get(exchange.getRequestURI().getPath()).getFileName().toString();
            Path file = DATA.resolve("media").resolve(name);
            if (Files.isRegularFile(file)) {
                send(exchange, name.endsWith(".jpg") ? "image/jpeg" : "image/png", Files.readAllBytes(file));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        };
        server.createContext("/media/", media);
        server.createContext("/fake_call/repository/", media);
        server.start();
        return new LocalServer(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The caller's country from ip-table.txt (address, country code, country on each line). */
    static String lookUp(String address) throws IOException {
        for (String line : Files.readAllLines(DATA.resolve("ip-table.txt"))) {
            String[] columns = line.trim().split("\\s+", 3);
            if (columns.length == 3 && columns[0].equals(address)) {
                return "{\"status\":\"success\",\"country\":\"" + columns[2] + "\",\"countryCode\":\"" + columns[1]
                        + "\",\"query\":\"" + address + "\"}";
            }
        }
        return "{\"status\":\"fail\",\"message\":\"reserved range\",\"query\":\"" + address + "\"}";
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
