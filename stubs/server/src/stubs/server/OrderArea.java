/*
 * Serves the order endpoints over the OrderBook held in State. The first data() call builds a
 * per-state Data holding the orders.json rules, the reconciliations and the confirmation codes,
 * and building it adds the seed orders to the book. Each per-order endpoint goes through ownOrder,
 * which needs a session and reports another store's order as NOT_FOUND. An order's status picks
 * its list tab and buttons and decides which changes are allowed: cancel from WAIT_PAY,
 * WAIT_DELIVER or TO_CONFIRM; confirmReceipt from SENDING to RECEIVED; and, once sendVerifyCode
 * has stored a code, checkVerifyCode from TO_CONFIRM to WAIT_DELIVER.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders after checkout: logistics trace, delivery questions and receipt reconciliations. Orders
 * are the ones checkout put in {@link OrderBook}, plus the seed orders of orders.json (added once
 * per server state). An order moves WAIT_PAY → WAIT_DELIVER → SENDING → RECEIVED; only a received
 * order can be reconciled, one open reconciliation at a time.
 */
public final class OrderArea {
    public static final int SENDING = 3;
    public static final int RECEIVED = 4;
    /** Placed by a staff member for the store: the owner confirms it with an SMS code. */
    public static final int TO_CONFIRM = 5;

    public static final int NOT_FOUND = 6001001;
    public static final int NOT_RECEIVED = 6001002;
    public static final int OVER_DELIVERED = 6001003;
    public static final int RECONCILING = 6003;
    public static final int NOT_CANCELABLE = 6001005;
    public static final int CONFIRMED = 6004;
    public static final int CODE_NOT_SENT = 5009;
    public static final int CODE_WRONG = 5010;
    public static final int NOTHING_TO_BUY = 6001006;

    /** Where an order's inspection documents are served: INSPECT_DOC/order/ssu/type/n. */
    static final String INSPECT_DOC = "inspect/doc";

    public static final int REVIEWING = 1;
    public static final int CANCELLED = 2;

    public static final class Reconciliation {
        public final String returnId;
        public final String orderId;
        public final long applyTime;
        public final Map<String, BigDecimal> received = new LinkedHashMap<>();
        public final BigDecimal amount;
        public volatile int status = REVIEWING;

        Reconciliation(String returnId, String orderId, long applyTime, BigDecimal amount) {
            this.returnId = returnId;
            this.orderId = orderId;
            this.applyTime = applyTime;
            this.amount = amount;
        }
    }

    public static final class Data {
        public final JsonObject rules;
        public final List<Reconciliation> reconciliations = new ArrayList<>();
        /** order id → the SMS code last sent for confirming it (the SMS itself goes nowhere). */
        public final Map<String, String> confirmCodes = new LinkedHashMap<>();
        private long next = 1;

        Data(State state) {
            this.rules = read();
            OrderBook book = state.part(OrderBook.class, OrderBook::new);
            for (JsonElement e : rules.getAsJsonArray("seed_orders")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject r = o.getAsJsonObject("receiver");
                JsonArray goods = new JsonArray();
                BigDecimal total = BigDecimal.ZERO;
                for (JsonElement ge : o.getAsJsonArray("goods")) {
                    JsonObject g = ge.getAsJsonObject().deepCopy();
                    BigDecimal amount = new BigDecimal(g.get("price").getAsString()).multiply(BigDecimal.valueOf(g.get("num").getAsInt()));
                    g.addProperty("amount", amount.setScale(2).toPlainString());
                    goods.add(g);
                    total = total.add(amount);
                }
                OrderBook.Order order = book.add(o.get("company_id").getAsString(), o.get("passport_id").getAsString(), "",
                        r.get("name").getAsString(), r.get("phone").getAsString(), r.get("address").getAsString(), goods,
                        total, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, total, o.get("pay_val").getAsInt(),
                        new ArrayList<>(), 0);
                order.status = o.get("status").getAsInt();
            }
        }

        synchronized String nextReturnId() {
            return "R" + (700000 + next++);
        }
    }

    private OrderArea() {
    }

