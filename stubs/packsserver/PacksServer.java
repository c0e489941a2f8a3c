// Stand-in for the packs server (StickerlyApi.BASE_URL), which can't be had here. See
// README.md.
package packsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A packs server on this machine's loopback. Each folder in the packs folder is a pack: its
 * pack.json (name, trayImage, createdAt, include, installs, stickers with image and emojis) and
 * its image files. It answers
 * GET api/v1/packs with every pack as JSON, with its id, image URLs and install count;
 * GET api/v1/packs/{id}/{file} with a pack's image;
 * PUT api/v1/packs/{id}/install by counting one more install;
 * GET remote-config with remote_config.json of the packs folder.
 * The packs folder is given when it starts; port 0 takes a free port.
 */
public class PacksServer {

    private final File packsDir;
    private final HttpServer server;
    private final Map<String, Integer> installs = new ConcurrentHashMap<>();
    private volatile boolean reachable = true;

    public PacksServer(File packsDir, int port) throws IOException {
        this.packsDir = packsDir;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public String apiUrl() {
        return baseUrl() + "api/v1/";
    }

    public int installsOf(String packId) {
        return installs.getOrDefault(packId, 0);
    }

    public void stop() {
        server.stop(0);
    }

    /** An unreachable server drops every connection, as when the network is down. */
    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String uri = exchange.getRequestURI().getPath();
        if (!reachable) {
            exchange.close();
        } else if (uri.equals("/remote-config")) {
            sendFile(exchange, new File(packsDir, "remote_config.json"), "application/json");
        } else if (uri.startsWith("/api/v1/packs")) {
            handlePacks(exchange, uri.substring("/api/v1/packs".length()).split("/"));
        } else {
            send(exchange, 404, null, null);
        }
    }

    private void handlePacks(HttpExchange exchange, String[] path) throws IOException {
        String method = exchange.getRequestMethod();
        if (path.length <= 1 && method.equals("GET")) {
            send(exchange, 200, packs().toString().getBytes(StandardCharsets.UTF_8), "application/json");
        } else if (path.length == 3 && method.equals("PUT") && path[2].equals("install") && pack(path[1]) != null) {
            installs.merge(path[1], 1, Integer::sum);
            send(exchange, 204, null, null);
        } else if (path.length == 3 && method.equals("GET") && pack(path[1]) != null) {
            File file = new File(new File(packsDir, path[1]), path[2]);
            sendFile(exchange, path[2].equals("pack.json") ? null : file, "image/png");
        } else {
            send(exchange, 404, null, null);
        }
    }

    private JsonArray packs() throws IOException {
        JsonArray packs = new JsonArray();
        File[] dirs = packsDir.listFiles(File::isDirectory);
        if (dirs != null) {
            Arrays.sort(dirs);
            for (File dir : dirs) {
                JsonObject pack = pack(dir.getName());
                if (pack != null) {
                    packs.add(pack);
                }
            }
        }
        return packs;
    }

    /**
     * The pack as it is served: pack.json with the pack's id, the URLs of its images and its
     * installs (those in pack.json plus those counted here). Null for a folder that is no pack.
     */
    private JsonObject pack(String id) throws IOException {
        File json = new File(new File(packsDir, id), "pack.json");
        if (id.isEmpty() || id.startsWith(".") || !json.isFile()) {
            return null;
        }
        JsonObject pack = new JsonParser().parse(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        String packUrl = apiUrl() + "packs/" + id + "/";
        pack.addProperty("id", id);
        int given = pack.has("installs") ? pack.get("installs").getAsInt() : 0;
        pack.addProperty("installs", given + installsOf(id));
        pack.addProperty("trayImageUrl", packUrl + pack.get("trayImage").getAsString());
        for (JsonElement sticker : pack.getAsJsonArray("stickers")) {
            JsonObject object = sticker.getAsJsonObject();
            object.addProperty("imageUrl", packUrl + object.get("image").getAsString());
        }
        return pack;
    }

    private static void sendFile(HttpExchange exchange, File file, String type) throws IOException {
        if (file == null || !file.isFile()) {
            send(exchange, 404, null, null);
        } else {
            send(exchange, 200, Files.readAllBytes(file.toPath()), type);
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
