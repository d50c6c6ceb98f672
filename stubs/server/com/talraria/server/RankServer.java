package com.talraria.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's rank server, which cannot be had here: plain, in memory, on 127.0.0.1.
 * It serves the five calls the game makes under /showData/: addrecord.do keeps an account's best
 * distance and name, addplaymsg.do the account's recorded run, showrank.do lists the named players
 * by distance, best first, getranknum.do gives an account's place from 1, and getrecordbyrank.do
 * the recorded run of the player at a place. Run by hand:
 * java stubs/server/com/talraria/server/RankServer.java [port]
 */
public final class RankServer {
    private static final class Player {
        String name;
        int distance;
        String record = "";
    }

    private final Map<String, Player> players = new HashMap<>();
    private final HttpServer http;

    private RankServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/showData/", this::handle);
        http.start();
    }

    public static RankServer start(int port) throws IOException {
        return new RankServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        RankServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Rank server on " + server.url() + "; start the game with -Dcircus.server=" + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String answer;
        synchronized (players) {
            answer = answer(path.substring(path.lastIndexOf('/') + 1), params);
        }
        byte[] body = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private Player player(String account) {
        return players.computeIfAbsent(account, key -> new Player());
    }

    /** Named players, best distance first. */
    private List<Player> ranking() {
        List<Player> ranked = new ArrayList<>();
        for (Player player : players.values()) {
            if (player.name != null) {
                ranked.add(player);
            }
        }
        ranked.sort((a, b) -> b.distance - a.distance);
        return ranked;
    }

    private String answer(String call, Map<String, String> params) {
        switch (call) {
            case "addrecord.do": {
                Player player = player(params.get("gameaccount"));
                player.name = params.get("nickname");
                player.distance = Math.max(player.distance, Integer.parseInt(params.get("param1")));
                return "1";
            }
            case "addplaymsg.do":
                player(params.get("gameaccount")).record = params.get("recordstr");
                return "1";
            case "showrank.do": {
                StringBuilder list = new StringBuilder("[");
                for (Player player : ranking()) {
                    list.append(list.length() > 1 ? "," : "").append("{\"param1\":\"").append(player.distance)
                            .append("\",\"nickname\":\"").append(player.name).append("\"}");
                }
                return list.append("]").toString();
            }
            case "getranknum.do": {
                int place = ranking().indexOf(players.get(params.get("gameaccount"))) + 1;
                return place > 0 ? String.valueOf(place) : "待定";
            }
            case "getrecordbyrank.do": {
                List<Player> ranked = ranking();
                int place = Integer.parseInt(params.get("num"));
                return place >= 1 && place <= ranked.size() ? ranked.get(place - 1).record : "";
            }
            default:
                return null;
        }
    }
}
