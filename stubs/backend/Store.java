// Stand-in for the app's backend server (written from the app's callers, not from any real server).
// In-memory state: accounts, tokens, wallets (paid, bonus and expiring reward coins),
// subscriptions, unlocks, likes, my list, history, task and spin counters, orders, the store
// ledger of purchases that tests put in, and logs. Everything lives in memory only. Callers hold
// the Store's monitor while they read or change it.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {
    static final long DAY = 86_400_000L;

    static final class Account {
        String id, device = "", identity = "", name = "", email = "", reason = "";
        int loginType;
        long created;
        boolean deleted;
        String tokenS;
        long main, bonus;
        final List<Lot> lots = new ArrayList<>();
        final List<Sub> subs = new ArrayList<>();
        final Set<Long> unlocked = new HashSet<>(), likedFilms = new HashSet<>(), likedVideos = new HashSet<>();
        final LinkedHashMap<Long, long[]> myList = new LinkedHashMap<>();   // film -> {video, time}
        final LinkedHashMap<Long, long[]> history = new LinkedHashMap<>();  // film -> {video, position ms, time}
        final Map<String, Integer> counters = new HashMap<>();             // "<day>|<name>" or "once|<name>"
        final Set<String> pending = new HashSet<>();
        final List<JsonObject> transactions = new ArrayList<>(), consumption = new ArrayList<>(), spins = new ArrayList<>();
        final Set<String> redeemed = new HashSet<>();
        final List<String> invitees = new ArrayList<>();
        String invitedBy = "";
        int streak;
        long lastCheckinDay = Long.MIN_VALUE;
        final List<String> regIds = new ArrayList<>();
    }

    /** Reward coins granted at once; they expire as a lot. */
    static final class Lot {
        long amount, left, expires;
        String description;
    }

    /** Subscription-like entitlement: VIP (type 2), coin pass (3), gacha VIP (4, from a spin), no-ads package (4 in products). */
    static final class Sub {
        JsonObject product;
        int type;
        boolean noAds, gacha;
        long start, expires;
        long lastDailyDay;
    }

    record Token(String userId, long expires) {}

    static final class Order {
        String id, userId, productId, extra;
        long created;
        boolean done;
    }

    final Catalogue cat;
    private Clock clock = Clock.systemUTC();
    final ZoneId zone;
    private final SecureRandom random = new SecureRandom();
    private long seq = 10_000;

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> deviceAccounts = new HashMap<>(), identityAccounts = new HashMap<>();
    final Map<String, JsonObject> identities = new HashMap<>();   // login token -> {login_type, name, email}
    final Map<String, Token> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    final Map<String, String> ledger = new HashMap<>();           // purchase token -> product id
    final Set<String> usedPurchases = new HashSet<>();
    final Map<Long, long[]> filmStats = new HashMap<>();           // film -> {views, likes, saves, shares}
    final Map<Long, Long> videoLikes = new HashMap<>();
    final List<String> kqiLines = new ArrayList<>();
    final List<Map<String, String>> events = new ArrayList<>(), viewLogs = new ArrayList<>();

    Store(Catalogue cat) {
        this.cat = cat;
        this.zone = ZoneId.of(cat.str("zone", "UTC"));
        for (Catalogue.Film f : cat.films.values()) filmStats.put(f.id, new long[]{f.views, f.likes, f.saves, 0});
        for (var e : cat.array("identities")) {
            JsonObject o = e.getAsJsonObject();
            identities.put(o.get("token").getAsString(), o);
        }
    }

    // ---- test hooks -------------------------------------------------------------------------

    /** Records a purchase in the store ledger; verify-transaction accepts only ledger purchases, each once. */
    public synchronized void addPurchase(String purchaseToken, String productId) {
        ledger.put(purchaseToken, productId);
    }

    /** Makes a social sign-in token known (login_type as the app sends it): login with it creates or finds that account. */
    public synchronized void addIdentity(String token, int loginType, String name, String email) {
        identities.put(token, Wire.obj("token", token, "login_type", loginType, "name", name, "email", email));
    }

    public synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    /** Id of the live account bound to a device id, or null. */
    public synchronized String accountForDevice(String deviceId) {
        return deviceAccounts.get(deviceId);
    }

    public synchronized String accountForAccessToken(String accessToken) {
        Account a = byToken(accessToken);
        return a == null ? null : a.id;
    }

    /** Paid + bonus + live reward coins of an account. */
    public synchronized long coins(String userId) {
        Account a = accounts.get(userId);
        return a == null ? 0 : total(a);
    }

    /** Adds paid and bonus coins to an account, as a test's own top-up. */
    public synchronized void addCoins(String userId, long main, long bonus) {
        Account a = accounts.get(userId);
        a.main += main;
        a.bonus += bonus;
    }

    public synchronized boolean isUnlocked(String userId, long videoId) {
        Account a = accounts.get(userId);
        return a != null && a.unlocked.contains(videoId);
    }

    public synchronized boolean isVip(String userId) {
        Account a = accounts.get(userId);
        return a != null && vip(a);
    }

    public synchronized boolean isNoAds(String userId) {
        Account a = accounts.get(userId);
        return a != null && noAds(a);
    }

    public synchronized List<String> kqiLines() {
        return new ArrayList<>(kqiLines);
    }

    public synchronized List<Map<String, String>> trackingEvents() {
        return new ArrayList<>(events);
    }

    // ---- time and ids -----------------------------------------------------------------------

    long now() {
        return clock.millis();
    }

    long today() {
        return LocalDate.ofInstant(clock.instant(), zone).toEpochDay();
    }

    long endOfToday() {
        return LocalDate.ofEpochDay(today() + 1).atStartOfDay(zone).toInstant().toEpochMilli();
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Crypto.hex(b, bytes);
    }

    int random(int bound) {
        return random.nextInt(bound);
    }

    String nextId() {
        return Long.toString(++seq);
    }

    // ---- accounts and tokens ----------------------------------------------------------------

    Account create(int loginType) {
        Account a = new Account();
        a.id = nextId();
        a.loginType = loginType;
        a.created = now();
        a.name = "Guest " + a.id;
        a.tokenS = token(8);   // 16 hex chars: the XXTEA key of the user's encrypted answers
        accounts.put(a.id, a);
        return a;
    }

    Account byToken(String accessToken) {
        Token t = accessTokens.get(accessToken);
        if (t == null || t.expires() <= now()) return null;
        Account a = accounts.get(t.userId());
        return a == null || a.deleted ? null : a;
    }

    /** Issues a fresh access/refresh pair; earlier access tokens stay valid until they expire. */
    String[] issue(Account a) {
        refreshTokens.values().removeIf(t -> t.userId().equals(a.id));
        String access = token(24), refresh = token(24);
        accessTokens.put(access, new Token(a.id, now() + cat.num("access_token_days", 30) * DAY));
        refreshTokens.put(refresh, new Token(a.id, now() + cat.num("refresh_token_days", 90) * DAY));
        return new String[]{access, refresh};
    }

    void revoke(Account a) {
        accessTokens.values().removeIf(t -> t.userId().equals(a.id));
        refreshTokens.values().removeIf(t -> t.userId().equals(a.id));
    }

    // ---- counters ---------------------------------------------------------------------------

    int count(Account a, String key) {
        return a.counters.getOrDefault(key, 0);
    }

    void bump(Account a, String key) {
        a.counters.merge(key, 1, Integer::sum);
    }

    String daily(String name) {
        return today() + "|" + name;
    }

    // ---- wallet -----------------------------------------------------------------------------

    long rewardCoins(Account a) {
        long n = 0, now = now();
        for (Lot l : a.lots) if (l.expires > now) n += l.left;
        return n;
    }

    long total(Account a) {
        settle(a);
        return a.main + a.bonus + rewardCoins(a);
    }

    /** Spends reward coins (soonest expiry first), then bonus, then paid coins; false if too few. */
    boolean spend(Account a, long amount) {
        if (total(a) < amount) return false;
        long now = now();
        List<Lot> live = new ArrayList<>();
        for (Lot l : a.lots) if (l.expires > now && l.left > 0) live.add(l);
        live.sort((x, y) -> Long.compare(x.expires, y.expires));
        for (Lot l : live) {
            long take = Math.min(l.left, amount);
            l.left -= take;
            amount -= take;
        }
        long fromBonus = Math.min(a.bonus, amount);
        a.bonus -= fromBonus;
        a.main -= amount - fromBonus;
        return true;
    }

    void reward(Account a, long coins, String description) {
        if (coins <= 0) return;
        Lot l = new Lot();
        l.amount = l.left = coins;
        l.expires = now() + cat.num("reward_coin_days", 30) * DAY;
        l.description = description;
        a.lots.add(l);
    }

    void consume(Account a, long coins, String title, String description, long filmId, long videoId, int type) {
        a.consumption.add(Wire.obj("user_id", a.id, "title", title, "description", description, "coin_consumed", Long.toString(coins),
                "thumbnail", "", "consumed_type", type, "film_id", filmId, "video_id", videoId, "consumed_date", now()));
    }

    /** Credits the daily coins of coin passes for every day they ran, the day of purchase included. */
    void settle(Account a) {
        long today = today();
        for (Sub s : a.subs) {
            long daily = s.product != null && s.product.has("coin_bonus_daily") ? s.product.get("coin_bonus_daily").getAsLong() : 0;
            if (daily <= 0) continue;
            long lastDay = Math.min(today, LocalDate.ofInstant(java.time.Instant.ofEpochMilli(s.expires - 1), zone).toEpochDay());
            for (long d = s.lastDailyDay + 1; d <= lastDay; d++) a.bonus += daily;
            s.lastDailyDay = Math.max(s.lastDailyDay, lastDay);
        }
    }

    boolean vip(Account a) {
        long now = now();
        for (Sub s : a.subs) if (!s.noAds && (s.type == 2 || s.gacha) && s.expires > now) return true;
        return false;
    }

    boolean noAds(Account a) {
        long now = now();
        for (Sub s : a.subs) if (s.noAds && s.expires > now) return true;
        return false;
    }

    /** Adds or extends an entitlement that runs for days from now (or from the current end). */
    Sub extend(Account a, JsonObject product, int type, boolean noAds, boolean gacha, long days) {
        long now = now(), from = now;
        for (Sub s : a.subs) {
            if (s.type == type && s.noAds == noAds && s.gacha == gacha && s.expires > now
                    && (product == null || s.product == null || s.product.get("product_id").equals(product.get("product_id")))) {
                s.expires += days * DAY;
                return s;
            }
        }
        Sub s = new Sub();
        s.product = product;
        s.type = type;
        s.noAds = noAds;
        s.gacha = gacha;
        s.start = from;
        s.expires = from + days * DAY;
        s.lastDailyDay = today() - 1;
        a.subs.add(s);
        return s;
    }

    // ---- catalogue access with per-user rules -----------------------------------------------

    /** Free chapters, chapters the user unlocked, and everything while VIP. */
    boolean playable(Account a, Catalogue.Chapter c) {
        if (c.index <= c.film.index_start_lock) return true;
        return a != null && (a.unlocked.contains(c.video_id) || vip(a));
    }
}
