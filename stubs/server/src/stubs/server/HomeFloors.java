package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The home page's other CMS floors, built from the catalogue and the store's order book: the
 * combination floor (a banner per top-level class, the seckill session and the in-stock goods),
 * the store's usual goods (from its orders), image floors (1_2, 1_1_2, 1xN, 2xN), a single line of
 * goods icons, a channel per sub-class with its goods, and the seckill session in the promotion style.
 */
final class HomeFloors {
    private HomeFloors() {
    }

    private static JsonObject style(int mt, int ms, int ps, int is, int br) {
        JsonObject s = new JsonObject();
        s.addProperty("mt", mt);
        s.addProperty("ms", ms);
        s.addProperty("ps", ps);
        s.addProperty("is", is);
        s.addProperty("br", br);
        return s;
    }

    private static JsonObject image(String img, int width, int height, String link) {
        JsonObject i = new JsonObject();
        i.addProperty("img", img);
        i.addProperty("width", width);
        i.addProperty("height", height);
        i.add("action", HomeArea.action(link));
        return i;
    }

    private static String detail(JsonObject sku) {
        return "mall://goods/detail?skuId=" + sku.get("sku_id").getAsString();
    }

    /** {sku, ssu} of every SSU in stock, cheapest first. */
    private static List<JsonObject[]> inStock(Exchange call) {
        List<JsonObject[]> all = new ArrayList<>();
        for (JsonObject sku : GoodsArea.list(GoodsArea.catalogue(call), "goods")) {
            for (JsonObject ssu : GoodsArea.list(sku, "ssu_list")) {
                if (GoodsArea.stock(ssu) > 0) {
                    all.add(new JsonObject[]{sku, ssu});
                }
            }
        }
        all.sort((a, b) -> GoodsArea.price(a[1]).compareTo(GoodsArea.price(b[1])));
        return all;
    }

    /** One goods of a marketing floor, with the click tracking (tickerInfo) its views report. */
    private static JsonObject goods(Exchange call, GoodsArea.Store store, JsonObject sku, JsonObject ssu,
                                    String floorId, int pos) {
        JsonObject g = GoodsArea.ssuInfo(call, store, sku, ssu);
        g.addProperty("ssu_id", Integer.parseInt(ssu.get("ssu_id").getAsString()));
        g.addProperty("format_info", ssu.get("format").getAsString());
        JsonObject spmJson = new JsonObject();
        spmJson.addProperty("cms_id", 1);
        spmJson.addProperty("cms_item_pos", pos);
        spmJson.addProperty("cms_module_element_code", floorId);
        JsonObject click = new JsonObject();
        click.addProperty("spm", "home." + floorId + "." + pos);
        click.add("spmJson", spmJson);
        JsonObject data = new JsonObject();
        data.addProperty("ad_position", floorId);
        data.addProperty("sku_id", Integer.parseInt(sku.get("sku_id").getAsString()));
        data.addProperty("ssu_id", Integer.parseInt(ssu.get("ssu_id").getAsString()));
        JsonObject ticker = new JsonObject();
        ticker.add("goods", click);
        ticker.add("data", data);
        g.add("tickerInfo", ticker);
        return g;
    }

