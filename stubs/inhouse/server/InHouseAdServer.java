/*
 * Stand-in for the in-house ad server that InHouseAdManager.serverUrl names (a header-bidding auction service).
 * A JDK HttpServer on 127.0.0.1 at a free port answers POST /bks/auction with one facebook bid at the price of its
 * setting, or an empty bid list, or an error status, and POST /bks/notifyDisplay for an auction it ran. It keeps
 * every request it got. Runs and tests set InHouseAdManager.serverUrl to url().
 */
package inhouse.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class InHouseAdServer {
    /** Setting: the facebook bid's price, CPM in USD; null answers an empty bid list. */
    public volatile Double bidPrice = 5.0;
    /** Setting: the status of /bks/auction; anything but 200 answers that status and no bids. */
    public volatile int auctionStatus = 200;
    /** Every request the server got, in order. */
    public final List<Received> requests = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, String> notificationData = new ConcurrentHashMap<>();
    private final HttpServer server;

    public static final class Received {
        public final String path;
        /** The parsed body, or null when it was no JSON object. */
        public final JsonObject body;
        /** The status the server answered with. */
        public final int status;

        Received(String path, JsonObject body, int status) {
            this.path = path;
            this.body = body;
            this.status = status;
        }
    }

    private InHouseAdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/bks/auction", exchange -> handle(exchange, true));
        server.createContext("/bks/notifyDisplay", exchange -> handle(exchange, false));
    }

    public static InHouseAdServer start() throws IOException {
        InHouseAdServer s = new InHouseAdServer();
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange, boolean auction) throws IOException {
        JsonObject body = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        int status;
        String text;
        try {
            if (auction && auctionStatus != 200) {
                status = auctionStatus;
                text = "";
            } else {
                text = auction ? auction(body) : notifyDisplay(body);
                status = text != null ? 200 : 400;
            }
        } catch (RuntimeException e) {
            status = 400;
            text = null;
        }
        requests.add(new Received(exchange.getRequestURI().getPath(), body, status));
        answer(exchange, status, text == null ? "" : text);
    }

    /** The auction's answer for a bid request; a request without the OpenRTB keys throws. */
    private String auction(JsonObject body) {
        JsonObject request = body.getAsJsonObject("bidder_data").getAsJsonObject("facebook");
        String auctionId = request.get("id").getAsString();
        String placementId = request.getAsJsonArray("imp").get(0).getAsJsonObject().get("tagid").getAsString();
        String appId = request.getAsJsonObject("app").getAsJsonObject("publisher").get("id").getAsString();
        Double price = bidPrice;

        JsonArray bids = new JsonArray();
        String notification = UUID.randomUUID().toString();
        if (price != null) {
            JsonObject rendering = new JsonObject();
            rendering.addProperty("bid_payload", appId + ":" + placementId + ":" + auctionId + ":" + price);
            JsonObject bid = new JsonObject();
            bid.addProperty("name", "facebook");
            bid.addProperty("price", price);
            bid.add("sdk_rendering_data", rendering);
            bids.add(bid);
            notificationData.put(auctionId, notification);
        }
        JsonObject answer = new JsonObject();
        answer.add("bids", bids);
        answer.addProperty("notification_data", notification);
        return answer.toString();
    }

    /** "{}" for the display of a bid this server made, null for anything else. */
    private String notifyDisplay(JsonObject body) {
        String issued = notificationData.get(body.get("auction_id").getAsString());
        boolean known = issued != null && issued.equals(body.get("notification_data").getAsString())
                && "facebook".equals(body.get("name").getAsString()) && body.has("clearing_price_cents");
        return known ? "{}" : null;
    }

    private static JsonObject parse(String text) {
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
