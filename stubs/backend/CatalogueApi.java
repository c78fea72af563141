// Stand-in for the app's backend server (written from the app's callers, not from any real server).
// Catalogue calls (work for guests too): home tabs and sections, lists by category, section,
// recommendation and feed, film detail with per-user locks, share links, search (both shapes),
// suggestions, the filter library and update info.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

final class CatalogueApi {
    private CatalogueApi() {}

    static void register(StandInBackend b) {
        String v = "shortdrama/video/";
        b.route(v + "get-home/v3", 0, c -> home(c, 0));
        b.route(v + "get-home/v4", 0, c -> home(c, c.num("tab_id", 0)));
        b.route(v + "get-config-tab/v2", 0, CatalogueApi::tabs);
        b.route(v + "get-category", 0, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (long id : c.cat.categories.keySet()) out.add(c.category(id));
            return c.ok(out);
        });
        b.route(v + "get-list-film-by-cate/v1", 0, c -> c.ok(c.films(c.page(filter(c, f -> f.cate_ids.contains(c.num("cate_id", -1)))))));
        b.route(v + "get-list-film-by-condition/v1", 0, CatalogueApi::byCondition);
        b.route(v + "get-list-film-recommend/v1", 0, c -> c.ok(c.films(c.page(recommend(c)))));
        b.route(v + "get-list-film-for-you/v1", 0, CatalogueApi::forYou);
        b.route(v + "get-list-film-landing", 0, c -> c.ok(c.films(filter(c, f -> f.landing))));
        b.route(v + "get-list-film-relate", 0, CatalogueApi::relate);
        b.route(v + "get-film-detail", 0, CatalogueApi::detail);
        b.route("shortdrama/webvideo/get-film-chapter-share", 0, CatalogueApi::share);
        b.route(v + "search", 0, c -> c.ok(c.films(c.page(search(c, c.p("q"))))));
        b.route("solr/videoshort/select", StandInBackend.RAW, CatalogueApi::searchDocs);
        b.route(v + "suggestion-search", 0, CatalogueApi::suggestion);
        b.route(v + "get-library", 0, CatalogueApi::library);
        b.route(v + "filter-library/v3", 0, CatalogueApi::filterLibrary);
        b.route(v + "get-update-app-info", 0, CatalogueApi::updateInfo);
    }

    // ---- film lists -------------------------------------------------------------------------

    static Comparator<Catalogue.Film> by(Ctx c, int stat) {
        return Comparator.comparingLong((Catalogue.Film f) -> -c.store.filmStats.get(f.id)[stat]).thenComparingLong(f -> f.id);
    }

    static List<Catalogue.Film> filter(Ctx c, Predicate<Catalogue.Film> p) {
        List<Catalogue.Film> out = new ArrayList<>();
        for (Catalogue.Film f : c.cat.films.values()) if (p.test(f)) out.add(f);
        out.sort(by(c, 0));
        return out;
    }

    /** Films the user has not watched yet (most viewed first), then the watched ones. */
    static List<Catalogue.Film> recommend(Ctx c) {
        List<Catalogue.Film> all = filter(c, f -> true);
        if (c.acct != null) all.sort(Comparator.comparing((Catalogue.Film f) -> c.acct.history.containsKey(f.id)).thenComparing(by(c, 0)));
        return all;
    }

    /** History entries not played to the end, newest first. */
    static List<JsonObject> continueWatching(Ctx c) {
        List<JsonObject> out = new ArrayList<>();
        if (c.acct == null) return out;
        List<Long> films = new ArrayList<>(c.acct.history.keySet());
        java.util.Collections.reverse(films);
        for (long id : films) {
            long[] h = c.acct.history.get(id);
            Catalogue.Chapter ch = c.cat.chapters.get(h[0]);
            if (ch == null) continue;
            boolean last = ch.index == ch.film.chapters.get(ch.film.chapters.size() - 1).index;
            if (last && h[1] >= ch.duration * 9 / 10) continue;
            out.add(c.detail(ch.film, ch, false));
        }
        return out;
    }

    static List<Catalogue.Film> search(Ctx c, String q) {
        String needle = q.trim().toLowerCase(Locale.ROOT);
        return filter(c, f -> f.name.toLowerCase(Locale.ROOT).contains(needle));
    }

    /** Films behind a home section (the app pages through them with by-condition). */
    static List<Catalogue.Film> resolve(Ctx c, JsonObject s) {
        String rule = s.get("rule").getAsString();
        List<Catalogue.Film> out = filter(c, f -> true);   // "views": most viewed first
        switch (rule) {
            case "ids":
                out.clear();
                for (var e : s.getAsJsonArray("ids")) if (c.cat.films.containsKey(e.getAsLong())) out.add(c.cat.films.get(e.getAsLong()));
                break;
            case "cate":
                out.removeIf(f -> !f.cate_ids.contains(s.get("cate_id").getAsLong()));
                break;
            case "likes":
            case "saves":
                out.sort(by(c, rule.equals("likes") ? 1 : 2));
                break;
            case "newest":
                out.sort(Comparator.comparingInt((Catalogue.Film f) -> -f.year).thenComparingLong(f -> -f.id));
                break;
            case "free_ad":
                out.removeIf(f -> f.is_free_ad != 1);
                break;
            case "recommend":
                return recommend(c);
            case "watching":
                out.clear();
                for (JsonObject d : continueWatching(c)) out.add(c.cat.films.get(d.getAsJsonObject("film_info").get("film_id").getAsLong()));
                break;
            default:
        }
        return out;
    }

    // ---- handlers ---------------------------------------------------------------------------

    /** Adds the XXTEA copy of the result (key = the user's token_s) that ENCRYPT_RESPONSE builds read. */
    static JsonObject withData(Ctx c, Object result) {
        JsonObject out = c.ok(result);
        if (c.acct != null) out.addProperty("data", Crypto.xxtea(Wire.GSON.toJson(result), c.acct.tokenS));
        return out;
    }

    static JsonObject home(Ctx c, long tabId) {
        JsonObject tab = null, homeTab = null;
        for (var e : c.cat.array("tabs")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsLong() == tabId) tab = t;
            if (homeTab == null && t.has("home") && t.get("home").getAsBoolean()) homeTab = t;
        }
        if (tab == null) tab = homeTab;   // get-home/v3, or v4 with tab_id <= 0
        List<JsonObject> out = new ArrayList<>();
        if (tab == null) return c.ok(out);
        long endOfDay = c.store.endOfToday();
        for (var e : c.cat.array("sections")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("tab_id").getAsLong() != tab.get("id").getAsLong()) continue;
            int type = s.get("type").getAsInt(), limit = s.has("limit") ? s.get("limit").getAsInt() : 10;
            boolean watching = s.get("rule").getAsString().equals("watching"), paged = s.has("paged") && s.get("paged").getAsBoolean();
            boolean asWatch = type == 5 || type == 24 || type == 26 || s.has("watch");   // boxes the app fills from items_watch (a "watch" banner too)
            List<Catalogue.Film> films = watching || paged ? List.of() : resolve(c, s);
            List<JsonObject> watch = watching ? continueWatching(c) : new ArrayList<>();
            if (asWatch) for (Catalogue.Film f : films) watch.add(c.detail(f, c.playableStart(f), false));
            if (asWatch) films = List.of();
            out.add(Wire.obj("type", type,
                    "tab_id", (type == 2 || type == 23) && s.has("cate_id") ? s.get("cate_id").getAsLong() : s.get("id").getAsLong(),
                    "title", s.get("title").getAsString(), "bg", "",
                    "items", c.films(films.subList(0, Math.min(limit, films.size()))),
                    "items_watch", watch.subList(0, Math.min(limit, watch.size())),
                    "limited_expired", type == 7 || type == 8 ? endOfDay - c.store.now() : 0,
                    "is_dynamic_content", s.has("is_dynamic_content") && s.get("is_dynamic_content").getAsBoolean()));
        }
        return withData(c, out);
    }

    static JsonObject tabs(Ctx c) {
        List<JsonObject> out = new ArrayList<>();
        for (var e : c.cat.array("tabs")) {
            JsonObject t = e.getAsJsonObject(), o = new JsonObject();
            for (String k : new String[]{"id", "title", "type", "cate_id"}) o.add(k, t.get(k));
            out.add(o);
        }
        return c.ok(out);
    }

    static JsonObject byCondition(Ctx c) {
        JsonObject s = c.cat.section(c.num("cond_id", -1));
        if (s == null) return c.ok(new ArrayList<>());
        return c.ok(c.films(c.page(resolve(c, s))));
    }

    static JsonObject forYou(Ctx c) {
        List<JsonObject> out = new ArrayList<>();
        for (Catalogue.Film f : c.page(recommend(c))) out.add(c.detail(f, c.playableStart(f), false));
        return c.ok(out);
    }

    static JsonObject relate(Ctx c) {
        Catalogue.Film self = c.cat.films.get(c.num("film_id", -1));
        List<JsonObject> out = new ArrayList<>();
        if (self == null) return c.fail(404, "Film not found");
        List<Catalogue.Film> list = filter(c, f -> f.id != self.id && f.cate_ids.stream().anyMatch(self.cate_ids::contains));
        list.sort(Comparator.comparingLong((Catalogue.Film f) -> -f.cate_ids.stream().filter(self.cate_ids::contains).count()).thenComparing(by(c, 0)));
        for (Catalogue.Film f : list) out.add(c.detail(f, c.playableStart(f), false));
        return c.ok(out);
    }

    static JsonObject detail(Ctx c) {
        Catalogue.Film f = c.cat.films.get(c.num("film_id", -1));
        if (f == null) return c.fail(404, "Film not found");
        return withData(c, c.detail(f, c.resume(f), true));
    }

    static JsonObject share(Ctx c) {
        Catalogue.Film f = c.cat.filmByBook(c.p("book_id"));
        if (f == null) return c.fail(404, "Film not found");
        return withData(c, c.film(f));
    }

    /** The search engine shaped answer: {"response":{"numFound","start","docs":[...]}} without envelope. */
    static JsonObject searchDocs(Ctx c) {
        String q = c.p("q").trim();
        if (q.equals("*:*")) q = "";
        else if (q.contains(":")) q = q.substring(q.indexOf(':') + 1);
        List<Catalogue.Film> all = search(c, q.replace("\"", "").replace("*", ""));
        int start = (int) Math.max(0, c.num("start", 0)), rows = (int) c.num("rows", 20);
        JsonArray docs = new JsonArray();
        for (Catalogue.Film f : all.subList(Math.min(start, all.size()), Math.min(all.size(), start + Math.max(0, rows)))) {
            long[] st = c.store.filmStats.get(f.id);
            JsonArray cats = new JsonArray();
            for (long id : f.cate_ids) cats.add(c.category(id));
            docs.add(Wire.obj("id", f.id, "name", f.name, "film_desc", f.desc, "film_image", f.image, "total_eps", f.chapters.size(),
                    "view_count", st[0], "total_save", st[2], "total_like", st[1], "list_cate", cats));
        }
        JsonObject out = Wire.obj("response", Wire.obj("numFound", all.size(), "start", start, "docs", docs));
        return out;
    }

    static JsonObject suggestion(Ctx c) {
        JsonArray explore = new JsonArray();
        c.cat.categories.forEach((id, name) -> explore.add(Wire.obj("name", name, "id", id)));
        return c.ok(Wire.obj("explore", explore, "trending_now", c.films(c.page(filter(c, f -> true)))));
    }

    static JsonObject cateInfo(long id, String title, String code, int type) {
        return Wire.obj("id", id, "title", title, "code", code, "type", type);
    }

    /** Per film type: the categories, languages and years its films have ("All" = id 0 first). */
    static JsonObject library(Ctx c) {
        List<JsonObject> out = new ArrayList<>();
        for (var e : c.cat.array("film_types")) {
            JsonObject t = e.getAsJsonObject();
            int type = t.get("id").getAsInt();
            Set<Long> cates = new TreeSet<>();
            Set<String> langs = new LinkedHashSet<>();
            Set<Integer> years = new TreeSet<>(Comparator.reverseOrder());
            for (Catalogue.Film f : c.cat.films.values()) {
                if (f.film_type != type) continue;
                cates.addAll(f.cate_ids);
                langs.add(f.language);
                years.add(f.year);
            }
            JsonArray cs = new JsonArray(), ls = new JsonArray(), ys = new JsonArray();
            cs.add(cateInfo(0, "All", "", type));
            for (long id : cates) cs.add(cateInfo(id, c.cat.categories.get(id), "", type));
            ls.add(cateInfo(0, "All", "", type));
            for (var le : c.cat.array("languages")) {
                JsonObject l = le.getAsJsonObject();
                if (langs.contains(l.get("code").getAsString())) ls.add(cateInfo(l.get("id").getAsLong(), l.get("title").getAsString(), l.get("code").getAsString(), type));
            }
            ys.add(0);
            for (int y : years) ys.add(y);
            out.add(Wire.obj("id", type, "title", t.get("title").getAsString(), "type", type, "cates", cs, "languages", ls, "years", ys));
        }
        return c.ok(out);
    }

    static Set<String> csv(String s) {
        Set<String> out = new HashSet<>();
        for (String x : s.split(",")) if (!x.isBlank() && !x.trim().equals("0")) out.add(x.trim().toLowerCase(Locale.ROOT));
        return out;
    }

    static JsonObject filterLibrary(Ctx c) {
        long type = c.num("film_type", 0);
        Set<String> cates = csv(c.p("cate_id")), langs = csv(c.p("language_code")), years = csv(c.p("year_release"));
        return c.ok(c.films(c.page(filter(c, f -> (type <= 0 || f.film_type == type)
                && (cates.isEmpty() || f.cate_ids.stream().anyMatch(id -> cates.contains(Long.toString(id))))
                && (langs.isEmpty() || langs.contains(f.language.toLowerCase(Locale.ROOT)))
                && (years.isEmpty() || years.contains(Integer.toString(f.year)))))));
    }

    static JsonObject updateInfo(Ctx c) {
        long rev = c.num("revision", 0);
        JsonObject u = c.cat.config.getAsJsonObject("update").deepCopy();
        u.addProperty("is_show", rev < c.cat.num("latest_revision", 0) ? 1 : 0);
        u.addProperty("is_force_update", rev < c.cat.num("min_revision", 0) ? 1 : 0);
        return c.ok(u);
    }
}
