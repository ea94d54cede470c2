/*
 * Stand-in for the score-data provider, which can't be had here: it serves JSON documents from a
 * folder, one file a path (GET /list answers list.json, /match/7 answers match/7.json), and the
 * news pictures, a file that exists at the path itself (GET /img/n1.png answers img/n1.png) with
 * a Content-Type from its extension. The JVM maps the feed host names to 127.0.0.1, so the app's
 * own requests land here. HTTP is served on port 80 and HTTPS on 443 with one handler; a path
 * without a file answers 404 with no body.
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class FeedServer {

    private static boolean started;

    private FeedServer() {
    }

    /**
     * Starts both servers once; later calls do nothing, as many test classes share one JVM. Reads
     * the system properties feedserver.documents (the folder of documents), feedserver.keystore
     * (a PKCS12 key store holding the server's key pair) and feedserver.password (its password).
     */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        Path documents = Paths.get(property("feedserver.documents")).toAbsolutePath().normalize();
        char[] password = property("feedserver.password").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(property("feedserver.keystore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keys, password);
        // Conscrypt, not the JDK's own TLS: Robolectric puts Conscrypt first, and the handshake
        // fails otherwise. Reflection, as Conscrypt is only on the test class path.
        SSLContext ctx = SSLContext.getInstance("TLS", (Provider) Class.forName("org.conscrypt.Conscrypt")
                .getMethod("newProvider").invoke(null));
        ctx.init(kmf.getKeyManagers(), null, null);

        ExecutorService executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "feedserver");
            thread.setDaemon(true);
            return thread;
        });
        HttpHandler handler = exchange -> serve(documents, exchange);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", handler);
            server.setExecutor(executor);
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ctx));
        // A new thread takes the daemon state of the one that makes it, so the servers' dispatcher
        // threads are started from a daemon thread: then they do not keep the JVM alive.
        Thread starter = new Thread(() -> {
            http.start();
            https.start();
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
        started = true;
    }

    private static String property(String name) {
        String value = System.getProperty(name);
        if (value == null) {
            throw new IllegalStateException("System property " + name + " is not set");
        }
        return value;
    }

    private static void serve(Path documents, HttpExchange exchange) throws java.io.IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            boolean safe = path.startsWith("/") && !path.contains("..");
            Path file = null;
            if (safe) {
                file = Paths.get(documents + path);
                file = Files.isRegularFile(file) ? file : Paths.get(documents + path + ".json");
            }
            if (!"GET".equals(exchange.getRequestMethod()) || file == null || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders("GET".equals(exchange.getRequestMethod()) ? 404 : 405, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            String type = URLConnection.guessContentTypeFromName(file.toString());
            exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }
}
