// Stand-in for the app's backend server (written from the app's callers, not from any real server).
// Read-only data: films with chapters, categories, tabs and home sections, products, tasks, gacha
// wheels, redeem codes and settings, loaded from the class-path resource /backend/catalogue.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {
    static final class Film {
        long id;
        String name = "", desc = "", language = "", image = "", label_title = "", book_id = "";
        int film_type, year, index_start_lock, is_free_ad, label_type;
        long views, likes, saves;
        boolean landing;
        List<Long> cate_ids = new ArrayList<>();
        List<Chapter> chapters = new ArrayList<>();

        Chapter chapter(int index) {
            for (Chapter c : chapters) if (c.index == index) return c;
            return null;
        }
    }

    static final class Chapter {
        long video_id;
        int index, coin, coin_event;
        String name = "", image = "";
        long duration;
        transient Film film;
    }

    final JsonObject root, config, tasks, gacha;
    final Map<Long, Film> films = new LinkedHashMap<>();
    final Map<Long, Chapter> chapters = new LinkedHashMap<>();
    final Map<Long, String> categories = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();

    Catalogue(JsonObject root) {
        this.root = root;
        config = root.getAsJsonObject("config");
        tasks = root.getAsJsonObject("tasks");
        gacha = root.getAsJsonObject("gacha");
        Gson gson = new Gson();
        for (JsonElement e : root.getAsJsonArray("films")) {
            Film f = gson.fromJson(e, Film.class);
            films.put(f.id, f);
            for (Chapter c : f.chapters) {
                c.film = f;
                chapters.put(c.video_id, c);
            }
        }
        for (JsonElement e : root.getAsJsonArray("categories")) {
            JsonObject o = e.getAsJsonObject();
            categories.put(o.get("id").getAsLong(), o.get("cate_name").getAsString());
        }
        for (JsonElement e : root.getAsJsonArray("products")) {
            JsonObject o = e.getAsJsonObject();
            products.put(o.get("product_id").getAsString(), o);
        }
    }

    static Catalogue load() {
        try (InputStream in = Catalogue.class.getResourceAsStream("/backend/catalogue.json")) {
            if (in == null) throw new IllegalStateException("resource /backend/catalogue.json not on the class path");
            return new Catalogue(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonArray array(String name) {
        return root.has(name) ? root.getAsJsonArray(name) : new JsonArray();
    }

    String str(String key, String def) {
        return config.has(key) ? config.get(key).getAsString() : def;
    }

    long num(String key, long def) {
        return config.has(key) ? config.get(key).getAsLong() : def;
    }

    /** Value of a name in a config map such as login_types or spin_types. */
    int code(String map, String name, int def) {
        JsonObject m = config.getAsJsonObject(map);
        return m != null && m.has(name) ? m.get(name).getAsInt() : def;
    }

    JsonObject section(long id) {
        for (JsonElement e : array("sections")) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    Film filmByBook(String bookId) {
        for (Film f : films.values()) if (f.book_id.equals(bookId)) return f;
        return null;
    }
}
