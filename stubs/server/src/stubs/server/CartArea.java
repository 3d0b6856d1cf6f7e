package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Cart, checkout and payment. Each store (company) keeps its own cart: lines with quantity, checked
 * state and chosen promotion; lines whose goods are out of stock are the invalid ones. The cart is
 * priced from the goods catalogue (mall.json) and the promotions, coupons and freight rule of
 * cart.json. A cart check makes a snapshot; checkout prices the snapshot with the chosen receiver,
 * coupons and pay way, and submit turns it into orders in {@link OrderBook}. Payment is a billing
 * stand-in: it never pays an order (getpayresult answers unpaid until a test marks it paid).
 */
public final class CartArea {
    /** Error codes the app reads. */
    public static final int CART_ERROR = 3000;
    public static final int SNAPSHOT_GONE = 3003;
    public static final int NO_RECEIVER = 5010;
    public static final int SPLIT_BY_PAY_WAY = 5020;
    public static final int NOT_PAYABLE = 5030;
    public static final int UNPAID = 5031;
    public static final int BAD_PASSWORD = 3000;

    /** One cart line. */
    static final class Line {
        final String uniqueId;
        final String ssuId;
        int num;
        int status = 1;
        String activityId;
        String listType;

        Line(String uniqueId, String ssuId) {
            this.uniqueId = uniqueId;
            this.ssuId = ssuId;
        }

        Line copy() {
            Line l = new Line(uniqueId, ssuId);
            l.num = num;
            l.status = status;
            l.activityId = activityId;
            l.listType = listType;
            return l;
        }
    }

    /**
     * The checked lines frozen by a cart check, the ones being settled (all of them, or the pay-way
     * group the user chose), and the pay way and delivery time last chosen at their settlement.
     */
    static final class Snapshot {
        final String id;
        final List<Line> checked;
        List<Line> lines;
        Integer payVal;
        String deliveryDate;
        String deliveryTimes;

        Snapshot(String id, List<Line> lines) {
            this.id = id;
            this.checked = lines;
            this.lines = lines;
        }
    }

    /** One store's cart. */
    static final class Cart {
        final Map<String, Line> lines = new LinkedHashMap<>();
        final Set<String> arrivalNotices = new HashSet<>();
        final Set<String> usedCoupons = new HashSet<>();
        Snapshot snapshot;
    }

    /** Every store's cart, and the rules read from cart.json. */
    static final class Book {
        final Map<String, Cart> carts = new LinkedHashMap<>();
        final JsonObject rules;
        final Map<String, JsonObject> ssus = new LinkedHashMap<>();

        Book(State state) {
            rules = loadRules();
            JsonObject catalogue = state.data.getAsJsonObject("catalogue");
            for (JsonElement g : catalogue.getAsJsonArray("goods")) {
                JsonObject goods = g.getAsJsonObject();
                for (JsonElement s : goods.getAsJsonArray("ssu_list")) {
                    JsonObject ssu = s.getAsJsonObject().deepCopy();
                    ssu.addProperty("sku_id", goods.get("sku_id").getAsString());
                    ssu.addProperty("name", goods.get("name").getAsString());
                    ssu.addProperty("img_url", goods.get("img_url").getAsString());
                    ssus.put(ssu.get("ssu_id").getAsString(), ssu);
                }
            }
        }

        synchronized Cart cart(String companyId) {
            return carts.computeIfAbsent(companyId, k -> new Cart());
        }
    }

    private CartArea() {
    }

