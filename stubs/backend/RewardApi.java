// Stand-in for the app's backend server (written from the app's callers, not from any real server).
// Rewards on the payment base: daily check-in and tasks with their claim rules, invite and redeem
// codes, gacha spins and history, and the app-config key/values.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class RewardApi {
    private RewardApi() {}

    static void register(StandInBackend b) {
        int auth = StandInBackend.AUTH;
        String p = "shortdrama/payment/";
        b.route(p + "list-task", auth, RewardApi::listTasks);
        b.route(p + "claim-reward", auth, RewardApi::claim);
        b.route(p + "invite-info", auth, RewardApi::inviteInfo);
        b.route(p + "claim-invite", auth, RewardApi::claimInvite);
        b.route(p + "gacha-info", auth, c -> c.ok(gachaInfo(c, new JsonObject())));
        b.route(p + "spin-gacha", auth, RewardApi::spin);
        b.route(p + "gacha-history", auth, c -> c.ok(c.page(WalletApi.newestFirst(c.acct.spins))));
        b.route(p + "app-config/v2", StandInBackend.NO_UID, c -> c.ok(c.cat.config.getAsJsonArray("app_config")));
    }

    /** A task as the app's TaskModel. */
    static JsonObject task(JsonObject def, int claimed, int total, boolean today) {
        JsonObject o = Wire.obj("task_type", def.has("task_type") ? def.get("task_type").getAsInt() : 0);
        for (String k : new String[]{"task_code", "task_name", "description", "link_url", "icon"}) o.addProperty(k, def.has(k) ? def.get(k).getAsString() : "");
        for (String k : new String[]{"max_per_day", "duration", "coin", "claim_flow"}) o.addProperty(k, def.has(k) ? def.get(k).getAsLong() : 0);
        o.addProperty("is_today", today);
        o.addProperty("is_claimed", claimed);
        o.addProperty("total_claimed", total);
        return o;
    }

    // ---- check-in and tasks -----------------------------------------------------------------

    /** Index of today's entry in the check-in cycle (a missed day restarts the cycle). */
    static int checkinIndex(Ctx c) {
        int cycle = c.cat.tasks.getAsJsonArray("checkin").size();
        long today = c.store.today(), last = c.acct.lastCheckinDay;
        if (last == today) return (c.acct.streak - 1) % cycle;
        return last == today - 1 ? c.acct.streak % cycle : 0;
    }

    static JsonObject checkinDef(Ctx c, int i) {
        return Wire.obj("task_code", "CHECKIN_DAY_" + (i + 1), "task_name", "Day " + (i + 1), "description", "Daily check-in",
                "max_per_day", 1, "coin", c.cat.tasks.getAsJsonArray("checkin").get(i).getAsLong(), "claim_flow", 1);
    }

    static String scope(Ctx c, boolean once) {
        return once ? "once" : Long.toString(c.store.today());
    }

    /** 0 open, 1 started (pending), 2 claimed up to its limit. */
    static JsonObject taskState(Ctx c, JsonObject def, boolean once) {
        String code = def.get("task_code").getAsString(), sc = scope(c, once);
        int n = c.store.count(c.acct, sc + "|task|" + code), max = once ? 1 : Math.max(1, def.get("max_per_day").getAsInt());
        int state = n >= max ? 2 : c.acct.pending.contains(sc + "|task|" + code) ? 1 : 0;
        return task(def, state, n, false);
    }

    static JsonObject listTasks(Ctx c) {
        int idx = checkinIndex(c), cycle = c.cat.tasks.getAsJsonArray("checkin").size();
        boolean doneToday = c.acct.lastCheckinDay == c.store.today();
        JsonArray checkin = new JsonArray(), daily = new JsonArray(), once = new JsonArray();
        for (int i = 0; i < cycle; i++) checkin.add(task(checkinDef(c, i), i < idx || (i == idx && doneToday) ? 2 : 0, 0, i == idx));
        for (var e : c.cat.tasks.getAsJsonArray("daily")) daily.add(taskState(c, e.getAsJsonObject(), false));
        for (var e : c.cat.tasks.getAsJsonArray("one_time")) once.add(taskState(c, e.getAsJsonObject(), true));
        return c.ok(Wire.obj("checkin", checkin, "checkin_ads", taskState(c, c.cat.tasks.getAsJsonObject("checkin_ads"), false),
                "daily", daily, "one_time", once, "rewards", new JsonArray(), "rules", c.cat.str("task_rules", "")));
    }

    static JsonObject claim(Ctx c) {
        String code = c.p("task_code");
        long state = c.num("state", -1);
        Store s = c.store;
        Store.Account a = c.acct;
        if (code.startsWith("CHECKIN_DAY_")) {
            if (state != 2) return c.done("Nothing to do");
            int idx = checkinIndex(c);
            if (a.lastCheckinDay == s.today()) return c.fail(409, "Already checked in today");
            if (!code.equals("CHECKIN_DAY_" + (idx + 1))) return c.fail(400, "That is not today's check-in");
            a.streak = a.lastCheckinDay == s.today() - 1 ? a.streak + 1 : 1;
            a.lastCheckinDay = s.today();
            JsonObject d = checkinDef(c, idx);
            s.reward(a, d.get("coin").getAsLong(), "Check-in day " + (idx + 1));
            return c.done("You got " + d.get("coin").getAsLong() + " coins");
        }
        JsonObject def = null;
        boolean once = false;
        if (code.equals(c.cat.tasks.getAsJsonObject("checkin_ads").get("task_code").getAsString())) def = c.cat.tasks.getAsJsonObject("checkin_ads");
        for (var e : c.cat.tasks.getAsJsonArray("daily")) if (e.getAsJsonObject().get("task_code").getAsString().equals(code)) def = e.getAsJsonObject();
        for (var e : c.cat.tasks.getAsJsonArray("one_time")) {
            if (e.getAsJsonObject().get("task_code").getAsString().equals(code)) {
                def = e.getAsJsonObject();
                once = true;
            }
        }
        if (def == null) return c.fail(404, "Unknown task");
        String key = scope(c, once) + "|task|" + code;
        if (state == 1) {
            a.pending.add(key);
            return c.done("Task started");
        }
        if (state == 0) {
            a.pending.remove(key);
            return c.done("Task reset");
        }
        if (state != 2) return c.fail(400, "Unknown state");
        int max = once ? 1 : Math.max(1, def.get("max_per_day").getAsInt());
        if (s.count(a, key) >= max) return c.fail(409, "Already claimed");
        int flow = def.get("claim_flow").getAsInt();
        if (flow == 5) {
            if (s.count(a, s.daily("watch_ms")) < def.get("duration").getAsLong()) return c.fail(400, "Watch more episodes first");
        } else if (flow == 7) {
            boolean paid = false;
            for (JsonObject t : a.transactions) {
                long when = t.get("purchase_date").getAsLong();
                paid |= once || java.time.LocalDate.ofInstant(java.time.Instant.ofEpochMilli(when), s.zone).toEpochDay() == s.today();
            }
            if (!paid) return c.fail(400, "No purchase found");
        } else if (flow != 3 && !a.pending.contains(key)) {
            return c.fail(400, "Finish the task first");
        }
        a.pending.remove(key);
        s.bump(a, key);
        s.reward(a, def.get("coin").getAsLong(), def.get("task_name").getAsString());
        return c.done("You got " + def.get("coin").getAsLong() + " coins");
    }

    // ---- invite and redeem codes ------------------------------------------------------------

    static String inviteCode(Ctx c, Store.Account a) {
        String prefix = c.cat.str("invite_prefix", "SD");
        StringBuilder body = new StringBuilder(Long.toString(Long.parseLong(a.id), 36).toUpperCase(Locale.ROOT));
        while (prefix.length() + body.length() < c.cat.num("invite_length", 8)) body.insert(0, '0');
        return prefix + body;
    }

    static JsonObject rank(Ctx c, Store.Account a, int rank) {
        return Wire.obj("user_id", a.id, "user_name", a.name, "invitor_id", a.invitedBy, "rank", rank, "friends", a.invitees.size(),
                "rewards", a.invitees.size() * c.cat.num("invite_inviter_coin", 0));
    }

    static JsonObject inviteInfo(Ctx c) {
        long inviter = c.cat.num("invite_inviter_coin", 0), invitee = c.cat.num("invite_invitee_coin", 0);
        JsonArray bonus = new JsonArray(), recent = new JsonArray(), top = new JsonArray();
        bonus.add(Wire.obj("coin", inviter, "task_code", "INVITE_FRIEND", "description", "For each friend who redeems your code"));
        bonus.add(Wire.obj("coin", invitee, "task_code", "REDEEM_INVITE", "description", "When you redeem a friend's code"));
        for (int i = c.acct.invitees.size() - 1; i >= 0; i--) recent.add(rank(c, c.store.accounts.get(c.acct.invitees.get(i)), 0));
        List<Store.Account> ranked = new ArrayList<>();
        for (Store.Account a : c.store.accounts.values()) if (!a.invitees.isEmpty() && !a.deleted) ranked.add(a);
        ranked.sort((x, y) -> y.invitees.size() != x.invitees.size() ? y.invitees.size() - x.invitees.size() : x.id.compareTo(y.id));
        for (int i = 0; i < Math.min(10, ranked.size()); i++) top.add(rank(c, ranked.get(i), i + 1));
        return c.ok(Wire.obj("invite_code", inviteCode(c, c.acct), "guide", c.cat.str("invite_guide", ""), "rules", c.cat.str("invite_rules", ""),
                "bonus_rewards", bonus, "list_recent", recent, "top_rank", top, "self_rank", rank(c, c.acct, ranked.indexOf(c.acct) + 1)));
    }

    static JsonObject claimInvite(Ctx c) {
        String code = c.p("invite_code").trim().toUpperCase(Locale.ROOT);
        Store.Account a = c.acct;
        for (var e : c.cat.array("redeem_codes")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.get("code").getAsString().equalsIgnoreCase(code)) continue;
            if (!a.redeemed.add(code)) return c.fail(409, "You already used this code");
            c.store.reward(a, r.get("coin").getAsLong(), "Redeem code " + code);
            return c.done("You got " + r.get("coin").getAsLong() + " coins");
        }
        Store.Account owner = null;
        for (Store.Account x : c.store.accounts.values()) if (!x.deleted && inviteCode(c, x).equals(code)) owner = x;
        if (owner == null) return c.fail(404, "This code is not valid");
        if (owner == a) return c.fail(400, "You cannot use your own invite code");
        if (!a.invitedBy.isEmpty()) return c.fail(409, "You already used an invite code");
        a.invitedBy = owner.id;
        owner.invitees.add(a.id);
        c.store.reward(owner, c.cat.num("invite_inviter_coin", 0), "Friend " + a.name + " joined");
        c.store.reward(a, c.cat.num("invite_invitee_coin", 0), "Invite code " + code);
        return c.done("You got " + c.cat.num("invite_invitee_coin", 0) + " coins");
    }

    // ---- gacha ------------------------------------------------------------------------------

    static int spinsLeft(Ctx c, String kind) {
        return Math.max(0, c.cat.gacha.get(kind.equals("FREE") ? "free_per_day" : "ads_per_day").getAsInt()
                - c.store.count(c.acct, c.store.daily("spin|" + kind)));
    }

    static JsonObject wheel(Ctx c, String name) {
        JsonObject w = c.cat.gacha.getAsJsonObject(name);
        return Wire.obj("wheel_img", w.get("wheel_img"), "wheel_type", w.get("wheel_type"), "total_rewards", w.getAsJsonArray("rewards").size());
    }

    static JsonObject gachaInfo(Ctx c, JsonObject o) {
        o.addProperty("remaining_free_spins", spinsLeft(c, "FREE"));
        o.add("total_free_spins", c.cat.gacha.get("free_per_day"));
        o.addProperty("remaining_ads_spins", spinsLeft(c, "ADS"));
        o.add("total_ads_spins", c.cat.gacha.get("ads_per_day"));
        o.add("spin_coin_amount", c.cat.gacha.get("spin_coin_amount"));
        if (!o.has("reward")) {
            o.add("rules", c.cat.gacha.get("rules"));
            o.add("ad_wheel", wheel(c, "ad_wheel"));
            o.add("coin_wheel", wheel(c, "coin_wheel"));
        }
        return o;
    }

    static JsonObject spin(Ctx c) {
        String given = c.p("wheel_type").trim().toUpperCase(Locale.ROOT), kind = null;
        for (String k : new String[]{"FREE", "ADS", "COIN"}) if (given.equals(k) || given.equals(Integer.toString(c.cat.code("spin_types", k, -99)))) kind = k;
        if (kind == null) return c.fail(400, "Unknown wheel_type");
        Store s = c.store;
        Store.Account a = c.acct;
        long cost = 0;
        if (kind.equals("COIN")) {
            cost = c.cat.gacha.get("spin_coin_amount").getAsLong();
            if (!s.spend(a, cost)) return c.fail(WalletApi.NOT_ENOUGH_COINS, "Not enough coins");
            s.consume(a, cost, "Lucky spin", "Coin spin", 0, 0, 2);
        } else {
            if (spinsLeft(c, kind) <= 0) return c.fail(429, "No " + kind.toLowerCase(Locale.ROOT) + " spins left today");
            s.bump(a, s.daily("spin|" + kind));
        }
        JsonArray rewards = c.cat.gacha.getAsJsonObject(kind.equals("COIN") ? "coin_wheel" : "ad_wheel").getAsJsonArray("rewards");
        int total = 0;
        for (var e : rewards) total += e.getAsJsonObject().get("weight").getAsInt();
        int roll = s.random(total);
        JsonObject won = null;
        for (var e : rewards) {
            won = e.getAsJsonObject();
            if ((roll -= won.get("weight").getAsInt()) < 0) break;
        }
        String desc = won.get("description").getAsString(), rewardCode = won.get("reward_code").getAsString();
        int spinType = c.cat.code("spin_types", kind, 0);
        if (won.has("coins")) s.reward(a, won.get("coins").getAsLong(), "Lucky spin: " + desc);
        if (won.has("vip_days")) {
            long from = s.now();
            for (Store.Sub x : a.subs) if (x.gacha && x.expires > from) from = x.expires;
            Store.Sub sub = new Store.Sub();
            sub.type = 4;
            sub.gacha = true;
            sub.start = from;
            sub.expires = from + won.get("vip_days").getAsLong() * Store.DAY;
            sub.product = Wire.obj("reward_type", 1, "country", c.p("country"), "bundle_id", c.p("bundle_id"), "name", desc,
                    "description", desc, "reward_code", rewardCode, "amount", won.get("vip_days"), "spin_type", spinType, "spin_coin", cost,
                    "created_date", s.now(), "user_id", a.id, "expired_date", sub.expires, "image_url", "");
            a.subs.add(sub);
        }
        a.spins.add(Wire.obj("user_id", a.id, "spin_type", spinType, "description", desc, "image_url", "", "country", c.p("country"),
                "bundle_id", c.p("bundle_id"), "spin_coin", cost, "reward_code", rewardCode, "created_date", s.now()));
        JsonObject reward = Wire.obj("bundle_id", c.p("bundle_id"), "image_url", "", "description", desc, "reward_code", rewardCode,
                "index", won.get("index"));
        return c.ok(gachaInfo(c, Wire.obj("reward", reward)));
    }
}
