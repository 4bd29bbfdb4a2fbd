// Stand-in for the dam feed host (http://www.damfeed.example/getdam.php): a small HTTP server that
// turns a CSV file (header row, then one row a dam, 15 columns) into the JSON feed the app parses,
// {"name":[{"1":"..",...,"15":".."}, ...]}. The CSV is read afresh on every request; any path is
// answered, also the absolute-URI request line a client sends when it uses this server as its HTTP
// proxy. Runs alone with only the JDK: java stubs/feed/FeedServer.java <csv> <port>
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class FeedServer {

    public static final int COLUMNS = 15;

    /** Starts the server on 127.0.0.1 at port (0 = any free port); stop it with stop(0). */
    public static HttpServer start(int port, Path csv) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, csv));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path csv) throws IOException {
        int code = 200;
        String body;
        String type = "application/json; charset=utf-8";
        try {
            body = toJson(Files.readAllLines(csv, StandardCharsets.UTF_8));
        } catch (IOException e) {
            code = 500;
            body = "cannot read " + csv + ": " + e;
            type = "text/plain; charset=utf-8";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One object per non-blank line (the header row included), keys "1".."15". */
    public static String toJson(List<String> lines) {
        StringBuilder json = new StringBuilder("{\"name\":[");
        boolean first = true;
        for (String line : lines) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] cells = line.split(",", -1);
            json.append(first ? "" : ",").append('{');
            first = false;
            for (int c = 0; c < COLUMNS; c++) {
                String value = c < cells.length ? cells[c].trim() : "";
                json.append(c == 0 ? "" : ",").append("\"").append(c + 1).append("\":");
                quote(json, value);
            }
            json.append('}');
        }
        return json.append("]}").toString();
    }

    private static void quote(StringBuilder json, String s) {
        json.append('"');
        for (int n = 0; n < s.length(); n++) {
            char ch = s.charAt(n);
            switch (ch) {
                case '"': json.append("\\\""); break;
                case '\\': json.append("\\\\"); break;
                case '\n': json.append("\\n"); break;
                case '\r': json.append("\\r"); break;
                case '\t': json.append("\\t"); break;
                default:
                    if (ch < 0x20) {
                        json.append(String.format("\\u%04x", (int) ch));
                    } else {
                        json.append(ch);
                    }
            }
        }
        json.append('"');
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubs/feed/FeedServer.java <csv> <port>");
            System.exit(2);
        }
        HttpServer server = start(Integer.parseInt(args[1]), Paths.get(args[0]));
        System.out.println("feed server on http://127.0.0.1:" + server.getAddress().getPort()
                + "/ serving " + args[0]);
    }
}
