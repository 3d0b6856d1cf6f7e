package stubs.server;

import com.google.gson.JsonArray;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The orders placed through checkout (trade/submit), shared by every area that reads orders:
 * {@code OrderBook.of(call.state)}. An order paid online starts {@link #WAIT_PAY}; the payment
 * stand-in never pays it, only {@link #markPaid} (called by a test itself) does. An order paid
 * offline (cash on delivery / credit) starts {@link #WAIT_DELIVER}.
 */
public final class OrderBook {
    public static final int WAIT_PAY = 1;
    public static final int WAIT_DELIVER = 2;
    public static final int CANCELLED = 9;

    /** pay_val of an order: 2 online payment, 3 offline (the app's own values). */
    public static final int PAY_ONLINE = 2;
    public static final int PAY_OFFLINE = 3;

    public static final class Order {
        public final String orderId;
        public final String companyId;
        public final String passportId;
        public final String addressId;
        public final String receiverName;
        public final String receiverPhone;
        public final String receiverAddress;
        /** [{ssu_id, sku_id, name, format, price, num, amount}] */
        public final JsonArray goods;
        /** The promotions' gifts: [{name, format, num}] */
        public final JsonArray gifts = new JsonArray();
        public final BigDecimal goodsAmount;
        public final BigDecimal discountAmount;
        public final BigDecimal couponAmount;
        public final BigDecimal freightFee;
        public final BigDecimal payAmount;
        public final int payVal;
        public final List<String> couponIds;
        public final int deliveryListType;
        public final long createdAt;
        public volatile int status;

        Order(String orderId, String companyId, String passportId, String addressId, String receiverName,
              String receiverPhone, String receiverAddress, JsonArray goods, BigDecimal goodsAmount,
              BigDecimal discountAmount, BigDecimal couponAmount, BigDecimal freightFee, BigDecimal payAmount,
              int payVal, List<String> couponIds, int deliveryListType, long createdAt) {
            this.orderId = orderId;
            this.companyId = companyId;
            this.passportId = passportId;
            this.addressId = addressId;
            this.receiverName = receiverName;
            this.receiverPhone = receiverPhone;
            this.receiverAddress = receiverAddress;
            this.goods = goods;
            this.goodsAmount = goodsAmount;
            this.discountAmount = discountAmount;
            this.couponAmount = couponAmount;
            this.freightFee = freightFee;
            this.payAmount = payAmount;
            this.payVal = payVal;
            this.couponIds = couponIds;
            this.deliveryListType = deliveryListType;
            this.createdAt = createdAt;
            this.status = payVal == PAY_ONLINE && payAmount.signum() > 0 ? WAIT_PAY : WAIT_DELIVER;
        }
    }

    private final Map<String, Order> orders = new LinkedHashMap<>();
    private long next = 1;

    public static OrderBook of(State state) {
        OrderBook book = state.part(OrderBook.class, OrderBook::new);
        OrderArea.data(state); // the seed orders of orders.json go in before the book is first read
        return book;
    }

    synchronized Order add(String companyId, String passportId, String addressId, String receiverName,
                           String receiverPhone, String receiverAddress, JsonArray goods, BigDecimal goodsAmount,
                           BigDecimal discountAmount, BigDecimal couponAmount, BigDecimal freightFee,
                           BigDecimal payAmount, int payVal, List<String> couponIds, int deliveryListType) {
        String id = String.valueOf(9000000 + next++);
        Order order = new Order(id, companyId, passportId, addressId, receiverName, receiverPhone, receiverAddress,
                goods, goodsAmount, discountAmount, couponAmount, freightFee, payAmount, payVal, couponIds,
                deliveryListType, System.currentTimeMillis());
        orders.put(id, order);
        return order;
    }

    public synchronized Order find(String orderId) {
        return orderId == null ? null : orders.get(orderId);
    }

    /** The company's orders, newest first. */
    public synchronized List<Order> ofCompany(String companyId) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.companyId.equals(companyId)) {
                list.add(0, o);
            }
        }
        return list;
    }

    /**
     * Marks an unpaid order paid. No endpoint calls this (the payment stand-in answers unpaid): only
     * a test's own call may.
     */
    public synchronized boolean markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.status != WAIT_PAY) {
            return false;
        }
        o.status = WAIT_DELIVER;
        return true;
    }
}