    static void install(MallServer server) {
        server.register("mall_trade/api/order/tabs", OrderArea::tabs);
        server.register("mall_trade/api/order/getTrace", OrderArea::trace);
        server.register("mall_trade/api/order/getDeliveryQuestions", OrderArea::deliveryQuestions);
        server.register("mall_trade/api/reconciliation/info", OrderArea::reconciliationInfo);
        server.register("mall_trade/api/reconciliation/submit", OrderArea::submitReconciliation);
        server.register("mall_trade/api/reconciliation/list", OrderArea::reconciliationList);
        server.register("mall_trade/api/reconciliation/detail", OrderArea::reconciliationDetail);
        server.register("mall_trade/api/reconciliation/cancel", OrderArea::cancelReconciliation);
        server.register("mall_trade/api/order/list", OrderArea::orderList);
        server.register("mall_trade/api/order/inspectOrderList", OrderArea::inspectOrderList);
        server.register("mall_trade/api/order/inspectProductList", OrderArea::inspectProductList);
        server.registerRaw(INSPECT_DOC, OrderArea::inspectDocument);
        server.register("mall_trade/api/order/detail", OrderArea::orderDetail);
        server.register("mall_trade/api/order/confirmReceipt", OrderArea::confirmReceipt);
        server.register("mall_trade/api/order/cancelable", OrderArea::cancelable);
        server.register("mall_trade/api/order/cancel", OrderArea::cancel);
        server.register("mall_trade/api/order/buyAgain", OrderArea::buyAgain);
        server.register("mall_trade/api/order/checkConfirm", OrderArea::checkConfirm);
        server.register("mall_trade/api/order/sendVerifyCode", OrderArea::sendVerifyCode);
        server.register("mall_trade/api/order/checkVerifyCode", OrderArea::checkVerifyCode);
    }

