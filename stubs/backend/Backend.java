// Stand-in for the game and wallet back end that the app posts to (https://api.example/PPL/api1/...),
// which cannot be had here. JDK only: `java stubs/backend/Backend.java PORT KEYSTORE`, from the
// project's root. The app's URLs stay as they are: the JVM's https.proxyHost/https.proxyPort point
// them at PORT, which tunnels each CONNECT to this stand-in's TLS server; its certificate (for
// api.example) is the key pair in KEYSTORE, which the tests' JVM trusts. Rows come from data.tsv beside this file; writes are kept in
// memory until the stand-in stops. Form fields in, {"code":..,"message":..[,"data":[...]]} out.
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {
    static final Map<String, List<Map<String, String>>> tables = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // each line: table, then field=value, tab-separated
        for (String line : Files.readAllLines(Paths.get("stubs/backend/data.tsv"))) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] cells = line.split("\t");
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 1; i < cells.length; i++) {
                String[] field = cells[i].split("=", 2);
                row.put(field[0], field[1]);
            }
            table(cells[0]).add(row);
        }
        table("score_log"); // empty until the first score
        char[] password = "backend".toCharArray();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(java.security.KeyStore.getInstance(new File(args[1]), password), password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/PPL/api1/", exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2) form.put(decode(field[0]), decode(field[1]));
            }
            String answer;
            synchronized (tables) {
                try {
                    answer = answer(exchange.getRequestURI().getPath().substring("/PPL/api1/".length()), form);
                } catch (RuntimeException e) {
                    answer = json(400, "Bad request: " + e, null, "");
                }
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        ServerSocket proxy = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("Back-end stand-in on 127.0.0.1:" + args[0]);
        while (true) {
            Socket client = proxy.accept();
            new Thread(() -> tunnel(client, server.getAddress().getPort())).start();
        }
    }

    /** Answers the proxy's CONNECT request, then passes bytes both ways to the TLS server. */
    static void tunnel(Socket client, int port) {
        try (Socket c = client; Socket server = new Socket("127.0.0.1", port)) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (head.indexOf("\r\n\r\n") < 0) {
                int b = in.read();
                if (b < 0) return;
                head.append((char) b);
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = new Thread(() -> {
                try {
                    in.transferTo(server.getOutputStream());
                    server.shutdownOutput();
                } catch (IOException e) {
                    // the other side closed first
                }
            });
            up.start();
            server.getInputStream().transferTo(c.getOutputStream());
            up.join();
        } catch (IOException | InterruptedException e) {
            // the app closed its connection
        }
    }

    static String answer(String path, Map<String, String> form) {
        String today = LocalDate.now().toString();
        Map<String, String> game = table("game").get(0);
        switch (path) {
            case "wheel":
                return json(200, "Wheel ready", null, "");
            case "game":
                return json(200, "Game loaded", table("players"), fields(game) + ",");
            case "Players/score_log":
                table("score_log").add(form);
                return json(200, "Score saved", null, "");
            case "Players/Save_wining_amt":
                if (Integer.parseInt(form.get("score")) < Integer.parseInt(form.get("target_Score"))) {
                    return json(400, "Target not reached: no winning amount", null, "");
                }
                table("my_earning").add(row("remark", "Match won", "amount", game.get("win_amount"), "created_date", today));
                return json(200, "Winning amount added to your wallet", null, "");
            case "withdraw_request":
                if (form.getOrDefault("mobile", "").isEmpty() || form.getOrDefault("amount", "").isEmpty()) {
                    return json(400, "Enter the mobile number and the amount", null, "");
                }
                table("transaction_history").add(row("redeem", form.get("redeem"), "amount", form.get("amount"),
                        "mobile", form.get("mobile"), "added_date", today, "status", "0"));
                return json(200, "Withdraw request sent", null, "");
            case "my_team":
                List<Map<String, String>> team = new ArrayList<>();
                for (Map<String, String> member : table("my_team")) {
                    if (member.get("team_of").equals(form.get("user_id"))) team.add(member);
                }
                return json(200, "Team loaded", team, "");
            default:
                // a table's rows: more_apps, my_earning, today_offer, withdraw_options, transaction_history, score_log
                if (!tables.containsKey(path)) return json(400, "Unknown path " + path, null, "");
                return json(200, "Rows loaded", tables.get(path), "");
        }
    }

    static List<Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    static Map<String, String> row(String... fields) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i += 2) row.put(fields[i], fields[i + 1]);
        return row;
    }

    static String json(int code, String message, List<Map<String, String>> data, String more) {
        StringBuilder out = new StringBuilder("{" + more + "\"code\":" + code + ",\"message\":" + quote(message));
        if (data != null) {
            out.append(",\"data\":[");
            for (int i = 0; i < data.size(); i++) out.append(i > 0 ? ",{" : "{").append(fields(data.get(i))).append("}");
            out.append("]");
        }
        return out.append("}").toString();
    }

    static String fields(Map<String, String> row) {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> field : row.entrySet()) {
            out.append(out.length() > 0 ? "," : "").append(quote(field.getKey())).append(":").append(quote(field.getValue()));
        }
        return out.toString();
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
