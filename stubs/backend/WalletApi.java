// Stand-in for the app's backend server (written from the app's callers, not from any real server).
// Coins and purchases: chapter unlocks (coins or rate-limited ads), balances, product lists,
// orders, purchase verification against the store ledger only, and the wallet histories.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class WalletApi {
    /** The code the app's player treats as "not enough coins" (opens the top-up dialog). */
    static final int NOT_ENOUGH_COINS = -780;
    static final String[] GROUPS = {"show_home", "offer_limited", "best_offer", "inapp", "sub", "sub_coin", "discount"};

    private WalletApi() {}

    static void register(StandInBackend b) {
        int auth = StandInBackend.AUTH;
        String p = "shortdrama/payment/";
        b.route("shortdrama/video/unlock-next", auth, WalletApi::unlock);
        b.route("shortdrama/video/unlock-next-by-ads", auth, WalletApi::unlockByAds);
        b.route("shortdrama/video/unlock-ads-info/v2", auth, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (var e : c.cat.tasks.getAsJsonArray("unlock_ads")) {
                JsonObject t = e.getAsJsonObject();
                int n = c.store.count(c.acct, c.store.daily("ads|" + t.get("task_code").getAsString()));
                out.add(RewardApi.task(t, n >= t.get("max_per_day").getAsInt() ? 2 : 0, n, false));
            }
            return c.ok(out);
        });
        b.route(p + "get-balance-v2", auth, c -> c.ok(balance(c.store, c.acct)));
        b.route(p + "list-product", 0, c -> c.ok(products(c, false)));
        b.route(p + "list-product-landing", 0, c -> c.ok(products(c, true)));
        b.route(p + "initiate-transaction", auth, WalletApi::initiate);
        b.route(p + "verify-transaction-v2", auth, WalletApi::verify);
        b.route(p + "payment-history", auth, c -> c.ok(c.page(newestFirst(c.acct.transactions))));
        b.route(p + "consumption-history", auth, c -> c.ok(c.page(newestFirst(c.acct.consumption))));
        b.route(p + "reward-history", auth, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.Lot l : c.acct.lots) {
                out.add(Wire.obj("coin_reward", l.amount, "expired_date", l.expires, "is_active", l.expires > c.store.now() && l.left > 0,
                        "user_id", c.acct.id, "description", l.description));
            }
            return c.ok(c.page(newestFirst(out)));
        });
    }

    static <T> List<T> newestFirst(List<T> list) {
        List<T> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    // ---- unlocking --------------------------------------------------------------------------

    static Catalogue.Chapter target(Ctx c) {
        Catalogue.Film f = c.cat.films.get(c.num("film_id", -1));
        return f == null ? null : f.chapter((int) c.num("next_chapter", -1));
    }

    static JsonObject unlocked(Ctx c, Catalogue.Chapter ch) {
        JsonArray list = new JsonArray();
        list.add(c.chapter(ch));
        return c.ok(Wire.obj("coin_remain", c.store.total(c.acct), "chapters", list));
    }

    static JsonObject unlock(Ctx c) {
        Catalogue.Chapter ch = target(c);
        if (ch == null) return c.fail(404, "Episode not found");
        if (c.store.playable(c.acct, ch)) return unlocked(c, ch);
        if (!c.store.spend(c.acct, ch.coin)) return c.fail(NOT_ENOUGH_COINS, "Not enough coins");
        c.acct.unlocked.add(ch.video_id);
        c.store.consume(c.acct, ch.coin, ch.film.name, "Unlocked episode " + ch.index, ch.film.id, ch.video_id, 1);
        return unlocked(c, ch);
    }

    /** state 1 = the ad is showing (remembered); state 2 = the ad was watched: unlock within the task's daily limit. */
    static JsonObject unlockByAds(Ctx c) {
        Catalogue.Chapter ch = target(c);
        if (ch == null) return c.fail(404, "Episode not found");
        String code = c.p("task_code");
        JsonObject task = null;
        for (var e : c.cat.tasks.getAsJsonArray("unlock_ads")) if (e.getAsJsonObject().get("task_code").getAsString().equals(code)) task = e.getAsJsonObject();
        if (task == null) return c.fail(400, "Unknown task_code");
        if (code.equals("UNLOCK_ADS_FREE") && ch.film.is_free_ad != 1) return c.fail(400, "This film is not free with ads");
        String pending = "ad|" + code + "|" + ch.video_id, counter = c.store.daily("ads|" + code);
        long state = c.num("state", -1);
        if (state == 1) {
            c.acct.pending.add(pending);
            return c.done("Ad started");
        }
        if (state != 2) return c.fail(400, "Unknown state");
        if (c.store.playable(c.acct, ch)) return unlocked(c, ch);
        if (!c.acct.pending.contains(pending)) return c.fail(400, "No ad was started for this episode");
        if (c.store.count(c.acct, counter) >= task.get("max_per_day").getAsInt()) return c.fail(429, "Daily ad unlock limit reached");
        c.acct.pending.remove(pending);
        c.store.bump(c.acct, counter);
        c.acct.unlocked.add(ch.video_id);
        return unlocked(c, ch);
    }

    // ---- balance and products ---------------------------------------------------------------

    /** An entitlement as the app's VipInfo: the product's fields plus dates. */
    static JsonObject vipInfo(Store.Account a, Store.Sub sub) {
        JsonObject o = pkg(sub.product);
        o.addProperty("user_id", a.id);
        o.addProperty("product_type", sub.type);
        o.addProperty("register_date", sub.start);
        o.addProperty("renewal_date", sub.expires);
        o.addProperty("expired_date", sub.expires);
        return o;
    }

    static JsonObject balance(Store s, Store.Account a) {
        long total = s.total(a), now = s.now(), nearest = 0;
        for (Store.Lot l : a.lots) if (l.expires > now && l.left > 0 && (nearest == 0 || l.expires < nearest)) nearest = l.expires;
        JsonArray subs = new JsonArray(), gacha = new JsonArray();
        JsonObject vip = null;
        long vipEnd = 0;
        for (Store.Sub sub : a.subs) {
            if (sub.expires <= now || sub.noAds) continue;
            if (sub.gacha) {
                gacha.add(sub.product);
                continue;
            }
            JsonObject v = vipInfo(a, sub);
            subs.add(v);
            if (sub.type == 2 && sub.expires > vipEnd) {
                vip = v;
                vipEnd = sub.expires;
            }
        }
        int noAds = s.noAds(a) ? 1 : 0;
        return Wire.obj("user_id", a.id, "coin_main", a.main, "coin_bonus", a.bonus, "coin_reward", s.rewardCoins(a), "coin_total", total,
                "vip_info", vip, "list_sub", subs, "list_sub_gacha", gacha, "nearest_expiry_date", nearest, "is_no_ads", noAds,
                "is_sub", s.vip(a) ? 1 : 0, "can_show_ads", noAds == 1 || s.vip(a) ? 0 : 1);
    }

    /** A product as the app's PackageModel (the catalogue's own keys removed). */
    static JsonObject pkg(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("groups");
        o.remove("landing");
        o.remove("period_days");
        return o;
    }

    static JsonObject products(Ctx c, boolean landing) {
        JsonObject out = new JsonObject();
        for (String g : GROUPS) {
            JsonArray list = new JsonArray();
            for (JsonObject p : c.cat.products.values()) {
                boolean inGroup = p.getAsJsonArray("groups").contains(new com.google.gson.JsonPrimitive(g));
                if (inGroup && (!landing || (p.has("landing") && p.get("landing").getAsBoolean()))) list.add(pkg(p));
            }
            out.add(g, list);
        }
        out.addProperty("tips", c.cat.str("topup_tips", ""));
        out.addProperty("rules", c.cat.str("topup_rules", ""));
        return out;
    }

    // ---- orders and verification ------------------------------------------------------------

    static JsonObject transaction(Store.Account a, String id, JsonObject p, long date, long expires, long firstBonus) {
        return Wire.obj("user_id", a.id, "product_id", p.get("product_id"), "transaction_id", id, "product_name", p.get("product_name"),
                "purchase_date", date, "expired_date", expires, "coin", p.get("coin"), "coin_bonus", p.get("coin_bonus"),
                "coin_first_purchase", firstBonus, "price", p.get("price"), "currency", p.get("currency"));
    }

    /** data: ck|userId|1|productId|extraInfo|deviceId|Android|REV|lang|ip|sk */
    static JsonObject initiate(Ctx c) {
        JsonObject p = c.cat.products.get(c.opened.field(3));
        if (p == null) return c.fail(404, "Unknown product");
        Store.Order o = new Store.Order();
        o.id = "ORD" + c.store.nextId() + c.store.token(4);
        o.userId = c.acct.id;
        o.productId = c.opened.field(3);
        o.extra = c.opened.field(4);
        o.created = c.store.now();
        c.store.orders.put(o.id, o);
        return c.ok(transaction(c.acct, o.id, p, o.created, 0, 0));
    }

    /** data: ck|userId|transactionId|productName|productId|purchaseToken|price|currency|Android|REV|lang|ip|sk */
    static JsonObject verify(Ctx c) {
        Store s = c.store;
        Store.Account a = c.acct;
        String orderId = c.opened.field(2), productId = c.opened.field(4), token = c.opened.field(5);
        Store.Order o = s.orders.get(orderId);
        if (o == null || o.done || !o.userId.equals(a.id) || !o.productId.equals(productId)) return c.fail(402, "Order not found for this purchase");
        if (!productId.equals(s.ledger.get(token)) || s.usedPurchases.contains(token)) return c.fail(402, "Payment was not confirmed by the store");
        JsonObject p = c.cat.products.get(productId);
        int type = p.get("product_type").getAsInt();
        long days = p.has("period_days") ? p.get("period_days").getAsLong() : 0, expires = 0, first = 0;
        long coin = p.get("coin").getAsLong(), instantly = p.get("coin_bonus_instantly").getAsLong();
        if (type == 1) {
            first = a.transactions.isEmpty() ? p.get("coin_first_purchase").getAsLong() : 0;
            a.main += coin;
            a.bonus += p.get("coin_bonus").getAsLong() + p.get("coin_event").getAsLong() + first;
        } else if (type == 2 || type == 3) {
            expires = s.extend(a, p, type, false, false, days).expires;
            if (type == 3) a.main += coin;
            a.bonus += instantly;
            s.settle(a);
        } else if (type == 4) {
            expires = s.extend(a, p, 4, true, false, days > 0 ? days : 36_500).expires;
        }
        s.usedPurchases.add(token);
        o.done = true;
        a.transactions.add(transaction(a, o.id, p, s.now(), expires, first));
        return Wire.envelope(200, "Purchase successful", balance(s, a));
    }
}
