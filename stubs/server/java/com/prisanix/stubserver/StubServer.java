// Replacement backend server (stubs/server) for the tests and the README's start command: start, stop, outbox.
package com.prisanix.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's one backend, in memory, on this machine's loopback address. Tests:
 * {@code StubServer server = StubServer.start(0)} (a free port), {@code server.url()},
 * {@code server.outbox()}, {@code server.stop()}. On its own: {@code main} with a port, printing
 * the URL. Starts from the seed file stubs/server/seed.json (see README).
 */
public final class StubServer {

    private final HttpServer http;
    private final Store store;
    private final Router router;
    private boolean verbose;

    private StubServer(HttpServer http, Store store, Router router) {
        this.http = http;
        this.store = store;
        this.router = router;
    }

    /**
     * Loads the seed, registers the routes and starts listening; port 0 picks a free one.
     */
    public static StubServer start(int port) throws IOException {
        Store store = new Store();
        store.load(seed());
        Router router = new Router();
        AccountRoutes.register(router, store);
        EmployeeRoutes.register(router, store);
        JobRoutes.register(router, store);
        LocationRoutes.register(router, store);
        ClockRoutes.register(router, store);
        TimesheetRoutes.register(router, store);
        HelpRoutes.register(router, store);
        SettingsRoutes.register(router, store);
        ScheduleRoutes.register(router, store);
        TimeOffRoutes.register(router, store);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http, store, router);
        http.createContext("/", server::serve);
        http.start();
        return server;
    }

    /** e.g. http://127.0.0.1:41234 (no trailing "/"), the value for prisanix.server. */
    public String url() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Mails the server would have sent, oldest first. */
    public List<Mail> outbox() {
        return store.outbox();
    }

    public Store store() {
        return store;
    }

    public Router router() {
        return router;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.verbose = true;
        System.out.println(server.url());
    }

    /**
     * The seed: the resource com/prisanix/stubserver/seed.json (on the test class path), else
     * stubs/server/seed.json under the current folder or its parent.
     */
    private static String seed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        for (Path path : new Path[]{Paths.get("stubs/server/seed.json"), Paths.get("../stubs/server/seed.json")}) {
            if (Files.exists(path)) {
                return Files.readString(path);
            }
        }
        throw new IOException("seed.json not found");
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            URI uri = exchange.getRequestURI();
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, values.isEmpty() ? "" : values.get(0)));
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            String method = override != null ? override : exchange.getRequestMethod();
            Request request = new Request(method.toUpperCase(), uri.getPath(), uri.getRawQuery(), headers, body);
            response = router.dispatch(request);
        } catch (RuntimeException e) {
            response = Response.error(500, 500, "Server error: " + e);
        }
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + response.status);
        }
        byte[] bytes = response.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(response.status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
