/*
 * Stand-in server, login part: the login SDK's API (paths under /login/, signed with the app key and
 * secret of login.json) and the sign-in service that its login screens ask (paths under
 * /openaccount/). It keeps accounts, the SMS codes it "sends" (none leaves it; smsCode reads them),
 * tokens, profiles and uploaded images in memory, starting from stubs/server/login.json.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Loads, in register, the app secrets and accounts from the data file, keeping seeded passwords as
 * salted MD5 hashes, and routes both prefixes to signIn and login, whose synchronized bodies share
 * the static maps. Under /login/, each path but the image ones must pass checkSign: a known app
 * key, an alisp_time within 600 seconds of now, and alisp_sign equal to the 20 hex characters from
 * index 5 of the MD5 of the other values in name order plus the secret. Tokens are Grants checked
 * by kind and expiry; account/validate trades an oa token, or an access token sent as secret, for
 * fresh login, access and sso tokens.
 */
public final class LoginApi {
    static final int OK = 200;
    static final int INVALID_TOKEN = 20;
    static final int BAD_SIGN = 401;
    static final int WRONG_CODE = 1001;
    static final int WRONG_PASSWORD = 1002;
    static final int MOBILE_TAKEN = 1003;
    static final int NO_ACCOUNT = 1004;
    static final int BAD_REQUEST = 1005;

    private static final long TOKEN_LIFE = 30L * 24 * 3600 * 1000;
    private static final SecureRandom random = new SecureRandom();

    private static final Map<String, String> apps = new HashMap<>();
    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Map<String, Grant> tokens = new HashMap<>();
    private static final Map<String, String> policies = new HashMap<>();
    private static final Map<String, byte[]> images = new HashMap<>();
    private static String base;
    private static long nextAliuid = 2088000000001000L;

    static final class Account {
        String aliuid;
        String mobile;
        String password;
        String nick;
        String default_nick;
        String avatar_url;
        String card_type;
        String card_no;
    }

    /** A token: whose, of what kind (oa, login, access, sso, verify) and until when. */
    static final class Grant {
        final String aliuid;
        final String kind;
        long expires;

        Grant(String aliuid, String kind) {
            this.aliuid = aliuid;
            this.kind = kind;
            this.expires = System.currentTimeMillis() + TOKEN_LIFE;
        }
    }

