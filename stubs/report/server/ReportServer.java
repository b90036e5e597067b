// Stand-in for the vendor reporting server (behaviour batches, queued xh events, /einit, /ibu, /adtrack):
// a plain in-process HTTP server on 127.0.0.1 that accepts every event and keeps the posted bodies.
// start() points the app at it through the "app.host.report" system property.
package report.server;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReportServer {
    public static final String HOST_PROPERTY = "app.host.report";

    /** One received request: its path (without query), its query and its body. */
    public static final class Received {
        public final String path;
        public final String query;
        public final String body;

        Received(String path, String query, String body) {
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    private static HttpServer server;
    public static final List<Received> received = new CopyOnWriteArrayList<>();

    private ReportServer() {
    }

    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                String body = read(exchange.getRequestBody());
                received.add(new Received(path, exchange.getRequestURI().getRawQuery(), body));
                String answer;
                if (path.endsWith("/einit")) {
                    answer = "{\"ret\":200,\"data\":{\"channel\":\"organic\",\"jkey\":\"0\"}}";
                } else if (path.endsWith("/ibu")) {
                    answer = "{\"ret\":200,\"data\":{\"result\":1,\"iss\":0}}";
                } else {
                    answer = "{\"ret\":200,\"data\":{}}";
                }
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(HOST_PROPERTY, base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }
}
