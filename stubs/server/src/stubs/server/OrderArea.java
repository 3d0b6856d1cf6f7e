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

    public static final int NOT_FOUND = 6001001;
    public static final int NOT_RECEIVED = 6001002;
    public static final int OVER_DELIVERED = 6001003;
    public static final int RECONCILING = 6003;
    public static final int NOT_CANCELABLE = 6001005;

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
        private long next = 1;

        Data(State state) {
            this.rules = read();
            OrderBook book = OrderBook.of(state);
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

    /** The session store's order named by order_id (seed orders are made on first use). */
    static OrderBook.Order ownOrder(Exchange call) throws ServerError {
        State.Session s = call.requireSession();
        data(call.state);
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
            default:
                return "";
        }
    }

    /** The order list's status tabs, each with its count of the session store's orders; "all" is active. */
    static Object tabs(Exchange call) throws ServerError {
        State.Session s = call.requireSession();
        data(call.state);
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

    static JsonObject sku(JsonObject g, BigDecimal received) {
        JsonObject s = new JsonObject();
        s.addProperty("id", g.get("ssu_id").getAsString());
        s.addProperty("name", g.get("name").getAsString());
        s.addProperty("price_unit", g.get("format").getAsString());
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
            skus.add(sku(g, g.get("num").getAsBigDecimal()));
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
            skus.add(sku(g, got == null ? g.get("num").getAsBigDecimal() : got));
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
}
