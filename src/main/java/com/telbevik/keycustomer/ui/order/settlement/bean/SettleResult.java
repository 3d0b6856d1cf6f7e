/*
 * Models the reply of a settlement call as a tree of plain value objects. SettleResult binds
 * BaseResult to its nested Data, and Data fans out into the address, goods grouped for delivery,
 * per-goods payment options, amounts, coupons, a membership banner and per-vendor freight. Apart
 * from getters and setters, the only behaviour is Address.equals, three shallow clone methods and
 * ten toString methods. Getters hand back the stored objects and lists themselves, and setters
 * keep the reference passed in, so an instance shared between callers is one shared state. Money
 * and most flags are held as String, so parsing and null handling fall to the callers.
 */
package com.telbevik.keycustomer.ui.order.settlement.bean;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.JsonFieldName;
import com.telbevik.keycustomer.domain.OrderDetail;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity.NewCoupon;
import com.telbevik.keycustomer.ui.shoppingcart.entity.CartListResult;

import java.io.Serializable;
import java.util.List;

/**
 * Keep is the AndroidX marker that asks code shrinkers to retain this class. None of the nested
 * types below carry the marker themselves.
 */
@Keep
public class SettleResult extends BaseResult<SettleResult.Data> {
    /**
     * Root of the payload. It is the only nested type here that does not implement Serializable,
     * so Java serialization of a Data object throws NotSerializableException, even though most
     * objects it points to could be serialized on their own.
     */
    public static class Data {
        /**
         * Two int settings, and the only type declared inside Data. Because it is static and
         * Serializable, it can be built and serialized without any Data instance.
         */
        public static class DeliveryListBean implements Serializable {
            /**
             * Kept as a primitive int, so a value never set and an explicit 0 look the same. This
             * also holds for delivery_list_type below.
             */
            private int select_delivery_list;
            private int delivery_list_type;

            public int getSelect_delivery_list() {
                return select_delivery_list;
            }

            public void setSelect_delivery_list(int select_delivery_list) {
                this.select_delivery_list = select_delivery_list;
            }

            public int getDelivery_list_type() {
                return delivery_list_type;
            }

            public void setDelivery_list_type(int delivery_list_type) {
                this.delivery_list_type = delivery_list_type;
            }
        }

        /**
         * Compared with other addresses only by its id; see Address.equals.
         */
        private Address address;
        /**
         * Carries the goods twice, once as a flat list and once in groups. See GoodsInfo.
         */
        private GoodsInfo goods_info;
        /**
         * Held as the text given, together with charge_url below. Nothing here checks the form, so
         * callers must cope with null or empty values.
         */
        private String debt_url;
        private String charge_url;
        /**
         * Per-group payment choices. The pay_way field below also holds PayWay entries, at the
         * level of the whole payload. The two are separate lists, and no link between them is kept
         * here.
         */
        private GoodsPayWays goods_pay_ways;
        private AmountInfo amount_info;
        /**
         * Reuses the message type of the cart reply, so any change to CartListResult.MessageInfo
         * reshapes this payload as well.
         */
        private CartListResult.MessageInfo message;
        private CouponsInfo coupons;
        private VipObject vip;
        private String gerida_msg;
        /**
         * A top-level list of the same PayWay type that GoodsPayWaysItemInfo uses per group. It is
         * null until set.
         */
        private List<PayWay> pay_way;
        /**
         * A single DeliveryListBean object, not a collection, despite the field name.
         */
        private DeliveryListBean delivery_list;
        /**
         * Each Freight carries its own vendor_id as a String, the same type CartInfo uses for
         * vendor_id. Any matching between the two is plain text equality.
         */
        private List<Freight> freights;

        public List<PayWay> getPay_way() {
            return pay_way;
        }

        public void setPay_way(List<PayWay> pay_way) {
            this.pay_way = pay_way;
        }

        public String getGerida_msg() {
            return gerida_msg;
        }

        public void setGerida_msg(String gerida_msg) {
            this.gerida_msg = gerida_msg;
        }

        public Address getAddress() {
            return address;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public GoodsInfo getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfo goods_info) {
            this.goods_info = goods_info;
        }

        public AmountInfo getAmount_info() {
            return amount_info;
        }

        public void setAmount_info(AmountInfo amount_info) {
            this.amount_info = amount_info;
        }

        public GoodsPayWays getGoods_pay_ways() {
            return goods_pay_ways;
        }

        public void setGoods_pay_ways(GoodsPayWays goods_pay_ways) {
            this.goods_pay_ways = goods_pay_ways;
        }

        public CartListResult.MessageInfo getMessage() {
            return message;
        }

        public void setMessage(CartListResult.MessageInfo message) {
            this.message = message;
        }

