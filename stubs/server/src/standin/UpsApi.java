/*
 * Stand-in for the UPS video-info service of the player SDK: GET /ups/get.json?vid=... answers the
 * video's info from the catalogue in ups.json (title, length, opening and closing, and its streams,
 * whose segment URLs point back at this server under /media/), or UPS's error object for an unknown id.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads the videos of ups.json by id when registered, then answers only /ups/get.json; a missing
 * or unknown vid gets an error object with code -6004. For a known video, each segment's size
 * comes from the stream's rate: 800 kbps over a 4000 ms segment gives 800 * 4000 / 8 = 400000. The
 * segment URL is base/media/vid/type/n.mp4, with n counted from 0, and the stream's length and
 * size are the sums over its segments.
 */
public final class UpsApi {
    /** UPS's error code for a video that does not exist. */
    static final int NO_SUCH_VIDEO = -6004;

    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final String base;

    private UpsApi(String base) {
        this.base = base;
        for (JsonElement video : StandInServer.data("ups.json").getAsJsonObject().getAsJsonArray("videos")) {
            videos.put(video.getAsJsonObject().get("id").getAsString(), video.getAsJsonObject());
        }
    }

    static void register(StandInServer server) {
        final UpsApi api = new UpsApi(server.base);
        server.route("/ups/", req -> "/ups/get.json".equals(req.path) ? StandInServer.Reply.json(api.answer(req.param("vid"))) : null);
    }

    private JsonObject answer(String vid) {
        JsonObject data = new JsonObject();
        JsonObject video = vid == null ? null : videos.get(vid);
        if (video == null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", NO_SUCH_VIDEO);
            error.addProperty("note", "no video " + vid);
            data.add("error", error);
        } else {
            JsonObject controller = new JsonObject();
            controller.addProperty("is_phone_stream", video.get("is_phone_stream").getAsString());
            data.add("controller", controller);
            JsonObject info = new JsonObject();
            info.addProperty("id", vid);
            info.addProperty("title", video.get("title").getAsString());
            info.addProperty("category_letter_id", video.get("category_letter_id").getAsString());
            JsonObject category = new JsonObject();
            category.addProperty("id", video.get("subcategory").getAsString());
            JsonArray categories = new JsonArray();
            categories.add(category);
            info.add("subcategories", categories);
            info.addProperty("seconds", video.get("seconds").getAsDouble());
            info.addProperty("transfer_mode", "http");
            data.add("video", info);
            JsonObject show = new JsonObject();
            show.addProperty("video_pay", video.get("video_pay").getAsInt());
            data.add("show", show);
            if (video.has("head")) {
                JsonObject dvd = new JsonObject();
                dvd.addProperty("head", video.get("head").getAsString());
                dvd.addProperty("tail", video.get("tail").getAsString());
                data.add("dvd", dvd);
            }
            JsonArray streams = new JsonArray();
            for (JsonElement element : video.getAsJsonArray("streams")) {
                streams.add(stream(vid, element.getAsJsonObject()));
            }
            data.add("stream", streams);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** A stream: its segments, lengths and sizes (from the stream's bit rate), with URLs on this server. */
    private JsonObject stream(String vid, JsonObject source) {
        String type = source.get("stream_type").getAsString();
        int kbps = source.get("kbps").getAsInt();
        JsonArray segs = new JsonArray();
        int total = 0;
        int n = 0;
        for (JsonElement length : source.getAsJsonArray("segments")) {
            int ms = length.getAsInt();
            JsonObject seg = new JsonObject();
            seg.addProperty("fileid", vid + "_" + type + "_" + n);
            seg.addProperty("size", (long) kbps * ms / 8);
            seg.addProperty("total_milliseconds_video", ms);
            seg.addProperty("total_milliseconds_audio", ms);
            seg.addProperty("cdn_url", base + "/media/" + vid + "/" + type + "/" + n + ".mp4");
            segs.add(seg);
            total += ms;
            n++;
        }
        JsonObject stream = new JsonObject();
        stream.addProperty("stream_type", type);
        stream.addProperty("media_type", "standard");
        stream.addProperty("audio_lang", "guoyu");
        stream.addProperty("milliseconds_video", total);
        stream.addProperty("milliseconds_audio", total);
        stream.addProperty("size", (long) kbps * total / 8);
        stream.add("segs", segs);
        return stream;
    }
}
