// Stand-in for the app's backend server (written from the app's callers, not from any real server).
// shortdrama/login/*: device (guest) and known-identity sign-in, token refresh, logout and account
// deletion. Success code is 0 on these paths; login answers carry the User as a JSON string in data.
package backend;

import com.google.gson.JsonObject;

final class AuthApi {
    private AuthApi() {}

    static void register(StandInBackend b) {
        int plain = StandInBackend.ACCOUNT | StandInBackend.PLAIN | StandInBackend.NO_UID;
        b.route("shortdrama/login/loginOpenid", plain, AuthApi::login);
        b.route("shortdrama/login/refresh-token", StandInBackend.ACCOUNT | StandInBackend.NO_UID, AuthApi::refresh);
        b.route("shortdrama/login/logout", plain, AuthApi::logout);
        b.route("shortdrama/login/delete-account", plain, AuthApi::delete);
    }

    /** The full User of the app's data/model/User.kt with a fresh token pair. */
    static JsonObject user(Ctx c, Store.Account a) {
        String[] t = c.store.issue(a);
        int noAds = c.store.noAds(a) ? 1 : 0;
        return Wire.obj("id", a.id, "access_token", t[0], "refresh_token", t[1], "token_s", a.tokenS, "login_type", a.loginType,
                "name", a.name, "email", a.email, "email_protected", a.email.replaceAll("(?<=.).(?=[^@]*@)", "*"), "avatar", "",
                "gender", "", "msisdn", "", "msisdn_protected", "", "verify_token", "", "created_date", a.created,
                "timestamp", c.store.now(), "active", "1", "token_payment", "", "can_show_ads", noAds == 1 || c.store.vip(a) ? 0 : 1, "is_no_ads", noAds,
                "user_from", 0, "is_white_list", 0);
    }

    private static JsonObject login(Ctx c) {
        String token = c.opened.field(1);
        int type = (int) c.num("login_type", -1);
        int device = c.cat.code("login_types", "DEVICE", 9);
        if (token.isEmpty()) return c.fail(400, "Missing sign-in token");
        Store.Account a;
        if (type == device) {
            if (!token.equals(c.p("device_id"))) return c.fail(400, "Device id does not match");
            String id = c.store.deviceAccounts.get(token);
            a = id == null ? null : c.store.accounts.get(id);
            if (a == null || a.deleted) {
                a = c.store.create(device);
                a.device = token;
                c.store.deviceAccounts.put(token, a.id);
            }
        } else {
            JsonObject who = c.store.identities.get(token);
            if (who == null || who.get("login_type").getAsInt() != type) return c.fail(401, "Sign-in could not be verified");
            String key = type + "|" + who.get("email").getAsString();
            String id = c.store.identityAccounts.get(key);
            a = id == null ? null : c.store.accounts.get(id);
            if (a == null || a.deleted) {
                a = c.store.create(type);
                a.identity = key;
                a.name = who.get("name").getAsString();
                a.email = who.get("email").getAsString();
                c.store.identityAccounts.put(key, a.id);
            }
        }
        JsonObject out = Wire.envelope(0, "Success", null);
        out.remove("result");
        out.addProperty("data", Wire.GSON.toJson(user(c, a)));
        return out;
    }

    private static JsonObject refresh(Ctx c) {
        Store.Token t = c.store.refreshTokens.get(c.opened.field(1));
        Store.Account a = t == null || t.expires() <= c.store.now() ? null : c.store.accounts.get(t.userId());
        if (a == null || a.deleted) return c.fail(401, "Refresh token is not valid");
        c.store.refreshTokens.remove(c.opened.field(1));
        return Wire.envelope(0, "Success", user(c, a));
    }

    private static Store.Account byDataToken(Ctx c) {
        return c.store.byToken(c.opened.field(1));
    }

    private static JsonObject logout(Ctx c) {
        Store.Account a = byDataToken(c);
        if (a == null) return c.fail(401, "Session is not valid");
        c.store.revoke(a);
        return Wire.envelope(0, "Signed out", null);
    }

    private static JsonObject delete(Ctx c) {
        Store.Account a = byDataToken(c);
        if (a == null) return c.fail(401, "Session is not valid");
        a.deleted = true;
        a.reason = c.p("reason_deactive");
        c.store.revoke(a);
        c.store.deviceAccounts.values().remove(a.id);
        c.store.identityAccounts.values().remove(a.id);
        return Wire.envelope(0, "Account deleted", null);
    }
}
