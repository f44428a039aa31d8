/*
 * Stand-in for the app's servers (policy, ad report, RTB bidding, weather, news), for runs and tests here: a small HTTP
 * server on 127.0.0.1 that the app reaches when the system property ctshost.server points at it
 * (see ServerAddress). Each endpoint is one method, registered with add(path, method) in the
 * constructor; the data it serves lies beside this file.
 */
package server;

import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zenralix.midevex.proto.nano.MideVexProto;
import com.zenralix.midevex.proto.nano.RTBProto;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import nano.News;
import nano.Weather;

import policy.nano.Report;
import remote.api.nano.FeedbackRequest;
import remote.api.nano.FeedbackResponse;
import remote.api.nano.ReportRequest;
import remote.api.nano.ReportResponse;

public final class StandInServer {

    /** One endpoint: the request (and its body) in, the answer's body out. */
    public interface Endpoint {
        byte[] answer(HttpExchange exchange, byte[] body) throws Exception;
    }

    private final HttpServer http;

    /** The params each device sent to the policy endpoint, by device id. */
    private final Map<String, JSONObject> deviceParams = new HashMap<>();

    /** The ad configuration served in the policy (ads_configuration.json), also the RTB endpoints' data. */
    private final MideVexProto.AdsConfiguration adsConfiguration;

    /** Ad reports received, by "page_name/event_type"; RTB auction results, by "provider/result". */
    private final Map<String, Integer> adReports = new HashMap<>();
    private final Map<String, Integer> auctionResults = new HashMap<>();

    /** Key events reported (first run, home shown, ...), by event id. */
    private final Map<Integer, Integer> keyEvents = new HashMap<>();

    /** Feedback texts received, in order. */
    private final List<String> feedback = new ArrayList<>();

