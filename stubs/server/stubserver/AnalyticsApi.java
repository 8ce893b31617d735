// Stand-in for the analytics SDK's server (ai.datatower, TaskChecker's uploads): takes the event batches and keeps them in memory.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.Server.obj;

/**
 * POST /sdk/track {app_id, channel, events: [...]}: each event (an object with #event_name) is kept,
 * in arrival order, for the server that took it; the reply {code 0, data {received, server_time}}
 * gives the SDK this server's clock. A batch without an app id or an events array is refused (400).
 */
public final class AnalyticsApi {
    private static final Map<Server, List<JsonObject>> EVENTS = new ConcurrentHashMap<>();

    private AnalyticsApi() {
    }

    static void register(Server s) {
        List<JsonObject> kept = new CopyOnWriteArrayList<>();
        EVENTS.put(s, kept);
        s.on("POST", "/sdk/track", req -> {
            JsonObject batch = req.json();
            JsonElement events = batch.get("events");
            if (req.str("app_id") == null || events == null || !events.isJsonArray()) {
                throw new Server.Fail(400, obj("code", 400, "msg", "app_id and an events array are required"));
            }
            int received = 0;
            for (JsonElement e : events.getAsJsonArray()) {
                if (e.isJsonObject() && e.getAsJsonObject().has("#event_name")) {
                    kept.add(e.getAsJsonObject());
                    received++;
                }
            }
            return obj("code", 0, "msg", "success",
                    "data", obj("received", received, "server_time", System.currentTimeMillis()));
        });
    }

    /** The events this server has taken so far, oldest first. */
    public static List<JsonObject> events(Server s) {
        return new ArrayList<>(EVENTS.getOrDefault(s, List.of()));
    }
}
