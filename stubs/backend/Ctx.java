// Stand-in for the app's backend server (written from the app's callers, not from any real server).
// One checked request: its parameters, the opened data, the signed-in account (null for a guest),
// answer helpers, and the JSON views of films and chapters (Gson names of the app's models).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Ctx {
    final StandInBackend app;
    final Store store;
    final Catalogue cat;
    final Wire.Req req;
    final Crypto.Opened opened;
    final Store.Account acct;

    Ctx(StandInBackend app, Wire.Req req, Crypto.Opened opened, Store.Account acct) {
        this.app = app;
        this.store = app.store();
        this.cat = store.cat;
        this.req = req;
        this.opened = opened;
        this.acct = acct;
    }

    String p(String k) {
        return req.p(k);
    }

    long num(String k, long def) {
        return req.num(k, def);
    }

    JsonObject ok(Object result) {
        return Wire.envelope(200, "Success", result);
    }

    JsonObject done(String desc) {
        return Wire.envelope(200, desc, null);
    }

    JsonObject fail(int code, String desc) {
        return Wire.envelope(code, desc, null);
    }

    /** The offset/limit window of a list (limit 20 when absent or not positive). */
    <T> List<T> page(List<T> all) {
        int off = (int) Math.max(0, num("offset", 0)), lim = (int) num("limit", 20);
        if (lim <= 0) lim = 20;
        return off >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(off, Math.min(all.size(), off + lim)));
    }

    // ---- views ------------------------------------------------------------------------------

    String share(Catalogue.Film f) {
        return cat.str("share_base", "https://share.example/") + "share/" + f.book_id;
    }

    JsonObject film(Catalogue.Film f) {
        long[] st = store.filmStats.get(f.id);
        JsonArray cats = new JsonArray();
        for (long id : f.cate_ids) cats.add(category(id));
        return Wire.obj("film_id", f.id, "film_name", f.name, "film_image", f.image, "film_image_large", f.image,
                "film_image_gif", "", "film_desc", f.desc, "link_share", share(f), "language", f.language,
                "label_title", f.label_title, "label_type", f.label_type, "index_start_lock", f.index_start_lock,
                "total_chapter", f.chapters.size(), "view_count", st[0],
                "is_like", acct != null && acct.likedFilms.contains(f.id) ? 1 : 0, "total_like", st[1],
                "is_save", acct != null && acct.myList.containsKey(f.id) ? 1 : 0, "total_save", st[2],
                "is_free_ad", f.is_free_ad, "list_cat", cats);
    }

    JsonObject category(long id) {
        return Wire.obj("id", id, "cate_name", cat.categories.getOrDefault(id, ""), "replace_name", "", "content_type", "");
    }

    List<JsonObject> films(List<Catalogue.Film> list) {
        List<JsonObject> out = new ArrayList<>();
        for (Catalogue.Film f : list) out.add(film(f));
        return out;
    }

    /** A chapter; its media URL is present only when the caller may play it. */
    JsonObject chapter(Catalogue.Chapter c) {
        boolean playable = store.playable(acct, c);
        long[] h = acct == null ? null : acct.history.get(c.film.id);
        return Wire.obj("video_id", c.video_id, "index", c.index, "video_name", c.name, "video_image", c.image,
                "duration", c.duration, "time_play", h != null && h[0] == c.video_id ? h[1] : 0, "time_watched", 0,
                "is_lock", !playable, "coin", c.coin, "coin_event", c.coin_event,
                "is_like", acct != null && acct.likedVideos.contains(c.video_id) ? 1 : 0,
                "total_like", store.videoLikes.getOrDefault(c.video_id, 0L), "link_share", share(c.film) + "?ep=" + c.index,
                "mp4", playable ? app.mediaUrl(acct == null ? "" : acct.id, c) : "", "m3u8", "", "mp4_sec", "", "m3u8_sec", "");
    }

    /** Last watched chapter of the film, else its first chapter. */
    Catalogue.Chapter resume(Catalogue.Film f) {
        long[] h = acct == null ? null : acct.history.get(f.id);
        Catalogue.Chapter c = h == null ? null : cat.chapters.get(h[0]);
        return c != null ? c : f.chapters.get(0);
    }

    /** Resume chapter if playable, else the first playable chapter (chapter 1 is always free). */
    Catalogue.Chapter playableStart(Catalogue.Film f) {
        Catalogue.Chapter c = resume(f);
        if (store.playable(acct, c)) return c;
        for (Catalogue.Chapter x : f.chapters) if (store.playable(acct, x)) return x;
        return f.chapters.get(0);
    }

    /** MovieDetailModel / MyListModel: film_info and start, plus every chapter when asked. */
    JsonObject detail(Catalogue.Film f, Catalogue.Chapter start, boolean allChapters) {
        JsonObject o = Wire.obj("film_info", film(f), "start", chapter(start));
        if (allChapters) {
            JsonArray all = new JsonArray();
            for (Catalogue.Chapter c : f.chapters) all.add(chapter(c));
            o.add("chapters", all);
        }
        o.addProperty("is_sub", acct != null && store.vip(acct));
        return o;
    }
}
