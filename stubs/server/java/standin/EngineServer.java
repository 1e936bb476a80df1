package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import engine.app.ecrypt.MCrypt;

/**
 * Stand-in for the engine server, whose hosts the code names only as placeholders. It speaks the app's envelope,
 * {"data": hex(MCrypt(json))} both ways, with the app's own MCrypt, on http://127.0.0.1:PORT/engine/NAME (the app's
 * setting engine_server_url points there). Routes: "master" answers the config file (config.json), "notifications"
 * the rows of notifications.json that start in the asked range, "notification" the row of the asked id,
 * "inapp_report" keeps the purchase reports it gets; the credit routes are CreditAccounts'. More routes are added with route(name, handler).
 * An image of the data directory (NAME.png, e.g. the credit packs' icon) is served as it is, on a plain GET.
 * By hand: mvn -q test-compile exec:java -Dexec.mainClass=standin.EngineServer -Dexec.classpathScope=test
 * [-Dexec.args="PORT DATA_DIR"] (defaults 18765, stubs/server/data).
 */
public class EngineServer {
    public static final int DEFAULT_PORT = 18765;

    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    public final CreditAccounts credits;
    private final Map<String, Function<JsonObject, String>> routes = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final Path dataDir;
    private final Gson gson = new Gson();

    public EngineServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/engine/", this::handle);
        route("master", request -> read("config.json"));
        route("notifications", request -> notifications(request.get("start_date").getAsString(), request.get("end_date").getAsString(), null));
        route("notification", request -> notifications(LocalDate.now().toString(), LocalDate.now().plusYears(1).toString(), request.get("notification_id").getAsString()));
        route("inapp_report", request -> {
            reports.add(request);
            return "{\"status\":\"1\",\"message\":\"ok\"}";
        });
        credits = new CreditAccounts(this);
    }

    /** The handler gets the decrypted request JSON and returns the answer JSON. */
    public void route(String name, Function<JsonObject, String> handler) {
        routes.put(name, handler);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/engine/".length());
        Function<JsonObject, String> handler = routes.get(name);
        if (handler == null && name.matches("[\\w-]+\\.png") && Files.isRegularFile(dataDir.resolve(name))) {
            byte[] image = Files.readAllBytes(dataDir.resolve(name));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
            return;
        }
        int status;
        String body;
        if (handler == null) {
            status = 404;
            body = "{\"status\":\"0\",\"message\":\"no such route\"}";
        } else {
            try (InputStream in = exchange.getRequestBody()) {
                JsonObject envelope = gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
                MCrypt crypt = new MCrypt();
                String json = new String(crypt.decrypt(envelope.get("data").getAsString()), StandardCharsets.UTF_8);
                JsonObject answer = new JsonObject();
                answer.addProperty("data", MCrypt.toHex(crypt.encrypt(handler.apply(gson.fromJson(json, JsonObject.class)))));
                status = 200;
                body = answer.toString();
            } catch (Exception e) {
                status = 400;
                body = "{\"status\":\"0\",\"message\":\"bad request\"}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The rows of notifications.json give a day_offset instead of a date: a row starts on the range's first day plus
     * its offset, and only rows that start within the range (or the row of the given id) are answered.
     */
    private String notifications(String startDate, String endDate, String id) {
        LocalDate start = LocalDate.parse(startDate);
        LocalDate end = LocalDate.parse(endDate);
        JsonObject file = gson.fromJson(read("notifications.json"), JsonObject.class);
        JsonArray rows = new JsonArray();
        for (JsonElement element : file.getAsJsonArray("notifications")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            LocalDate day = start.plusDays(row.remove("day_offset").getAsLong());
            if (!day.isAfter(end) && (id == null || id.equals(row.get("id").getAsString()))) {
                row.addProperty("start_date", day.toString());
                rows.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("message", "ok");
        answer.add("notifications", rows);
        return answer.toString();
    }

    private String read(String name) {
        try {
            return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        new EngineServer(port, data).start();
        System.out.println("Engine stand-in server on http://127.0.0.1:" + port + "/engine/ serving " + data.toAbsolutePath());
    }
}
