package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Home tab (CMS): the home page of the session's store, built from the catalogue and the store's
 * state: a banner per top-level class, an icon per sub-class, a notice of the store's unpaid orders,
 * the deliverer of each order on its way, the seckill goods with their times, hot goods, a popup for the first coupon campaign, a floating
 * service entry, the wallet card (unpaid total from the order book), coupons and recommended goods.
 * Also marks push messages read.
 */
public final class HomeArea {
    /** A store the mall has closed (store_status other than "1") gets no home page. */
    static final String STORE_CLOSED = "当前门店已停用，请切换门店";

    /** Push messages marked read, per passport. */
    static final class Messages {
        final Map<String, Set<String>> read = new HashMap<>();
    }

    private HomeArea() {
    }

    static void install(MallServer server) {
        server.register("api/mallkeyaccount/homePageApi/getHomePageInfo", call -> homePage(call, server.port));
        server.register("api/mallkeyaccount/messageApi/markMessage", HomeArea::markMessage);
    }

    /** {version, url, return_type} → HomeData of the session's store. */
    static Object homePage(Exchange call, int port) throws ServerError {
        State.Session session = call.requireSession();
        JsonObject company = call.state.company(session.companyId);
        if (company == null || !"1".equals(GoodsArea.str(company, "store_status", "1"))) {
            throw new ServerError(ServerError.NO_COMPANY, STORE_CLOSED);
        }
        String img = "http://127.0.0.1:" + port + "/img/";
        JsonArray floors = new JsonArray();
        floors.add(banner(call, img));
        floors.add(icons(call, img));
        JsonObject notice = notice(call, session);
        if (notice != null) {
            floors.add(notice);
        }
        addIfAny(floors, coordinate(call, session, company));
        JsonObject seckill = seckill(call, img);
        if (seckill != null) {
            floors.add(seckill);
        }
        floors.add(hotGoods(call));
        JsonObject popup = popup(call, img);
        if (popup != null) {
            floors.add(popup);
        }
        floors.add(floatWindow(img));
        HomeFloors.combination(call, img).forEach(floors::add);
        HomeFloors.usualGoods(call, session).forEach(floors::add);
        HomeFloors.images(call, img).forEach(floors::add);
        floors.add(HomeFloors.goodsIcons(call));
        floors.add(HomeFloors.channels(call));
        HomeFloors.seckillPromotion(call, img).forEach(floors::add);

        JsonObject data = new JsonObject();
        data.addProperty("page_id", 1);
        data.addProperty("page_name", "首页");
        data.addProperty("bg_start_color", "#FFF45E33");
        data.addProperty("bg_end_color", "#FFF6F6F6");
        data.add("page_data", floors);
        data.add("wallet", wallet(call, session, company));
        data.add("coupon_list", coupons(call));
        data.add("promote_activities", promotes(call));
        data.add("recommend_goods", (JsonObject) GoodsArea.recommend(call));
        JsonObject companyInfo = new JsonObject();
        companyInfo.addProperty("companyName", company.get("name").getAsString());
        companyInfo.addProperty("managerurl", "mall://store/detail");
        data.add("companyInfo", companyInfo);
        data.addProperty("version", call.string("version"));
        return data;
    }

    private static void addIfAny(JsonArray floors, JsonObject floor) {
        if (floor != null) {
            floors.add(floor);
        }
    }

    static JsonObject floor(String code, String id, String type) {
        JsonObject f = new JsonObject();
        f.addProperty("code", code);
        f.addProperty("id", id);
        f.addProperty("type", type);
        return f;
    }

    static JsonObject action(String payload) {
        JsonObject a = new JsonObject();
        a.addProperty("type", 1);
        a.addProperty("payload", payload);
        return a;
    }

    /** One banner per top-level class, opening that class in the category tab. */
    static JsonObject banner(Exchange call, String img) {
        JsonObject f = floor("common_scroller", "cms_banner", "1");
        JsonObject style = new JsonObject();
        style.addProperty("mt", 16);
        style.addProperty("scrollerPosition", 2);
        style.addProperty("type", "card");
        style.addProperty("br", 16);
        f.add("style", style);
        JsonArray data = new JsonArray();
        for (JsonObject c : GoodsArea.list(GoodsArea.catalogue(call), "categories")) {
            if ("0".equals(c.get("parent").getAsString())) {
                JsonObject item = new JsonObject();
                item.addProperty("id", "banner_" + c.get("id").getAsString());
                item.addProperty("img", img + "banner-" + c.get("id").getAsString() + ".png");
                item.addProperty("width", 750);
                item.addProperty("height", 300);
                item.add("action", action("mall://market/?class1=" + c.get("id").getAsString()));
                data.add(item);
            }
        }
        f.add("data", data);
        return f;
    }