    static JsonObject read() {
        Path file = MallServer.dataFile().resolveSibling("orders.json");
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("order data missing: " + file, e);
        }
    }

    public static Data data(State state) {
        return state.part(Data.class, () -> new Data(state));
    }

    /** The session store's order named by order_id. */
    static OrderBook.Order ownOrder(Exchange call) throws ServerError {
        State.Session s = call.requireSession();
        OrderBook.Order order = OrderBook.of(call.state).find(call.requireString("order_id"));
        if (order == null || !order.companyId.equals(s.companyId)) {
            throw new ServerError(NOT_FOUND, "订单不存在");
        }
        return order;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    static String statusName(int status) {
        switch (status) {
            case OrderBook.WAIT_PAY:
                return "待付款";
            case OrderBook.WAIT_DELIVER:
                return "待发货";
            case SENDING:
                return "配送中";
            case RECEIVED:
                return "已收货";
            case OrderBook.CANCELLED:
                return "已取消";
            case TO_CONFIRM:
                return "待确认";
            default:
                return "";
        }
    }

    /** The order list's status tabs, each with its count of the session store's orders; "all" is active. */
    static Object tabs(Exchange call) throws ServerError {
        State.Session s = call.requireSession();
        List<OrderBook.Order> orders = OrderBook.of(call.state).ofCompany(s.companyId);
        JsonArray out = new JsonArray();
        for (JsonElement e : data(call.state).rules.getAsJsonArray("tabs")) {
            JsonObject tab = e.getAsJsonObject().deepCopy();
            String id = tab.get("id").getAsString();
            int count = 0;
            for (OrderBook.Order o : orders) {
                if (id.equals(tabOf(o.status)) || "all".equals(id)) {
                    count++;
                }
            }
            if (count > 0 && !"all".equals(id)) {
                tab.addProperty("text", tab.get("text").getAsString() + "(" + count + ")");
            }
            tab.addProperty("active", "all".equals(id));
            out.add(tab);
        }
        return out;
    }

    static String tabOf(int status) {
        switch (status) {
            case OrderBook.WAIT_PAY:
                return "unpaid";
            case OrderBook.WAIT_DELIVER:
                return "unsend";
            case SENDING:
                return "unreceive";
            case RECEIVED:
                return "received";
            default:
                return "";
        }
    }

    /** {order_id}: the trace lines the order's state has reached, and the deliverer once it ships. */
    static Object trace(Exchange call) throws ServerError {
        OrderBook.Order order = ownOrder(call);
        JsonObject rules = data(call.state).rules;
        JsonArray traces = new JsonArray();
        JsonArray notes = rules.getAsJsonObject("trace_notes").getAsJsonArray(String.valueOf(order.status));
        if (notes != null) {
            for (int i = notes.size() - 1; i >= 0; i--) {
                JsonObject t = new JsonObject();
                t.addProperty("datetime", time(order.createdAt));
                t.addProperty("note", notes.get(i).getAsString());
                t.addProperty("show_afs", order.status == RECEIVED && i == notes.size() - 1);
                t.addProperty("show_deliverer", order.status == SENDING && i == notes.size() - 1);
                traces.add(t);
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("status_name", statusName(order.status));
        info.addProperty("order_trace_status", String.valueOf(order.status));
        info.addProperty("delivery_time", time(order.createdAt + 24L * 3600 * 1000));
        info.addProperty("show_map", false);
        if (order.status >= SENDING && order.status != OrderBook.CANCELLED) {
            info.add("deliverer", rules.getAsJsonObject("deliverer"));
        }
        JsonObject out = new JsonObject();
        out.add("order_trace", traces);
        out.add("order_info", info);
        return out;
    }

    static Object deliveryQuestions(Exchange call) throws ServerError {
        call.requireSession();
        JsonObject out = new JsonObject();
        out.add("case_items", data(call.state).rules.getAsJsonArray("delivery_questions"));
        return out;
    }

    static Reconciliation open(Data d, String orderId) {
        for (Reconciliation r : d.reconciliations) {
            if (r.orderId.equals(orderId) && r.status == REVIEWING) {
                return r;
            }
        }
        return null;
    }

    static JsonObject sku(Exchange call, JsonObject g, BigDecimal received) {
        JsonObject s = new JsonObject();
        s.addProperty("id", g.get("ssu_id").getAsString());
        s.addProperty("name", g.get("name").getAsString());
        // quantities count packs: the unit after the format's slash ("25kg/袋" → 袋), else the goods' unit
        String format = g.get("format").getAsString();
        JsonObject goods = GoodsArea.sku(call, g.get("sku_id").getAsString());
        s.addProperty("price_unit", format.contains("/") || goods == null ? unitOf(format)
                : goods.get("sku_unit").getAsString());
        s.addProperty("real_num", g.get("num").getAsString());
        s.addProperty("received_num", received.stripTrailingZeros().toPlainString());
        s.addProperty("total_real_num", g.get("num").getAsString());
        s.addProperty("total_received_num", received.stripTrailingZeros().toPlainString());
        s.addProperty("goods_type", 1);
        return s;
    }

    /** {order_id}: the received order's goods with the delivered quantities, for editing. */
    static Object reconciliationInfo(Exchange call) throws ServerError {
        OrderBook.Order order = ownOrder(call);
        if (order.status != RECEIVED) {
            throw new ServerError(NOT_RECEIVED, "订单未收货，不能核对");
        }
        JsonArray skus = new JsonArray();
        for (JsonElement e : order.goods) {
            JsonObject g = e.getAsJsonObject();
            skus.add(sku(call, g, g.get("num").getAsBigDecimal()));
        }
        JsonObject goods = new JsonObject();
        goods.add("sku", skus);
        JsonObject info = new JsonObject();
        info.addProperty("order_id", order.orderId);
        info.addProperty("business_type", 1);
        info.add("goods_info", goods);
        JsonObject out = new JsonObject();
        out.add("order_info", info);
        return out;
    }

    /**
     * {order_id, business_type, items:[{id, goods_type, received_num}]}: a received quantity may
     * not be negative nor above the delivered one; the return amount is the missing goods' value.
     */
    static Object submitReconciliation(Exchange call) throws ServerError {
        OrderBook.Order order = ownOrder(call);
        if (order.status != RECEIVED) {
            throw new ServerError(NOT_RECEIVED, "订单未收货，不能核对");
        }
        Data d = data(call.state);
        synchronized (d) {
            if (open(d, order.orderId) != null) {
                throw new ServerError(RECONCILING, "该订单有正在处理的核对单");
            }
            JsonArray items = call.body.has("items") && call.body.get("items").isJsonArray()
                    ? call.body.getAsJsonArray("items") : new JsonArray();
            Map<String, BigDecimal> received = new LinkedHashMap<>();
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonElement e : order.goods) {
                JsonObject g = e.getAsJsonObject();
                BigDecimal real = g.get("num").getAsBigDecimal();
                BigDecimal got = real;
                for (JsonElement ie : items) {
                    JsonObject item = ie.getAsJsonObject();
                    if (g.get("ssu_id").getAsString().equals(item.get("id").getAsString())) {
                        got = item.get("received_num").getAsBigDecimal();
                    }
                }
                if (got.signum() < 0) {
                    throw ServerError.badParam("received_num");
                }
                if (got.compareTo(real) > 0) {
                    throw new ServerError(OVER_DELIVERED, g.get("name").getAsString() + "实收数量不能大于应收数量");
                }
                received.put(g.get("ssu_id").getAsString(), got);
                amount = amount.add(real.subtract(got).multiply(new BigDecimal(g.get("price").getAsString())));
            }
            Reconciliation r = new Reconciliation(d.nextReturnId(), order.orderId, System.currentTimeMillis(), amount.setScale(2, BigDecimal.ROUND_HALF_UP));
            r.received.putAll(received);
            d.reconciliations.add(r);
            JsonObject out = new JsonObject();
            out.addProperty("return_id", r.returnId);
            return out;
        }
    }

    static String statusStr(int status) {
        return status == REVIEWING ? "审核中" : "已取消";
    }

    /** {order_id, page, size}: the order's reconciliations, newest first. */
    static Object reconciliationList(Exchange call) throws ServerError {
        OrderBook.Order order = ownOrder(call);
        int page = Math.max(1, call.integer("page", 1));
        int size = Math.max(1, call.integer("size", 10));
        List<Reconciliation> mine = new ArrayList<>();
        Data d = data(call.state);
        synchronized (d) {
            for (Reconciliation r : d.reconciliations) {
                if (r.orderId.equals(order.orderId)) {
                    mine.add(r);
                }
            }
        }
        Collections.reverse(mine);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            Reconciliation r = mine.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", r.returnId);
            row.addProperty("order_id", r.orderId);
            row.addProperty("status", r.status);
            row.addProperty("status_str", statusStr(r.status));
            row.addProperty("payment_amount", r.amount.toPlainString());
            row.addProperty("payment_amount_str", "¥" + r.amount.toPlainString());
            row.addProperty("apply_time", (int) (r.applyTime / 1000));
            row.addProperty("apply_time_str", time(r.applyTime));
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("page", page);
        out.addProperty("per_page", size);
        out.addProperty("total", String.valueOf(mine.size()));
        out.addProperty("total_page", Math.max(1, (mine.size() + size - 1) / size));
        out.addProperty("size", rows.size());
        out.add("rows", rows);
        return out;
    }

    static Reconciliation find(Data d, String returnId) throws ServerError {
        synchronized (d) {
            for (Reconciliation r : d.reconciliations) {
                if (r.returnId.equals(returnId)) {
                    return r;
                }
            }
        }
        throw new ServerError(NOT_FOUND, "核对单不存在");
    }

    /** {order_id, return_id}: one reconciliation with its quantities and approval progress. */
    static Object reconciliationDetail(Exchange call) throws ServerError {
        OrderBook.Order order = ownOrder(call);
        Reconciliation r = find(data(call.state), call.requireString("return_id"));
        if (!r.orderId.equals(order.orderId)) {
            throw new ServerError(NOT_FOUND, "核对单不存在");
        }
        JsonArray skus = new JsonArray();
        for (JsonElement e : order.goods) {
            JsonObject g = e.getAsJsonObject();
            BigDecimal got = r.received.get(g.get("ssu_id").getAsString());
            skus.add(sku(call, g, got == null ? g.get("num").getAsBigDecimal() : got));
        }
        JsonObject goods = new JsonObject();
        goods.add("sku", skus);
        JsonArray approvals = new JsonArray();
        JsonObject a = new JsonObject();
        a.addProperty("apply_time_str", time(r.applyTime));
        a.addProperty("status", String.valueOf(r.status));
        a.addProperty("status_str", statusStr(r.status));
        a.addProperty("cancel_status", r.status == CANCELLED ? 1 : 0);
        a.addProperty("description", r.status == REVIEWING ? "等待审核" : "已由门店取消");
        approvals.add(a);
        JsonObject info = new JsonObject();
        info.addProperty("return_id", r.returnId);
        info.addProperty("return_amount", r.amount.toPlainString());
        info.addProperty("cancel_flag", r.status == REVIEWING);
        info.addProperty("amount_flag", r.amount.signum() > 0);
        info.add("goods_info", goods);
        info.add("approval_list", approvals);
        JsonObject out = new JsonObject();
        out.add("order_info", info);
        return out;
    }

    /** {return_id}: cancels a reconciliation still under review, of the session's store. */
    static Object cancelReconciliation(Exchange call) throws ServerError {
        State.Session s = call.requireSession();
        Data d = data(call.state);
        Reconciliation r = find(d, call.requireString("return_id"));
        OrderBook.Order order = OrderBook.of(call.state).find(r.orderId);
        if (order == null || !order.companyId.equals(s.companyId)) {
            throw new ServerError(NOT_FOUND, "核对单不存在");
        }
        synchronized (d) {
            if (r.status != REVIEWING) {
                throw new ServerError(NOT_CANCELABLE, "核对单不能取消");
            }
            r.status = CANCELLED;
        }
        return new JsonObject();
    }

    static JsonObject button(String id, String text, String msg, String url) {
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("text", text);
        b.addProperty("msg", msg);
        b.addProperty("url", url);
        b.addProperty("display", 1);
        return b;
    }

    /** The buttons the order's state allows (the app draws and wires them by id). */
    static JsonArray buttons(Data d, OrderBook.Order o) {
        JsonArray out = new JsonArray();
        switch (o.status) {
            case OrderBook.WAIT_PAY:
                out.add(button("btn_cancel", "取消订单", "", ""));
                out.add(button("btn_pay", "去支付", "", ""));
                break;
            case OrderBook.WAIT_DELIVER:
                out.add(button("btn_cancel", "取消订单", "", ""));
                out.add(button("btn_trace", "订单跟踪", "", ""));
                break;
            case SENDING:
                out.add(button("btn_trace", "物流信息", "", ""));
                out.add(button("btn_delivery_confirm", "确认收货", "", ""));
                break;
            case RECEIVED:
                out.add(button("btn_buy", "再次购买", "", ""));
                out.add(button("btn_trace", "物流信息", "", ""));
                if (open(d, o.orderId) != null) {
                    out.add(button("btn_reconciliation_records", "查看对账记录", "", ""));
                } else {
                    out.add(button("btn_create_reconciliation", "创建对账", "", ""));
                }
                out.add(button("btn_after_sale", "申请售后", "", ""));
                out.add(button("btn_evaluate", "评价", "", ""));
                break;
            case TO_CONFIRM:
                out.add(button("btn_tobeconfirm", "确认订单", "", ""));
                break;
            default:
                out.add(button("btn_buy", "再次购买", "", ""));
                break;
        }
        return out;
    }

    static String viewStatus(int status) {
        return status == TO_CONFIRM ? "tobeconfirm" : tabOf(status).isEmpty() ? "cancelled" : tabOf(status);
    }

    static JsonObject listItem(Data d, OrderBook.Order o, String groupPhone) {
        JsonObject item = new JsonObject();
        item.addProperty("order_id", o.orderId);
        item.addProperty("c_t", String.valueOf(o.createdAt / 1000));
        item.addProperty("time_column", "下单时间：" + time(o.createdAt));
        item.addProperty("order_status_name", statusName(o.status));
        item.addProperty("order_status_color", o.status == OrderBook.WAIT_PAY ? "#FF5500" : "#333333");
        item.addProperty("view_order_status", viewStatus(o.status));
        item.addProperty("total_price", o.payAmount.doubleValue());
        item.addProperty("group_phone", groupPhone);
        JsonArray imgs = new JsonArray();
        int num = 0;
        for (JsonElement e : o.goods) {
            JsonObject g = e.getAsJsonObject();
            JsonObject img = new JsonObject();
            img.addProperty("sku_id", g.get("sku_id").getAsString());
            img.addProperty("url", "");
            imgs.add(img);
            num += g.get("num").getAsInt();
        }
        item.add("sku_img", imgs);
        item.addProperty("sku_num", num);
        JsonObject components = new JsonObject();
        components.add("button", buttons(d, o));
        item.add("components", components);
        return item;
    }

    /** {page, per_page, status}: one page of the store's orders of that tab ("all" or empty: every order). */
    static Object orderList(Exchange call) throws ServerError {
        State.Session s = call.requireSession();
        Data d = data(call.state);
        String status = call.string("status");
        int page = Math.max(1, call.integer("page", 1));
        int perPage = Math.max(1, call.integer("per_page", 10));
        List<OrderBook.Order> mine = new ArrayList<>();
        for (OrderBook.Order o : OrderBook.of(call.state).ofCompany(s.companyId)) {
            if (status == null || status.isEmpty() || "all".equals(status) || status.equals(tabOf(o.status))
                    || status.equals(viewStatus(o.status))) {
                mine.add(o);
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(mine.size(), page * perPage); i++) {
            rows.add(listItem(d, mine.get(i), s.account.phone));
        }
        JsonObject out = new JsonObject();
        out.addProperty("pageIndex", page);
        out.addProperty("pageSize", perPage);
        out.add("order_list", rows);
        JsonObject def = new JsonObject();
        def.addProperty("app_tips", "暂无相关订单");
        def.addProperty("btn_tips", "去逛逛");
        JsonObject components = new JsonObject();
        components.add("default", def);
        out.add("components", components);
        return out;
    }

    /** {order_id}: the order with its amounts and receiver, listed as its own only sub-order. */
    static Object orderDetail(Exchange call) throws ServerError {
        State.Session s = call.requireSession();
        OrderBook.Order o = ownOrder(call);
        JsonObject info = listItem(data(call.state), o, s.account.phone);
        info.addProperty("order_status_name", statusName(o.status));
        JsonObject amount = new JsonObject();
        amount.addProperty("total_amount", o.payAmount.setScale(2).toPlainString());
        amount.addProperty("calculate_order_amount", o.payAmount.setScale(2).toPlainString());
        amount.addProperty("freight_fee", o.freightFee.setScale(2).toPlainString());
        info.add("order_amount", amount);
        JsonObject receive = new JsonObject();
        receive.addProperty("name", o.receiverName);
        receive.addProperty("phone", o.receiverPhone);
        receive.addProperty("address", o.receiverAddress);
        info.add("receive_info", receive);
        // the sub-order's goods as the page lists them: one sku row per line, then the gifts
        JsonArray skus = new JsonArray();
        for (JsonElement e : o.goods) {
            JsonObject g = e.getAsJsonObject();
            JsonObject ssu = CartArea.book(call.state).ssus.get(g.get("ssu_id").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("id", g.get("sku_id").getAsString());
            row.addProperty("name", g.get("name").getAsString());
            row.addProperty("img", ssu == null ? "" : ssu.get("img_url").getAsString());
            row.addProperty("order_num_amount_str", g.get("num").getAsString() + unitOf(g.get("format").getAsString()));
            skus.add(row);
        }
        JsonArray gifts = new JsonArray();
        for (JsonElement e : o.gifts) {
            JsonObject gift = e.getAsJsonObject().deepCopy();
            gift.addProperty("order_num_amount_str", gift.get("num").getAsString() + unitOf(gift.get("format").getAsString()));
            gifts.add(gift);
        }
        JsonObject goodsInfo = new JsonObject();
        goodsInfo.add("sku", skus);
        goodsInfo.add("gift", gifts);
        info.add("goods_info", goodsInfo);
        JsonObject out = new JsonObject();
        out.add("order_info", info);
        // the page lists sub-orders; an order that was not split is its own single sub-order
        JsonArray subOrders = new JsonArray();
        subOrders.add(info);
        out.add("order_list_info", subOrders);
        out.addProperty("top_msg", "");
        return out;
    }

    /** The unit a pack format is counted in: "25kg/袋" → "袋". */
    static String unitOf(String format) {
        return format.substring(format.lastIndexOf('/') + 1);
    }

    /** {order_id}: a delivering order becomes received; not while a reconciliation is open. */
    static Object confirmReceipt(Exchange call) throws ServerError {
        OrderBook.Order o = ownOrder(call);
        synchronized (o) {
            if (open(data(call.state), o.orderId) != null) {
                throw new ServerError(RECONCILING, "已发起对账，无法确认，请先取消对账");
            }
            if (o.status == RECEIVED) {
                throw new ServerError(CONFIRMED, "订单已确认，无法再次确认");
            }
            if (o.status != SENDING) {
                throw new ServerError(NOT_CANCELABLE, "订单尚未发货，不能确认收货");
            }
            o.status = RECEIVED;
        }
        return new JsonObject();
    }

    static boolean cancelableNow(OrderBook.Order o) {
        return o.status == OrderBook.WAIT_PAY || o.status == OrderBook.WAIT_DELIVER || o.status == TO_CONFIRM;
    }

    /** {order_id}: whether the order may still be cancelled, with the text of the confirmation. */
    static Object cancelable(Exchange call) throws ServerError {
        OrderBook.Order o = ownOrder(call);
        if (!cancelableNow(o)) {
            throw new ServerError(NOT_CANCELABLE, "订单" + statusName(o.status) + "，不能取消");
        }
        JsonObject out = new JsonObject();
        out.addProperty("msg", o.status == OrderBook.WAIT_PAY ? "确定取消该订单吗？" : "订单已在备货，确定取消吗？");
        out.addProperty("order_id", o.orderId);
        return out;
    }

    static Object cancel(Exchange call) throws ServerError {
        OrderBook.Order o = ownOrder(call);
        synchronized (o) {
            if (!cancelableNow(o)) {
                throw new ServerError(NOT_CANCELABLE, "订单" + statusName(o.status) + "，不能取消");
            }
            o.status = OrderBook.CANCELLED;
        }
        return new JsonObject();
    }

    /** {order_id}: the order's goods go back into the store's cart (within stock); sold-out ones are skipped. */
    static Object buyAgain(Exchange call) throws ServerError {
        OrderBook.Order o = ownOrder(call);
        CartArea.Book book = CartArea.book(call.state);
        CartArea.Cart cart = CartArea.cartOf(call);
        int added = 0;
        synchronized (book) {
            for (JsonElement e : o.goods) {
                JsonObject g = e.getAsJsonObject();
                String ssuId = g.get("ssu_id").getAsString();
                int stock = book.ssus.containsKey(ssuId) ? CartArea.stock(book, ssuId) : 0;
                if (stock <= 0) {
                    continue;
                }
                CartArea.Line line = cart.lines.get(ssuId);
                if (line == null) {
                    line = new CartArea.Line(ssuId, ssuId);
                    cart.lines.put(ssuId, line);
                }
                line.num = Math.min(stock, line.num + g.get("num").getAsInt());
                added++;
            }
        }
        if (added == 0) {
            throw new ServerError(NOTHING_TO_BUY, "订单中的商品已售罄或下架");
        }
        return new JsonObject();
    }

    static OrderBook.Order toConfirm(Exchange call) throws ServerError {
        OrderBook.Order o = ownOrder(call);
        if (o.status != TO_CONFIRM) {
            throw new ServerError(CONFIRMED, "订单已确认，无法再次确认");
        }
        return o;
    }

    /** {order_time, order_id}: a code must have been sent before the order can be confirmed. */
    static Object checkConfirm(Exchange call) throws ServerError {
        OrderBook.Order o = toConfirm(call);
        if (!data(call.state).confirmCodes.containsKey(o.orderId)) {
            throw new ServerError(CODE_NOT_SENT, "此笔订单尚未发送验证码");
        }
        return new JsonObject();
    }

    /** {order_amount, order_id, order_time}: makes a new 4-digit code for the order (the SMS goes nowhere). */
    static Object sendVerifyCode(Exchange call) throws ServerError {
        OrderBook.Order o = toConfirm(call);
        String code = String.format("%04d", new java.security.SecureRandom().nextInt(10000));
        synchronized (data(call.state)) {
            data(call.state).confirmCodes.put(o.orderId, code);
        }
        return new JsonObject();
    }

    /** {verify_code, order_id, order_time}: the right code confirms the order (it waits for delivery). */
    static Object checkVerifyCode(Exchange call) throws ServerError {
        OrderBook.Order o = toConfirm(call);
        String sent = data(call.state).confirmCodes.get(o.orderId);
        if (sent == null) {
            throw new ServerError(CODE_NOT_SENT, "此笔订单尚未发送验证码");
        }
        if (!sent.equals(call.string("verify_code"))) {
            throw new ServerError(CODE_WRONG, "验证码错误，请重新输入");
        }
        o.status = OrderBook.WAIT_DELIVER;
        data(call.state).confirmCodes.remove(o.orderId);
        return new JsonObject();
    }

    /**
     * {inspectTypeList: 0 quarantine certificates, 1 pesticide reports}: the store's orders of the
     * last seven days that have shipped and hold goods with that kind of document.
     */
    static Object inspectOrderList(Exchange call) throws ServerError {
        State.Session s = call.requireSession();
        Data d = data(call.state);
        int type = call.integer("inspectTypeList", 0);
        JsonArray kinds = d.rules.getAsJsonObject("inspect_goods").getAsJsonArray(String.valueOf(type));
        if (kinds == null) {
            throw ServerError.badParam("inspectTypeList");
        }
        List<String> documented = new ArrayList<>();
        for (JsonElement e : kinds) {
            documented.add(e.getAsString());
        }
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        JsonArray out = new JsonArray();
        for (OrderBook.Order o : OrderBook.of(call.state).ofCompany(s.companyId)) {
            if (o.createdAt < weekAgo || (o.status != SENDING && o.status != RECEIVED)) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : o.goods) {
                JsonObject g = e.getAsJsonObject();
                if (documented.contains(g.get("ssu_id").getAsString())) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", g.get("ssu_id").getAsString());
                    item.addProperty("name", g.get("name").getAsString());
                    item.addProperty("pic_url", "");
                    items.add(item);
                }
            }
            if (items.size() == 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("order_id", o.orderId);
            row.addProperty("c_t", String.valueOf(o.createdAt / 1000));
            row.addProperty("delivery_time", time(o.createdAt + 24L * 3600 * 1000));
            row.addProperty("status", statusName(o.status));
            row.addProperty("qc_text", (type == 0 ? "可提供检疫票的商品" : "可提供农残检测报告的商品") + items.size() + "件");
            row.add("orderItems", items);
            out.add(row);
        }
        return out;
    }

    /** The ssu ids of the goods that have documents of that type (0 quarantine, 1 pesticide), or null. */
    static List<String> documented(Data d, int type) {
        JsonArray kinds = d.rules.getAsJsonObject("inspect_goods").getAsJsonArray(String.valueOf(type));
        if (kinds == null) {
            return null;
        }
        List<String> out = new ArrayList<>();
        for (JsonElement e : kinds) {
            out.add(e.getAsString());
        }
        return out;
    }

    /** How many documents of that type one product of an order has (a retested batch has two reports). */
    static int docCount(Data d, int type, String ssuId) {
        JsonObject counts = d.rules.getAsJsonObject("inspect_doc_count").getAsJsonObject(String.valueOf(type));
        return counts != null && counts.has(ssuId) ? counts.get(ssuId).getAsInt() : 1;
    }

    /**
     * {order_id, inspectTypeList}: the goods of a shipped order of the session store that have that
     * kind of document, each with the links of its documents (served by {@link #inspectDocument}).
     */
    static Object inspectProductList(Exchange call) throws ServerError {
        OrderBook.Order o = ownOrder(call);
        Data d = data(call.state);
        int type = call.integer("inspectTypeList", 0);
        List<String> kinds = documented(d, type);
        if (kinds == null) {
            throw ServerError.badParam("inspectTypeList");
        }
        JsonArray items = new JsonArray();
        if (o.status == SENDING || o.status == RECEIVED) {
            String host = call.header("host");
            for (JsonElement e : o.goods) {
                JsonObject g = e.getAsJsonObject();
                String ssuId = g.get("ssu_id").getAsString();
                if (!kinds.contains(ssuId)) {
                    continue;
                }
                JsonArray qcs = new JsonArray();
                for (int n = 1; n <= docCount(d, type, ssuId); n++) {
                    qcs.add("http://" + host + "/" + INSPECT_DOC + "/" + o.orderId + "/" + ssuId + "/" + type + "/" + n);
                }
                JsonObject item = new JsonObject();
                item.addProperty("inspectType", type);
                item.addProperty("item_id", ssuId);
                item.addProperty("pic_url", "");
                item.addProperty("ssu_name", g.get("name").getAsString());
                item.add("qcs", qcs);
                items.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("order_id", o.orderId);
        out.add("order_item", items);
        return out;
    }

    /** One document named order/ssu/type/n, as a picture; unknown ones are not found (null). */
    static byte[] inspectDocument(State state, String rest) {
        String[] p = rest.split("/");
        if (p.length != 4) {
            return null;
        }
        OrderBook.Order o = OrderBook.of(state).find(p[0]);
        Data d = data(state);
        int type;
        int n;
        try {
            type = Integer.parseInt(p[2]);
            n = Integer.parseInt(p[3]);
        } catch (NumberFormatException e) {
            return null;
        }
        List<String> kinds = documented(d, type);
        if (o == null || kinds == null || !kinds.contains(p[1]) || n < 1 || n > docCount(d, type, p[1])) {
            return null;
        }
        for (JsonElement e : o.goods) {
            if (e.getAsJsonObject().get("ssu_id").getAsString().equals(p[1])) {
                return Pictures.png(INSPECT_DOC + "/" + rest);
            }
        }
        return null;
    }
}
