// Stand-in for the app's backend server (written from the app's callers, not from any real server).
// Per-user state on the video base: likes, saves (my list), shares, list/history deletion, my list,
// watch history and positions, continue watching, view logs, push ids, KQI uploads and tracking.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class UserApi {
    private UserApi() {}

    static void register(StandInBackend b) {
        String v = "shortdrama/video/";
        int auth = StandInBackend.AUTH;
        b.route(v + "user-action", auth, UserApi::action);
        b.route(v + "user-action-rmd/v2", auth, UserApi::remove);
        b.route(v + "user-action-rmd", auth, UserApi::remove);
        b.route(v + "get-my-list", auth, c -> c.ok(c.page(list(c, c.acct.myList, false))));
        b.route(v + "get-my-history", auth, c -> c.ok(c.page(list(c, c.acct.history, true))));
        b.route(v + "continue-watching", 0, c -> c.ok(CatalogueApi.continueWatching(c)));
        b.route(v + "logview", 0, UserApi::logView);
        b.route(v + "reg-device", auth, c -> {
            String id = c.p("reg_id");
            if (id.isEmpty()) return c.fail(400, "Missing reg_id");
            if (!c.acct.regIds.contains(id)) c.acct.regIds.add(id);
            return c.done("Registered");
        });
        b.route(v + "upload-kqi", 0, UserApi::kqi);
        b.route("tracking/app", StandInBackend.TRACK, c -> {
            Map<String, String> e = new HashMap<>();
            for (String k : new String[]{"user_id", "action_key", "action_value", "timestamp"}) e.put(k, c.p(k));
            c.store.events.add(e);
            return c.done("Recorded");
        });
    }

    static JsonObject action(Ctx c) {
        Catalogue.Film f = c.cat.films.get(c.num("film_id", -1));
        if (f == null) return c.fail(404, "Film not found");
        Catalogue.Chapter ch = c.cat.chapters.get(c.num("video_id", -1));
        if (ch != null && ch.film != f) ch = null;
        long[] st = c.store.filmStats.get(f.id);
        Store.Account a = c.acct;
        switch (c.p("action_type")) {
            case "LIKE":
                if (a.likedFilms.add(f.id)) st[1]++;
                if (ch != null && a.likedVideos.add(ch.video_id)) c.store.videoLikes.merge(ch.video_id, 1L, Long::sum);
                break;
            case "UNLIKE":
                if (a.likedFilms.remove(f.id)) st[1]--;
                if (ch != null && a.likedVideos.remove(ch.video_id)) c.store.videoLikes.merge(ch.video_id, -1L, Long::sum);
                break;
            case "SAVE":
                if (a.myList.remove(f.id) == null) st[2]++;
                a.myList.put(f.id, new long[]{(ch != null ? ch : c.resume(f)).video_id, c.store.now()});
                break;
            case "UNSAVE":
                if (a.myList.remove(f.id) != null) st[2]--;
                break;
            case "SHARE":
                st[3]++;
                break;
            default:
                return c.fail(400, "Unknown action_type");
        }
        return c.done("Success");
    }

    /** DELETE_MYLIST / DELETE_HISTORY of the listed films, or of everything with is_action_all=1. */
    static JsonObject remove(Ctx c) {
        String type = c.p("action_type");
        boolean myList = type.equals("DELETE_MYLIST");
        if (!myList && !type.equals("DELETE_HISTORY")) return c.fail(400, "Unknown action_type");
        Map<Long, long[]> target = myList ? c.acct.myList : c.acct.history;
        List<Long> films = new ArrayList<>();
        if (c.p("is_action_all").equals("1")) {
            films.addAll(target.keySet());
        } else {
            try {
                for (JsonElement e : JsonParser.parseString(c.p("action")).getAsJsonArray()) films.add(e.getAsJsonObject().get("film_id").getAsLong());
            } catch (RuntimeException e) {
                return c.fail(400, "Bad action list");
            }
        }
        for (long id : films) if (target.remove(id) != null && myList) c.store.filmStats.get(id)[2]--;
        return c.done("Removed " + films.size());
    }

    /** My list or history, newest first, as {film_info, start}. */
    static List<JsonObject> list(Ctx c, Map<Long, long[]> entries, boolean history) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Long, long[]> e : entries.entrySet()) {
            Catalogue.Film f = c.cat.films.get(e.getKey());
            Catalogue.Chapter ch = history ? c.cat.chapters.get(e.getValue()[0]) : c.resume(f);
            if (f != null && ch != null) out.add(c.detail(f, ch, false));
        }
        Collections.reverse(out);
        return out;
    }

    /**
     * START counts a view and puts the chapter at the head of the history; other states carry the
     * playback position in time_log (ms) and the time watched since the last log in duration (ms).
     */
    static JsonObject logView(Ctx c) {
        Catalogue.Chapter ch = c.cat.chapters.get(c.num("video_id", -1));
        if (ch == null || ch.film.id != c.num("film_id", -1)) return c.fail(404, "Unknown video");
        Map<String, String> log = new HashMap<>(c.req.params);
        log.remove("data");
        log.remove("sign");
        c.store.viewLogs.add(log);
        Store.Account a = c.acct;
        boolean start = c.p("state").equals("START");
        if (start) c.store.filmStats.get(ch.film.id)[0]++;
        if (a == null || !c.store.playable(a, ch)) return c.done("Logged");
        long[] h = a.history.get(ch.film.id);
        if (start) {
            a.history.remove(ch.film.id);
            a.history.put(ch.film.id, new long[]{ch.video_id, h != null && h[0] == ch.video_id ? h[1] : 0, c.store.now()});
        } else {
            long pos = c.num("time_log", -1), watched = c.num("duration", 0);
            if (h != null && h[0] == ch.video_id && pos >= 0) {
                h[1] = Math.min(pos, ch.duration);
                h[2] = c.store.now();
            }
            if (watched > 0) a.counters.merge(c.store.daily("watch_ms"), (int) Math.min(watched, Store.DAY), Integer::sum);
        }
        return c.done("Logged");
    }

    /** Stores the uploaded lines timeStamp|apiCode|userId|clientType|languageCode|countryCode|httpCode|executeTime. */
    static JsonObject kqi(Ctx c) {
        List<String> lines = new ArrayList<>();
        for (String line : new String(c.req.file, StandardCharsets.UTF_8).split("\r?\n")) {
            if (line.isBlank()) continue;
            if (line.split("\\|", -1).length != 8) return c.fail(400, "Bad KQI line " + (lines.size() + 1));
            lines.add(line);
        }
        c.store.kqiLines.addAll(lines);
        return c.done("Stored " + lines.size() + " lines");
    }
}