    /** One icon per sub-class (parent not "0"), opening it in the category tab. */
    static JsonObject icons(Exchange call, String img) {
        JsonObject f = floor("common_icon", "cms_icons", "1");
        JsonObject style = new JsonObject();
        style.addProperty("lineCount", 5);
        style.addProperty("maxLine", 2);
        style.addProperty("textColor", "#333333");
        style.addProperty("cornerBgColor", "#F45E33");
        style.addProperty("cornerFontColor", "#FFFFFF");
        f.add("style", style);
        JsonArray data = new JsonArray();
        for (JsonObject c : GoodsArea.list(GoodsArea.catalogue(call), "categories")) {
            String parent = c.get("parent").getAsString();
            if (!"0".equals(parent)) {
                JsonObject item = new JsonObject();
                item.addProperty("img", img + "class-" + c.get("id").getAsString() + ".png");
                item.addProperty("text", c.get("name").getAsString());
                item.add("action", action("mall://market/?class1=" + parent + "&class2=" + c.get("id").getAsString()));
                data.add(item);
            }
        }
        f.add("data", data);
        return f;
    }

    /** A notice of the store's unpaid orders (none when there are none, or when the user closed it: marked read). */
    static JsonObject notice(Exchange call, State.Session session) {
        int unpaid = 0;
        for (OrderBook.Order o : OrderBook.of(call.state).ofCompany(session.companyId)) {
            if (o.status == OrderBook.WAIT_PAY) {
                unpaid++;
            }
        }
        // 待付款单数变了是新的一条
        String id = "unpaid_" + session.companyId + "_" + unpaid;
        if (unpaid == 0 || isRead(call.state, session.account.passportId, id)) {
            return null;
        }
        JsonObject f = floor("mc_notice", "cms_notice", "1");
        f.add("style", new JsonObject());
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("degree", 2);
        JsonObject tem = new JsonObject();
        tem.addProperty("title", "待付款订单");
        tem.addProperty("subtitle", "您有" + unpaid + "笔订单待付款，请尽快支付");
        n.add("tem", tem);
        // 标题、副标题不带占位样式
        JsonObject style = new JsonObject();
        style.add("title", new JsonObject());
        style.add("subtitle", new JsonObject());
        n.add("style", style);
        JsonObject button = new JsonObject();
        // 3：先标记已读（这条离开通知栏），再打开链接
        button.addProperty("click", 3);
        button.addProperty("info", "去支付");
        button.addProperty("app", "mall://order/index?status=unpaid");
        button.addProperty("type", 1);
        n.add("button", button);
        JsonArray data = new JsonArray();
        data.add(n);
        f.add("data", data);
        return f;
    }

