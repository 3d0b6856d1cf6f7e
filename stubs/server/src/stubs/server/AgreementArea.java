package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Purchase agreements (协议) of a store, from agreements.json: each runs from start to end (days
 * from the server state's start) and fixes a quantity per SKU. Its status follows the clock
 * (1 pending, 2 active, 3 expired) unless voided (4). What is still purchasable under it is the
 * agreed quantity less what the store's orders placed in its term (not cancelled) hold of that SKU.
 */
public final class AgreementArea {
    public static final int PENDING = 1;
    public static final int ACTIVE = 2;
    public static final int EXPIRED = 3;
    public static final int VOIDED = 4;

    public static final int NO_AGREEMENT = 6101001;
    public static final int NOT_IN_AGREEMENT = 6101002;

    static final long DAY = 24L * 3600 * 1000;

    public static final class Agreement {
        public final String appointNo;
        public final String companyId;
        public final long start;
        public final long end;
        public final boolean voided;
        public final int modifyStatus;
        /** sku id → agreed quantity, in the file's order. */
        public final Map<String, Integer> goods = new LinkedHashMap<>();

        Agreement(String appointNo, String companyId, long start, long end, boolean voided, int modifyStatus) {
            this.appointNo = appointNo;
            this.companyId = companyId;
            this.start = start;
            this.end = end;
            this.voided = voided;
            this.modifyStatus = modifyStatus;
        }

        public int status(long now) {
            if (voided) {
                return VOIDED;
            }
            if (now < start) {
                return PENDING;
            }
            return now > end ? EXPIRED : ACTIVE;
        }
    }

    public static final class Data {
        public final List<Agreement> agreements = new ArrayList<>();

        Data() {
            long now = System.currentTimeMillis();
            for (JsonElement e : read().getAsJsonArray("agreements")) {
                JsonObject o = e.getAsJsonObject();
                Agreement a = new Agreement(o.get("appoint_no").getAsString(), o.get("company_id").getAsString(),
                        now + o.get("start_days").getAsLong() * DAY, now + o.get("end_days").getAsLong() * DAY,
                        o.get("voided").getAsBoolean(), o.get("modify_status").getAsInt());
                for (JsonElement g : o.getAsJsonArray("goods")) {
                    JsonObject go = g.getAsJsonObject();
                    a.goods.put(go.get("sku_id").getAsString(), go.get("appoint_num").getAsInt());
                }
                agreements.add(a);
            }
        }
    }

    private AgreementArea() {
    }

    static void install(MallServer server) {
        server.register("api/mallkeyaccount/personalCenterApi/getAppointList", AgreementArea::appointList);
        server.register("api/mallkeyaccount/personalCenterApi/getGoodsByAppointNo", AgreementArea::goodsByAppointNo);
        server.register("api/mallkeyaccount/personalCenterApi/getOrdersByAppointNo", AgreementArea::ordersByAppointNo);
        server.register("api/mallkeyaccount/goodsApi/getFutureAppointBySku", AgreementArea::futureAppointBySku);
    }

    static JsonObject read() {
        Path file = MallServer.dataFile().resolveSibling("agreements.json");
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("agreement data missing: " + file, e);
        }
    }

    public static Data data(State state) {
        return state.part(Data.class, Data::new);
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** The session store's agreement named by appoint_no. */
    static Agreement own(Exchange call) throws ServerError {
        State.Session s = call.requireSession();
        String no = call.requireString("appoint_no");
        for (Agreement a : data(call.state).agreements) {
            if (a.appointNo.equals(no) && a.companyId.equals(s.companyId)) {
                return a;
            }
        }
        throw new ServerError(NO_AGREEMENT, "协议不存在");
    }

    /** The store's orders placed in the agreement's term, not cancelled, that hold any of its SKUs. */
    static List<OrderBook.Order> ordersUnder(Exchange call, Agreement a) {
        List<OrderBook.Order> out = new ArrayList<>();
        for (OrderBook.Order o : OrderBook.of(call.state).ofCompany(a.companyId)) {
            if (o.status == OrderBook.CANCELLED || o.createdAt < a.start || o.createdAt > a.end) {
                continue;
            }
            if (agreedNum(a, o) > 0) {
                out.add(o);
            }
        }
        return out;
    }

    /** How many of the order's goods are SKUs of the agreement. */
    static int agreedNum(Agreement a, OrderBook.Order o) {
        int n = 0;
        for (JsonElement e : o.goods) {
            JsonObject g = e.getAsJsonObject();
            if (g.has("sku_id") && a.goods.containsKey(g.get("sku_id").getAsString())) {
                n += g.get("num").getAsInt();
            }
        }
        return n;
    }

    /** The agreed quantity of a SKU less what the agreement's orders hold of it, never below 0. */
    static int surplus(Exchange call, Agreement a, String skuId) {
        int used = 0;
        for (OrderBook.Order o : ordersUnder(call, a)) {
            for (JsonElement e : o.goods) {
                JsonObject g = e.getAsJsonObject();
                if (g.has("sku_id") && skuId.equals(g.get("sku_id").getAsString())) {
                    used += g.get("num").getAsInt();
                }
            }
        }
        return Math.max(0, a.goods.get(skuId) - used);
    }

    static JsonObject goodsRow(Exchange call, Agreement a, String skuId) {
        JsonObject sku = GoodsArea.sku(call, skuId);
        JsonObject row = new JsonObject();
        row.addProperty("sku_id", skuId);
        row.addProperty("sku_name", sku == null ? skuId : GoodsArea.str(sku, "name", skuId));
        row.addProperty("sku_format", sku == null ? "" : GoodsArea.str(sku, "sku_unit", ""));
        row.addProperty("appoint_num", a.goods.get(skuId));
        row.addProperty("surplus_stock", surplus(call, a, skuId));
        return row;
    }

    static int pages(int count, int size) {
        return (count + size - 1) / size;
    }

    static int size(Exchange call) throws ServerError {
        int size = call.integer("size", 20);
        if (size <= 0) {
            throw ServerError.badParam("size");
        }
        return size;
    }

    /** {appoint_status 1-4, page, size}: the store's agreements in that status; total is the page count. */
    static Object appointList(Exchange call) throws ServerError {
        State.Session s = call.requireSession();
        int status = call.integer("appoint_status", 0);
        if (status < PENDING || status > VOIDED) {
            throw ServerError.badParam("appoint_status");
        }
        int size = size(call);
        long now = System.currentTimeMillis();
        List<Agreement> matching = new ArrayList<>();
        for (Agreement a : data(call.state).agreements) {
            if (a.companyId.equals(s.companyId) && a.status(now) == status) {
                matching.add(a);
            }
        }
        JsonArray items = new JsonArray();
        for (Agreement a : GoodsArea.page(matching, call.integer("page", 1), size)) {
            JsonObject item = new JsonObject();
            item.addProperty("appoint_no", a.appointNo);
            item.addProperty("appoint_status", a.status(now));
            item.addProperty("start_time", day(a.start));
            item.addProperty("end_time", day(a.end));
            item.addProperty("modify_status", a.modifyStatus);
            item.addProperty("goods_num", a.goods.size());
            // 列表里只带前三件商品，其余在"查看全部商品"里
            JsonArray goods = new JsonArray();
            for (String skuId : a.goods.keySet()) {
                if (goods.size() == 3) {
                    break;
                }
                goods.add(goodsRow(call, a, skuId));
            }
            item.add("goods", goods);
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", pages(matching.size(), size));
        out.add("items", items);
        return out;
    }

    /** {appoint_no, page, size}: every SKU of the agreement with what is still purchasable. */
    static Object goodsByAppointNo(Exchange call) throws ServerError {
        Agreement a = own(call);
        int size = size(call);
        JsonArray rows = new JsonArray();
        for (String skuId : GoodsArea.page(new ArrayList<>(a.goods.keySet()), call.integer("page", 1), size)) {
            rows.add(goodsRow(call, a, skuId));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", pages(a.goods.size(), size));
        out.add("goods_list", rows);
        return out;
    }

    /** {appoint_no, page, size}: the orders placed under the agreement, newest first. */
    static Object ordersByAppointNo(Exchange call) throws ServerError {
        Agreement a = own(call);
        int size = size(call);
        List<OrderBook.Order> orders = ordersUnder(call, a);
        JsonArray rows = new JsonArray();
        for (OrderBook.Order o : GoodsArea.page(orders, call.integer("page", 1), size)) {
            JsonObject row = new JsonObject();
            row.addProperty("order_id", o.orderId);
            row.addProperty("order_time", OrderArea.time(o.createdAt));
            row.addProperty("order_amount", o.payAmount.setScale(2).toPlainString());
            row.addProperty("status_text", OrderArea.statusName(o.status));
            row.addProperty("goods_num", agreedNum(a, o));
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", pages(orders.size(), size));
        out.add("order_list", rows);
        return out;
    }

    /** The store's agreements, pending or active, that cover the SKU, in the file's order. */
    static List<Agreement> open(State state, String companyId, String skuId) {
        long now = System.currentTimeMillis();
        List<Agreement> out = new ArrayList<>();
        for (Agreement a : data(state).agreements) {
            int st = a.status(now);
            if (a.companyId.equals(companyId) && a.goods.containsKey(skuId) && (st == PENDING || st == ACTIVE)) {
                out.add(a);
            }
        }
        return out;
    }

    /**
     * A goods row's appoint_info for the session store: the first active agreement that covers
     * the SKU (appoint_no, agreed quantity as appoint_stock, what is still purchasable as
     * surplus_stock, the unit as sku_format) and, as appoint_num, how many open agreements cover
     * it (the rows of "更多可购数量"). Null when no active agreement covers it.
     */
    static JsonObject appointInfo(Exchange call, JsonObject sku) {
        State.Session s = call.session();
        if (s == null) {
            return null;
        }
        String skuId = sku.get("sku_id").getAsString();
        List<Agreement> open = open(call.state, s.companyId, skuId);
        long now = System.currentTimeMillis();
        for (Agreement a : open) {
            if (a.status(now) == ACTIVE) {
                JsonObject info = new JsonObject();
                info.addProperty("appoint_no", a.appointNo);
                info.addProperty("sku_format", GoodsArea.str(sku, "sku_unit", ""));
                info.addProperty("appoint_stock", a.goods.get(skuId));
                info.addProperty("surplus_stock", surplus(call, a, skuId));
                info.addProperty("appoint_num", open.size());
                return info;
            }
        }
        return null;
    }

    /**
     * {appoint_no, sku_id}: what the store can still buy of the SKU under each agreement that is
     * pending or active and covers it, the named agreement first. The named one must cover the SKU.
     */
    static Object futureAppointBySku(Exchange call) throws ServerError {
        Agreement named = own(call);
        String skuId = call.requireString("sku_id");
        if (!named.goods.containsKey(skuId)) {
            throw new ServerError(NOT_IN_AGREEMENT, "该商品不在此协议中");
        }
        List<Agreement> covering = new ArrayList<>();
        covering.add(named);
        for (Agreement a : open(call.state, named.companyId, skuId)) {
            if (a != named) {
                covering.add(a);
            }
        }
        JsonArray list = new JsonArray();
        for (Agreement a : covering) {
            JsonObject row = new JsonObject();
            row.addProperty("appoint_no", a.appointNo);
            row.addProperty("appoint_num", a.goods.get(skuId));
            row.addProperty("surplus_stock", surplus(call, a, skuId));
            row.addProperty("start_time", day(a.start));
            row.addProperty("end_time", day(a.end));
            list.add(row);
        }
        JsonObject sku = GoodsArea.sku(call, skuId);
        JsonObject out = new JsonObject();
        out.addProperty("sku_id", skuId);
        out.addProperty("sku_name", sku == null ? skuId : GoodsArea.str(sku, "name", skuId));
        out.addProperty("sku_format", sku == null ? "" : GoodsArea.str(sku, "sku_unit", ""));
        out.add("appoint_list", list);
        return out;
    }
}
