/*
 * Stand-in for JPush's push API (POST /v3/push), which can't be reached here: a small HTTP server
 * on this machine, on the port of pushHostName in pushmessage.properties. It accepts a push only
 * with HTTP Basic appKey:masterSecret of the student or teacher app configured there (else 401
 * with a JPush-style error body), records and prints each accepted push, and answers with a new
 * msg_id and the payload's sendno.
 */
package com.telvatra.kyxl.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telvatra.kyxl.core.message.MsgConstants;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class PushApiStub {

    /** 一条被接受的推送 */
    public static class Push {
        public final String app, platform, audience, alert, title;

        Push(String app, String platform, String audience, String alert, String title) {
            this.app = app;
            this.platform = platform;
            this.audience = audience;
            this.alert = alert;
            this.title = title;
        }

        public String toString() {
            return "app=" + app + " platform=" + platform + " audience=" + audience + " alert=" + alert
                    + (title == null ? "" : " title=" + title);
        }
    }

    /** 被接受的推送，按到达顺序 */
    public final List<Push> accepted = new CopyOnWriteArrayList<Push>();

    /** Authorization 头 -> student 或 teacher */
    private final Map<String, String> apps = new HashMap<String, String>();

    private final AtomicLong msgIds = new AtomicLong(System.currentTimeMillis());

    private final HttpServer server;

    /** Starts the stand-in on the port of the configured push API address. */
    public PushApiStub() throws IOException {
        apps.put(basic(MsgConstants.APP_KEY_STU, MsgConstants.MASTER_SECRET_STU), "student");
        apps.put(basic(MsgConstants.APP_KEY_TEA, MsgConstants.MASTER_SECRET_TEA), "teacher");
        int port = URI.create(MsgConstants.PUSH_HOST_NAME).getPort();
        // Serves plain HTTP, and only on localhost, whereas JPush's push API is reached over
        // HTTPS.
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/v3/push", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static String basic(String appKey, String masterSecret) {
        String pair = appKey + ":" + masterSecret;
        return "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange ex) throws IOException {
        String app = apps.get(ex.getRequestHeaders().getFirst("Authorization"));
        if (!"POST".equals(ex.getRequestMethod())) {
            answer(ex, 405, "{\"error\":{\"code\":1000,\"message\":\"POST only\"}}");
            return;
        }
        if (app == null) {
            answer(ex, 401, "{\"error\":{\"code\":1004,\"message\":\"Authen failed\"}}");
            return;
        }
        // Beyond the method and the credentials, the payload is not checked: a body that lacks
        // notification, platform, audience or options.sendno ends in an exception here, whereas
        // JPush answers a malformed push with a JSON error.
        JsonObject payload = new JsonParser()
                .parse(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject notification = payload.getAsJsonObject("notification");
        String alert = null, title = null;
        for (Map.Entry<String, JsonElement> e : notification.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive()) {
                alert = v.getAsString();
            } else if (alert == null && v.getAsJsonObject().has("alert")) {
                alert = v.getAsJsonObject().get("alert").getAsString();
                title = v.getAsJsonObject().has("title") ? v.getAsJsonObject().get("title").getAsString() : null;
            }
        }
        Push push = new Push(app, payload.get("platform").toString(), payload.get("audience").toString(), alert, title);
        accepted.add(push);
        System.out.println("accepted push: " + push);
        String sendno = payload.getAsJsonObject("options").get("sendno").getAsString();
        answer(ex, 200, "{\"sendno\":\"" + sendno + "\",\"msg_id\":\"" + msgIds.incrementAndGet() + "\"}");
    }

    private static void answer(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        new PushApiStub();
        System.out.println("push API stand-in listening on " + MsgConstants.PUSH_HOST_NAME);
    }
}
