/*
 * Stand-in for the app's own API, under the Retrofit base URL <server>/api/ with the API
 * version v1: settings, channels and their drawer pages, league tabs, live shows, the user's VIP state, favourites,
 * products and orders, on a small store loaded from stubs/server/app.json and changed by requests. The user is the
 * one the X-app-aliuid header names. It also serves the H5 tab pages of stubs/server/h5, a page per news item and
 * video, and a plain image for every /img/<name>.png the data names. Orders are billing: every order stays unpaid;
 * nothing over HTTP pays one, only a test's own call to markPaid, which makes the user VIP.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.apache.commons.codec.digest.DigestUtils;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class AppApi {

    static final String API = "/api/v1/";
    /** The one path the app asks for at the host root. */
    static final String IS_MY_MOBILE = "/v1/user/ismymobile";
    /** Drawers on one page of a page list. */
    static final int PAGE_SIZE = 6;

    static final int OK = 200;
    static final int BAD_REQUEST = 400;
    static final int NOT_LOGGED_IN = 401;
    static final int NOT_FOUND = 404;
    /** The app shows its "no data" view for this code. */
    static final int NO_DATA = 1003;

    static final String UNPAID = "0";
    static final String PAID = "1";

    private static String base;
    private static JsonObject settings, versions, pages, leagues, matches, videos, news, users, products;
    private static JsonArray channels;
    /** The store a drawer type's items and data name by id. */
    private static final Map<String, JsonObject> refs = new HashMap<>();
    private static final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private static int orderCount;
    private static boolean down;

    static void register(StandInServer s) {
        JsonObject data = new JsonParser().parse(StandInServer.GSON.toJson(StandInServer.data("app.json"))
                .replace("{server}", s.base)).getAsJsonObject();
        base = s.base;
        settings = data.getAsJsonObject("settings");
        versions = data.getAsJsonObject("version");
        channels = data.getAsJsonArray("channels");
        pages = data.getAsJsonObject("pages");
        leagues = data.getAsJsonObject("leagues");
        matches = data.getAsJsonObject("matches");
        videos = data.getAsJsonObject("videos");
        news = data.getAsJsonObject("news");
        users = data.getAsJsonObject("users");
        products = data.getAsJsonObject("products");
        for (String type : new String[]{"live", "401", "402"}) {
            refs.put(type, matches);
        }
        for (String type : new String[]{"data_video_a", "multi_video"}) {
            refs.put(type, videos);
        }
        for (String type : new String[]{"data_news_a", "data_news_b", "data_news_c"}) {
            refs.put(type, news);
        }
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            addOrder(o.get("order_no").getAsString(), string(o, "aliuid"), product(string(o, "product_no")),
                    string(o, "gateway"), string(o, "create_time"));
        }
        s.route(API, AppApi::api);
        s.route(IS_MY_MOBILE, AppApi::api);
        s.route("/h5/", AppApi::h5);
        s.route("/img/", AppApi::image);
    }

    /** A test's own call: the order has been paid, so its user is VIP for the product's duration from now on. */
    public static synchronized void markPaid(String orderNo) {
        JsonObject order = orders.get(orderNo);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderNo);
        }
        if (PAID.equals(string(order, "order_status"))) {
            return;
        }
        JsonObject product = product(string(order, "product_no"));
        JsonObject user = user(string(order, "aliuid"));
        long now = System.currentTimeMillis() / 1000;
        long start = Math.max(now, rightsTime(user));
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(start * 1000);
        String unit = string(product, "unit");
        end.add("年".equals(unit) ? Calendar.YEAR : "天".equals(unit) ? Calendar.DATE : Calendar.MONTH,
                Integer.parseInt(string(product, "duration")));
        user.addProperty("rights_time", String.valueOf(end.getTimeInMillis() / 1000));
        if ("unicom".equals(string(order, "gateway"))) {
            user.addProperty("unicom_renew", "1");
        }
        order.addProperty("order_status", PAID);
        order.addProperty("pay_time", String.valueOf(now));
        order.addProperty("right_start_time", String.valueOf(start));
    }

    /** A test's look-up: the number of the user's newest order, or null. */
    public static synchronized String newestOrder(String aliuid) {
        String newest = null;
        for (JsonObject order : orders.values()) {
            if (aliuid.equals(string(order, "aliuid"))) {
                newest = string(order, "order_no");
            }
        }
        return newest;
    }

    /** A test's own call: changes one setting, and with it the settings' cache md5. */
    public static synchronized void setting(String name, String value) {
        settings.addProperty(name, value);
    }

    /** A test's own call: while down, the API answers every request with a server error. */
    public static synchronized void down(boolean isDown) {
        down = isDown;
    }

    private static synchronized StandInServer.Reply api(StandInServer.Request req) {
        if (down) {
            return new StandInServer.Reply(503, "text/plain", "out of service");
        }
        boolean get = "GET".equals(req.method);
        boolean post = "POST".equals(req.method);
        String aliuid = req.header("X-app-aliuid");
        if (req.path.equals(IS_MY_MOBILE)) {
            return get ? isMyMobile(aliuid, req.param("mobile")) : null;
        }
        String path = req.path.substring(API.length());
        if (get && path.startsWith("version/show/")) {
            JsonElement version = versions.get(path.substring("version/show/".length()));
            return version == null ? error(NOT_FOUND, "no such platform") : ok(version);
        } else if (get && path.equals("setting/list")) {
            return settingList(req.param("cache"));
        } else if (get && path.equals("page/nav")) {
            return ok(pageNav());
        } else if (get && path.equals("page/list")) {
            return pageList(aliuid, req.param("id"), number(req.param("page"), 1));
        } else if (get && path.equals("league/nav")) {
            JsonElement tabs = req.param("league_id") == null ? null : leagues.get(req.param("league_id"));
            return tabs == null ? error(NO_DATA, "no such league") : ok(tabs);
        } else if (get && path.startsWith("live/show/")) {
            return liveShow(path.substring("live/show/".length()));
        } else if (get && path.equals("user/show")) {
            return userShow(aliuid);
        } else if (post && path.equals("user/favorite/create")) {
            return favorite(aliuid, req.param("item_id"), true);
        } else if (post && path.startsWith("user/favorite/cancel/")) {
            return favorite(aliuid, path.substring("user/favorite/cancel/".length()), false);
        } else if (get && path.startsWith("product/list/")) {
            return productList(path.substring("product/list/".length()));
        } else if (post && path.equals("order/create_pay")) {
            return createPay(aliuid, req);
        } else if (get && path.equals("order/list")) {
            return orderList(aliuid, number(req.param("page"), 1), number(req.param("limit"), 10));
        }
        return null;
    }

    /** The settings, or none when the client's cache md5 is already theirs. */
    private static StandInServer.Reply settingList(String cache) {
        String md5 = DigestUtils.md5Hex(StandInServer.GSON.toJson(settings));
        JsonObject setting = new JsonObject();
        setting.add("data", md5.equals(cache) ? null : settings);
        setting.addProperty("cache", md5);
        return ok(setting);
    }

    /** The channels; one with tabs links to a tab list of them. */
    private static JsonArray pageNav() {
        JsonArray nav = new JsonArray();
        for (JsonElement e : channels) {
            JsonObject channel = e.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.add("id", channel.get("id"));
            info.add("title", channel.get("title"));
            info.addProperty("href", channel.has("tabs")
                    ? "alisportcsport://show_tab_list?tabs=" + encode(channel.get("tabs").toString())
                    : string(channel, "href"));
            nav.add(info);
        }
        return nav;
    }

    /** One page of a page's drawers; page.total is the number of pages. Without an id, the first channel's page. */
    private static StandInServer.Reply pageList(String aliuid, String id, int number) {
        if (id == null) {
            id = string(channels.get(0).getAsJsonObject(), "id");
        }
        JsonObject page = pages.getAsJsonObject(id);
        if (page == null) {
            return error(NO_DATA, "no such page");
        }
        JsonArray all = page.getAsJsonArray("items");
        JsonArray items = new JsonArray();
        for (int i = (number - 1) * PAGE_SIZE; i >= 0 && i < Math.min(number * PAGE_SIZE, all.size()); i++) {
            items.add(drawer(all.get(i).getAsJsonObject(), aliuid));
        }
        JsonObject list = new JsonObject();
        list.addProperty("id", id);
        list.add("name", page.get("name"));
        list.add("page", paginate(number, PAGE_SIZE, all.size(), items.size()));
        list.addProperty("is_channel", false);
        list.addProperty("is_html", false);
        list.add("items", items);
        list.addProperty("hasDataResource", all.size() > 0);
        return ok(list);
    }

    /** The drawer with the matches, videos or news its items and data name, as the user sees them. */
    private static JsonObject drawer(JsonObject drawer, String aliuid) {
        JsonObject out = drawer.deepCopy();
        JsonObject store = refs.get(string(drawer, "type"));
        if (store != null && drawer.has("items")) {
            JsonArray items = new JsonArray();
            for (JsonElement id : drawer.getAsJsonArray("items")) {
                items.add(item(store, id.getAsString(), aliuid));
            }
            out.add("items", items);
        }
        if (store != null && drawer.has("data")) {
            out.add("data", item(store, string(drawer, "data"), aliuid));
        }
        return out;
    }

    private static JsonObject item(JsonObject store, String id, String aliuid) {
        JsonObject item = store.getAsJsonObject(id).deepCopy();
        if (store == matches) {
            item.remove("big_thumbnail");
            item.remove("highlightslist_videos");
            item.addProperty("favorite", favorites(aliuid).contains(new JsonPrimitive(id)) ? 1 : 0);
        }
        return item;
    }

    /** The match on the live show, with its highlight rounds. */
    private static StandInServer.Reply liveShow(String liveId) {
        for (Map.Entry<String, JsonElement> e : matches.entrySet()) {
            JsonObject match = e.getValue().getAsJsonObject();
            if (liveId.equals(string(match, "lives_id"))) {
                JsonObject current = match.deepCopy();
                current.remove("target_url");
                JsonObject detail = new JsonObject();
                detail.add("current", current);
                return ok(detail);
            }
        }
        return error(NOT_FOUND, "no such live show");
    }

    private static StandInServer.Reply userShow(String aliuid) {
        if (aliuid == null) {
            return error(NOT_LOGGED_IN, "not logged in");
        }
        JsonObject user = user(aliuid);
        JsonObject vip = new JsonObject();
        vip.addProperty("aliuid", aliuid);
        vip.addProperty("rights_time", user.has("rights_time") ? string(user, "rights_time") : "");
        vip.addProperty("unicom_renew", user.has("unicom_renew") ? string(user, "unicom_renew") : "0");
        vip.addProperty("vip", rightsTime(user) > System.currentTimeMillis() / 1000 ? 1 : 0);
        JsonObject info = new JsonObject();
        info.add("user", vip);
        return ok(info);
    }

    /** Whether the mobile is the user's own. */
    private static StandInServer.Reply isMyMobile(String aliuid, String mobile) {
        if (aliuid == null) {
            return error(NOT_LOGGED_IN, "not logged in");
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", mobile != null && mobile.equals(string(user(aliuid), "mobile")));
        return ok(result);
    }

    private static StandInServer.Reply favorite(String aliuid, String matchId, boolean add) {
        if (aliuid == null) {
            return error(NOT_LOGGED_IN, "not logged in");
        }
        if (matchId == null || !matches.has(matchId)) {
            return error(NOT_FOUND, "no such match");
        }
        JsonArray favorites = favorites(aliuid);
        JsonPrimitive id = new JsonPrimitive(matchId);
        favorites.remove(id);
        if (add) {
            favorites.add(id);
        }
        JsonObject state = new JsonObject();
        state.addProperty("item_id", matchId);
        state.addProperty("favorite", add ? 1 : 0);
        return ok(state);
    }

    private static StandInServer.Reply productList(String market) {
        JsonArray list = products.getAsJsonArray(market);
        if (list == null) {
            return error(NO_DATA, "no products for " + market);
        }
        JsonObject response = new JsonObject();
        response.add("paginate", paginate(1, list.size(), list.size(), list.size()));
        response.add("list", list);
        return ok(response);
    }

    /** A new unpaid order of the user for the product at its price; html is the Alipay order string. */
    private static StandInServer.Reply createPay(String aliuid, StandInServer.Request req) {
        if (aliuid == null) {
            return error(NOT_LOGGED_IN, "not logged in");
        }
        String gateway = req.param("gateway");
        JsonObject product = product(req.param("product_no"));
        if (!"alipay".equals(gateway) && !"unicom".equals(gateway)) {
            return error(BAD_REQUEST, "unknown gateway");
        } else if (product == null) {
            return error(NOT_FOUND, "no such product");
        } else if (!string(product, "actually_price").equals(req.param("actually_price"))) {
            return error(BAD_REQUEST, "price does not match the product");
        }
        String orderNo = String.format("BS%010d", orderCount + 1);
        addOrder(orderNo, aliuid, product, gateway, String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject created = new JsonObject();
        created.addProperty("order_no", orderNo);
        // Unlike a real Alipay app-pay order string, which carries method, charset, timestamp and
        // a sign and puts out_trade_no, total_amount and subject inside biz_content, this one is
        // unsigned, with those fields at its top level.
        created.addProperty("html", "app_id=" + PayApi.ALIPAY_APP_ID
                + "&out_trade_no=" + orderNo + "&total_amount="
                + String.format("%.2f", Integer.parseInt(string(product, "actually_price")) / 100.0)
                + "&subject=" + string(product, "product_name"));
        return ok(created);
    }

    /** The user's orders, newest first, limit a page; next is the page itself on the last page; past it, no data. */
    private static StandInServer.Reply orderList(String aliuid, int number, int limit) {
        if (aliuid == null) {
            return error(NOT_LOGGED_IN, "not logged in");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (aliuid.equals(string(order, "aliuid"))) {
                mine.add(order);
            }
        }
        Collections.reverse(mine);
        JsonArray list = new JsonArray();
        for (int i = (number - 1) * limit; i >= 0 && i < Math.min(number * limit, mine.size()); i++) {
            JsonObject order = mine.get(i).deepCopy();
            order.remove("aliuid");
            list.add(order);
        }
        if (list.size() == 0) {
            return error(NO_DATA, "no orders");
        }
        JsonObject response = new JsonObject();
        response.add("paginate", paginate(number, limit, mine.size(), list.size()));
        response.add("list", list);
        return ok(response);
    }

    private static void addOrder(String orderNo, String aliuid, JsonObject product, String gateway, String createTime) {
        JsonObject order = new JsonObject();
        order.addProperty("order_no", orderNo);
        order.addProperty("aliuid", aliuid);
        order.add("product_no", product.get("product_no"));
        order.add("product_name", product.get("product_name"));
        order.addProperty("product_icon", base + "/img/vip.png");
        order.add("actually_price", product.get("actually_price"));
        order.addProperty("gateway", gateway);
        order.addProperty("order_status", UNPAID);
        order.addProperty("create_time", createTime);
        order.addProperty("pay_time", "");
        order.addProperty("right_start_time", "");
        orders.put(orderNo, order);
        orderCount++;
    }

    /** Page number of pages of limit from count items; next stays on the last page. */
    private static JsonObject paginate(int number, int limit, int count, int onPage) {
        int total = (count + limit - 1) / limit;
        JsonObject page = new JsonObject();
        page.addProperty("total", total);
        page.addProperty("next", number < total ? number + 1 : number);
        page.addProperty("current", number);
        page.addProperty("limit", limit);
        page.addProperty("count", onPage);
        page.addProperty("prev", number - 1);
        return page;
    }

    private static JsonObject product(String productNo) {
        for (Map.Entry<String, JsonElement> market : products.entrySet()) {
            for (JsonElement e : market.getValue().getAsJsonArray()) {
                if (e.getAsJsonObject().get("product_no").getAsString().equals(productNo)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The user's record, made on first sight of an aliuid. */
    private static JsonObject user(String aliuid) {
        if (!users.has(aliuid)) {
            users.add(aliuid, new JsonObject());
        }
        return users.getAsJsonObject(aliuid);
    }

    private static JsonArray favorites(String aliuid) {
        if (aliuid == null) {
            return new JsonArray();
        }
        JsonObject user = user(aliuid);
        if (!user.has("favorites")) {
            user.add("favorites", new JsonArray());
        }
        return user.getAsJsonArray("favorites");
    }

    private static long rightsTime(JsonObject user) {
        return user.has("rights_time") ? Long.parseLong(string(user, "rights_time")) : 0;
    }

    /** The pages of stubs/server/h5, and a page for each news item and video of the store. */
    private static StandInServer.Reply h5(StandInServer.Request req) throws IOException {
        String name = req.path.substring("/h5/".length());
        String[] parts = name.split("/");
        if (parts.length == 2 && (parts[0].equals("news") || parts[0].equals("videos")) && parts[1].endsWith(".html")) {
            JsonObject item = (parts[0].equals("news") ? news : videos).getAsJsonObject(parts[1].substring(0, parts[1].length() - ".html".length()));
            if (item == null) {
                return null;
            }
            String title = string(item, item.has("long_title") ? "long_title" : "main_title");
            String text = string(item, item.has("content") ? "content" : "sub_title");
            return new StandInServer.Reply(200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>");
        }
        File file = new File("stubs/server/h5", name);
        return parts.length != 1 || !file.isFile() ? null
                : new StandInServer.Reply(200, "text/html", Files.readAllBytes(file.toPath()));
    }

    /** A small image of one colour, told apart by its name. */
    private static StandInServer.Reply image(StandInServer.Request req) throws IOException {
        String name = req.path.substring("/img/".length());
        if (!name.endsWith(".png")) {
            return null;
        }
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new StandInServer.Reply(200, "image/png", png.toByteArray());
    }

    private static StandInServer.Reply ok(JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("code", OK);
        response.addProperty("message", "ok");
        response.add("data", data);
        return StandInServer.Reply.json(response.toString());
    }

    private static StandInServer.Reply error(int code, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.addProperty("message", message);
        return StandInServer.Reply.json(response.toString());
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