        public CouponsInfo getCoupons() {
            return coupons;
        }

        public void setCoupons(CouponsInfo coupons) {
            this.coupons = coupons;
        }

        public VipObject getVip() {
            return vip;
        }

        public void setVip(VipObject vip) {
            this.vip = vip;
        }

        public String getDebt_url() {
            return debt_url;
        }

        public void setDebt_url(String debt_url) {
            this.debt_url = debt_url;
        }

        public String getCharge_url() {
            return charge_url;
        }

        public void setCharge_url(String charge_url) {
            this.charge_url = charge_url;
        }

        public DeliveryListBean getDelivery_list() {
            return delivery_list;
        }

        public void setDelivery_list(DeliveryListBean delivery_list) {
            this.delivery_list = delivery_list;
        }

        public List<Freight> getFreights() {
            return freights;
        }

        public void setFreights(List<Freight> freights) {
            this.freights = freights;
        }

    }

    /**
     * Serializable address record in which every field is a String, including is_default. PayWay,
     * by contrast, keeps its is_default as an int, so the two flags cannot be compared directly.
     */
    public static class Address implements Serializable {
        /**
         * JsonFieldName gives the name "id" here, unlike the field's own name address_id. Renaming
         * the field leaves that string unchanged.
         */
        @JsonFieldName("id")
        private String address_id;
        private String name;
        private String phone;
        /**
         * Held as text rather than a boolean or int, so any test of it is a String comparison that
         * must handle null.
         */
        private String is_default;
        private String company_name;
        private String address;

        private String new_review_msg;

        public String getNew_review_msg() {
            return new_review_msg;
        }

        public void setNew_review_msg(String new_review_msg) {
            this.new_review_msg = new_review_msg;
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        @Override
        public boolean equals(Object obj) {
            // instanceof is false for null, so a null argument falls through to the final false
            // without touching its id. Subclass instances pass this test.
            if (obj instanceof Address) {
                // This side's id is checked for null first so that equals never throws. The other
                // side's id may be null, because String.equals returns false for a null argument.
                return address_id != null && address_id.equals(((Address) obj).getAddress_id());
            }
            return false;
        }
    }

    /**
     * Holds the goods in two shapes. cart_info is a flat CartInfo list, and cart_infov1 groups
     * CartInfo entries under CartInfoV1.delivery_info. Both use the same CartInfo class, and
     * nothing here keeps them in step. Delivery text appears as a single string, as a list of
     * strings and as sop_delivery_msg.
     */
    public static class GoodsInfo implements Serializable {
        /**
         * Every field in this class names itself in JsonFieldName. Renaming a field leaves its
         * annotation string as it was, so the two then differ.
         */
        @JsonFieldName("cart_info")
        private List<CartInfo> cart_info;
        @JsonFieldName("cart_snapshot_id")
        private String cart_snapshot_id;

        @JsonFieldName("cart_infov1")
        private List<CartInfoV1> cart_infov1;

        @JsonFieldName("delivery_msg")
        private String delivery_msg;

        /**
         * A list of text lines alongside the single delivery_msg string. Both can be set
         * independently, and either may be null.
         */
        @JsonFieldName("delivery_msg_list")
        private List<String> delivery_msg_list;

        @JsonFieldName("sop_delivery_msg")
        private String sop_delivery_msg;

        public List<CartInfo> getCart_info() {
            return cart_info;
        }

        public void setCart_info(List<CartInfo> cart_info) {
            this.cart_info = cart_info;
        }

        public String getCart_snapshot_id() {
            return cart_snapshot_id;
        }

        public void setCart_snapshot_id(String cart_snapshot_id) {
            this.cart_snapshot_id = cart_snapshot_id;
        }

        public List<CartInfoV1> getCart_infov1() {
            return cart_infov1;
        }

        public void setCart_infov1(List<CartInfoV1> cart_infov1) {
            this.cart_infov1 = cart_infov1;
        }

        public String getDelivery_msg() {
            return delivery_msg;
        }

        public void setDelivery_msg(String delivery_msg) {
            this.delivery_msg = delivery_msg;
        }

        public List<String> getDelivery_msg_list() {
            return delivery_msg_list;
        }

        public void setDelivery_msg_list(List<String> delivery_msg_list) {
            this.delivery_msg_list = delivery_msg_list;
        }

        public String getSop_delivery_msg() {
            return sop_delivery_msg;
        }

        public void setSop_delivery_msg(String sop_delivery_msg) {
            this.sop_delivery_msg = sop_delivery_msg;
        }
    }