    /** Listens on 127.0.0.1 at port (0: any free port). */
    public StandInServer(int port) throws Exception {
        adsConfiguration = fill(new MideVexProto.AdsConfiguration(), new JSONObject(read("ads_configuration.json")));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        add("/policy/pages", this::policyPages);
        add("/cm/ad-report", this::adReport);
        add("/rtb/bid", this::rtbBid);
        add("/rtb/catch-all-price", this::rtbCatchAllPrice);
        add("/rtb/auction-result", this::rtbAuctionResult);
        add("/addiction-report", this::keyEventReport);
        add("/feedback", this::feedback);
        add("/static_html/app/", this::page);
        add("/app/wifispeedtest", (exchange, body) -> new byte[SPEED_TEST_BYTES]);
        http.createContext("/wifi/upload", this::speedTestUpload);
        add("/weather/get_weather", this::weather);
        add("/news/get_news", this::news);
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
     * page_default, which is also sent whenever those params changed. A value under a key ending in
     * "ads_configuration" names a JSON file beside policy.json and is sent as the Base64 of that
     * AdsConfiguration.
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
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (key.endsWith("ads_configuration")) {
                        MessageNano configuration = fill(new MideVexProto.AdsConfiguration(), new JSONObject(read(values.getString(key))));
                        values.put(key, Base64.getEncoder().encodeToString(MessageNano.toByteArray(configuration)));
                    }
                }
                pages.put(name, values);
            }
        }
        JSONObject answer = new JSONObject().put("version", policy.getLong("version")).put("pages", pages);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Records one ad event (1 show, 2 interaction, 3 reward verified) of a page. */
    private byte[] adReport(HttpExchange exchange, byte[] body) throws Exception {
        Report.AdReportRequest request = Report.AdReportRequest.parseFrom(body);
        synchronized (adReports) {
            adReports.merge(request.pageName + "/" + request.eventType, 1, Integer::sum);
        }
        return MessageNano.toByteArray(new Report.AdReportResponse());
    }

    /** How many ad events of this type the page has reported. */
    public int adReports(String pageName, int eventType) {
        synchronized (adReports) {
            return adReports.getOrDefault(pageName + "/" + eventType, 0);
        }
    }

    /** The size of the speed test's download. */
    public static final int SPEED_TEST_BYTES = 8 * 1024 * 1024;

    /** Speed-test uploads taken in full (or until the app stopped sending). */
    private final AtomicInteger speedTestUploads = new AtomicInteger();

    /** Takes the speed test's upload as it streams in and answers how many bytes arrived. */
    private void speedTestUpload(HttpExchange exchange) throws IOException {
        long received = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = exchange.getRequestBody()) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                received += n;
            }
        } catch (IOException stopped) {
            // The app stops sending after its time limit.
        }
        speedTestUploads.incrementAndGet();
        byte[] answer = String.valueOf(received).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    /** How many speed-test uploads have come in. */
    public int speedTestUploads() {
        return speedTestUploads.get();
    }

    /** Records one key event of the install. */
    private byte[] keyEventReport(HttpExchange exchange, byte[] body) throws Exception {
        ReportRequest request = ReportRequest.parseFrom(body);
        synchronized (keyEvents) {
            keyEvents.merge(request.eventId, 1, Integer::sum);
        }
        return MessageNano.toByteArray(new ReportResponse());
    }

    /** How many times the key event has been reported. */
    public int keyEvents(int eventId) {
        synchronized (keyEvents) {
            return keyEvents.getOrDefault(eventId, 0);
        }
    }

    /** Keeps one feedback text. */
    private byte[] feedback(HttpExchange exchange, byte[] body) throws Exception {
        FeedbackRequest request = FeedbackRequest.parseFrom(body);
        synchronized (feedback) {
            feedback.add(request.content);
        }
        return MessageNano.toByteArray(new FeedbackResponse());
    }

    /** The feedback texts received so far. */
    public List<String> feedback() {
        synchronized (feedback) {
            return new ArrayList<>(feedback);
        }
    }

    /** A settings link page (agreement, privacy policy, permissions, ...): the file of that name in pages/. */
    private byte[] page(HttpExchange exchange, byte[] body) throws Exception {
        String name = exchange.getRequestURI().getPath().substring("/static_html/app/".length());
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        return read("pages/" + name).getBytes(StandardCharsets.UTF_8);
    }

    /** The weather of the place in weather.json. */
    private byte[] weather(HttpExchange exchange, byte[] body) throws Exception {
        Weather.GetWeatherRequest.parseFrom(body);
        return MessageNano.toByteArray(fill(new Weather.GetWeatherResponse(), new JSONObject(read("weather.json"))));
    }

    /** The articles of news.json, newest first, each published its "minutesAgo" before now. */
    private byte[] news(HttpExchange exchange, byte[] body) throws Exception {
        News.GetNewsRequest.parseFrom(body);
        JSONArray articles = new JSONArray(read("news.json"));
        News.GetNewsResponse response = new News.GetNewsResponse();
        response.news = new News.newsObj[articles.length()];
        long now = System.currentTimeMillis();
        for (int i = 0; i < articles.length(); i++) {
            JSONObject article = articles.getJSONObject(i);
            long minutesAgo = ((Number) article.remove("minutesAgo")).longValue();
            response.news[i] = fill(new News.newsObj(), article);
            response.news[i].publishTime = now - TimeUnit.MINUTES.toMillis(minutesAgo);
        }
        Arrays.sort(response.news, (a, b) -> Long.compare(b.publishTime, a.publishTime));
        return MessageNano.toByteArray(response);
    }

    /**
     * Each network the request asks (gdt, baidu) gets an offer for the requested placement at its
     * ecpm (price = ecpm * 100).
     */
    private byte[] rtbBid(HttpExchange exchange, byte[] body) throws Exception {
        RTBProto.RTBRequest request = RTBProto.RTBRequest.parseFrom(body);
        RTBProto.RTBResponse response = new RTBProto.RTBResponse();
        if (request.gdt != null) {
            RTBProto.GDTRTBOffer offer = new RTBProto.GDTRTBOffer();
            offer.baseOffer = offer(request.placement);
            offer.token = request.id;
            offer.ttlSeconds = 1800;
            response.gdt = new RTBProto.GDTRTBResponse().setOffer(offer);
        }
        if (request.baidu != null) {
            RTBProto.BaiduRTBOffer offer = new RTBProto.BaiduRTBOffer();
            offer.base = offer(request.placement);
            offer.token = request.id;
            response.baidu = new RTBProto.BaiduRTBResponse().setOffer(offer);
        }
        return MessageNano.toByteArray(response);
    }

    private static RTBProto.BaseRTBOffer offer(MideVexProto.AdsPlacement placement) {
        RTBProto.BaseRTBOffer offer = new RTBProto.BaseRTBOffer();
        offer.placement = placement;
        offer.price = placement.base.ecpm * 100;
        offer.maxFactor = 1;
        offer.minFactor = 1;
        return offer;
    }

    /**
     * The lowest and highest price (ecpm * 100) of the requested placements in the configuration;
     * 0 to Float.MAX_VALUE when it has none of them.
     */
    private byte[] rtbCatchAllPrice(HttpExchange exchange, byte[] body) throws Exception {
        String[] placementIds = RTBProto.RTBCatchAllPriceRequest.parseFrom(body).placementIds;
        RTBProto.RTBCatchAllPriceResponse response = new RTBProto.RTBCatchAllPriceResponse();
        response.lowPrice = Float.MAX_VALUE;
        for (MideVexProto.AdsPage page : adsConfiguration.pages) {
            for (MideVexProto.AdsPlacement placement : page.placements) {
                for (String id : placementIds) {
                    if (id.equals(placement.base.placementId) || Arrays.asList(placement.base.placementIds).contains(id)) {
                        response.lowPrice = Math.min(response.lowPrice, placement.base.ecpm * 100);
                        response.highPrice = Math.max(response.highPrice, placement.base.ecpm * 100);
                    }
                }
            }
        }
        if (response.lowPrice > response.highPrice) {
            response.lowPrice = 0;
            response.highPrice = Float.MAX_VALUE;
        }
        return MessageNano.toByteArray(response);
    }

    /** Records the outcome (0 win, else the reason it lost) the app reports for a bid. */
    private byte[] rtbAuctionResult(HttpExchange exchange, byte[] body) throws Exception {
        RTBProto.RTBAuctionResultRequest request = RTBProto.RTBAuctionResultRequest.parseFrom(body);
        synchronized (auctionResults) {
            auctionResults.merge(request.provider + "/" + request.result, 1, Integer::sum);
        }
        return MessageNano.toByteArray(new RTBProto.RTBAuctionResultResponse());
    }

    /** How many outcomes of this kind were reported for the network's bids (Ads.AdsProvider.value). */
    public int auctionResults(int provider, int result) {
        synchronized (auctionResults) {
            return auctionResults.getOrDefault(provider + "/" + result, 0);
        }
    }

    /**
     * Fills a nano message from JSON keyed by the fields' Java names; a oneof member is set
     * through its setter.
     */
    private static <M extends MessageNano> M fill(M message, JSONObject json) throws Exception {
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Field field;
            try {
                field = message.getClass().getField(key);
            } catch (NoSuchFieldException oneof) {
                String name = Character.toUpperCase(key.charAt(0)) + key.substring(1);
                Class<?> type = message.getClass().getMethod("get" + name).getReturnType();
                message.getClass().getMethod("set" + name, type).invoke(message, value(type, json.get(key)));
                continue;
            }
            field.set(message, value(field.getType(), json.get(key)));
        }
        return message;
    }

    private static Object value(Class<?> type, Object json) throws Exception {
        if (type.isArray()) {
            JSONArray array = (JSONArray) json;
            Object values = Array.newInstance(type.getComponentType(), array.length());
            for (int i = 0; i < array.length(); i++) {
                Array.set(values, i, value(type.getComponentType(), array.get(i)));
            }
            return values;
        }
        if (MessageNano.class.isAssignableFrom(type)) {
            return fill((MessageNano) type.getDeclaredConstructor().newInstance(), (JSONObject) json);
        }
        if (type == int.class) {
            return ((Number) json).intValue();
        }
        if (type == long.class) {
            return ((Number) json).longValue();
        }
        if (type == float.class) {
            return ((Number) json).floatValue();
        }
        return json;
    }

    private static String read(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
