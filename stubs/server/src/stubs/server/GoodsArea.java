package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Goods: sale classes, goods and packages of a class, keyword search (sort and stock filters),
 * suggestions, hot words, goods detail with its SSUs and coupons, recommended goods, the purchase
 * list (常购清单: follow, unfollow, add, delete) and seckill reminders (arrival notices are the cart
 * area's; their state shows in the goods' status). Everything is
 * computed from the data file's "catalogue" section and the per-store state kept here.
 */
public final class GoodsArea {
    /** Goods or SSU id unknown to the catalogue. */
    public static final int NO_GOODS = 3000001;

    /** Per-store state: the purchase list (sku id → followed), seckill reminders, recently viewed goods. */
    static final class Store {
        final Map<String, Boolean> purchase = new LinkedHashMap<>();
        final Set<String> seckillReminders = new LinkedHashSet<>();
        /** SKUs whose detail was opened, most recent first. */
        final List<String> recentViewed = new ArrayList<>();
    }

    static final class Goods {
        final Map<String, Store> stores = new ConcurrentHashMap<>();
        final long startedAt = System.currentTimeMillis();
    }

    private GoodsArea() {
    }

    static void install(MallServer server) {
        server.register("api/mallkeyaccount/goodsApi/getGoodsSaleClass", GoodsArea::saleClasses);
        server.register("api/mallkeyaccount/goodsApi/getSsuListBySaleClass", GoodsArea::goodsByClass);
        server.register("api/mallkeyaccount/goodsApi/getPackageListBySaleclass1", GoodsArea::packages);
        server.register("api/mallkeyaccount/goodsApi/getRecommendGoodsSsuList", GoodsArea::recommend);
        server.register("api/mallkeyaccount/searchApi/accurateSearch", GoodsArea::search);
        server.register("api/mallkeyaccount/searchApi/getAssociationalWords", GoodsArea::suggestions);
        server.register("api/mallkeyaccount/searchApi/getHotRecommend", GoodsArea::hotWords);
        server.register("api/mallkeyaccount/searchApi/getRecentlyGoods", GoodsArea::recentGoods);
        server.register("api/mallkeyaccount/goodsApi/getGoodsDetail", GoodsArea::detail);
        server.register("api/mallkeyaccount/goodsApi/getSsuDetail", GoodsArea::ssuDetail);
        server.register("api/mallkeyaccount/goodsApi/setSeckillReminding", GoodsArea::seckillReminding);
        server.register("api/mallkeyaccount/purchaseApi/addFavoriteSku", GoodsArea::addPurchase);
        server.register("api/mallkeyaccount/purchaseApi/deleteFavoriteSku", GoodsArea::deletePurchase);
        server.register("api/mallkeyaccount/purchaseApi/getDetailedList", GoodsArea::purchaseList);
        server.register("api/mallkeyaccount/purchaseApi/getSkuByIds", GoodsArea::skusByIds);
        server.register("api/purchase/attention", GoodsArea::attention);
        server.register("api/account/getinviteurl", GoodsArea::inviteUrl);
    }

    // ---------------------------------------------------------------- catalogue helpers