    /**
     * One goods entry with images, count, an OrderDetail.GoodsInfo payload, tags and delivery
     * texts. It has two separate kinds of date choices: the flat select_delivery_date_array and
     * the nested delivery tree. The class is used both in GoodsInfo.cart_info and inside
     * CartInfoV1.delivery_info.
     */
    public static class CartInfo implements Serializable {
        private List<String> sku_imgs;
        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int sku_num;
        /**
         * A single OrderDetail.GoodsInfo object despite the list-like name. Java serialization of
         * a CartInfo also writes this object, so it succeeds only if the object held here is
         * serializable.
         */
        private OrderDetail.GoodsInfo goods_list;
        /**
         * Named in camelCase, unlike the snake_case fields around it. It has no JsonFieldName and
         * is left out of toString, as is sellerShopName.
         */
        private String deliveryNameMsg;
        private String delivery_msg;
        private String vendor_id;
        private String delivery_late_promise;
        /**
         * Each tag is a JiSuDa image entry with its size and jump_url. The list is the stored one,
         * not a copy.
         */
        private List<JiSuDa> tags;
        private String delivery_time_msg;
        /**
         * Flat list of DeliveryDate options, kept apart from the delivery tree below. Changing one
         * does not touch the other.
         */
        private List<DeliveryDate> select_delivery_date_array;
        private String group_key;
        private String delivery_tag;

        /**
         * From here down the fields carry JsonFieldName with strings equal to their own names. The
         * fields above have no annotation.
         */
        @JsonFieldName("delivery_time_msg_v1")
        private String delivery_time_msg_v1;

        /**
         * Both this and group_goods_amount are held as text. Any sum across entries or groups
         * needs the caller to parse them and handle null.
         */
        @JsonFieldName("goods_amount")
        private String goods_amount;

        @JsonFieldName("group_goods_amount")
        private String group_goods_amount;

        /**
         * Root of the nested choice tree: Delivery, then SelectDelivery, then SelectDeliveryType,
         * then SelectDeliveryDate, then DateTime.
         */
        @JsonFieldName("delivery")
        private Delivery delivery;

        private String sellerShopName;

        public List<DeliveryDate> getSelect_delivery_date_array() {
            return select_delivery_date_array;
        }

        public void setSelect_delivery_date_array(List<DeliveryDate> select_delivery_date_array) {
            this.select_delivery_date_array = select_delivery_date_array;
        }

        public String getGroup_key() {
            return group_key;
        }

        public void setGroup_key(String group_key) {
            this.group_key = group_key;
        }

        public String getDelivery_tag() {
            return delivery_tag;
        }

        public void setDelivery_tag(String delivery_tag) {
            this.delivery_tag = delivery_tag;
        }

        public List<JiSuDa> getTags() {
            return tags;
        }

        public void setTags(List<JiSuDa> tags) {
            this.tags = tags;
        }

        public String getDelivery_late_promise() {
            return delivery_late_promise;
        }

        public void setDelivery_late_promise(String delivery_late_promise) {
            this.delivery_late_promise = delivery_late_promise;
        }

        public String getVendor_id() {
            return vendor_id;
        }

        public void setVendor_id(String vendor_id) {
            this.vendor_id = vendor_id;
        }

        public String getDelivery_msg() {
            return delivery_msg;
        }

        public void setDelivery_msg(String delivery_msg) {
            this.delivery_msg = delivery_msg;
        }

        public String getDeliveryNameMsg() {
            return deliveryNameMsg;
        }

        public void setDeliveryNameMsg(String deliveryNameMsg) {
            this.deliveryNameMsg = deliveryNameMsg;
        }

        public String getSellerShopName() {
            return sellerShopName;
        }

        public void setSellerShopName(String sellerShopName) {
            this.sellerShopName = sellerShopName;
        }

        @Override
        public String toString() {
            return "CartInfo{" +
                    "sku_imgs=" + sku_imgs +
                    ", sku_num=" + sku_num +
                    ", goods_list=" + goods_list +
                    ", delivery_msg='" + delivery_msg + '\'' +
                    ", vendor_id='" + vendor_id + '\'' +
                    ", delivery_late_promise='" + delivery_late_promise + '\'' +
                    ", tags=" + tags +
                    ", delivery_time_msg='" + delivery_time_msg + '\'' +
                    ", select_delivery_date_array=" + select_delivery_date_array +
                    ", group_key='" + group_key + '\'' +
                    ", delivery_tag='" + delivery_tag + '\'' +
                    ", delivery_time_msg_v1='" + delivery_time_msg_v1 + '\'' +
                    ", goods_amount='" + goods_amount + '\'' +
                    ", group_goods_amount='" + group_goods_amount + '\'' +
                    ", delivery=" + delivery +
                    '}';
        }

        public List<String> getSku_imgs() {
            return sku_imgs;
        }

        public void setSku_imgs(List<String> sku_imgs) {
            this.sku_imgs = sku_imgs;
        }