    /** The catalogue's seckill SSUs, grouped in one session with its start and end (seconds). */
    static JsonObject seckill(Exchange call, String img) throws ServerError {
        GoodsArea.Store store = GoodsArea.store(call);
        JsonArray goods = new JsonArray();
        long start = Long.MAX_VALUE;
        long end = 0;
        String activityId = null;
        for (JsonObject sku : GoodsArea.list(GoodsArea.catalogue(call), "goods")) {
            for (JsonObject ssu : GoodsArea.list(sku, "ssu_list")) {
                JsonObject sk = GoodsArea.seckill(call, ssu);
                if (sk == null || sk.get("seckill_type").getAsInt() == 3) {
                    continue;
                }
                start = Math.min(start, sk.get("seckill_st_time").getAsLong());
                end = Math.max(end, sk.get("seckill_end_time").getAsLong());
                activityId = sk.get("activity_id").getAsString();
                JsonObject g = GoodsArea.ssuInfo(call, store, sku, ssu);
                g.addProperty("ssu_id", Integer.parseInt(ssu.get("ssu_id").getAsString()));
                g.addProperty("original_unit_price", ssu.get("price").getAsString());
                String price = ssu.getAsJsonObject("seckill").get("price").getAsString();
                g.addProperty("unit_price", price);
                g.addProperty("total_price", price);
                g.addProperty("format_info", ssu.get("format").getAsString());
                g.addProperty("available_amount", Math.min(GoodsArea.stock(ssu), ssu.get("limit").getAsInt()));
                g.add("tickerInfo", goodsTicker(sku, ssu, goods.size()));
                goods.add(g);
            }
        }
        if (goods.size() == 0) {
            return null;
        }
        long now = System.currentTimeMillis();
        JsonObject f = floor("mc_seckill", "cms_seckill", "1");
        JsonObject style = new JsonObject();
        style.addProperty("type", "default");
        JsonObject other = new JsonObject();
        other.addProperty("chutDownText", now < start ? "距开始" : "距结束");
        other.addProperty("timeStamp", (int) (now / 1000));
        other.addProperty("saleBeginTime", (int) (start / 1000));
        other.addProperty("saleEndTime", (int) (end / 1000));
        other.addProperty("seckill_type", now < start ? 1 : 2);
        style.add("other", other);
        f.add("style", style);
        f.add("action", action("mall://goods/aggregation?activity_id=" + activityId));
        JsonObject meta = new JsonObject();
        meta.addProperty("name", "整点秒杀");
        meta.addProperty("desc", now < start ? "即将开始" : "进行中");
        meta.addProperty("start_time", (int) (start / 1000));
        meta.addProperty("end_time", (int) (end / 1000));
        meta.addProperty("status", now < start ? 1 : 2);
        meta.addProperty("group_id", 1);
        JsonObject session = new JsonObject();
        session.add("meta_info", meta);
        session.add("data", goods);
        JsonArray data = new JsonArray();
        data.add(session);
        f.add("data", data);
        return f;
    }

    /** A seckill goods' tracking data: its spm on the home page (3349) and its position in the floor. */
    private static JsonObject goodsTicker(JsonObject sku, JsonObject ssu, int pos) {
        JsonObject spmJson = new JsonObject();
        spmJson.addProperty("cms_id", 1);
        spmJson.addProperty("cms_item_id", ssu.get("ssu_id").getAsInt());
        spmJson.addProperty("cms_item_pos", pos);
        spmJson.addProperty("cms_module_element_code", "mc_seckill");
        JsonObject goods = new JsonObject();
        goods.addProperty("spm", "n.3349.mc_seckill." + pos);
        goods.add("spmJson", spmJson);
        JsonObject data = new JsonObject();
        data.addProperty("sku_id", sku.get("sku_id").getAsInt());
        data.addProperty("ssu_id", ssu.get("ssu_id").getAsInt());
        JsonObject ticker = new JsonObject();
        ticker.add("goods", goods);
        ticker.add("data", data);
        return ticker;
    }