    static JsonObject catalogue(Exchange call) {
        return call.state.data.getAsJsonObject("catalogue");
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = o.getAsJsonArray(key);
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    static JsonObject category(Exchange call, String id) {
        for (JsonObject c : list(catalogue(call), "categories")) {
            if (c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }

    static String class1Of(Exchange call, JsonObject sku) {
        JsonObject c2 = category(call, sku.get("category").getAsString());
        return c2 == null ? "0" : c2.get("parent").getAsString();
    }

    static JsonObject sku(Exchange call, String skuId) {
        for (JsonObject g : list(catalogue(call), "goods")) {
            if (g.get("sku_id").getAsString().equals(skuId)) {
                return g;
            }
        }
        return null;
    }

    /** {sku, ssu} of an SSU id, or null. */
    static JsonObject[] ssu(Exchange call, String ssuId) {
        for (JsonObject g : list(catalogue(call), "goods")) {
            for (JsonObject s : list(g, "ssu_list")) {
                if (s.get("ssu_id").getAsString().equals(ssuId)) {
                    return new JsonObject[]{g, s};
                }
            }
        }
        return null;
    }

    static Store store(Exchange call) throws ServerError {
        State.Session session = call.requireSession();
        Goods goods = call.state.part(Goods.class, Goods::new);
        return goods.stores.computeIfAbsent(session.companyId, id -> {
            Store s = new Store();
            JsonObject seed = catalogue(call).getAsJsonObject("purchase_seed");
            if (seed != null && seed.has(id)) {
                for (JsonElement e : seed.getAsJsonArray(id)) {
                    s.purchase.put(e.getAsString(), Boolean.TRUE);
                }
            }
            return s;
        });
    }

    static Set<String> arrivalNotices(Exchange call) {
        try {
            return CartArea.cartOf(call).arrivalNotices;
        } catch (ServerError e) {
            return new LinkedHashSet<>();
        }
    }

    static BigDecimal price(JsonObject ssu) {
        return new BigDecimal(ssu.get("price").getAsString());
    }

    static int stock(JsonObject ssu) {
        return ssu.get("stock").getAsInt();
    }

    /** The seckill of an SSU as it stands now: start/end in ms relative to the server's start. */
    static JsonObject seckill(Exchange call, JsonObject ssu) {
        JsonObject def = ssu.getAsJsonObject("seckill");
        if (def == null) {
            return null;
        }
        long base = call.state.part(Goods.class, Goods::new).startedAt;
        long start = base + def.get("start_offset_sec").getAsLong() * 1000L;
        long end = start + def.get("duration_sec").getAsLong() * 1000L;
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("sever_timestamp", now);
        o.addProperty("seckill_st_time", start);
        o.addProperty("seckill_end_time", end);
        // 1 未开始 2 进行中 3 已结束
        o.addProperty("seckill_type", now < start ? 1 : now < end ? 2 : 3);
        o.addProperty("seckill_str", now < start ? "秒杀即将开始" : now < end ? "秒杀进行中" : "秒杀已结束");
        o.addProperty("activity_id", def.get("activity_id").getAsString());
        o.addProperty("seckill_limit_remind", str(def, "limit_remind", ""));
        return o;
    }

    /** notices: the store's arrival subscriptions, kept by the cart area (mall_trade/api/cart/arrival-notice). */
    static JsonObject statusRemind(Set<String> notices, JsonObject sku, JsonObject ssu) {
        JsonObject o = new JsonObject();
        int stock = stock(ssu);
        int available = Math.min(stock, ssu.get("limit").getAsInt());
        o.addProperty("available_amount", available);
        o.addProperty("out_available_amount_remind", CartArea.stockRemind(available));
        // 1 可购买 3 缺货（到货提醒），与购物车区一致
        o.addProperty("goods_status", stock > 0 ? 1 : 3);
        o.addProperty("status_show_name", stock > 0 ? "" : "已售罄");
        o.addProperty("stock_remind", stock > 0 && stock < 10 ? "仅剩" + stock + sku.get("sku_unit").getAsString() : "");
        o.addProperty("expect_arrived_remind", stock > 0 ? "" : str(sku, "expect_arrived", ""));
        o.addProperty("arrived_notice_status", notices.contains(ssu.get("ssu_id").getAsString()) ? 1 : 0);
        return o;
    }

    /** One SSU in the GoodsBaseInfo shape the lists read. */
    static JsonObject ssuInfo(Exchange call, Store store, JsonObject sku, JsonObject ssu) {
        JsonObject o = new JsonObject();
        String ssuId = ssu.get("ssu_id").getAsString();
        o.addProperty("sku_id", sku.get("sku_id").getAsString());
        o.addProperty("ssu_id", ssuId);
        o.addProperty("unique_id", ssuId);
        o.addProperty("name", sku.get("name").getAsString());
        o.addProperty("img_url", sku.get("img_url").getAsString());
        o.addProperty("unit_price", ssu.get("price").getAsString());
        o.addProperty("total_price", ssu.get("price").getAsString());
        o.addProperty("price_unit", sku.get("sku_unit").getAsString());
        o.addProperty("total_format", ssu.get("format").getAsString());
        o.addProperty("ssu_format", ssu.get("format").getAsString());
        o.addProperty("status", stock(ssu) > 0 ? 1 : 2);
        o.addProperty("expect_arrived_remind", stock(ssu) > 0 ? "" : str(sku, "expect_arrived", ""));
        o.add("status_remind_info", statusRemind(arrivalNotices(call), sku, ssu));
        return o;
    }

    /** A goods row (CategoryGoodsListResult.SkuInfo / SearchKeyWordResult.SkuListBean shape). */
    static JsonObject skuRow(Exchange call, Store store, JsonObject sku, List<JsonObject> ssus) {
        JsonObject o = new JsonObject();
        String skuId = sku.get("sku_id").getAsString();
        o.addProperty("sku_id", skuId);
        o.addProperty("name", sku.get("name").getAsString());
        o.addProperty("alias_name", sku.get("name").getAsString());
        o.addProperty("img_url", sku.get("img_url").getAsString());
        o.addProperty("sku_unit", sku.get("sku_unit").getAsString());
        o.addProperty("bi_id", str(sku, "bi_id", ""));
        o.addProperty("bi_name", str(sku, "brand", ""));
        o.addProperty("is_effective", 1);
        o.addProperty("favoritestatus", store != null && Boolean.TRUE.equals(store.purchase.get(skuId)) ? 1 : 0);
        BigDecimal min = null;
        BigDecimal max = null;
        JsonArray ssuList = new JsonArray();
        for (JsonObject s : ssus) {
            BigDecimal p = price(s);
            min = min == null || p.compareTo(min) < 0 ? p : min;
            max = max == null || p.compareTo(max) > 0 ? p : max;
            ssuList.add(ssuInfo(call, store, sku, s));
        }
        o.addProperty("min_price", min == null ? "" : min.toPlainString());
        o.addProperty("max_price", max == null ? "" : max.toPlainString());
        o.add("ssu_list", ssuList);
        JsonObject appoint = AgreementArea.appointInfo(call, sku);
        if (appoint != null) {
            o.add("appoint_info", appoint);
        }
        return o;
    }

    static List<JsonObject> inStock(List<JsonObject> ssus, boolean onlyInStock) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : ssus) {
            if (!onlyInStock || stock(s) > 0) {
                out.add(s);
            }
        }
        return out;
    }

    /** Pages a list: page counts from 1. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        if (size <= 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean isLast(int total, int page, int size) {
        return size <= 0 || Math.max(page, 1) * size >= total;
    }

    // ---------------------------------------------------------------- category

    /** {parent_id, listType} → {is_show, list:[{id, name, parent_id, type}]}; "0" gives level 1. */
    static Object saleClasses(Exchange call) throws ServerError {
        call.requireSession();
        String parent = call.string("parent_id");
        if (parent == null || parent.isEmpty()) {
            parent = "0";
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : list(catalogue(call), "categories")) {
            if (c.get("parent").getAsString().equals(parent)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", c.get("id").getAsString());
                o.addProperty("name", c.get("name").getAsString());
                o.addProperty("parent_id", parent);
                o.addProperty("type", str(c, "type", "0"));
                list.add(o);
            }
        }
        if (!"0".equals(parent) && category(call, parent) == null) {
            throw new ServerError(NO_GOODS, "分类不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_show", "1");
        data.add("list", list);
        return data;
    }

    /** {sale_c1_id, sale_c2_id, page, size} → {rows, is_last_page}; class ids "0" mean every class. */
    static Object goodsByClass(Exchange call) throws ServerError {
        Store store = store(call);
        String c1 = call.string("sale_c1_id");
        String c2 = call.string("sale_c2_id");
        int page = call.integer("page", 1);
        int size = call.integer("size", 20);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : list(catalogue(call), "goods")) {
            boolean c2Match = c2 == null || "0".equals(c2) || c2.equals(g.get("category").getAsString());
            boolean c1Match = c1 == null || "0".equals(c1) || c1.equals(class1Of(call, g));
            if (c1Match && c2Match) {
                rows.add(skuRow(call, store, g, list(g, "ssu_list")));
            }
        }
        JsonObject data = new JsonObject();
        JsonArray arr = new JsonArray();
        for (JsonObject r : page(rows, page, size)) {
            arr.add(r);
        }
        data.add("rows", arr);
        data.addProperty("is_last_page", isLast(rows.size(), page, size) ? 1 : 0);
        return data;
    }

    /** {sale_class_id} → [{unique_id, package_name, package_status, package_total_price, package_canbuy_num, ssu_list}]. */
    static Object packages(Exchange call) throws ServerError {
        Store store = store(call);
        String classId = call.string("sale_class_id");
        JsonArray out = new JsonArray();
        for (JsonObject p : list(catalogue(call), "packages")) {
            if (!p.get("class1").getAsString().equals(classId)) {
                continue;
            }
            BigDecimal total = BigDecimal.ZERO;
            int canBuy = p.get("canbuy").getAsInt();
            JsonArray ssus = new JsonArray();
            for (JsonObject item : list(p, "items")) {
                JsonObject[] found = ssu(call, item.get("ssu_id").getAsString());
                if (found == null) {
                    continue;
                }
                int num = item.get("num").getAsInt();
                total = total.add(price(found[1]).multiply(BigDecimal.valueOf(num)));
                canBuy = Math.min(canBuy, stock(found[1]) / num);
                JsonObject row = ssuInfo(call, store, found[0], found[1]);
                row.addProperty("num", num);
                ssus.add(row);
            }
            JsonObject o = new JsonObject();
            o.addProperty("unique_id", p.get("unique_id").getAsString());
            o.addProperty("package_name", p.get("package_name").getAsString());
            o.addProperty("package_goods_kind", ssus.size());
            o.addProperty("package_status", canBuy > 0 ? p.get("status").getAsInt() : 0);
            o.addProperty("package_total_price", total.setScale(2).toPlainString());
            o.addProperty("package_canbuy_num", canBuy);
            o.add("ssu_list", ssus);
            out.add(o);
        }
        return out;
    }

    /** {page, size} → {is_last_page, tag_item_name, ssu_list} from the catalogue's recommended SSUs. */
    static Object recommend(Exchange call) throws ServerError {
        Store store = store(call);
        int page = call.integer("page", 1);
        int size = call.integer("size", 20);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : catalogue(call).getAsJsonArray("recommend_ssu_ids")) {
            JsonObject[] found = ssu(call, e.getAsString());
            if (found != null) {
                all.add(ssuInfo(call, store, found[0], found[1]));
            }
        }
        JsonObject data = new JsonObject();
        JsonArray arr = new JsonArray();
        for (JsonObject o : page(all, page, size)) {
            arr.add(o);
        }
        data.addProperty("is_last_page", isLast(all.size(), page, size) ? 1 : 0);
        data.addProperty("tag_item_name", "为你推荐");
        data.add("ssu_list", arr);
        return data;
    }