        public int getSku_num() {
            return sku_num;
        }

        public void setSku_num(int sku_num) {
            this.sku_num = sku_num;
        }

        public OrderDetail.GoodsInfo getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(OrderDetail.GoodsInfo goods_list) {
            this.goods_list = goods_list;
        }

        public String getDelivery_time_msg() {
            return delivery_time_msg;
        }

        public void setDelivery_time_msg(String delivery_time_msg) {
            this.delivery_time_msg = delivery_time_msg;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public void setGoods_amount(String goods_amount) {
            this.goods_amount = goods_amount;
        }

        public String getGroup_goods_amount() {
            return group_goods_amount;
        }

        public void setGroup_goods_amount(String group_goods_amount) {
            this.group_goods_amount = group_goods_amount;
        }

        public String getDelivery_time_msg_v1() {
            return delivery_time_msg_v1;
        }

        public void setDelivery_time_msg_v1(String delivery_time_msg_v1) {
            this.delivery_time_msg_v1 = delivery_time_msg_v1;
        }

        public Delivery getDelivery() {
            return delivery;
        }

        public void setDelivery(Delivery delivery) {
            this.delivery = delivery;
        }
    }

    /**
     * A grouping level over CartInfo entries. It has its own delivery_name_msg, seller_shop_name
     * and has_appoint, with the grouped entries in delivery_info.
     */
    public static class CartInfoV1 implements Serializable {
        /**
         * A primitive int, so it is 0 until set; absent and 0 cannot be told apart.
         */
        private int has_appoint;
        /**
         * The snake_case counterpart of CartInfo.deliveryNameMsg, and seller_shop_name below
         * likewise matches CartInfo.sellerShopName. They are stored separately, and nothing here
         * copies between group and entry.
         */
        private String delivery_name_msg;
        private String seller_shop_name;
        /**
         * Holds CartInfo objects of the same class as GoodsInfo.cart_info. Editing an entry here
         * changes the flat list too only if both lists hold the same object.
         */
        private List<CartInfo> delivery_info;

        public int getHas_appoint() {
            return has_appoint;
        }

        public void setHas_appoint(int has_appoint) {
            this.has_appoint = has_appoint;
        }

        public String getDelivery_name_msg() {
            return delivery_name_msg;
        }

        public void setDelivery_name_msg(String delivery_name_msg) {
            this.delivery_name_msg = delivery_name_msg;
        }

        public String getSeller_shop_name() {
            return seller_shop_name;
        }

        public void setSeller_shop_name(String seller_shop_name) {
            this.seller_shop_name = seller_shop_name;
        }

        public List<CartInfo> getDelivery_info() {
            return delivery_info;
        }

        public void setDelivery_info(List<CartInfo> delivery_info) {
            this.delivery_info = delivery_info;
        }
    }

    /**
     * A flat date option with display text, a delivery_times text and the unix date, all as
     * String.
     */
    public static class DeliveryDate implements Serializable {
        private String delivery_date;
        private String delivery_times;
        /**
         * A number held as text. Callers must parse it before comparing or sorting; comparing the
         * strings directly puts "9" after "10".
         */
        private String unix_delivery_date;

        public String getDelivery_date() {
            return delivery_date;
        }

        public void setDelivery_date(String delivery_date) {
            this.delivery_date = delivery_date;
        }

        public String getDelivery_times() {
            return delivery_times;
        }

        public void setDelivery_times(String delivery_times) {
            this.delivery_times = delivery_times;
        }

        public String getUnix_delivery_date() {
            return unix_delivery_date;
        }

        public void setUnix_delivery_date(String unix_delivery_date) {
            this.unix_delivery_date = unix_delivery_date;
        }

        @Override
        public String toString() {
            return "DeliveryDate{" +
                    "delivery_date='" + delivery_date + '\'' +
                    ", unix_delivery_date='" + unix_delivery_date + '\'' +
                    '}';
        }
    }

    /**
     * All money figures and freight messages of the order, held as String, plus the nested
     * telbevik_freight object. No relation among goods_amount, freight_fee, discount_amount,
     * total_amount and payable is computed or checked here. A caller that needs one from the
     * others must parse and add them itself.
     */
    public static class AmountInfo implements Serializable {
        private String package_amount;
        private String goods_amount;
        /**
         * Kept next to goods_amount as a separate value. Both are text, and nothing here derives
         * one from the other.
         */
        private String raw_goods_amount;
        private String freight_fee;
        private String debt;
        private String total_amount;
        private String discount_amount;
        private String freight_topic;
        private String freight_msg;
        private String payable;
        private String price_type_msg;
        /**
         * The coupon reduction on goods, kept apart from coupon_freight_amount for freight. Each
         * is a String, and either may be null.
         */
        private String coupon_goods_amount;
        private String coupon_freight_amount;
        private String return_pack_msg;
        private String ignore_pack_msg;
        //计来达运费
        private String jisuda_freight_fee;
        //计来达运费（优惠后）
        private String jisuda_freight_fee_discount;
        /**
         * A further amount text with no link to the other fields in this class.
         */
        private String subtotal;

