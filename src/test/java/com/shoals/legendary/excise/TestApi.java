/*
 * Holds shared static state: one HttpServer on a free localhost port, created on the first start
 * and kept for the JVM, plus the answers map and request log that tests read and write. start
 * clears both, then points api.base.url at the server, so it must run before the code under test
 * builds its requests. await pumps the main looper so callbacks posted from HTTP threads run.
 */
package com.shoals.legendary.excise;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The tests' own API server on this machine: answers each path with the JSON a test sets (404
 * where none is set, a PNG for *.png) and logs each request as "path?form".
 */
public final class TestApi {

    public static HttpServer server;
    /**
     * Keyed by request path without query; concurrent collections because the server's own thread
     * reads and writes them alongside the test thread.
     */
    public static final Map<String, String> answers = new ConcurrentHashMap<>();
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    public static void start() throws IOException {
        answers.clear();
        requests.clear();
        if (server == null) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // One 8 by 8 PNG, encoded once and served for any path ending in .png.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
            // Port 0 takes a free port, and backlog 0 uses the system default.
            server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                // The log entry is the path, "?", then the request body, so a GET logs as "path?".
                requests.add(path + "?" + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                String answer = answers.get(path);
                byte[] body = path.endsWith(".png") ? png.toByteArray() : answer == null ? null : answer.getBytes(UTF_8);
                // Length -1 sends no body; it is used for 404 and for an empty answer, which still
                // gets 200.
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null || body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (body != null) {
                        out.write(body);
                    }
                }
            });
            server.start();
        }
        // Reset on every start, undoing any override a test made.
        System.setProperty("api.base.url", "http://localhost:" + server.getAddress().getPort());
    }

    public static String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // idle runs the tasks already posted; the short sleep gives server and client threads
            // time to post the next one.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return true;
    }
}