    // ---------------------------------------------------------------- search

    /**
     * {keyword, generic_word, sort_type (1 综合, 2 价格升序, 3 价格降序), in_stock (1 仅看有货), page, size}
     * → {rows, sku_list, total_count, is_last_page, generic_words, no_sku_notice}. A keyword
     * matches the goods name, brand or class name; generic words narrow to goods whose name holds
     * one of them.
     */
    static Object search(Exchange call) throws ServerError {
        Store store = store(call);
        String keyword = call.string("keyword");
        if (keyword == null || keyword.trim().isEmpty()) {
            throw new ServerError(ServerError.BAD_PARAM, "请输入搜索关键词");
        }
        keyword = keyword.trim();
        int sort = call.integer("sort_type", 1);
        boolean onlyInStock = call.integer("in_stock", 0) == 1;
        int page = call.integer("page", 1);
        int size = call.integer("size", 20);
        List<String> generic = new ArrayList<>();
        JsonElement gw = call.body.get("generic_word");
        if (gw != null && gw.isJsonArray()) {
            for (JsonElement e : gw.getAsJsonArray()) {
                generic.add(e.getAsString());
            }
        }
        List<JsonObject[]> hits = new ArrayList<>();
        Set<String> genericWords = new LinkedHashSet<>();
        for (JsonObject g : list(catalogue(call), "goods")) {
            JsonObject c2 = category(call, g.get("category").getAsString());
            String name = g.get("name").getAsString();
            boolean match = name.contains(keyword) || str(g, "brand", "").contains(keyword)
                    || (c2 != null && c2.get("name").getAsString().contains(keyword));
            if (!match) {
                continue;
            }
            if (c2 != null) {
                genericWords.add(c2.get("name").getAsString());
            }
            if (!generic.isEmpty() && (c2 == null || !generic.contains(c2.get("name").getAsString()))) {
                continue;
            }
            List<JsonObject> ssus = inStock(list(g, "ssu_list"), onlyInStock);
            if (!ssus.isEmpty()) {
                hits.add(new JsonObject[]{g, lowest(ssus)});
            }
        }
        if (sort == 2 || sort == 3) {
            Comparator<JsonObject[]> byPrice = Comparator.comparing(h -> price(h[1]));
            hits.sort(sort == 2 ? byPrice : byPrice.reversed());
        }
        JsonArray rows = new JsonArray();
        for (JsonObject[] h : page(hits, page, size)) {
            rows.add(skuRow(call, store, h[0], inStock(list(h[0], "ssu_list"), onlyInStock)));
        }
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        data.add("sku_list", rows.deepCopy());
        data.addProperty("total_count", hits.size());
        data.addProperty("is_last_page", isLast(hits.size(), page, size) ? 1 : 0);
        JsonArray gws = new JsonArray();
        for (String w : genericWords) {
            JsonObject o = new JsonObject();
            o.addProperty("generic_name", w);
            gws.add(o);
        }
        data.add("generic_words", gws);
        data.addProperty("no_sku_notice", hits.isEmpty() ? "没有找到“" + keyword + "”相关的商品" : "");
        return data;
    }

