// Stand-in for the KentBank backend (the otmServer.svc JSON service): a local HTTP server speaking the app's protocol.
package com.rensavel.kentbank.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens on 127.0.0.1 and answers every endpoint of the app's KentBankApi plus the two plain
 * HttpURLConnection calls (poslovnice, sifnam). The last path segment names the endpoint, so any
 * base path works ("http://127.0.0.1:PORT/otmServer.svc/" is what {@link #getBaseUrl()} gives).
 * Bodies are the app's Gson JSON: the request model inside RequestRootModel's "request" member,
 * a bare JSON string, or nothing. Every answer is HTTP 200 with the endpoint's result object, so
 * business errors reach the app as ErrorCode/ErrorMsg.
 * <p>
 * Run: {@code java -cp <classes>:gson.jar com.rensavel.kentbank.stubserver.BankServer <port> [data file]}
 * (port 0 picks a free one; the data file defaults to stubs/server/kentbank-seed.json).
 */
public final class BankServer {

    static final String DEFAULT_DATA = "stubs/server/kentbank-seed.json";

    /** One endpoint: turns the unwrapped request into the whole response body. */
    interface Endpoint {
        JsonObject answer(JsonObject request);
    }

    interface Handler {
        void handle(JsonObject request, Result result);
    }

    interface SignedHandler {
        void handle(JsonObject request, Bank.Session session, Result result);
    }

    /** The result object of one answer, wrapped in its root key; codeKey/msgKey null where the model has none. */
    static final class Result {
        final String rootKey, codeKey, msgKey;
        final JsonObject body = new JsonObject();
        boolean textCode;
        int code;

        Result(String rootKey, String codeKey, String msgKey) {
            this.rootKey = rootKey;
            this.codeKey = codeKey;
            this.msgKey = msgKey;
            if (codeKey != null) body.addProperty(codeKey, 0);
            if (msgKey != null) body.addProperty(msgKey, "");
        }

        Result fail(int code, String message) {
            this.code = code;
            if (codeKey != null) {
                if (textCode) body.addProperty(codeKey, String.valueOf(code));
                else body.addProperty(codeKey, code);
            }
            if (msgKey != null) body.addProperty(msgKey, message);
            return this;
        }

        Result message(String message) {
            if (msgKey != null) body.addProperty(msgKey, message);
            return this;
        }

        boolean failed() {
            return code != 0;
        }

        Result put(String key, Object value) {
            if (value instanceof JsonElement) body.add(key, (JsonElement) value);
            else if (value instanceof String) body.addProperty(key, (String) value);
            else if (value instanceof Number) body.addProperty(key, (Number) value);
            else if (value instanceof Boolean) body.addProperty(key, (Boolean) value);
            else body.add(key, Bank.OUT.toJsonTree(value));
            return this;
        }

        JsonObject root() {
            JsonObject root = new JsonObject();
            root.add(rootKey, body);
            return root;
        }
    }

    /** The table of endpoints; the endpoint classes fill it. */
    static final class Routes {
        final Bank bank;
        final Map<String, Endpoint> map = new HashMap<>();
        String baseUrl = "";

        Routes(Bank bank) {
            this.bank = bank;
        }

        void raw(String path, Endpoint e) {
            map.put(path, e);
        }

        void open(String path, String rootKey, Handler h) {
            open(path, rootKey, "ErrorCode", "ErrorMsg", h);
        }

        void open(String path, String rootKey, String codeKey, String msgKey, Handler h) {
            map.put(path, req -> {
                Result r = new Result(rootKey, codeKey, msgKey);
                h.handle(req, r);
                return r.root();
            });
        }

        void signed(String path, String rootKey, SignedHandler h) {
            signed(path, rootKey, "ErrorCode", "ErrorMsg", h);
        }

        /** An endpoint whose request carries Prijava and the session signature; others are refused. */
        void signed(String path, String rootKey, String codeKey, String msgKey, SignedHandler h) {
            map.put(path, req -> {
                Result r = new Result(rootKey, codeKey, msgKey);
                Bank.Session s = Auth.session(bank, req);
                if (s == null) r.fail(-1, "Prijava nije valjana ili je istekla. Prijavite se ponovno.");
                else h.handle(req, s, r);
                return r.root();
            });
        }
    }

    private final Bank bank;
    private final Routes routes;
    private final HttpServer http;

    /** A server on 127.0.0.1:port (0 = any free port) with the state of the data file; call {@link #start()}. */
    public BankServer(int port, Path dataFile) throws IOException {
        bank = new Bank(dataFile);
        routes = new Routes(bank);
        SessionEndpoints.register(routes);
        AccountEndpoints.register(routes);
        PaymentEndpoints.register(routes);
        ServiceEndpoints.register(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        routes.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public BankServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The URL to give SessionManager.setSelectedUrl; it ends with a slash as Retrofit needs. */
    public String getBaseUrl() {
        return routes.baseUrl + "otmServer.svc/";
    }

    /** Mails the bank has sent (the KYC one-time codes), oldest first, as "to: text". */
    public List<String> getOutbox() {
        synchronized (bank) {
            return new ArrayList<>(bank.outbox);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Endpoint e = routes.map.get(name);
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8", page = bank.seed.documents.get(name);
        if (e == null && page != null) {
            // The product pages (terms, contracts) the app's WebView loads from the product's URLs.
            out = page.getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (e == null) {
            status = 404;
            out = ("{\"ErrorCode\":-1,\"ErrorMsg\":\"Nepoznata usluga " + name.replace("\"", "") + "\"}").getBytes(StandardCharsets.UTF_8);
        } else {
            JsonObject answer;
            try {
                JsonObject request = unwrap(read(ex.getRequestBody()));
                synchronized (bank) {
                    Auth.housekeeping(bank);
                    answer = e.answer(request);
                }
            } catch (RuntimeException err) {
                err.printStackTrace();
                answer = new JsonObject();
                answer.addProperty("ErrorCode", -1);
                answer.addProperty("ErrorMsg", "Neispravan zahtjev: " + err);
            }
            out = answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toString(StandardCharsets.UTF_8.name());
    }

    /** The request model: RequestRootModel's "request" member; {} for an empty body or a bare string. */
    static JsonObject unwrap(String body) {
        if (body.trim().isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(body);
        if (!e.isJsonObject() || !e.getAsJsonObject().has("request")) return new JsonObject();
        return e.getAsJsonObject().getAsJsonObject("request");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        BankServer server = new BankServer(port, data).start();
        System.out.println("KentBank stand-in server at " + server.getBaseUrl() + " (data: " + data + ")");
    }
}
