/*
 * Back-end service stand-in for running the app on this machine (tests and the start runner): one
 * small HTTP server on a loopback port that answers what the app calls, from a Store seeded from a
 * JSON file. Paths:
 *   <root>/MobileService.svc/SOAP                 SOAP 1.1, method named by SOAPAction (SoapApi)
 *   <root>/MobileService.svc/REST/<Method>...     REST (RestApi)
 *   <root>/pda_offline_rest/...                   the maintenance service (MaintainApi)
 *   <root>/edrm/...                               the EDRM service (EdrmApi)
 *   <root>/web/...                                web pages and feeds the config names (Web)
 *   <root>/approveDevice                          approves the devices waiting for approval, as the
 *                                                 service's administrator would (Store.approveDevice)
 * A DNS stand-in (DnsStandIn) answers the service discovery SRV record, and an HTTPS listener serves
 * the same paths, when asked for (startDns, startHttps).
 *
 * Start: StubServer server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
 * server.baseUrl() is the service URL, server.store() the data, server.stop() ends it.
 * From the command line: java stubs.server.StubServer [port] [seed.json] [--dns].
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

public final class StubServer {

    /** One request as the APIs see it. */
    static final class Request {
        final String method;
        /** The path after the API's prefix, still URL-encoded. */
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        final byte[] body;

        Request(String method, String path, String rawQuery, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.body = body;
            parseForm(rawQuery, query);
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && !e.getValue().isEmpty()) {
                    this.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
                }
            }
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** A query parameter, else a header of that name, else "". */
        String param(String name) {
            for (Map.Entry<String, String> e : query.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            String h = header(name);
            return h == null ? "" : h;
        }

        static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(decode(k), decode(v));
            }
        }

        static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }

    /** One answer. */
    static final class Response {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response text(int status, String contentType, String body) {
            return new Response(status, contentType, body.getBytes(StandardCharsets.UTF_8));
        }

        static Response xml(String body) {
            return text(200, "application/xml; charset=utf-8", body);
        }

        static Response json(String body) {
            return text(200, "application/json; charset=utf-8", body);
        }

        static Response status(int status, String message) {
            return text(status, "text/plain; charset=utf-8", message == null ? "" : message);
        }
    }

    interface Api {
        Response handle(Request request) throws Exception;
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final String root;
    private final SoapApi soap;
    private final RestApi rest;
    private final MaintainApi maintain;
    private final EdrmApi edrm;
    private DnsStandIn dns;
    private HttpsServer https;

    private StubServer(HttpServer http, ExecutorService executor, Store store, String root) {
        this.http = http;
        this.executor = executor;
        this.store = store;
        this.root = root;
        this.soap = new SoapApi(store);
        this.rest = new RestApi(store);
        this.maintain = new MaintainApi(store);
        this.edrm = new EdrmApi(store);
    }

    /** The same paths on another listener (the HTTPS one shares the store and the APIs). */
    private void register(HttpServer server) {
        server.createContext("/MobileService.svc/SOAP", ex -> serve(ex, "/MobileService.svc/SOAP", soap));
        server.createContext("/MobileService.svc/REST/", ex -> serve(ex, "/MobileService.svc/REST/", rest));
        server.createContext("/pda_offline_rest/", ex -> serve(ex, "/pda_offline_rest/", maintain));
        server.createContext("/edrm/", ex -> serve(ex, "/edrm/", edrm));
        server.createContext("/", ex -> serve(ex, "/", r -> Web.page(store, r)));
        server.createContext("/approveDevice", ex -> serve(ex, "/approveDevice", r -> {
            for (Store.Device d : store.devices()) {
                if (!d.approved) {
                    store.approveDevice(d.imei, true);
                }
            }
            return Response.status(200, "Approved");
        }));
        server.setExecutor(executor);
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port), seeded from the file. */
    public static StubServer start(int port, Path seedFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        String root = "http://127.0.0.1:" + http.getAddress().getPort();
        Store store = new Store(seedFile, root);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, executor, store, root);
        server.register(http);
        http.start();
        return server;
    }

    /**
     * Also serves everything over HTTPS on another free loopback port, as the app's standard
     * login (DNS SRV) always builds an https:// service URL. The certificate is made at start
     * (keytool, for 127.0.0.1 and localhost) and made trusted in this JVM: the default trust
     * store becomes one holding only it (javax.net.ssl.trustStore, read by OkHttp) and
     * HttpsURLConnection's default socket factory trusts it. Returns the HTTPS service URL.
     */
    public synchronized String startHttps() throws IOException {
        if (https == null) {
            try {
                Path dir = java.nio.file.Files.createTempDirectory("stub-server-tls");
                String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
                String pass = "stubserver";
                Path keys = dir.resolve("server.p12");
                Path cert = dir.resolve("server.cer");
                Path trust = dir.resolve("trust.p12");
                run(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                        "-keystore", keys.toString(), "-storepass", pass, "-keypass", pass);
                run(keytool, "-exportcert", "-alias", "stub", "-keystore", keys.toString(), "-storepass", pass, "-file", cert.toString());
                run(keytool, "-importcert", "-noprompt", "-alias", "stub", "-file", cert.toString(), "-storetype", "PKCS12",
                        "-keystore", trust.toString(), "-storepass", pass);
                java.security.KeyStore keyStore = java.security.KeyStore.getInstance("PKCS12");
                try (java.io.InputStream in = java.nio.file.Files.newInputStream(keys)) {
                    keyStore.load(in, pass.toCharArray());
                }
                javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keyStore, pass.toCharArray());
                javax.net.ssl.SSLContext serverContext = javax.net.ssl.SSLContext.getInstance("TLS");
                serverContext.init(kmf.getKeyManagers(), null, null);
                https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(serverContext));
                register(https);
                https.start();

                System.setProperty("javax.net.ssl.trustStore", trust.toString());
                System.setProperty("javax.net.ssl.trustStorePassword", pass);
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
                java.security.KeyStore trustStore = java.security.KeyStore.getInstance("PKCS12");
                try (java.io.InputStream in = java.nio.file.Files.newInputStream(trust)) {
                    trustStore.load(in, pass.toCharArray());
                }
                javax.net.ssl.TrustManagerFactory tmf = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(trustStore);
                javax.net.ssl.SSLContext clientContext = javax.net.ssl.SSLContext.getInstance("TLS");
                clientContext.init(null, tmf.getTrustManagers(), null);
                javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException("HTTPS listener not started: " + e, e);
            }
        }
        return "https://127.0.0.1:" + https.getAddress().getPort() + "/MobileService.svc";
    }

    /** The HTTPS port, or 0 before startHttps. */
    public synchronized int httpsPort() {
        return https == null ? 0 : https.getAddress().getPort();
    }

    private static void run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] output = readAll(process.getInputStream());
        if (process.waitFor() != 0) {
            throw new IOException(String.join(" ", command) + ": " + new String(output, StandardCharsets.UTF_8));
        }
    }

    /**
     * Also answers the discovery SRV record on 127.0.0.1:53 (needs the right to bind port 53) and
     * points the app's DNS library at it. The record names the HTTPS port once startHttps has run
     * (the app always uses https:// for a discovered service), else the HTTP port. Returns false
     * when the port can't be had.
     */
    public boolean startDns() {
        try {
            dns = DnsStandIn.start(store, "127.0.0.1", () -> https != null ? https.getAddress().getPort() : http.getAddress().getPort());
            return true;
        } catch (IOException e) {
            System.err.println("DNS stand-in not started: " + e);
            return false;
        }
    }

    /** The service URL the app's settings take: http://127.0.0.1:<port>/MobileService.svc */
    public String baseUrl() {
        return root + "/MobileService.svc";
    }

    /** http://127.0.0.1:<port> (maintenance and EDRM URLs hang off it). */
    public String rootUrl() {
        return root;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        if (dns != null) {
            dns.stop();
        }
        if (https != null) {
            https.stop(0);
        }
        http.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange, String prefix, Api api) throws IOException {
        Response response;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getRawPath();
            path = path.length() >= prefix.length() ? path.substring(prefix.length()) : "";
            Request request = new Request(exchange.getRequestMethod(), path,
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), body);
            response = api.handle(request);
            if (response == null) {
                response = Response.status(404, "Not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = Response.status(500, String.valueOf(e));
        }
        if (Boolean.getBoolean("stubs.server.log")) {
            System.err.println("stub-server " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                    + " " + exchange.getRequestHeaders().getFirst("SOAPAction") + " -> " + response.status);
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        for (Map.Entry<String, String> h : response.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(response.status, head || response.body.length == 0 ? -1 : response.body.length);
        if (!head && response.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        }
        exchange.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** java stubs.server.StubServer [port] [seed.json] [--dns] [--https] */
    public static void main(String[] args) throws Exception {
        int port = 8085;
        Path seed = Paths.get("stubs/server/seed.json");
        boolean withDns = false;
        boolean withHttps = false;
        for (String a : args) {
            if (a.equals("--https")) {
                withHttps = true;
            } else if (a.equals("--dns")) {
                withDns = true;
            } else if (a.matches("\\d+")) {
                port = Integer.parseInt(a);
            } else {
                seed = Paths.get(a);
            }
        }
        StubServer server = start(port, seed);
        System.out.println("Service stand-in at " + server.baseUrl());
        if (withHttps) {
            System.out.println("HTTPS service stand-in at " + server.startHttps());
        }
        if (withDns) {
            System.out.println("DNS stand-in on 127.0.0.1:53: " + server.startDns());
        }
        Thread.currentThread().join();
    }
}