    static JsonObject lowest(List<JsonObject> ssus) {
        JsonObject best = ssus.get(0);
        for (JsonObject s : ssus) {
            if (price(s).compareTo(price(best)) < 0) {
                best = s;
            }
        }
        return best;
    }

    /** {keyword} → goods names and class names that contain it (at most 10). */
    static Object suggestions(Exchange call) throws ServerError {
        call.requireSession();
        String keyword = call.string("keyword");
        JsonArray out = new JsonArray();
        if (keyword == null || keyword.trim().isEmpty()) {
            return out;
        }
        Set<String> words = new LinkedHashSet<>();
        for (JsonObject c : list(catalogue(call), "categories")) {
            if (c.get("name").getAsString().contains(keyword.trim())) {
                words.add(c.get("name").getAsString());
            }
        }
        for (JsonObject g : list(catalogue(call), "goods")) {
            if (g.get("name").getAsString().contains(keyword.trim())) {
                words.add(g.get("name").getAsString());
            }
        }
        for (String w : words) {
            if (out.size() < 10) {
                out.add(w);
            }
        }
        return out;
    }

    /** → {hot_word:[{word}], default_word:{word}, sku_list:[{sku_img}]} */
    static Object hotWords(Exchange call) throws ServerError {
        call.requireSession();
        JsonObject data = new JsonObject();
        JsonArray hot = new JsonArray();
        for (JsonElement e : catalogue(call).getAsJsonArray("hot_words")) {
            JsonObject o = new JsonObject();
            o.addProperty("word", e.getAsString());
            hot.add(o);
        }
        data.add("hot_word", hot);
        JsonObject dw = new JsonObject();
        dw.addProperty("word", catalogue(call).get("default_word").getAsString());
        data.add("default_word", dw);
        data.add("sku_list", new JsonArray());
        return data;
    }