    /** A marketing floor: one group of goods under a name, the floor opening link. */
    private static JsonObject marketing(Exchange call, String code, String id, String styleType, String name,
                                        List<JsonObject[]> goods, String link) throws ServerError {
        GoodsArea.Store store = GoodsArea.store(call);
        JsonObject f = HomeArea.floor(code, id, "1");
        JsonObject style = style(16, 24, 16, 0, 16);
        style.addProperty("type", styleType);
        f.add("style", style);
        f.add("action", HomeArea.action(link));
        JsonArray list = new JsonArray();
        for (JsonObject[] p : goods) {
            list.add(goods(call, store, p[0], p[1], id, list.size()));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("name", name);
        JsonObject group = new JsonObject();
        group.add("meta_info", meta);
        group.add("action", HomeArea.action(link));
        group.add("data", list);
        JsonArray data = new JsonArray();
        data.add(group);
        f.add("data", data);
        return f;
    }

    /**
     * The combination floor's three parts (one CombinationItem): a banner per top-level class, the
     * seckill session (none when the catalogue has none) and the goods in stock, cheapest first.
     */
    static List<JsonObject> combination(Exchange call, String img) throws ServerError {
        List<JsonObject> parts = new ArrayList<>();
        JsonObject banner = HomeArea.floor("img_scroller_platform", "cms_platform_banner", "1");
        banner.add("style", style(0, 0, 0, 0, 16));
        JsonArray items = new JsonArray();
        for (JsonObject c : GoodsArea.list(GoodsArea.catalogue(call), "categories")) {
            if (!"0".equals(c.get("parent").getAsString())) {
                continue;
            }
            JsonObject i = image(img + "platform-" + c.get("id").getAsString() + ".png", 344, 300,
                    "mall://market/?class1=" + c.get("id").getAsString());
            i.addProperty("id", "platform_" + c.get("id").getAsString());
            items.add(i);
        }
        banner.add("data", items);
        parts.add(banner);
        JsonObject seckill = HomeArea.seckill(call, img);
        if (seckill != null) {
            seckill.addProperty("code", "mc_seckill_platform");
            seckill.addProperty("id", "cms_platform_seckill");
            parts.add(seckill);
        }
        List<JsonObject[]> goods = inStock(call);
        parts.add(marketing(call, "marketing_goods_platform", "cms_platform_goods", "2xN", "今日必买", goods,
                goods.isEmpty() ? "mall://market/" : detail(goods.get(0)[0])));
        return parts;
    }

    /** The store's usual goods: the SSUs of its orders, newest order first; they open the order list. */
    static List<JsonObject> usualGoods(Exchange call, State.Session session) throws ServerError {
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject[]> goods = new ArrayList<>();
        for (OrderBook.Order o : OrderBook.of(call.state).ofCompany(session.companyId)) {
            for (JsonElement e : o.goods) {
                JsonObject[] p = GoodsArea.ssu(call, e.getAsJsonObject().get("ssu_id").getAsString());
                if (p != null && seen.add(p[1].get("ssu_id").getAsString())) {
                    goods.add(p);
                }
            }
        }
        if (goods.isEmpty()) {
            return Collections.emptyList();
        }
        return Collections.singletonList(
                marketing(call, "marketing_goods", "cms_usual_goods", "3xN", "常购商品", goods, "mall://order/index"));
    }

    /** Image floors: 1_2 (three sub-classes), 1_1_2 and 2xN (goods), 1xN (the seckill's aggregation). */
    static List<JsonObject> images(Exchange call, String img) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> goods = GoodsArea.list(GoodsArea.catalogue(call), "goods");
        JsonObject oneTwo = HomeArea.floor("common_image", "cms_image_1_2", "1_2");
        oneTwo.add("style", style(16, 0, 0, 8, 0));
        JsonArray a = new JsonArray();
        for (JsonObject c : GoodsArea.list(GoodsArea.catalogue(call), "categories")) {
            if (!"0".equals(c.get("parent").getAsString()) && a.size() < 3) {
                a.add(image(img + "class-" + c.get("id").getAsString() + ".png", 300, 400,
                        "mall://market/?class1=" + c.get("parent").getAsString() + "&class2=" + c.get("id").getAsString()));
            }
        }
        oneTwo.add("data", a);
        out.add(oneTwo);
        JsonObject oneOneTwo = HomeArea.floor("common_image", "cms_image_1_1_2", "1_1_2");
        oneOneTwo.add("style", style(16, 0, 0, 8, 0));
        JsonArray b = new JsonArray();
        for (int i = 0; i < 4 && i < goods.size(); i++) {
            b.add(image(goods.get(i).get("img_url").getAsString(), 200, 200, detail(goods.get(i))));
        }
        oneOneTwo.add("data", b);
        out.add(oneOneTwo);
        Set<String> activities = new LinkedHashSet<>();
        for (JsonObject sku : goods) {
            for (JsonObject ssu : GoodsArea.list(sku, "ssu_list")) {
                JsonObject sk = GoodsArea.seckill(call, ssu);
                if (sk != null) {
                    activities.add(sk.get("activity_id").getAsString());
                }
            }
        }
        if (!activities.isEmpty()) {
            JsonObject one = HomeArea.floor("common_image", "cms_image_1xN", "1xN");
            JsonArray c = new JsonArray();
            for (String activity : activities) {
                c.add(image(img + "seckill-" + activity + ".png", 750, 200, "mall://goods/aggregation?activity_id=" + activity));
            }
            one.add("data", c);
            out.add(one);
        }
        JsonObject twoN = HomeArea.floor("common_image", "cms_image_2xN", "2xN");
        twoN.add("style", style(16, 0, 0, 8, 0));
        JsonArray d = new JsonArray();
        for (int i = goods.size() - 1; i >= 0 && d.size() < 4; i--) {
            d.add(image(goods.get(i).get("img_url").getAsString(), 200, 200, detail(goods.get(i))));
        }
        twoN.add("data", d);
        out.add(twoN);
        return out;
    }