    static void register(StandInServer s) {
        base = s.base;
        JsonObject data = StandInServer.GSON.fromJson(StandInServer.data("login.json").toString()
                .replace("{server}", s.base), JsonObject.class);
        for (Map.Entry<String, JsonElement> app : data.getAsJsonObject("apps").entrySet()) {
            apps.put(app.getKey(), app.getValue().getAsString());
        }
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            Account a = StandInServer.GSON.fromJson(e, Account.class);
            a.password = a.password == null ? null : hash(a.password);
            accounts.put(a.aliuid, a);
        }
        s.route("/openaccount/", new StandInServer.Handler() {
            @Override
            public StandInServer.Reply handle(StandInServer.Request req) {
                return signIn(req.path.substring("/openaccount/".length()), req);
            }
        });
        s.route("/login/", new StandInServer.Handler() {
            @Override
            public StandInServer.Reply handle(StandInServer.Request req) {
                return login(req.path.substring("/login/".length()), req);
            }
        });
    }

    /** The last SMS code "sent" to the mobile, or null. */
    public static synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Lets the access and SSO tokens of the account run out, as time would. */
    public static synchronized void expireTokens(String aliuid) {
        for (Grant g : tokens.values()) {
            if (g.aliuid.equals(aliuid)) {
                g.expires = 0;
            }
        }
    }

    // ---- the sign-in service of the login screens ----

    private static synchronized StandInServer.Reply signIn(String path, StandInServer.Request req) {
        String mobile = req.param("mobile");
        switch (path) {
            case "sms/send":
                return sendCode(mobile);
            case "login/sms": {
                if (!checkCode(mobile, req.param("code"))) {
                    return fail(WRONG_CODE, "验证码错误");
                }
                Account a = byMobile(mobile);
                if (a == null) {
                    a = newAccount(mobile, null);
                }
                return ok(map("token", grant(a.aliuid, "oa")));
            }
            case "login/password": {
                String loginId = req.param("loginId");
                Account a = byMobile(loginId) != null ? byMobile(loginId) : accounts.get(loginId);
                if (a == null || a.password == null || !a.password.equals(hash(req.param("password")))) {
                    return fail(WRONG_PASSWORD, "账号或密码错误");
                }
                return ok(map("token", grant(a.aliuid, "oa")));
            }
            case "register": {
                if (byMobile(mobile) != null) {
                    return fail(MOBILE_TAKEN, "该手机号已注册");
                }
                String password = req.param("password");
                if (password == null || password.length() < 6) {
                    return fail(BAD_REQUEST, "密码至少6位");
                }
                if (!checkCode(mobile, req.param("code"))) {
                    return fail(WRONG_CODE, "验证码错误");
                }
                return ok(map("token", grant(newAccount(mobile, hash(password)).aliuid, "oa")));
            }
            default:
                return null;
        }
    }

    // ---- the login SDK's API ----

    private static synchronized StandInServer.Reply login(String path, StandInServer.Request req) {
        if (path.startsWith("site/image/")) {
            return image(path.substring("site/image/".length()), req);
        }
        String signError = checkSign(req.form);
        if (signError != null) {
            return fail(BAD_SIGN, signError);
        }
        Map<String, String> f = req.form;
        Account a = f.get("aliuid") == null ? null : accounts.get(f.get("aliuid"));
        switch (path) {
            case "account/validate": {
                String token = f.get("token");
                Grant g = token == null || token.isEmpty() ? valid(f.get("secret"), "access") : valid(token, "oa");
                if (g == null) {
                    return fail(INVALID_TOKEN, "token无效");
                }
                tokens.remove(token);
                return ok(issue(g.aliuid));
            }
            case "account/ssoTokenRefresh": {
                Grant g = valid(f.get("secret"), "access");
                if (g == null) {
                    return fail(INVALID_TOKEN, "token无效");
                }
                return ok(map("aliuid", g.aliuid, "sso_token", grant(g.aliuid, "sso")));
            }
            case "code/sendCode":
                if (f.get("mobile") != null) {
                    return sendCode(f.get("mobile"));
                }
                if (a == null || a.mobile == null || a.mobile.isEmpty()) {
                    return fail(NO_ACCOUNT, "未绑定手机号");
                }
                return sendCode(a.mobile);
            case "code/codeValidate": {
                Account whose = "1".equals(f.get("mode")) ? a : byMobile(f.get("mobile"));
                if (whose == null || !checkCode(whose.mobile, f.get("code"))) {
                    return fail(WRONG_CODE, "验证码错误");
                }
                return ok(map("token", grant(whose.aliuid, "verify")));
            }
            case "account/modifypassword": {
                // with an aliuid the code went to the account's own mobile; the mobile field is ignored
                Account whose = f.get("aliuid") != null ? a : byMobile(f.get("mobile"));
                if (whose == null) {
                    return fail(NO_ACCOUNT, "账号不存在");
                }
                if (!checkCode(whose.mobile, f.get("code"))) {
                    return fail(WRONG_CODE, "验证码错误");
                }
                whose.password = hash(decrypt(f.get("password"), secretOf(f)));
                return ok(null);
            }
            case "oauth/bindMobile":
            case "account/bindMobileAndResetPassword": {
                String mobile = f.get("mobile");
                if (a == null) {
                    return fail(NO_ACCOUNT, "账号不存在");
                }
                Account holder = byMobile(mobile);
                if (holder != null && holder != a) {
                    return fail(MOBILE_TAKEN, "mobile已存在");
                }
                if (!checkCode(mobile, f.get("code"))) {
                    return fail(WRONG_CODE, "验证码错误");
                }
                a.mobile = mobile;
                if (path.startsWith("oauth")) {
                    return ok(issue(a.aliuid));
                }
                a.password = hash(decrypt(f.get("password"), secretOf(f)));
                return ok(null);
            }
            case "oauth/exchangeMobile": {
                Grant g = valid(f.get("token"), "verify");
                if (a == null || g == null || !g.aliuid.equals(a.aliuid)) {
                    return fail(INVALID_TOKEN, "token无效");
                }
                String mobile = f.get("new_mobile");
                if (byMobile(mobile) != null) {
                    return fail(MOBILE_TAKEN, "mobile已存在");
                }
                if (!checkCode(mobile, f.get("new_code"))) {
                    return fail(WRONG_CODE, "验证码错误");
                }
                tokens.remove(f.get("token"));
                a.mobile = mobile;
                return ok(null);
            }
            case "account/getaccountinfo": {
                Account whose = "1".equals(f.get("type")) ? accounts.get(f.get("value"))
                        : "3".equals(f.get("type")) ? byMobile(f.get("value")) : null;
                if (whose == null) {
                    return fail(NO_ACCOUNT, "账号不存在");
                }
                return ok(map("aliuid", whose.aliuid, "nick", whose.nick, "default_nick", whose.default_nick,
                        "mobile", whose.mobile, "avatar_url", whose.avatar_url, "has_password", whose.password != null));
            }
            case "account/setaccount":
                if (a == null) {
                    return fail(NO_ACCOUNT, "账号不存在");
                }
                a.nick = f.containsKey("nick") ? f.get("nick") : a.nick;
                a.avatar_url = f.containsKey("avatar_url") ? f.get("avatar_url") : a.avatar_url;
                a.card_type = f.containsKey("card_type") ? f.get("card_type") : a.card_type;
                a.card_no = f.containsKey("card_no") ? f.get("card_no") : a.card_no;
                return ok(null);
            default:
                return null;
        }
    }

    /** Upload policies, uploads (multipart: param = the policy, file = the image) and the images. */
    private static StandInServer.Reply image(String path, StandInServer.Request req) {
        if (path.equals("getPolicy")) {
            String policy = UUID.randomUUID().toString();
            policies.put(policy, md5Hex(policy + base));
            return ok(map("upload_url", base + "/login/site/image/upload", "policy", policy, "signature", policies.get(policy)));
        }
        if (path.equals("upload")) {
            Map<String, byte[]> parts = multipart(req);
            JsonObject param = parts.containsKey("param") ? StandInServer.GSON.fromJson(
                    new String(parts.get("param"), StandardCharsets.UTF_8), JsonObject.class) : null;
            if (param == null || !param.has("policy") || !param.has("signature")
                    || !param.get("signature").getAsString().equals(policies.remove(param.get("policy").getAsString()))) {
                return fail(BAD_SIGN, "上传策略无效");
            }
            if (!parts.containsKey("file") || parts.get("file").length == 0) {
                return fail(BAD_REQUEST, "没有文件");
            }
            String name = md5Hex(new String(parts.get("file"), StandardCharsets.ISO_8859_1));
            images.put(name, parts.get("file"));
            return ok(map("url", base + "/login/site/image/file/" + name));
        }
        if (path.startsWith("file/") && images.containsKey(path.substring(5))) {
            return new StandInServer.Reply(200, "application/octet-stream", images.get(path.substring(5)));
        }
        return null;
    }

    // ---- rules ----

    /** Null when the form is signed with a known app key, a recent time and the right sign. */
    private static String checkSign(Map<String, String> form) {
        String secret = secretOf(form);
        if (secret == null) {
            return "app_key无效";
        }
        String time = form.get("alisp_time");
        if (time == null || !time.matches("\\d+") || Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(time)) > 600) {
            return "请求已过期";
        }
        StringBuilder values = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(form).entrySet()) {
            if (!e.getKey().equals("alisp_sign")) {
                values.append(e.getValue());
            }
        }
        return md5Hex(values + secret).substring(5, 25).equals(form.get("alisp_sign")) ? null : "签名错误";
    }

    private static String secretOf(Map<String, String> form) {
        return form.get("alisp_app_key") == null ? null : apps.get(form.get("alisp_app_key"));
    }

    private static StandInServer.Reply sendCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail(BAD_REQUEST, "手机号格式不正确");
        }
        smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return ok(null);
    }

    /** A code is good once. */
    private static boolean checkCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    private static Account byMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (mobile != null && mobile.equals(a.mobile)) {
                return a;
            }
        }
        return null;
    }

    private static Account newAccount(String mobile, String passwordHash) {
        Account a = new Account();
        a.aliuid = String.valueOf(nextAliuid++);
        a.mobile = mobile;
        a.password = passwordHash;
        a.nick = "";
        a.default_nick = "用户" + mobile.substring(mobile.length() - 4);
        accounts.put(a.aliuid, a);
        return a;
    }

    private static String grant(String aliuid, String kind) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Grant(aliuid, kind));
        return token;
    }

    private static Grant valid(String token, String kind) {
        Grant g = token == null ? null : tokens.get(token);
        return g != null && g.kind.equals(kind) && g.expires > System.currentTimeMillis() ? g : null;
    }

    private static Map<String, Object> issue(String aliuid) {
        return map("aliuid", aliuid, "token", grant(aliuid, "login"), "access_token", grant(aliuid, "access"),
                "sso_token", grant(aliuid, "sso"));
    }

    /** The SDK's encryptSign undone: AES-128-CBC under the MD5 of the app secret, IV first, Base64. */
    private static String decrypt(String value, String secret) {
        try {
            byte[] in = Base64.getDecoder().decode(value);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5(secret), "AES"), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("password cannot be read", e);
        }
    }

    private static Map<String, byte[]> multipart(StandInServer.Request req) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = req.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return parts;
        }
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static String hash(String password) {
        return md5Hex("standin-salt:" + password);
    }

    private static byte[] md5(String s) {
        try {
            return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5Hex(String s) {
        StringBuilder hex = new StringBuilder();
        for (byte b : md5(s)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static StandInServer.Reply ok(Object data) {
        return StandInServer.Reply.json(map("code", OK, "message", "ok", "data", data));
    }

    private static StandInServer.Reply fail(int code, String message) {
        return StandInServer.Reply.json(map("code", code, "message", message));
    }
}