    /** → the goods whose detail this store opened lately (most recent first, at most 10). */
    static Object recentGoods(Exchange call) throws ServerError {
        Store store = store(call);
        JsonArray out = new JsonArray();
        List<String> ids;
        synchronized (store) {
            ids = new ArrayList<>(store.recentViewed);
        }
        for (String skuId : ids) {
            JsonObject g = sku(call, skuId);
            if (g != null) {
                JsonObject row = skuRow(call, store, g, list(g, "ssu_list"));
                row.addProperty("is_effective", "1");
                out.add(row);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- detail

    /** {ssu_id | sku_id} → {sku, ssu, ssu_format_list, sku_level, sku_image_desc, service_support}. */
    static Object detail(Exchange call) throws ServerError {
        Store store = store(call);
        String ssuId = call.string("ssu_id");
        JsonObject sku;
        JsonObject ssu;
        if (ssuId != null && !ssuId.isEmpty()) {
            JsonObject[] found = ssu(call, ssuId);
            if (found == null) {
                throw new ServerError(NO_GOODS, "商品不存在或已下架");
            }
            sku = found[0];
            ssu = found[1];
        } else {
            sku = sku(call, call.string("sku_id"));
            if (sku == null) {
                throw new ServerError(NO_GOODS, "商品不存在或已下架");
            }
            ssu = list(sku, "ssu_list").get(0);
        }
        String skuId = sku.get("sku_id").getAsString();
        synchronized (store) {
            store.recentViewed.remove(skuId);
            store.recentViewed.add(0, skuId);
            while (store.recentViewed.size() > 10) {
                store.recentViewed.remove(store.recentViewed.size() - 1);
            }
        }
        JsonObject data = new JsonObject();
        JsonObject s = new JsonObject();
        s.addProperty("sku_id", skuId);
        s.addProperty("name", sku.get("name").getAsString());
        s.add("sku_pics", sku.has("pics") ? sku.getAsJsonArray("pics").deepCopy() : new JsonArray());
        s.addProperty("bi_id", str(sku, "bi_id", ""));
        s.addProperty("bi_name", str(sku, "brand", ""));
        s.addProperty("brand", str(sku, "brand", ""));
        s.addProperty("level", str(sku, "level", ""));
        s.addProperty("isFavorite", Boolean.TRUE.equals(store.purchase.get(skuId)) ? 1 : 0);
        // 商城自营商品：店铺信息为空（pop_type 0，不显示进店入口）
        s.add("shop", new JsonObject());
        data.add("sku", s);
        JsonArray formats = new JsonArray();
        for (JsonObject other : list(sku, "ssu_list")) {
            JsonObject f = new JsonObject();
            f.addProperty("ssu_id", other.get("ssu_id").getAsString());
            f.addProperty("ssu_format", other.get("format").getAsString());
            f.addProperty("ssu_price", other.get("price").getAsString());
            f.addProperty("is_default", other.get("ssu_id").getAsString().equals(ssu.get("ssu_id").getAsString()) ? 1 : 0);
            formats.add(f);
        }
        data.add("ssu_format_list", formats);
        data.add("ssu", detailSsu(call, store, sku, ssu));
        JsonArray levels = new JsonArray();
        JsonObject brand = new JsonObject();
        brand.addProperty("name", "品牌");
        brand.addProperty("value", str(sku, "brand", ""));
        levels.add(brand);
        JsonObject level = new JsonObject();
        level.addProperty("name", "等级");
        level.addProperty("value", str(sku, "level", ""));
        levels.add(level);
        data.add("sku_level", levels);
        JsonObject desc = new JsonObject();
        desc.add("desc", sku.has("desc") ? sku.getAsJsonArray("desc").deepCopy() : new JsonArray());
        desc.add("image", sku.has("pics") ? sku.getAsJsonArray("pics").deepCopy() : new JsonArray());
        data.add("sku_image_desc", desc);
        data.add("service_support", new JsonArray());
        return data;
    }

    static JsonObject detailSsu(Exchange call, Store store, JsonObject sku, JsonObject ssu) {
        JsonObject o = ssuInfo(call, store, sku, ssu);
        String c2 = sku.get("category").getAsString();
        o.addProperty("sale_c1_id", class1Of(call, sku));
        o.addProperty("sale_c2_id", c2);
        JsonObject kill = seckill(call, ssu);
        if (kill != null) {
            o.add("secKill", kill);
            if (kill.get("seckill_type").getAsInt() == 2) {
                o.addProperty("unit_price", ssu.getAsJsonObject("seckill").get("price").getAsString());
                o.addProperty("original_price", ssu.get("price").getAsString());
            }
        }
        JsonArray coupons = new JsonArray();
        List<String> thresholds = new ArrayList<>();
        if (sku.has("coupon_ids")) {
            for (JsonElement id : sku.getAsJsonArray("coupon_ids")) {
                for (JsonObject c : list(catalogue(call), "coupons")) {
                    if (c.get("coupon_id").getAsString().equals(id.getAsString())) {
                        JsonObject t = c.deepCopy();
                        t.addProperty("status", 0);
                        coupons.add(t);
                        thresholds.add(c.get("threshold_msg").getAsString());
                    }
                }
            }
        }
        if (coupons.size() > 0) {
            JsonObject info = new JsonObject();
            info.add("coupon_list", coupons);
            // 详情页的优惠券行：“领券”标签，后面是各券的门槛
            JsonObject tag = new JsonObject();
            tag.addProperty("tag", "领券");
            tag.addProperty("msg", String.join("，", thresholds));
            tag.addProperty("text_color", "#FF5A00");
            tag.addProperty("frame_color", "#FF5A00");
            tag.addProperty("background_color", "#FFFFFF");
            tag.addProperty("corner_radius", 2);
            info.add("tags_list", tag);
            o.add("coupon_info", info);
        }
        return o;
    }

    /** {ssu_id} → {ssu} (switching the spec on the detail page). */
    static Object ssuDetail(Exchange call) throws ServerError {
        Store store = store(call);
        JsonObject[] found = ssu(call, call.requireString("ssu_id"));
        if (found == null) {
            throw new ServerError(NO_GOODS, "商品不存在或已下架");
        }
        JsonObject data = new JsonObject();
        data.add("ssu", detailSsu(call, store, found[0], found[1]));
        return data;
    }

    /** {activity_id, ssu_id} → {msg}; only before the seckill starts, once per SSU. */
    static Object seckillReminding(Exchange call) throws ServerError {
        Store store = store(call);
        String ssuId = call.requireString("ssu_id");
        JsonObject[] found = ssu(call, ssuId);
        JsonObject kill = found == null ? null : seckill(call, found[1]);
        if (kill == null || !kill.get("activity_id").getAsString().equals(call.string("activity_id"))) {
            throw new ServerError(NO_GOODS, "秒杀活动不存在");
        }
        if (kill.get("seckill_type").getAsInt() != 1) {
            throw new ServerError(ServerError.BAD_PARAM, "秒杀已开始，无需提醒");
        }
        JsonObject data = new JsonObject();
        data.addProperty("msg", store.seckillReminders.add(ssuId) ? "设置成功，开抢前将提醒您" : "您已设置过提醒");
        return data;
    }

    // ---------------------------------------------------------------- purchase list

    /** {items:[{ssu_id, ...}]} → adds each SSU's goods to the purchase list, followed. */
    static Object addPurchase(Exchange call) throws ServerError {
        Store store = store(call);
        JsonArray items = call.body.getAsJsonArray("items");
        if (items == null || items.size() == 0) {
            throw ServerError.badParam("items");
        }
        for (JsonElement e : items) {
            JsonObject[] found = ssu(call, str(e.getAsJsonObject(), "ssu_id", ""));
            if (found == null) {
                throw new ServerError(NO_GOODS, "商品不存在或已下架");
            }
            store.purchase.put(found[0].get("sku_id").getAsString(), Boolean.TRUE);
        }
        return "加入常购清单成功";
    }

    /** {sku_ids:[..]} → removes them from the purchase list. */
    static Object deletePurchase(Exchange call) throws ServerError {
        Store store = store(call);
        JsonArray ids = call.body.getAsJsonArray("sku_ids");
        if (ids == null || ids.size() == 0) {
            throw ServerError.badParam("sku_ids");
        }
        int removed = 0;
        for (JsonElement e : ids) {
            if (store.purchase.remove(e.getAsString()) != null) {
                removed++;
            }
        }
        if (removed == 0) {
            throw new ServerError(NO_GOODS, "商品不在常购清单中");
        }
        return "已从常购清单删除";
    }

    /** {status 1|0, id = sku_id, class1Code} → {status, tips}. */
    static Object attention(Exchange call) throws ServerError {
        Store store = store(call);
        String skuId = call.requireString("id");
        if (sku(call, skuId) == null) {
            throw new ServerError(NO_GOODS, "商品不存在或已下架");
        }
        int status = call.integer("status", -1);
        if (status != 0 && status != 1) {
            throw ServerError.badParam("status");
        }
        store.purchase.put(skuId, status == 1);
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("tips", status == 1 ? "关注成功" : "已取消关注");
        return data;
    }

    /**
     * {listType} → the purchase list by class: class1_list:[{id, name, type, class2_list:[{id, name, sku_ids,
     * sku_list}]}], with the loading config; listType "2" also gives the store card (normal_company_guide).
     */
    static Object purchaseList(Exchange call) throws ServerError {
        Store store = store(call);
        // listType "2" is the common-use list (class1 type 4, with the store card and its invite link);
        // any other is the assembly list (type 1) with follow buttons (detailed_list_gray 1)
        boolean commonUse = "2".equals(str(call.body, "listType", ""));
        Map<String, Map<String, List<String>>> byClass = new LinkedHashMap<>();
        for (String skuId : store.purchase.keySet()) {
            JsonObject g = sku(call, skuId);
            if (g == null) {
                continue;
            }
            byClass.computeIfAbsent(class1Of(call, g), k -> new LinkedHashMap<>())
                    .computeIfAbsent(g.get("category").getAsString(), k -> new ArrayList<>()).add(skuId);
        }
        JsonArray class1List = new JsonArray();
        for (Map.Entry<String, Map<String, List<String>>> c1 : byClass.entrySet()) {
            JsonObject cat1 = category(call, c1.getKey());
            JsonObject o1 = new JsonObject();
            o1.addProperty("id", c1.getKey());
            o1.addProperty("name", cat1 == null ? "" : cat1.get("name").getAsString());
            o1.addProperty("type", commonUse ? 4 : 1);
            JsonArray class2List = new JsonArray();
            for (Map.Entry<String, List<String>> c2 : c1.getValue().entrySet()) {
                JsonObject cat2 = category(call, c2.getKey());
                JsonObject o2 = new JsonObject();
                o2.addProperty("id", c2.getKey());
                o2.addProperty("name", cat2 == null ? "" : cat2.get("name").getAsString());
                JsonArray ids = new JsonArray();
                for (String id : c2.getValue()) {
                    ids.add(id);
                }
                o2.add("sku_ids", ids);
                o2.add("sku_list", ids);
                class2List.add(o2);
            }
            o1.add("class2_list", class2List);
            class1List.add(o1);
        }
        JsonObject data = new JsonObject();
        data.add("class1_list", class1List);
        data.addProperty("list_title", "常购清单");
        data.addProperty("tips", class1List.size() == 0 ? "常购清单还没有商品" : "");
        data.addProperty("detailed_list_gray", 1);
        // how the app loads the SKUs: batches of load_size, load_interval ms apart; cached rows older
        // than cache_time seconds are asked again
        JsonObject config = new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        config.addProperty("current_time", now);
        config.addProperty("start_time", now);
        config.addProperty("end_time", now + 86400);
        config.addProperty("cache_time", 300);
        config.addProperty("force_update", 0);
        config.addProperty("load_size", 10);
        config.addProperty("load_interval", 0);
        data.add("config", config);
        if (commonUse) {
            JsonObject other = new JsonObject();
            other.addProperty("title", "邀请同事一起采购");
            other.addProperty("sub_title", "同事扫码加入本店，常购清单共用");
            other.addProperty("button_text", "去邀请");
            other.addProperty("button_start_color", "#FF7322");
            other.addProperty("button_end_color", "#F45E33");
            other.addProperty("gif_img", "");
            other.addProperty("button_url_app", "mall://store/invite");
            JsonObject guide = new JsonObject();
            guide.addProperty("res", 0);
            guide.addProperty("spm", "n.11.1238.0");
            guide.add("other", other);
            data.add("normal_company_guide", guide);
        }
        return data;
    }

    /** {sku_ids:[..]} → the goods rows of those SKUs, in the order asked. */
    static Object skusByIds(Exchange call) throws ServerError {
        Store store = store(call);
        JsonArray ids = call.body.getAsJsonArray("sku_ids");
        if (ids == null) {
            throw ServerError.badParam("sku_ids");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : ids) {
            JsonObject g = sku(call, e.getAsString());
            if (g != null) {
                JsonObject row = skuRow(call, store, g, list(g, "ssu_list"));
                // 常购清单的行都带替换信息：目录里没有被替换的商品
                JsonObject replace = new JsonObject();
                replace.addProperty("is_replace", 0);
                row.add("replace_info", replace);
                out.add(row);
            }
        }
        return out;
    }

    /** → {url}: the store's invite link (the app draws it as a QR code). */
    static Object inviteUrl(Exchange call) throws ServerError {
        State.Session session = call.requireSession();
        JsonObject data = new JsonObject();
        data.addProperty("url", "http://127.0.0.1/invite?company_id=" + session.companyId);
        return data;
    }
}
