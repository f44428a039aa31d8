/*
 * Stand-in for the app's servers (so far the policy server), for runs and tests here: a small HTTP
 * server on 127.0.0.1 that the app reaches when the system property ctshost.server points at it
 * (see ServerAddress). Each endpoint is one method, registered with add(path, method) in the
 * constructor; the data it serves lies beside this file.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class StandInServer {

    /** One endpoint: the request (and its body) in, the answer's body out. */
    public interface Endpoint {
        byte[] answer(HttpExchange exchange, byte[] body) throws Exception;
    }

    private final HttpServer http;

    /** The params each device sent to the policy endpoint, by device id. */
    private final Map<String, JSONObject> deviceParams = new HashMap<>();

    /** Listens on 127.0.0.1 at port (0: any free port). */
    public StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        add("/policy/pages", this::policyPages);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void add(String path, Endpoint endpoint) {
        http.createContext(path, exchange -> {
            byte[] answer;
            int status = 200;
            try {
                answer = endpoint.answer(exchange, exchange.getRequestBody().readAllBytes());
            } catch (Exception e) {
                status = 400;
                answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
    }

    /**
     * Request {"version", "device": {"id", ...}, "params": {...}}; answer {"version", "pages"}: the pages
     * of policy.json newer ("since") than the client's version, with the device's params echoed in
     * page_default, which is also sent whenever those params changed.
     */
    private byte[] policyPages(HttpExchange exchange, byte[] body) throws Exception {
        JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
        JSONObject policy = new JSONObject(read("policy.json"));
        String device = request.getJSONObject("device").getString("id");
        JSONObject kept = deviceParams.computeIfAbsent(device, id -> new JSONObject());
        JSONObject params = request.getJSONObject("params");
        boolean changed = false;
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            changed |= !params.getString(key).equals(kept.optString(key, null));
            kept.put(key, params.getString(key));
        }
        JSONObject all = policy.getJSONObject("pages");
        JSONObject pages = new JSONObject();
        for (Iterator<String> names = all.keys(); names.hasNext(); ) {
            String name = names.next();
            JSONObject page = all.getJSONObject(name);
            boolean isDefault = name.equals("page_default");
            if (page.getLong("since") > request.getLong("version") || (isDefault && changed)) {
                JSONObject values = page.getJSONObject("values");
                if (isDefault) {
                    for (Iterator<String> keys = kept.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        values.put(key, kept.get(key));
                    }
                }
                pages.put(name, values);
            }
        }
        JSONObject answer = new JSONObject().put("version", policy.getLong("version")).put("pages", pages);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String read(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