    /**
     * The store's orders on their way (SENDING), one card each: the deliverer (orders.json), how far
     * from the store and when this was answered, with the warehouse, deliverer and store on the map
     * (whole degrees, as the app's bean holds them). None when no order is on its way.
     */
    static JsonObject coordinate(Exchange call, State.Session session, JsonObject company) {
        JsonObject rules = OrderArea.data(call.state).rules;
        JsonObject deliverer = rules.getAsJsonObject("deliverer");
        double storeLat = Double.parseDouble(GoodsArea.str(company, "lat", "0"));
        double storeLng = Double.parseDouble(GoodsArea.str(company, "lng", "0"));
        double lat = deliverer.get("lat").getAsDouble();
        double lng = deliverer.get("lng").getAsDouble();
        // 球面距离（公里，地球半径 6371）
        double km = 6371 * Math.acos(Math.min(1, Math.sin(Math.toRadians(lat)) * Math.sin(Math.toRadians(storeLat))
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(storeLat)) * Math.cos(Math.toRadians(lng - storeLng))));
        JsonArray data = new JsonArray();
        for (OrderBook.Order o : OrderBook.of(call.state).ofCompany(session.companyId)) {
            if (o.status == OrderArea.SENDING) {
                JsonObject d = new JsonObject();
                d.addProperty("id", "deliver_" + o.orderId);
                d.addProperty("order_id", o.orderId);
                d.addProperty("name", deliverer.get("deliverer_name").getAsString());
                d.addProperty("phone", deliverer.get("deliverer_phone").getAsString());
                d.addProperty("plate_number", deliverer.get("deliverer_plate_number").getAsString());
                d.addProperty("distance", String.format("距您%.1f公里", km));
                d.addProperty("time", new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date()) + " 更新");
                JsonObject entry = new JsonObject();
                entry.add("deliver", point(d, lat, lng));
                entry.add("user", point(new JsonObject(), storeLat, storeLng));
                entry.add("warehouse", point(new JsonObject(), rules.getAsJsonObject("warehouse").get("lat").getAsDouble(),
                        rules.getAsJsonObject("warehouse").get("lng").getAsDouble()));
                data.add(entry);
            }
        }
        if (data.size() == 0) {
            return null;
        }
        JsonObject f = floor("mc_coordinate", "cms_coordinate", "1");
        f.add("style", new JsonObject());
        f.add("data", data);
        return f;
    }

    private static JsonObject point(JsonObject o, double lat, double lng) {
        o.addProperty("lat", (int) Math.round(lat));
        o.addProperty("lng", (int) Math.round(lng));
        return o;
    }

    /** Every SSU of the catalogue, cheapest first: the hot-goods floor. */
    static JsonObject hotGoods(Exchange call) {
        List<JsonObject[]> all = new ArrayList<>();
        for (JsonObject sku : GoodsArea.list(GoodsArea.catalogue(call), "goods")) {
            for (JsonObject ssu : GoodsArea.list(sku, "ssu_list")) {
                all.add(new JsonObject[]{sku, ssu});
            }
        }
        all.sort((a, b) -> GoodsArea.price(a[1]).compareTo(GoodsArea.price(b[1])));
        JsonObject f = floor("common_commodity", "cms_goods", "3xN");
        f.addProperty("title", "热销商品");
        JsonArray data = new JsonArray();
        for (JsonObject[] p : all) {
            JsonObject g = new JsonObject();
            g.addProperty("sku_id", p[0].get("sku_id").getAsString());
            g.addProperty("ssu_id", p[1].get("ssu_id").getAsString());
            g.addProperty("name", p[0].get("name").getAsString());
            g.addProperty("img_url", p[0].get("img_url").getAsString());
            g.addProperty("unit_price", p[1].get("price").getAsString());
            g.addProperty("total_price", p[1].get("price").getAsString());
            g.addProperty("price_unit", p[0].get("sku_unit").getAsString());
            g.addProperty("format_info", p[1].get("format").getAsString());
            g.addProperty("total_format", p[1].get("format").getAsString());
            g.addProperty("status", GoodsArea.stock(p[1]) > 0 ? 1 : 2);
            data.add(g);
        }
        f.add("data", data);
        return f;
    }

    /** A popup for the first coupon campaign, opening the first goods it applies to. */
    static JsonObject popup(Exchange call, String img) {
        JsonArray coupons = GoodsArea.catalogue(call).getAsJsonArray("coupons");
        if (coupons == null || coupons.size() == 0) {
            return null;
        }
        String couponId = coupons.get(0).getAsJsonObject().get("coupon_id").getAsString();
        String skuId = null;
        for (JsonObject sku : GoodsArea.list(GoodsArea.catalogue(call), "goods")) {
            JsonArray ids = sku.getAsJsonArray("coupon_ids");
            if (skuId == null && ids != null) {
                for (JsonElement e : ids) {
                    if (couponId.equals(e.getAsString())) {
                        skuId = sku.get("sku_id").getAsString();
                    }
                }
            }
        }
        JsonObject f = floor("common_popup", "popup_" + couponId, "1");
        JsonObject item = new JsonObject();
        item.addProperty("img", img + "popup-" + couponId + ".png");
        item.addProperty("width", 500);
        item.addProperty("height", 600);
        item.add("action", action(skuId == null ? "mall://shopcart/" : "mall://goods/detail?skuId=" + skuId));
        JsonArray data = new JsonArray();
        data.add(item);
        f.add("data", data);
        return f;
    }

    /** The floating entry to the service centre. */
    static JsonObject floatWindow(String img) {
        JsonObject f = floor("float_window", "cms_float", "1");
        JsonObject item = new JsonObject();
        item.addProperty("img", img + "float-service.png");
        item.addProperty("width", 160);
        item.addProperty("height", 160);
        item.add("action", action("mall://user/service"));
        JsonArray data = new JsonArray();
        data.add(item);
        f.add("data", data);
        return f;
    }

    /** Unpaid total of the store's orders, its balance and deposit (company data, 0 when absent). */
    static JsonObject wallet(Exchange call, State.Session session, JsonObject company) {
        BigDecimal debt = BigDecimal.ZERO;
        for (OrderBook.Order o : OrderBook.of(call.state).ofCompany(session.companyId)) {
            if (o.status == OrderBook.WAIT_PAY) {
                debt = debt.add(o.payAmount);
            }
        }
        JsonArray subsets = new JsonArray();
        subsets.add(walletEntry("balance", "账户余额", new BigDecimal(GoodsArea.str(company, "balance", "0")), ""));
        subsets.add(walletEntry("debt", "待付金额", debt, "mall://order/index?status=unpaid"));
        subsets.add(walletEntry("deposit", "保证金", new BigDecimal(GoodsArea.str(company, "deposit", "0")), ""));
        JsonObject w = new JsonObject();
        w.add("subsets", subsets);
        return w;
    }

    private static JsonObject walletEntry(String key, String name, BigDecimal amount, String url) {
        JsonObject e = new JsonObject();
        e.addProperty("key", key);
        e.addProperty("name", name);
        e.addProperty("content", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        e.addProperty("url", url);
        return e;
    }

    static JsonArray coupons(Exchange call) {
        JsonArray out = new JsonArray();
        JsonArray coupons = GoodsArea.catalogue(call).getAsJsonArray("coupons");
        if (coupons != null) {
            for (JsonElement e : coupons) {
                JsonObject c = new JsonObject();
                c.addProperty("value", e.getAsJsonObject().get("value").getAsString());
                c.addProperty("threshold_msg", e.getAsJsonObject().get("threshold_msg").getAsString());
                out.add(c);
            }
        }
        return out;
    }

    /** One promote entry per seckill activity still to come or running. */
    static JsonArray promotes(Exchange call) {
        JsonArray out = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject sku : GoodsArea.list(GoodsArea.catalogue(call), "goods")) {
            for (JsonObject ssu : GoodsArea.list(sku, "ssu_list")) {
                JsonObject sk = GoodsArea.seckill(call, ssu);
                if (sk == null || sk.get("seckill_type").getAsInt() == 3 || !seen.add(sk.get("activity_id").getAsString())) {
                    continue;
                }
                JsonObject p = new JsonObject();
                p.addProperty("tag", "秒杀");
                p.addProperty("tag_type", "1");
                p.addProperty("msg", sku.get("name").getAsString() + " " + sk.get("seckill_limit_remind").getAsString());
                p.addProperty("activity_id", sk.get("activity_id").getAsString());
                p.addProperty("activity_begin_time", sk.get("seckill_st_time").getAsLong());
                p.addProperty("activity_end_time", sk.get("seckill_end_time").getAsLong());
                p.addProperty("url", "mall://goods/aggregation?activity_id=" + sk.get("activity_id").getAsString());
                out.add(p);
            }
        }
        return out;
    }

    /** {msg_id, platform} → marks the message read for the session's passport. */
    static Object markMessage(Exchange call) throws ServerError {
        State.Session session = call.requireSession();
        String msgId = call.requireString("msg_id");
        Messages messages = call.state.part(Messages.class, Messages::new);
        boolean first;
        synchronized (messages) {
            first = messages.read.computeIfAbsent(session.account.passportId, k -> new LinkedHashSet<>()).add(msgId);
        }
        JsonObject data = new JsonObject();
        data.addProperty("msg_id", msgId);
        data.addProperty("status", first ? 1 : 2);
        return data;
    }

    /** Whether the passport has marked the message read (for the push test and other areas). */
    public static boolean isRead(State state, String passportId, String msgId) {
        Messages messages = state.part(Messages.class, Messages::new);
        synchronized (messages) {
            Set<String> read = messages.read.get(passportId);
            return read != null && read.contains(msgId);
        }
    }
}
