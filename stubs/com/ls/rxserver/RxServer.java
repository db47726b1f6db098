/*
 * Small working replacement for the SDK's server (not to be had here), on this machine. It
 * registers users, each with a new id, for the channels of channels.json; answers a channel's ad
 * config from channels.json when the appsecret matches, else an error; and serves the pages that
 * lie beside it. Start: mvn -q compile exec:java -Dexec.mainClass=com.ls.rxserver.RxServer
 * Settings: -Drxserver.port (8090, where ConstantData.REASELE points), -Drxserver.data (this folder).
 */
package com.ls.rxserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Serves three paths on the loopback address: the two JSON routes read the request body (a
 * malformed or non-object body counts as an empty object), build a code/msg/data envelope and
 * always send it with HTTP status 200, so errors show only in code; channels.json is read again on
 * each request, so edits apply without a restart; user ids live in memory and start at 1 on each
 * launch; any other path returns a .html file found under the data folder, or 404.
 */
public class RxServer {
    private final Path dataDir;
    private final AtomicLong userIds = new AtomicLong();

    private RxServer(Path dataDir) {
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.getInteger("rxserver.port", 8090));
        System.out.println("rx server listening on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on the loopback address; port 0 takes a free port. */
    public static HttpServer start(int port) throws IOException {
        RxServer rx = new RxServer(Paths.get(System.getProperty("rxserver.data", "stubs/com/ls/rxserver")));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/user/loginOrReg", exchange -> rx.reply(exchange, rx.register(body(exchange))));
        server.createContext("/ad/getAdvertise", exchange -> rx.reply(exchange, rx.advertise(body(exchange))));
        server.createContext("/", rx::page);
        server.start();
        return server;
    }

    private JsonObject register(JsonObject user) throws IOException {
        String channelId = string(user, "channelId");
        if (channel(channelId) == null) {
            return answer(404, "未知渠道: " + channelId, null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", userIds.incrementAndGet());
        data.addProperty("nickname", string(user, "nickname"));
        data.addProperty("channelId", channelId);
        return answer(200, "ok", data);
    }

    private JsonObject advertise(JsonObject request) throws IOException {
        JsonObject channel = channel(string(request, "channelId"));
        String appsecret = string(request, "appsecret");
        if (channel == null || appsecret == null || !appsecret.equals(string(channel, "appsecret"))) {
            return answer(403, "渠道或appsecret错误", null);
        }
        return answer(200, "ok", channel.get("config"));
    }

    private JsonObject channel(String channelId) throws IOException {
        String json = new String(Files.readAllBytes(dataDir.resolve("channels.json")), StandardCharsets.UTF_8);
        JsonElement channel = channelId == null ? null : JsonParser.parseString(json).getAsJsonObject().get(channelId);
        return channel == null ? null : channel.getAsJsonObject();
    }

    private void page(HttpExchange exchange) throws IOException {
        Path file = dataDir.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(dataDir) || !file.toString().endsWith(".html") || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "text/html; charset=utf-8", Files.readAllBytes(file));
    }

    private static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(in);
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private void reply(HttpExchange exchange, JsonObject answer) throws IOException {
        send(exchange, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