        /**
         * Nested freight details with their own fee text. This is separate from freight_fee and
         * jisuda_freight_fee on this class, and nothing here keeps them equal.
         */
        private TelbevikFreight telbevik_freight;

        public String getCoupon_freight_amount() {
            return coupon_freight_amount;
        }

        public void setCoupon_freight_amount(String coupon_freight_amount) {
            this.coupon_freight_amount = coupon_freight_amount;
        }

        public String getCoupon_goods_amount() {
            return coupon_goods_amount;
        }

        public void setCoupon_goods_amount(String coupon_goods_amount) {
            this.coupon_goods_amount = coupon_goods_amount;
        }

        public String getPackage_amount() {
            return package_amount;
        }

        public void setPackage_amount(String package_amount) {
            this.package_amount = package_amount;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public void setGoods_amount(String goods_amount) {
            this.goods_amount = goods_amount;
        }

        public String getRaw_goods_amount() {
            return raw_goods_amount;
        }

        public void setRaw_goods_amount(String raw_goods_amount) {
            this.raw_goods_amount = raw_goods_amount;
        }

        public String getFreight_fee() {
            return freight_fee;
        }

        public void setFreight_fee(String freight_fee) {
            this.freight_fee = freight_fee;
        }

        public String getDebt() {
            return debt;
        }

        public void setDebt(String debt) {
            this.debt = debt;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public String getFreight_topic() {
            return freight_topic;
        }

        public void setFreight_topic(String freight_topic) {
            this.freight_topic = freight_topic;
        }

        public String getFreight_msg() {
            return freight_msg;
        }

        public void setFreight_msg(String freight_msg) {
            this.freight_msg = freight_msg;
        }

        public String getPayable() {
            return payable;
        }

        public void setPayable(String payable) {
            this.payable = payable;
        }

        public String getPrice_type_msg() {
            return price_type_msg;
        }

        public void setPrice_type_msg(String price_type_msg) {
            this.price_type_msg = price_type_msg;
        }

        public String getReturn_pack_msg() {
            return return_pack_msg;
        }

        public void setReturn_pack_msg(String return_pack_msg) {
            this.return_pack_msg = return_pack_msg;
        }

        public String getIgnore_pack_msg() {
            return ignore_pack_msg;
        }

        public void setIgnore_pack_msg(String ignore_pack_msg) {
            this.ignore_pack_msg = ignore_pack_msg;
        }

        public String getJisuda_freight_fee() {
            return jisuda_freight_fee;
        }

        public void setJisuda_freight_fee(String jisuda_freight_fee) {
            this.jisuda_freight_fee = jisuda_freight_fee;
        }

        public String getJisuda_freight_fee_discount() {
            return jisuda_freight_fee_discount;
        }

        public void setJisuda_freight_fee_discount(String jisuda_freight_fee_discount) {
            this.jisuda_freight_fee_discount = jisuda_freight_fee_discount;
        }

        public TelbevikFreight getTelbevik_freight() {
            return telbevik_freight;
        }

        public void setTelbevik_freight(TelbevikFreight telbevik_freight) {
            this.telbevik_freight = telbevik_freight;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }
    }

    /**
     * One group of goods, listed in good_list, with the payment ways allowed for it in pay_ways,
     * identified by goods_pay_way_id.
     */
    public static class GoodsPayWaysItemInfo implements Serializable, Cloneable {
        private List<PayWay> pay_ways;
        private List<GoodListInfo> good_list;
        private String goods_pay_way_id;

        public List<PayWay> getPay_ways() {
            return pay_ways;
        }

        public void setPay_ways(List<PayWay> pay_ways) {
            this.pay_ways = pay_ways;
        }

        public List<GoodListInfo> getGood_list() {
            return good_list;
        }

        public void setGood_list(List<GoodListInfo> good_list) {
            this.good_list = good_list;
        }

        public String getGoods_pay_way_id() {
            return goods_pay_way_id;
        }

        public void setGoods_pay_way_id(String goods_pay_way_id) {
            this.goods_pay_way_id = goods_pay_way_id;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * The picture, promotion_id and ssu_id of one goods entry inside a payment group.
     */
    public static class GoodListInfo implements Serializable, Cloneable {
        private String pic;
        private String promotion_id;
        private String ssu_id;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(String promotion_id) {
            this.promotion_id = promotion_id;
        }

        public String getSsu_id() {
            return ssu_id;
        }

        public void setSsu_id(String ssu_id) {
            this.ssu_id = ssu_id;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * One payment option: a name, two message texts, and status, value and is_default as ints that
     * read 0 when never set.
     */
    public static class PayWay implements Serializable, Cloneable {
        private String name;
        private String msg_short;
        private String msg_long;
        /**
         * Stored as plain ints, so an option received without status, value or is_default reads 0
         * for each.
         */
        private int status;
        private int value;
        private int is_default;
        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMsg_short() {
            return msg_short;
        }

        public void setMsg_short(String msg_short) {
            this.msg_short = msg_short;
        }

        public String getMsg_long() {
            return msg_long;
        }

        public void setMsg_long(String msg_long) {
            this.msg_long = msg_long;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Wraps the per-group payment choices in items, with the can_select_pay_way int and two
     * message texts.
     */
    public static class GoodsPayWays implements Serializable {
        private int can_select_pay_way;
        /**
         * Each item holds its own pay_ways list. Items are kept in the order given, and nothing
         * here checks that goods_pay_way_id values are distinct.
         */
        private List<GoodsPayWaysItemInfo> items;
        private String pay_tip;
        private String pay_way_msg;

        public int getCan_select_pay_way() {
            return can_select_pay_way;
        }

        public void setCan_select_pay_way(int can_select_pay_way) {
            this.can_select_pay_way = can_select_pay_way;
        }

        public List<GoodsPayWaysItemInfo> getItems() {
            return items;
        }

        public void setItems(List<GoodsPayWaysItemInfo> items) {
            this.items = items;
        }

        public String getPay_tip() {
            return pay_tip;
        }

        public void setPay_tip(String pay_tip) {
            this.pay_tip = pay_tip;
        }

        public String getPay_way_msg() {
            return pay_way_msg;
        }

        public void setPay_way_msg(String pay_way_msg) {
            this.pay_way_msg = pay_way_msg;
        }
    }

    /**
     * Keeps goods coupons and freight coupons apart, plus recommend_freight_coupon_id as plain
     * text.
     */
    public static class CouponsInfo implements Serializable {
        private GoodsCoupon goods_coupons;
        private FreightCoupon freight_coupons;
        /**
         * An id held as a String. Matching it to a coupon in freight_coupons.coupon_ids is left to
         * callers.
         */
        private String recommend_freight_coupon_id;

        public GoodsCoupon getGoods_coupons() {
            return goods_coupons;
        }

        public void setGoods_coupons(GoodsCoupon goods_coupons) {
            this.goods_coupons = goods_coupons;
        }

        public FreightCoupon getFreight_coupons() {
            return freight_coupons;
        }

        public void setFreight_coupons(FreightCoupon freight_coupons) {
            this.freight_coupons = freight_coupons;
        }

        public String getRecommend_freight_coupon_id() {
            return recommend_freight_coupon_id;
        }

        public void setRecommend_freight_coupon_id(String recommend_freight_coupon_id) {
            this.recommend_freight_coupon_id = recommend_freight_coupon_id;
        }
    }


    /**
     * Has the same shape as GoodsCoupon apart from the name of its availability int. They are
     * distinct classes, so code meant for both must handle each type.
     */
    public static class FreightCoupon implements Serializable {
        private int freight_available;
        private int display;
        /**
         * Holds NewCoupon objects, not bare ids, despite the name. Java serialization of this
         * object also writes them, so it needs each NewCoupon to be serializable.
         */
        private List<NewCoupon> coupon_ids;

        public int getFreight_available() {
            return freight_available;
        }

        public void setFreight_available(int freight_available) {
            this.freight_available = freight_available;
        }

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public List<NewCoupon> getCoupon_ids() {
            return coupon_ids;
        }

        public void setCoupon_ids(List<NewCoupon> coupon_ids) {
            this.coupon_ids = coupon_ids;
        }
    }

    /**
     * The goods-side twin of FreightCoupon. Its goods_available and display are ints that read 0
     * until set.
     */
    public static class GoodsCoupon implements Serializable {
        private int goods_available;
        private int display;
        private List<NewCoupon> coupon_ids;

        public int getGoods_available() {
            return goods_available;
        }

        public void setGoods_available(int goods_available) {
            this.goods_available = goods_available;
        }

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public List<NewCoupon> getCoupon_ids() {
            return coupon_ids;
        }

        public void setCoupon_ids(List<NewCoupon> coupon_ids) {
            this.coupon_ids = coupon_ids;
        }
    }

    /**
     * Membership banner data: title text, a VipPic image and the vip_promote text.
     */
    public static class VipObject implements Serializable {
        private String title_msg;
        private VipPic title_pic;
        private String vip_promote;

        public String getTitle_msg() {
            return title_msg;
        }

        public void setTitle_msg(String title_msg) {
            this.title_msg = title_msg;
        }

        public VipPic getTitle_pic() {
            return title_pic;
        }

        public void setTitle_pic(VipPic title_pic) {
            this.title_pic = title_pic;
        }

        public String getVip_promote() {
            return vip_promote;
        }

        public void setVip_promote(String vip_promote) {
            this.vip_promote = vip_promote;
        }

        @Override
        public String toString() {
            return "VipObject{" +
                    "title_msg='" + title_msg + '\'' +
                    ", title_pic=" + title_pic +
                    ", vip_promote='" + vip_promote + '\'' +
                    '}';
        }
    }


    /**
     * Image reference with int width and height, both 0 when never set, and a url string.
     */
    public static class VipPic implements Serializable {
        private int width;
        private int height;
        private String url;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "vipPic{" +
                    "width=" + width +
                    ", height=" + height +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * Image tag used in CartInfo.tags: a url with int width and height, plus a jump_url text.
     */
    public static class JiSuDa implements Serializable {
        private String url;
        private int width;
        private int height;
        private String jump_url;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        @Override
        public String toString() {
            return "JiSuDa{" +
                    "url='" + url + '\'' +
                    ", width=" + width +
                    ", height=" + height +
                    ", jump_url='" + jump_url + '\'' +
                    '}';
        }
    }

    /**
     * Top of the delivery choice tree. It holds is_select_delivery_time as a String flag and the
     * SelectDelivery node below it.
     */
    public static class Delivery implements Serializable {
        @JsonFieldName("is_select_delivery_time")
        private String is_select_delivery_time;

        @JsonFieldName("select_delivery")
        private SelectDelivery select_delivery;

        public String getIs_select_delivery_time() {
            return is_select_delivery_time;
        }

        public void setIs_select_delivery_time(String is_select_delivery_time) {
            this.is_select_delivery_time = is_select_delivery_time;
        }

        public SelectDelivery getSelect_delivery() {
            return select_delivery;
        }

        public void setSelect_delivery(SelectDelivery select_delivery) {
            this.select_delivery = select_delivery;
        }

        @Override
        public String toString() {
            return "Delivery{" +
                    "is_select_delivery_time='" + is_select_delivery_time + '\'' +
                    ", select_delivery=" + select_delivery +
                    '}';
        }
    }

    /**
     * A list of delivery types. A null list prints as null in toString.
     */
    public static class SelectDelivery implements Serializable {
        @JsonFieldName("select_delivery_type")
        private List<SelectDeliveryType> select_delivery_type;

        public List<SelectDeliveryType> getSelect_delivery_type() {
            return select_delivery_type;
        }

        public void setSelect_delivery_type(List<SelectDeliveryType> select_delivery_type) {
            this.select_delivery_type = select_delivery_type;
        }

        @Override
        public String toString() {
            return "SelectDelivery{" +
                    "select_delivery_type=" + select_delivery_type +
                    '}';
        }
    }

    /**
     * One delivery type, with its display name, its key text and the dates offered under it.
     */
    public static class SelectDeliveryType implements Serializable {
        @JsonFieldName("delivery_type_name")
        private String delivery_type_name;

        @JsonFieldName("delivery_type_key")
        private String delivery_type_key;

        @JsonFieldName("select_delivery_date")
        private List<SelectDeliveryDate> select_delivery_date;

        public String getDelivery_type_key() {
            return delivery_type_key;
        }

        public void setDelivery_type_key(String delivery_type_key) {
            this.delivery_type_key = delivery_type_key;
        }

        public String getDelivery_type_name() {
            return delivery_type_name;
        }

        public void setDelivery_type_name(String delivery_type_name) {
            this.delivery_type_name = delivery_type_name;
        }

        public List<SelectDeliveryDate> getSelect_delivery_date() {
            return select_delivery_date;
        }

        public void setSelect_delivery_date(List<SelectDeliveryDate> select_delivery_date) {
            this.select_delivery_date = select_delivery_date;
        }

        @Override
        public String toString() {
            return "SelectDeliveryType{" +
                    "delivery_type_name='" + delivery_type_name + '\'' +
                    ", delivery_type_key='" + delivery_type_key + '\'' +
                    ", select_delivery_date=" + select_delivery_date +
                    '}';
        }
    }

    /**
     * One offered date, with its text, its unix date as a String, an is_selected String flag, a
     * message and the time slots in date_times.
     */
    public static class SelectDeliveryDate implements Serializable {
        @JsonFieldName("date")
        private String date;
        @JsonFieldName("unix_delivery_date")
        private String unix_delivery_date;
        /**
         * A flag held as text, as is DateTime.is_selected. Nothing here ensures that only one date
         * or slot is marked selected.
         */
        @JsonFieldName("is_selected")
        private String is_selected;
        @JsonFieldName("date_times_msg")
        private String date_times_msg;
        @JsonFieldName("date_times")
        private List<DateTime> date_times;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getUnix_delivery_date() {
            return unix_delivery_date;
        }

        public void setUnix_delivery_date(String unix_delivery_date) {
            this.unix_delivery_date = unix_delivery_date;
        }

        public String getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(String is_selected) {
            this.is_selected = is_selected;
        }

        public String getDate_times_msg() {
            return date_times_msg;
        }

        public void setDate_times_msg(String date_times_msg) {
            this.date_times_msg = date_times_msg;
        }

        public List<DateTime> getDate_times() {
            return date_times;
        }

        public void setDate_times(List<DateTime> date_times) {
            this.date_times = date_times;
        }

        @Override
        public String toString() {
            return "SelectDeliveryDate{" +
                    "date='" + date + '\'' +
                    ", unix_delivery_date='" + unix_delivery_date + '\'' +
                    ", is_selected='" + is_selected + '\'' +
                    ", date_times_msg='" + date_times_msg + '\'' +
                    ", date_times=" + date_times +
                    '}';
        }
    }

    /**
     * One time slot. It holds delivery_times text, is_optional and is_selected as String flags,
     * and no_optional_msg for the case when the slot cannot be chosen.
     */
    public static class DateTime implements Serializable {
        @JsonFieldName("delivery_times")
        private String delivery_times;
        @JsonFieldName("is_optional")
        private String is_optional;
        @JsonFieldName("is_selected")
        private String is_selected;
        @JsonFieldName("no_optional_msg")
        private String no_optional_msg;

        public String getDelivery_times() {
            return delivery_times;
        }

        public void setDelivery_times(String delivery_times) {
            this.delivery_times = delivery_times;
        }

        public String getIs_optional() {
            return is_optional;
        }

        public void setIs_optional(String is_optional) {
            this.is_optional = is_optional;
        }

        public String getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(String is_selected) {
            this.is_selected = is_selected;
        }

        public String getNo_optional_msg() {
            return no_optional_msg;
        }

        public void setNo_optional_msg(String no_optional_msg) {
            this.no_optional_msg = no_optional_msg;
        }

        @Override
        public String toString() {
            return "DateTime{" +
                    "delivery_times='" + delivery_times + '\'' +
                    ", is_optional='" + is_optional + '\'' +
                    ", is_selected='" + is_selected + '\'' +
                    ", no_optional_msg='" + no_optional_msg + '\'' +
                    '}';
        }
    }

    /**
     * Per-vendor freight line: vendor name and id, a fee text and a fee message, all Strings.
     */
    public static class Freight implements Serializable {
        private String vendor_name;
        private String freight_fee_msg;
        private String freight_fee;
        private String vendor_id;

        public String getVendor_name() {
            return vendor_name;
        }

        public void setVendor_name(String vendor_name) {
            this.vendor_name = vendor_name;
        }

        public String getFreight_fee_msg() {
            return freight_fee_msg;
        }

        public void setFreight_fee_msg(String freight_fee_msg) {
            this.freight_fee_msg = freight_fee_msg;
        }

        public String getFreight_fee() {
            return freight_fee;
        }

        public void setFreight_fee(String freight_fee) {
            this.freight_fee = freight_fee;
        }

        public String getVendor_id() {
            return vendor_id;
        }

        public void setVendor_id(String vendor_id) {
            this.vendor_id = vendor_id;
        }
    }

    /**
     * Freight details nested in AmountInfo. They hold freight_top and freight_fee as text, a
     * message for freight_top, and an h5_link.
     */
    public static class TelbevikFreight implements Serializable {
        private String freight_top;
        private String freight_fee;

        /**
         * Message text kept next to freight_top. Nothing here builds one from the other.
         */
        private String freight_top_msg;
        //      H5 链接url
        private String h5_link;

        public String getFreight_top() {
            return freight_top;
        }

        public void setFreight_top(String freight_top) {
            this.freight_top = freight_top;
        }

        public String getFreight_fee() {
            return freight_fee;
        }

        public void setFreight_fee(String freight_fee) {
            this.freight_fee = freight_fee;
        }

        public String getFreight_top_msg() {
            return freight_top_msg;
        }

        public void setFreight_top_msg(String freight_top_msg) {
            this.freight_top_msg = freight_top_msg;
        }

        public String getH5_link() {
            return h5_link;
        }

        public void setH5_link(String h5_link) {
            this.h5_link = h5_link;
        }
    }

}