    static JsonObject loadRules() {
        Path file = MallServer.dataFile().resolveSibling("cart.json");
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cart rules missing: " + file, e);
        }
    }

    static void install(MallServer server) {
        server.register("mall_trade/api/cart/list", call -> cartAnswer(call, cartOf(call)));
        server.register("mall_trade/api/cart/modify", CartArea::modify);
        server.register("mall_trade/api/cart/status", CartArea::setStatus);
        server.register("mall_trade/api/cart/choose", CartArea::choose);
        server.register("mall_trade/api/cart/clear", CartArea::clear);
        server.register("mall_trade/api/cart/check", CartArea::check);
        server.register("mall_trade/api/cart/arrival-notice", CartArea::arrivalNotice);
        server.register("dmall/api/auth/access-app", CartArea::accessApp);
        server.register("mall_trade/api/trade/info", CartArea::info);
        server.register("mall_trade/api/trade/refresh", CartArea::refresh);
        server.register("mall_trade/api/trade/coupons", CartArea::coupons);
        server.register("mall_trade/api/trade/submit", CartArea::submit);
        server.register("mall_trade/api/order/checkstand", CartArea::checkStand);
        server.register("mall_trade/api/trade/hasrepeat", CartArea::hasRepeat);
        server.register("mall_trade/api/aftersale/hasPack", CartArea::hasPack);
        server.register("mall_trade/api/cart/banner", CartArea::banner);
        server.register("payment/payv3", CartArea::pay);
        server.register("api/payment/notifydebt", CartArea::notifyDebt);
        server.register("mall_trade/api/order/getpayresult", CartArea::payResult);
    }

    static Book book(State state) {
        return state.part(Book.class, () -> new Book(state));
    }

    static Cart cartOf(Exchange call) throws ServerError {
        return book(call.state).cart(call.requireSession().companyId);
    }

    static BigDecimal money(String s) {
        return new BigDecimal(s == null || s.isEmpty() ? "0" : s).setScale(2, RoundingMode.HALF_UP);
    }

    static String str(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static List<JsonObject> list(JsonObject o, String field) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(field)) {
            for (JsonElement e : o.getAsJsonArray(field)) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    static List<JsonObject> ssuList(Exchange call) throws ServerError {
        if (!call.body.has("ssu_list") || !call.body.get("ssu_list").isJsonArray()) {
            throw ServerError.badParam("ssu_list");
        }
        return list(call.body, "ssu_list");
    }

    /** Stock of an ssu; 0 for goods no longer sold. */
    /** What one cart may hold of an SSU: its stock, at most its limit (as the goods area answers). */
    static int stock(Book book, String ssuId) {
        JsonObject ssu = book.ssus.get(ssuId);
        return ssu == null ? 0 : Math.min(ssu.get("stock").getAsInt(), ssu.get("limit").getAsInt());
    }

    /** The promotions an ssu may join, in the rules' order. */
    static List<JsonObject> activitiesOf(Book book, String ssuId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : list(book.rules, "activities")) {
            for (JsonElement id : a.getAsJsonArray("ssu_ids")) {
                if (id.getAsString().equals(ssuId)) {
                    l.add(a);
                }
            }
        }
        return l;
    }

    /** The promotion a line takes part in: the chosen one while it still applies, else the first. */
    static JsonObject activityOf(Book book, Line line) {
        List<JsonObject> all = activitiesOf(book, line.ssuId);
        for (JsonObject a : all) {
            if (a.get("activity_id").getAsString().equals(line.activityId)) {
                return a;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    // ---------------------------------------------------------------- cart

    /**
     * {ssu_list:[{unique_id, num, list_type}]}: a new unique id adds the goods (its unique id is its
     * ssu id), num 0 removes the line; more than the stock is refused with the stock message.
     * Sold-out goods are kept as invalid lines.
     */
    static Object modify(Exchange call) throws ServerError {
        Book book = book(call.state);
        Cart cart = cartOf(call);
        List<JsonObject> items = ssuList(call);
        synchronized (book) {
            for (JsonObject item : items) {
                String uniqueId = item.has("unique_id") ? item.get("unique_id").getAsString() : "";
                int num = item.has("num") ? item.get("num").getAsInt() : -1;
                if (uniqueId.isEmpty() || num < 0) {
                    throw ServerError.badParam("ssu_list");
                }
                Line line = cart.lines.get(uniqueId);
                if (num == 0) {
                    cart.lines.remove(uniqueId);
                    continue;
                }
                if (line == null) {
                    if (!book.ssus.containsKey(uniqueId)) {
                        throw new ServerError(CART_ERROR, "商品不存在");
                    }
                    line = new Line(uniqueId, uniqueId);
                }
                // goods sold out since they were added stay in the cart as invalid lines
                int stock = stock(book, line.ssuId);
                if (stock > 0 && num > stock) {
                    throw new ServerError(CART_ERROR, stockRemind(stock));
                }
                line.num = num;
                if (item.has("list_type") && !item.get("list_type").isJsonNull()) {
                    line.listType = item.get("list_type").getAsString();
                }
                cart.lines.put(uniqueId, line);
            }
            return cartAnswer(call, cart);
        }
    }

    static String stockRemind(int stock) {
        return stock <= 0 ? "商品已售罄" : "该商品最多可购买" + stock + "件";
    }

    /** {ssu_list:[{unique_id, status}]}: checks (1) or unchecks (0) lines. */
    static Object setStatus(Exchange call) throws ServerError {
        Book book = book(call.state);
        Cart cart = cartOf(call);
        List<JsonObject> items = ssuList(call);
        synchronized (book) {
            for (JsonObject item : items) {
                Line line = cart.lines.get(item.get("unique_id").getAsString());
                if (line != null) {
                    line.status = item.get("status").getAsInt() == 1 ? 1 : 0;
                }
            }
            return cartAnswer(call, cart);
        }
    }

    /** {ssu_list:[{unique_id, activity_id}]}: the promotion a line joins; it must be one the goods may join. */
    static Object choose(Exchange call) throws ServerError {
        Book book = book(call.state);
        Cart cart = cartOf(call);
        List<JsonObject> items = ssuList(call);
        synchronized (book) {
            for (JsonObject item : items) {
                Line line = cart.lines.get(item.get("unique_id").getAsString());
                String activityId = item.get("activity_id").getAsString();
                if (line == null) {
                    throw new ServerError(CART_ERROR, "商品不在购物车中");
                }
                boolean allowed = false;
                for (JsonObject a : activitiesOf(book, line.ssuId)) {
                    allowed |= a.get("activity_id").getAsString().equals(activityId);
                }
                if (!allowed) {
                    throw new ServerError(CART_ERROR, "该商品不能参加此活动");
                }
                line.activityId = activityId;
            }
            return cartAnswer(call, cart);
        }
    }

    /** {type:2}: removes the invalid (sold out) lines. */
    static Object clear(Exchange call) throws ServerError {
        Book book = book(call.state);
        Cart cart = cartOf(call);
        if (call.integer("type", 0) != 2) {
            throw ServerError.badParam("type");
        }
        synchronized (book) {
            cart.lines.values().removeIf(l -> stock(book, l.ssuId) <= 0);
            return cartAnswer(call, cart);
        }
    }

    /** One line as the app's SSUBean. */
    static JsonObject ssuBean(Book book, Line line, boolean valid) {
        JsonObject ssu = book.ssus.get(line.ssuId);
        JsonObject o = new JsonObject();
        o.addProperty("unique_id", line.uniqueId);
        o.addProperty("ssu_id", line.ssuId);
        o.addProperty("status", valid ? line.status : 0);
        o.addProperty("num", line.num);
        o.addProperty("list_type", line.listType);
        int stock = stock(book, line.ssuId);
        if (ssu != null) {
            BigDecimal price = money(ssu.get("price").getAsString());
            o.addProperty("sku_id", ssu.get("sku_id").getAsString());
            o.addProperty("name", ssu.get("name").getAsString());
            o.addProperty("bi_name", ssu.get("name").getAsString());
            o.addProperty("img_url", ssu.get("img_url").getAsString());
            o.addProperty("format", ssu.get("format").getAsString());
            o.addProperty("sale_price", str(price));
            o.addProperty("origin_price", str(price));
            o.addProperty("unit_price_desc", "¥" + str(price) + "/" + ssu.get("format").getAsString());
            o.addProperty("total_amount", str(price.multiply(BigDecimal.valueOf(line.num))));
        }
        JsonObject remind = new JsonObject();
        remind.addProperty("available_amount", stock);
        remind.addProperty("out_available_amount_remind", stockRemind(stock));
        remind.addProperty("goods_status", valid ? 1 : 3);
        remind.addProperty("status_show_name", valid ? "" : "缺货");
        remind.addProperty("arrived_notice_status", 0);
        o.add("status_remind_info", remind);
        List<JsonObject> activities = activitiesOf(book, line.ssuId);
        if (valid && activities.size() > 1) {
            JsonArray list = new JsonArray();
            for (JsonObject a : activities) {
                JsonObject bean = new JsonObject();
                bean.addProperty("tag", a.get("tag").getAsString());
                bean.addProperty("activity_id", a.get("activity_id").getAsString());
                bean.addProperty("desc", a.get("desc").getAsString());
                list.add(bean);
            }
            o.add("activity_list", list);
        }
        return o;
    }

    /** What a set of checked lines costs: goods, promotion discount, the gifts earned. */
    static final class Pricing {
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        final Map<String, List<Line>> groups = new LinkedHashMap<>();
        final Map<String, JsonObject> activities = new LinkedHashMap<>();
        final Map<String, BigDecimal> groupReduce = new LinkedHashMap<>();
        final Map<String, JsonObject> groupGift = new LinkedHashMap<>();
    }

    /** Prices the lines; only checked lines count (pass every line as checked for a snapshot). */
    static Pricing price(Book book, List<Line> lines) {
        Pricing p = new Pricing();
        for (Line l : lines) {
            JsonObject a = activityOf(book, l);
            String key = a == null ? "" : a.get("activity_id").getAsString();
            p.groups.computeIfAbsent(key, k -> new ArrayList<>()).add(l);
            if (a != null) {
                p.activities.put(key, a);
            }
        }
        for (Map.Entry<String, List<Line>> g : p.groups.entrySet()) {
            BigDecimal amount = BigDecimal.ZERO;
            int count = 0;
            for (Line l : g.getValue()) {
                if (l.status == 1) {
                    amount = amount.add(money(book.ssus.get(l.ssuId).get("price").getAsString()).multiply(BigDecimal.valueOf(l.num)));
                    count += l.num;
                }
            }
            p.goods = p.goods.add(amount);
            JsonObject a = p.activities.get(g.getKey());
            if (a == null) {
                continue;
            }
            int type = a.get("activity_type").getAsInt();
            if (type == 1 && amount.compareTo(money(a.get("threshold").getAsString())) >= 0) {
                BigDecimal reduce = money(a.get("reduce").getAsString());
                p.groupReduce.put(g.getKey(), reduce);
                p.discount = p.discount.add(reduce);
            } else if (type == 2 && count >= a.get("threshold_num").getAsInt()) {
                p.groupGift.put(g.getKey(), a.getAsJsonObject("gift"));
            }
        }
        return p;
    }

    static BigDecimal freightFee(Book book, BigDecimal payable) {
        JsonObject f = book.rules.getAsJsonObject("freight");
        return payable.signum() > 0 && payable.compareTo(money(f.get("free_threshold").getAsString())) < 0
                ? money(f.get("fee").getAsString()) : BigDecimal.ZERO;
    }

    /** The whole cart as the app's ShoppingCartListResponse. */
    static JsonObject cartAnswer(Exchange call, Cart cart) {
        Book book = book(call.state);
        synchronized (book) {
            List<Line> valid = new ArrayList<>();
            JsonArray invalid = new JsonArray();
            for (Line l : cart.lines.values()) {
                if (stock(book, l.ssuId) > 0) {
                    valid.add(l);
                } else {
                    invalid.add(ssuBean(book, l, false));
                }
            }
            Pricing p = price(book, valid);
            boolean anyChecked = false;
            boolean allChecked = !valid.isEmpty();
            for (Line l : valid) {
                anyChecked |= l.status == 1;
                allChecked &= l.status == 1;
            }
            JsonObject answer = new JsonObject();
            JsonArray deliveries = new JsonArray();
            if (!valid.isEmpty()) {
                JsonObject delivery = new JsonObject();
                delivery.addProperty("delivery_id", 1);
                delivery.addProperty("delivery_name", "次日达");
                delivery.addProperty("status", allChecked ? 1 : 0);
                JsonArray groups = new JsonArray();
                for (Map.Entry<String, List<Line>> g : p.groups.entrySet()) {
                    JsonObject a = p.activities.get(g.getKey());
                    JsonObject group = new JsonObject();
                    group.addProperty("activity_id", g.getKey());
                    group.addProperty("activity_type", a == null ? 0 : a.get("activity_type").getAsInt());
                    if (a != null) {
                        group.addProperty("tag", a.get("tag").getAsString());
                        BigDecimal reduce = p.groupReduce.get(g.getKey());
                        group.addProperty("desc", a.get("desc").getAsString() + (reduce != null ? "，已减" + str(reduce) + "元" : ""));
                        JsonObject gift = p.groupGift.get(g.getKey());
                        if (gift != null) {
                            JsonArray gifts = new JsonArray();
                            JsonObject bean = new JsonObject();
                            bean.addProperty("tag", "赠");
                            bean.addProperty("name", gift.get("name").getAsString());
                            bean.addProperty("num", gift.get("num").getAsInt());
                            gifts.add(bean);
                            group.add("gifts", gifts);
                        }
                    }
                    group.add("link", null);
                    JsonArray goods = new JsonArray();
                    for (Line l : g.getValue()) {
                        goods.add(ssuBean(book, l, true));
                    }
                    group.add("goods_list", goods);
                    groups.add(group);
                }
                delivery.add("activity_group", groups);
                BigDecimal payable = p.goods.subtract(p.discount);
                BigDecimal free = money(book.rules.getAsJsonObject("freight").get("free_threshold").getAsString());
                if (anyChecked && payable.compareTo(free) < 0) {
                    JsonObject tip = new JsonObject();
                    JsonObject icon = new JsonObject();
                    icon.addProperty("value", "运费");
                    tip.add("icon", icon);
                    tip.addProperty("text", "再买" + str(free.subtract(payable)) + "元免运费");
                    JsonObject link = new JsonObject();
                    link.addProperty("value", "去凑单");
                    link.addProperty("app_link", "mall://market/");
                    tip.add("link", link);
                    delivery.add("freight_tip", tip);
                    delivery.addProperty("show_tip_step", 1);
                } else {
                    delivery.addProperty("show_tip_step", 0);
                }
                deliveries.add(delivery);
            }
            answer.add("delivery_list", deliveries);
            answer.add("non_effective_goods_list", invalid);
            answer.addProperty("group_num", valid.size());
            answer.addProperty("status", allChecked ? 1 : 0);
            answer.addProperty("can_settle", anyChecked ? 1 : 0);
            answer.addProperty("total_amount", str(p.goods.subtract(p.discount)));
            if (p.discount.signum() > 0) {
                answer.addProperty("discount_amount_desc", "已优惠¥" + str(p.discount));
            }
            answer.addProperty("price_desc", "不含运费");
            answer.addProperty("current_timestamp", System.currentTimeMillis() / 1000);
            return answer;
        }
    }

    /** Cart check: freezes the checked valid lines into a snapshot for checkout. */
    static Object check(Exchange call) throws ServerError {
        Book book = book(call.state);
        Cart cart = cartOf(call);
        synchronized (book) {
            List<Line> checked = new ArrayList<>();
            for (Line l : cart.lines.values()) {
                if (l.status == 1 && stock(book, l.ssuId) > 0) {
                    checked.add(l.copy());
                }
            }
            if (checked.isEmpty()) {
                throw new ServerError(CART_ERROR, "请选择要结算的商品");
            }
            cart.snapshot = new Snapshot("SN" + UUID.randomUUID().toString().replace("-", ""), checked);
            JsonObject data = new JsonObject();
            data.add("message", null);
            // cold-chain goods are paid online only: with other goods checked too, the user settles one pay way at a time
            List<Line> onlineOnly = new ArrayList<>();
            List<Line> others = new ArrayList<>();
            for (Line l : checked) {
                (coldChain(book, l.ssuId) ? onlineOnly : others).add(l);
            }
            if (!onlineOnly.isEmpty() && !others.isEmpty()) {
                JsonObject message = new JsonObject();
                message.addProperty("code", SPLIT_BY_PAY_WAY);
                message.addProperty("msg", book.rules.getAsJsonObject("cold_chain").get("split_msg").getAsString());
                data.add("message", message);
                JsonArray ways = new JsonArray();
                ways.add(payWayGroup(book, "仅支持在线支付", OrderBook.PAY_ONLINE, onlineOnly));
                ways.add(payWayGroup(book, "在线支付或货到付款", OrderBook.PAY_OFFLINE, others));
                data.add("pay_way_list", ways);
            }
            data.add("warnings", new JsonArray());
            return data;
        }
    }

    /** Goods that go by the cold chain (cart.json): paid online only, delivered at a booked time. */
    static boolean coldChain(Book book, String ssuId) {
        for (JsonElement id : book.rules.getAsJsonObject("cold_chain").getAsJsonArray("ssu_ids")) {
            if (id.getAsString().equals(ssuId)) {
                return true;
            }
        }
        return false;
    }

    /** One pay way's goods for the split-settlement choice: its lines, pieces and amount. */
    static JsonObject payWayGroup(Book book, String desc, int code, List<Line> lines) {
        JsonArray ssus = new JsonArray();
        int num = 0;
        BigDecimal money = BigDecimal.ZERO;
        for (Line l : lines) {
            JsonObject item = new JsonObject();
            item.addProperty("unique_id", l.uniqueId);
            item.addProperty("ssu_id", l.ssuId);
            item.addProperty("num", l.num);
            ssus.add(item);
            num += l.num;
            money = money.add(money(book.ssus.get(l.ssuId).get("price").getAsString()).multiply(BigDecimal.valueOf(l.num)));
        }
        JsonObject w = new JsonObject();
        w.addProperty("desc", desc);
        w.addProperty("pay_way_code", code);
        w.add("ssu_list", ssus);
        w.addProperty("total_num", String.valueOf(num));
        w.addProperty("total_money", str(money));
        return w;
    }

    /** {ssu_id}: subscribes to the goods' arrival; only goods that are sold out can be subscribed. */
    static Object arrivalNotice(Exchange call) throws ServerError {
        Book book = book(call.state);
        Cart cart = cartOf(call);
        String ssuId = call.requireString("ssu_id");
        synchronized (book) {
            if (!book.ssus.containsKey(ssuId)) {
                throw new ServerError(CART_ERROR, "商品不存在");
            }
            JsonObject data = new JsonObject();
            if (stock(book, ssuId) > 0) {
                data.addProperty("code", 1);
                data.addProperty("msg", "商品有货，无需订阅");
            } else {
                cart.arrivalNotices.add(ssuId);
                data.addProperty("code", 0);
                data.addProperty("msg", "商品到货后将第一时间通知您");
            }
            return data;
        }
    }

    /** {position}: the banner configured for that position in cart.json, or no data when there is none. */
    static Object banner(Exchange call) throws ServerError {
        call.requireSession();
        String position = call.requireString("position");
        JsonObject banners = book(call.state).rules.getAsJsonObject("banners");
        if (banners == null || !banners.has(position)) {
            return null;
        }
        return banners.getAsJsonObject(position);
    }

    // ---------------------------------------------------------------- checkout

    /** Only stores whose status is 1 (approved) may place orders. */
    static Object accessApp(Exchange call) throws ServerError {
        State.Session s = call.requireSession();
        JsonObject company = call.state.company(s.companyId);
        boolean ok = company != null && "1".equals(company.get("status").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("is_operation_authority", ok);
        data.addProperty("message", ok ? "" : "门店审核通过后才能下单");
        return data;
    }

    /** The receiver chosen from the store's receivers (StoreArea), else the store's default one. */
    static JsonObject receiver(Exchange call, State.Session s, String addressId) throws ServerError {
        List<JsonObject> receivers = StoreArea.storeOf(call.state, s.companyId).receivers;
        for (JsonObject r : receivers) {
            if (addressId == null ? "1".equals(r.get("is_default").getAsString()) : addressId.equals(r.get("id").getAsString())) {
                return r;
            }
        }
        throw new ServerError(NO_RECEIVER, "收货人不存在，请重新选择收货人");
    }

    static Snapshot snapshotOf(Cart cart, String snapshotId) throws ServerError {
        Snapshot snap = cart.snapshot;
        if (snap == null || (snapshotId != null && !snapshotId.isEmpty() && !snapshotId.equals(snap.id))) {
            throw new ServerError(SNAPSHOT_GONE, "购物车已变化，请返回购物车重新结算");
        }
        return snap;
    }

    static JsonObject coupon(JsonObject rule, BigDecimal base) {
        JsonObject c = new JsonObject();
        c.addProperty("coupon_id", rule.get("coupon_id").getAsString());
        c.addProperty("coupon_name", rule.get("coupon_name").getAsString());
        c.addProperty("type", rule.get("type").getAsInt());
        c.addProperty("value", rule.get("value").getAsString());
        c.addProperty("threshold_msg", "满" + rule.get("threshold").getAsString() + "元可用");
        // what the threshold leaves out: no goods of this catalogue carry a packaging deposit (see hasPack)
        c.addProperty("ignore_pack_msg", "");
        c.addProperty("time_window", rule.get("time_window").getAsString());
        boolean usable = base.compareTo(money(rule.get("threshold").getAsString())) >= 0;
        c.addProperty("status", usable ? 1 : 0);
        return c;
    }

    /** Settlement of the snapshot with receiver, coupons ("," separated ids) and pay way (2 online, 3 offline). */
    static Object settle(Exchange call, String snapshotId, String addressId, String couponIds, Integer payVal) throws ServerError {
        State.Session s = call.requireSession();
        Book book = book(call.state);
        Cart cart = cartOf(call);
        synchronized (book) {
            Snapshot snap = snapshotOf(cart, snapshotId);
            JsonObject address = receiver(call, s, addressId);
            Pricing p = price(book, snap.lines);
            BigDecimal afterPromotion = p.goods.subtract(p.discount);
            BigDecimal couponGoods = BigDecimal.ZERO;
            BigDecimal couponFreight = BigDecimal.ZERO;
            BigDecimal freight = freightFee(book, afterPromotion);
            JsonArray goodsCoupons = new JsonArray();
            JsonArray freightCoupons = new JsonArray();
            String recommendFreight = null;
            Set<String> wanted = new HashSet<>();
            if (couponIds != null) {
                for (String id : couponIds.split(",")) {
                    if (!id.trim().isEmpty()) {
                        wanted.add(id.trim());
                    }
                }
            }
            for (JsonObject rule : list(book.rules, "coupons")) {
                String id = rule.get("coupon_id").getAsString();
                if (cart.usedCoupons.contains(id)) {
                    continue;
                }
                JsonObject c = coupon(rule, afterPromotion);
                boolean freightType = rule.get("type").getAsInt() == 1;
                if (freightType && freight.signum() > 0 && recommendFreight == null) {
                    recommendFreight = id;
                }
                if (!wanted.contains(id)) {
                    continue;
                }
                if (c.get("status").getAsInt() != 1) {
                    throw new ServerError(CART_ERROR, rule.get("coupon_name").getAsString() + "未达到使用条件");
                }
                if (freightType) {
                    couponFreight = couponFreight.add(money(rule.get("value").getAsString()).min(freight.subtract(couponFreight)));
                    freightCoupons.add(c);
                } else {
                    couponGoods = couponGoods.add(money(rule.get("value").getAsString()));
                    goodsCoupons.add(c);
                }
            }
            BigDecimal payable = afterPromotion.subtract(couponGoods).max(BigDecimal.ZERO).add(freight).subtract(couponFreight);
            boolean coldChain = false;
            for (Line l : snap.lines) {
                coldChain |= coldChain(book, l.ssuId);
            }
            if (payVal != null) {
                snap.payVal = payVal;
            }
            if (coldChain) {
                snap.payVal = OrderBook.PAY_ONLINE;
            }
            int way = snap.payVal == null ? OrderBook.PAY_ONLINE : snap.payVal;

            JsonObject data = new JsonObject();
            data.add("address", address);
            JsonObject goodsInfo = new JsonObject();
            goodsInfo.addProperty("cart_snapshot_id", snap.id);
            JsonArray cartInfo = new JsonArray();
            JsonObject group = new JsonObject();
            JsonArray imgs = new JsonArray();
            Set<String> kinds = new HashSet<>();
            for (Line l : snap.lines) {
                imgs.add(book.ssus.get(l.ssuId).get("img_url").getAsString());
                kinds.add(book.ssus.get(l.ssuId).get("sku_id").getAsString());
            }
            group.add("sku_imgs", imgs);
            // 共N类: kinds of goods, not their quantities
            group.addProperty("sku_num", kinds.size());
            // the goods of the group as the settlement goods list shows them: one sku row per line with its ssu
            JsonArray skus = new JsonArray();
            for (Line l : snap.lines) {
                JsonObject ssu = book.ssus.get(l.ssuId);
                JsonObject row = new JsonObject();
                row.addProperty("id", ssu.get("sku_id").getAsString());
                row.addProperty("name", ssu.get("name").getAsString());
                row.addProperty("img", ssu.get("img_url").getAsString());
                JsonObject line = new JsonObject();
                line.addProperty("name", ssu.get("name").getAsString());
                line.addProperty("unit_price", str(money(ssu.get("price").getAsString())));
                line.addProperty("format", ssu.get("format").getAsString());
                line.addProperty("num", l.num);
                JsonArray ssuRows = new JsonArray();
                ssuRows.add(line);
                row.add("ssu", ssuRows);
                skus.add(row);
            }
            JsonObject goodsList = new JsonObject();
            goodsList.add("sku", skus);
            // the gifts the snapshot's promotions earn (满赠), as the cart shows them
            JsonArray gifts = new JsonArray();
            for (JsonObject gift : p.groupGift.values()) {
                gifts.add(gift.deepCopy());
            }
            goodsList.add("gift", gifts);
            group.add("goods_list", goodsList);
            group.addProperty("group_key", "G1");
            group.addProperty("delivery_msg", "次日达");
            group.addProperty("goods_amount", str(p.goods));
            if (coldChain) {
                deliveryTimes(call, book, snap, group);
            } else {
                group.addProperty("delivery_time_msg_v1", "次日送达");
            }
            cartInfo.add(group);
            goodsInfo.add("cart_info", cartInfo);
            // the page lists goods by seller: one seller (the mall itself) with this delivery group
            JsonArray infoV1 = new JsonArray();
            JsonObject seller = new JsonObject();
            seller.addProperty("seller_shop_name", book.rules.getAsJsonObject("freight").get("vendor_name").getAsString());
            seller.addProperty("delivery_name_msg", " 次日达");
            seller.addProperty("has_appoint", 0);
            seller.add("delivery_info", cartInfo.deepCopy());
            infoV1.add(seller);
            goodsInfo.add("cart_infov1", infoV1);
            data.add("goods_info", goodsInfo);

            JsonObject payWays = new JsonObject();
            payWays.addProperty("can_select_pay_way", coldChain ? 0 : 1);
            payWays.addProperty("pay_way_msg", way == OrderBook.PAY_ONLINE ? "在线支付" : "货到付款");
            JsonArray items = new JsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("goods_pay_way_id", "G1");
            JsonArray ways = new JsonArray();
            ways.add(payWay("在线支付", OrderBook.PAY_ONLINE, way));
            if (!coldChain) {
                ways.add(payWay("货到付款", OrderBook.PAY_OFFLINE, way));
            }
            item.add("pay_ways", ways);
            items.add(item);
            payWays.add("items", items);
            data.add("goods_pay_ways", payWays);

            JsonObject amount = new JsonObject();
            amount.addProperty("goods_amount", str(p.goods));
            amount.addProperty("raw_goods_amount", str(p.goods));
            amount.addProperty("discount_amount", str(p.discount));
            amount.addProperty("coupon_goods_amount", str(couponGoods));
            amount.addProperty("coupon_freight_amount", str(couponFreight));
            amount.addProperty("freight_fee", str(freight));
            // deposit of returnable packaging: no goods of this catalogue are sold with any (see hasPack)
            amount.addProperty("package_amount", str(BigDecimal.ZERO));
            amount.addProperty("freight_msg", book.rules.getAsJsonObject("freight").get("rule").getAsString());
            amount.addProperty("subtotal", str(afterPromotion));
            amount.addProperty("total_amount", str(payable));
            amount.addProperty("payable", str(payable));
            data.add("amount_info", amount);

            JsonObject coupons = new JsonObject();
            JsonObject gc = new JsonObject();
            gc.addProperty("goods_available", 1);
            gc.addProperty("display", 1);
            gc.add("coupon_ids", goodsCoupons);
            JsonObject fc = new JsonObject();
            fc.addProperty("freight_available", 1);
            fc.addProperty("display", 1);
            fc.add("coupon_ids", freightCoupons);
            coupons.add("goods_coupons", gc);
            coupons.add("freight_coupons", fc);
            coupons.addProperty("recommend_freight_coupon_id", recommendFreight);
            data.add("coupons", coupons);

            JsonObject deliveryList = new JsonObject();
            deliveryList.addProperty("select_delivery_list", 1);
            deliveryList.addProperty("delivery_list_type", 0);
            data.add("delivery_list", deliveryList);
            JsonArray freights = new JsonArray();
            JsonObject fr = new JsonObject();
            fr.addProperty("vendor_name", book.rules.getAsJsonObject("freight").get("vendor_name").getAsString());
            freights.add(fr);
            data.add("freights", freights);
            return data;
        }
    }

    /**
     * A cold-chain group books its delivery: the time slots of cart.json on the next days. A date
     * (unix day) and times the refresh sends must be one of them; they stay chosen for the snapshot.
     * Until one is chosen the group has no delivery time message.
     */
    static void deliveryTimes(Exchange call, Book book, Snapshot snap, JsonObject group) throws ServerError {
        JsonObject rule = book.rules.getAsJsonObject("cold_chain");
        List<java.time.LocalDate> days = new ArrayList<>();
        Set<String> unixDays = new HashSet<>();
        for (int d = 1; d <= rule.get("days").getAsInt(); d++) {
            days.add(java.time.LocalDate.now().plusDays(d));
            unixDays.add(String.valueOf(days.get(d - 1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond()));
        }
        String wantDate = call.string("selected_delivery_date");
        String wantTimes = call.string("selected_delivery_times");
        if (wantDate != null && !wantDate.isEmpty()) {
            if (!unixDays.contains(wantDate) || wantTimes == null || !rule.getAsJsonArray("times").contains(new com.google.gson.JsonPrimitive(wantTimes))) {
                throw new ServerError(CART_ERROR, "该配送时间不可选，请重新选择");
            }
            snap.deliveryDate = wantDate;
            snap.deliveryTimes = wantTimes;
        }
        JsonArray dates = new JsonArray();
        for (java.time.LocalDate day : days) {
            String unix = String.valueOf(day.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
            String text = day.getMonthValue() + "月" + day.getDayOfMonth() + "日";
            JsonArray times = new JsonArray();
            for (JsonElement t : rule.getAsJsonArray("times")) {
                boolean chosen = unix.equals(snap.deliveryDate) && t.getAsString().equals(snap.deliveryTimes);
                JsonObject time = new JsonObject();
                time.addProperty("delivery_times", t.getAsString());
                time.addProperty("is_optional", "1");
                time.addProperty("is_selected", chosen ? "1" : "0");
                times.add(time);
                if (chosen) {
                    group.addProperty("delivery_time_msg_v1", text + " " + snap.deliveryTimes + " 送达");
                }
            }
            JsonObject date = new JsonObject();
            date.addProperty("date", text);
            date.addProperty("unix_delivery_date", unix);
            date.addProperty("is_selected", unix.equals(snap.deliveryDate) ? "1" : "0");
            date.add("date_times", times);
            dates.add(date);
        }
        JsonObject type = new JsonObject();
        type.addProperty("delivery_type_name", rule.get("type_name").getAsString());
        type.addProperty("delivery_type_key", rule.get("type_key").getAsString());
        type.add("select_delivery_date", dates);
        JsonArray types = new JsonArray();
        types.add(type);
        JsonObject select = new JsonObject();
        select.add("select_delivery_type", types);
        JsonObject delivery = new JsonObject();
        delivery.addProperty("is_select_delivery_time", "1");
        delivery.add("select_delivery", select);
        group.add("delivery", delivery);
    }

    static JsonObject payWay(String name, int value, int selected) {
        JsonObject w = new JsonObject();
        w.addProperty("name", name);
        w.addProperty("value", value);
        w.addProperty("status", 1);
        w.addProperty("is_default", value == selected ? 1 : 0);
        return w;
    }

    /** The pay way the request chose for its goods group, if any. */
    static Integer chosenPayWay(Exchange call) {
        if (call.body.has("selected_goods_pay_ways") && call.body.get("selected_goods_pay_ways").isJsonArray()) {
            for (JsonObject w : list(call.body, "selected_goods_pay_ways")) {
                return w.get("pay_way_val").getAsInt();
            }
        }
        return null;
    }

    /** Whole settlement; an ssu_list (the pay-way group chosen at the cart check) settles only those lines. */
    static Object info(Exchange call) throws ServerError {
        if (call.body.has("ssu_list") && call.body.get("ssu_list").isJsonArray()) {
            Book book = book(call.state);
            Cart cart = cartOf(call);
            synchronized (book) {
                Snapshot snap = snapshotOf(cart, call.string("cart_snapshot_id"));
                Set<String> ids = new HashSet<>();
                for (JsonObject item : list(call.body, "ssu_list")) {
                    ids.add(item.get("unique_id").getAsString());
                }
                List<Line> chosen = new ArrayList<>();
                for (Line l : snap.checked) {
                    if (ids.contains(l.uniqueId)) {
                        chosen.add(l);
                    }
                }
                if (chosen.isEmpty()) {
                    throw new ServerError(SNAPSHOT_GONE, "购物车已变化，请返回购物车重新结算");
                }
                snap.lines = chosen;
            }
        }
        return settle(call, call.string("cart_snapshot_id"), null, null, null);
    }

    /** Partial refresh: same settlement with the receiver, coupons and pay way the page sends. */
    static Object refresh(Exchange call) throws ServerError {
        String addressId = call.string("address_id");
        return settle(call, call.string("cart_snapshot_id"), addressId == null || addressId.isEmpty() ? null : addressId,
                call.string("coupon_ids"), chosenPayWay(call));
    }

    /** {cart_snapshot_id, coupon_type}: the store's unused coupons of that type, usable ones apart. */
    static Object coupons(Exchange call) throws ServerError {
        Book book = book(call.state);
        Cart cart = cartOf(call);
        synchronized (book) {
            Snapshot snap = snapshotOf(cart, call.string("cart_snapshot_id"));
            Pricing p = price(book, snap.lines);
            BigDecimal base = p.goods.subtract(p.discount);
            int type = "1".equals(call.string("coupon_type")) ? 1 : 0;
            JsonArray available = new JsonArray();
            JsonArray unavailable = new JsonArray();
            for (JsonObject rule : list(book.rules, "coupons")) {
                if (rule.get("type").getAsInt() != type || cart.usedCoupons.contains(rule.get("coupon_id").getAsString())) {
                    continue;
                }
                JsonObject c = coupon(rule, base);
                (c.get("status").getAsInt() == 1 ? available : unavailable).add(c);
            }
            JsonObject data = new JsonObject();
            data.add("available", available);
            data.add("unavailable", unavailable);
            return data;
        }
    }

    /**
     * Submit: needs the snapshot and a receiver; prices it as settlement does, puts the order in the
     * {@link OrderBook}, marks the coupons used and takes the bought lines out of the cart.
     */
    static Object submit(Exchange call) throws ServerError {
        State.Session s = call.requireSession();
        String addressId = call.string("address_id");
        if (addressId == null || addressId.isEmpty()) {
            throw new ServerError(NO_RECEIVER, "请选择收货人");
        }
        StringBuilder couponIds = new StringBuilder();
        List<String> used = new ArrayList<>();
        for (JsonObject c : list(call.body, "coupon_ids")) {
            String id = c.get("coupon_id").getAsString();
            used.add(id);
            couponIds.append(id).append(',');
        }
        Book book = book(call.state);
        Cart cart = cartOf(call);
        synchronized (book) {
            JsonObject settled = (JsonObject) settle(call, call.string("cart_snapshot_id"), addressId, couponIds.toString(), chosenPayWay(call));
            Snapshot snap = cart.snapshot;
            JsonObject amount = settled.getAsJsonObject("amount_info");
            JsonObject address = settled.getAsJsonObject("address");
            // the app submits no pay way: the order takes the one chosen at this snapshot's settlement
            int payVal = snap.payVal == null ? OrderBook.PAY_ONLINE : snap.payVal;
            JsonArray goods = new JsonArray();
            for (Line l : snap.lines) {
                JsonObject ssu = book.ssus.get(l.ssuId);
                JsonObject g = new JsonObject();
                g.addProperty("ssu_id", l.ssuId);
                g.addProperty("sku_id", ssu.get("sku_id").getAsString());
                g.addProperty("name", ssu.get("name").getAsString());
                g.addProperty("format", ssu.get("format").getAsString());
                g.addProperty("price", ssu.get("price").getAsString());
                g.addProperty("num", l.num);
                g.addProperty("amount", str(money(ssu.get("price").getAsString()).multiply(BigDecimal.valueOf(l.num))));
                goods.add(g);
            }
            OrderBook.Order order = OrderBook.of(call.state).add(s.companyId, s.account.passportId, addressId,
                    address.get("name").getAsString(), address.get("phone").getAsString(), address.get("address").getAsString(),
                    goods, money(amount.get("goods_amount").getAsString()), money(amount.get("discount_amount").getAsString()),
                    money(amount.get("coupon_goods_amount").getAsString()).add(money(amount.get("coupon_freight_amount").getAsString())),
                    money(amount.get("freight_fee").getAsString()), money(amount.get("payable").getAsString()), payVal, used,
                    call.integer("delivery_list_type", 0));
            JsonObject group = settled.getAsJsonObject("goods_info").getAsJsonArray("cart_info").get(0).getAsJsonObject();
            order.gifts.addAll(group.getAsJsonObject("goods_list").getAsJsonArray("gift"));
            cart.usedCoupons.addAll(used);
            for (Line l : snap.lines) {
                cart.lines.remove(l.uniqueId);
            }
            cart.snapshot = null;

            JsonObject data = new JsonObject();
            data.addProperty("order_id", order.orderId);
            data.addProperty("pay_amount", order.payAmount.doubleValue());
            data.addProperty("order_amout", str(order.payAmount));
            data.addProperty("confirm_type", 1);
            JsonArray pays = new JsonArray();
            JsonObject pay = new JsonObject();
            pay.addProperty("order_id", order.orderId);
            pay.addProperty("pay_val", payVal);
            pay.addProperty("pay_way", payVal == OrderBook.PAY_ONLINE ? "在线支付" : "货到付款");
            pay.addProperty("pay_amount", str(order.payAmount));
            pays.add(pay);
            data.add("order_pay_amounts", pays);
            return data;
        }
    }

    /** {order_id}: the H5 checkstand for an order still waiting for online payment. */
    static Object checkStand(Exchange call) throws ServerError {
        OrderBook.Order order = ownOrder(call);
        if (order.status != OrderBook.WAIT_PAY) {
            throw new ServerError(NOT_PAYABLE, "订单无需支付");
        }
        JsonObject data = new JsonObject();
        data.addProperty("method", "pay");
        JsonArray params = new JsonArray();
        params.add(keyValue("order_id", order.orderId));
        params.add(keyValue("pay_amount", str(order.payAmount)));
        data.add("param", params);
        return data;
    }

    static JsonObject keyValue(String key, String value) {
        JsonObject kv = new JsonObject();
        kv.addProperty("key", key);
        kv.addProperty("value", value);
        return kv;
    }

    static OrderBook.Order ownOrder(Exchange call) throws ServerError {
        State.Session s = call.requireSession();
        OrderBook.Order order = OrderBook.of(call.state).find(call.requireString("order_id"));
        if (order == null || !order.companyId.equals(s.companyId)) {
            throw new ServerError(NOT_PAYABLE, "订单不存在");
        }
        return order;
    }

    /** {order_id}: another order of the store with the same goods placed within a day before this one. */
    static Object hasRepeat(Exchange call) throws ServerError {
        OrderBook.Order order = ownOrder(call);
        OrderBook.Order repeat = null;
        for (OrderBook.Order o : OrderBook.of(call.state).ofCompany(order.companyId)) {
            if (o != order && o.createdAt <= order.createdAt && order.createdAt - o.createdAt < 24L * 3600 * 1000
                    && o.status != OrderBook.CANCELLED && skuSet(o).equals(skuSet(order))) {
                repeat = o;
                break;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("has_repeat", repeat == null ? 0 : 1);
        if (repeat != null) {
            data.addProperty("msg_row1", "您今天已下过相同商品的订单");
            data.addProperty("msg_row2", "订单号：" + repeat.orderId);
            data.addProperty("sku_ids", String.join(",", skuSet(order)));
        }
        return data;
    }

    static Set<String> skuSet(OrderBook.Order o) {
        Set<String> set = new java.util.TreeSet<>();
        for (JsonElement g : o.goods) {
            set.add(g.getAsJsonObject().get("sku_id").getAsString());
        }
        return set;
    }

    /** {utoken}: this store has no returnable packaging in its orders' goods (none is sold with any). */
    static Object hasPack(Exchange call) throws ServerError {
        State.Session s = call.requireSession();
        int packs = 0;
        for (OrderBook.Order o : OrderBook.of(call.state).ofCompany(s.companyId)) {
            for (JsonElement g : o.goods) {
                if (g.getAsJsonObject().has("pack")) {
                    packs++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("has_pack", packs > 0 ? 1 : 0);
        data.addProperty("msg", packs > 0 ? "您有" + packs + "件包装物待退还" : "");
        return data;
    }

    /**
     * payment/payv3: the payment channel is a billing stand-in. It opens a pay order for an order
     * waiting for payment and returns its number, but nothing ever pays it.
     */
    static Object pay(Exchange call) throws ServerError {
        OrderBook.Order order = ownOrder(call);
        if (order.status != OrderBook.WAIT_PAY) {
            throw new ServerError(NOT_PAYABLE, "订单无需支付");
        }
        JsonObject data = new JsonObject();
        data.addProperty("pay_order_no", order.orderId);
        return data;
    }

    /** {utoken}: showDebt 1 while the store has offline (credit) orders. */
    static Object notifyDebt(Exchange call) throws ServerError {
        State.Session s = call.requireSession();
        int debt = 0;
        for (OrderBook.Order o : OrderBook.of(call.state).ofCompany(s.companyId)) {
            if (o.payVal == OrderBook.PAY_OFFLINE && o.status != OrderBook.CANCELLED) {
                debt++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("showDebt", debt > 0 ? 1 : 0);
        return data;
    }

    /** {order_id}: ret 1 only once the order is paid; the stand-in never pays, so this answers unpaid. */
    static Object payResult(Exchange call) throws ServerError {
        OrderBook.Order order = ownOrder(call);
        if (order.status == OrderBook.WAIT_PAY) {
            throw new ServerError(UNPAID, "订单未支付");
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_id", order.orderId);
        return data;
    }
}