    /** One icon per goods of the catalogue, in one scrolling line; each opens its goods. */
    static JsonObject goodsIcons(Exchange call) {
        JsonObject f = HomeArea.floor("common_icon_platform", "cms_goods_icons", "1");
        JsonObject style = style(16, 24, 16, 8, 16);
        style.addProperty("textColor", "#333333");
        f.add("style", style);
        JsonArray data = new JsonArray();
        for (JsonObject sku : GoodsArea.list(GoodsArea.catalogue(call), "goods")) {
            JsonObject item = new JsonObject();
            item.addProperty("img", sku.get("img_url").getAsString());
            item.addProperty("text", sku.get("name").getAsString());
            item.add("action", HomeArea.action(detail(sku)));
            data.add(item);
        }
        f.add("data", data);
        return f;
    }

    /** A channel per sub-class with goods (at most four), each with its goods and opening its class. */
    static JsonObject channels(Exchange call) throws ServerError {
        GoodsArea.Store store = GoodsArea.store(call);
        JsonObject f = HomeArea.floor("mc_cms_goods_channels", "cms_channels", "1");
        JsonObject style = style(16, 24, 16, 0, 16);
        style.addProperty("textColor", "#FF763B");
        f.add("style", style);
        JsonArray data = new JsonArray();
        for (JsonObject c : GoodsArea.list(GoodsArea.catalogue(call), "categories")) {
            JsonArray goods = new JsonArray();
            for (JsonObject sku : GoodsArea.list(GoodsArea.catalogue(call), "goods")) {
                if (c.get("id").getAsString().equals(sku.get("category").getAsString())) {
                    for (JsonObject ssu : GoodsArea.list(sku, "ssu_list")) {
                        goods.add(goods(call, store, sku, ssu, "cms_channels_" + data.size(), goods.size()));
                    }
                }
            }
            if (goods.size() == 0 || data.size() == 4) {
                continue;
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("name", c.get("name").getAsString());
            JsonObject channel = new JsonObject();
            channel.add("meta_info", meta);
            channel.add("action", HomeArea.action("mall://market/?class1=" + c.get("parent").getAsString() + "&class2=" + c.get("id").getAsString()));
            channel.add("data", goods);
            data.add(channel);
        }
        f.add("data", data);
        return f;
    }

    /** The seckill session in the promotion style (SeckillFlexibleNewItem); none without a seckill. */
    static List<JsonObject> seckillPromotion(Exchange call, String img) throws ServerError {
        JsonObject f = HomeArea.seckill(call, img);
        if (f == null) {
            return Collections.emptyList();
        }
        f.addProperty("id", "cms_seckill_promotion");
        f.getAsJsonObject("style").addProperty("type", "promotion");
        return Collections.singletonList(f);
    }
}
