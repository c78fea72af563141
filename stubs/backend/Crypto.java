// Stand-in for the app's backend server (written from the app's callers, not from any real server).
// The request scheme's crypto: 3DES (DESede/ECB/PKCS5Padding, key = first 24 UTF-8 bytes of the
// secret, standard Base64), upper-case hex MD5 signs, XXTEA copies of some answers, and HMAC
// signatures on media URLs.
package backend;

import org.xxtea.XXTEA;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class Crypto {
    /** One client/secret key pair of the app ("video", "payment" or "account"). */
    record Pair(String family, String clientKey, String secret) {}

    /** A request whose data decrypted (or, for login/*, parsed) and whose sign matched. */
    record Opened(Pair pair, String[] fields, String ip) {
        String field(int i) {
            return i >= 0 && i < fields.length ? fields[i] : "";
        }
    }

    final List<Pair> pairs = new ArrayList<>();
    private final byte[] mediaKey;

    Crypto(Map<String, String> keys) {
        for (String family : new String[]{"video", "payment", "account"}) {
            String ck = keys.get("client_key_" + family), sk = keys.get("secret_key_" + family);
            if (ck == null || sk == null) throw new IllegalArgumentException("missing client_key_/secret_key_" + family);
            if (sk.getBytes(StandardCharsets.UTF_8).length < 24) throw new IllegalArgumentException("secret_key_" + family + " is shorter than 24 bytes");
            pairs.add(new Pair(family, ck, sk));
        }
        String media = keys.getOrDefault("secret_key_media_url", "");
        mediaKey = (media.isEmpty() ? pairs.get(0).secret() : media).getBytes(StandardCharsets.UTF_8);
    }

    static String encrypt3DES(String secret, String plain) {
        try {
            Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), 0, 24, "DESede"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Null when the text is not Base64 or does not decrypt under this secret. */
    static String decrypt3DES(String secret, String base64) {
        try {
            Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), 0, 24, "DESede"));
            byte[] raw = Base64.getDecoder().decode(base64.replaceAll("\\s", ""));
            return new String(c.doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String hex(byte[] b, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(String.format("%02x", b[i]));
        return sb.toString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return hex(d, d.length).toUpperCase(java.util.Locale.ROOT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String xxtea(String plain, String key) {
        return XXTEA.encryptToBase64String(plain, key);
    }

    /**
     * Finds the key pair the request was made with and checks its sign =
     * MD5(clientKey|data|ip|timestamp|secret). Encrypted data must decrypt to
     * "clientKey|...|ip|secret"; plain data (login, logout, delete-account) is
     * "clientKey|token|Android|REV|lang|ip|secret|secret". Null when nothing matches.
     */
    Opened open(String data, String sign, List<String> timestamps, boolean accountPath, boolean plain) {
        if (data.isEmpty() || sign.isEmpty()) return null;
        for (Pair p : pairs) {
            if (p.family().equals("account") != accountPath) continue;
            String text = plain ? data : decrypt3DES(p.secret(), data);
            if (text == null) continue;
            String[] f = text.split("\\|", -1);
            int ipAt = f.length - (plain ? 3 : 2);
            if (ipAt < 1 || !f[0].equals(p.clientKey()) || !f[f.length - 1].equals(p.secret())) continue;
            if (plain && !f[f.length - 2].equals(p.secret())) continue;
            for (String ts : timestamps) {
                if (md5(p.clientKey() + "|" + data + "|" + f[ipAt] + "|" + ts + "|" + p.secret()).equalsIgnoreCase(sign)) {
                    return new Opened(p, f, f[ipAt]);
                }
            }
        }
        return null;
    }

    String mediaSignature(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(mediaKey, "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), 16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
