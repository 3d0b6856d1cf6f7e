/*
 * Holds the parsed cart-list response: the result's payload is Data, which groups cart items into
 * DeliveryInfo entries (each with a GoodsInfo list) and also carries invalid goods, activities,
 * full gifts, price texts and totals. The nested types are mostly plain holders whose getters and
 * setters copy fields in and out. The only logic is in four places: GoodsInfo and DeliveryInfo
 * compare by their ids, DeliveryInfo.clone gives the copy its own goods list, and
 * Data.isCan_settle turns an int flag into a boolean. Some setters return this for chaining while
 * others return void, so chained calls only work on the setters typed that way.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity;

import com.telbevik.keycustomer.domain.GoodsBaseInfo;
import com.telbevik.keycustomer.domain.IGoodsCommonInfo;
import com.telbevik.keycustomer.domain.PromotionRemindInfo;
import com.telbevik.keycustomer.domain.PurchasePriceRemindInfo;
import com.telbevik.keycustomer.domain.StatusRemindInfo;
import com.telbevik.keycustomer.Logger2;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds BaseResult's type parameter to Data, so the payload carried by this result is the Data
 * holder declared at the end of this class.
 */
public class CartListResult extends BaseResult<CartListResult.Data> {

    /**
     * Refund reminder that a GoodsInfo carries in refund_remind_info. Every setter here returns
     * this, so a reminder can be filled in one expression, for example new
     * RefundRemindInfo().setRemind_text(text).setGoto_url(url).
     */
    public static class RefundRemindInfo implements Serializable {
        private String goto_url;
        /**
         * Kept as a raw int; nothing in this class turns it into a boolean the way
         * Data.isCan_settle does, so callers compare the value themselves.
         */
        private int is_remind;
        private String remind_text;

        public String getGoto_url() {
            return goto_url;
        }

        public int getIs_remind() {
            return is_remind;
        }

        public String getRemind_text() {
            return remind_text;
        }

        public RefundRemindInfo setGoto_url(String goto_url) {
            this.goto_url = goto_url;
            return this;
        }

        public RefundRemindInfo setIs_remind(int is_remind) {
            this.is_remind = is_remind;
            return this;
        }

        public RefundRemindInfo setRemind_text(String remind_text) {
            this.remind_text = remind_text;
            return this;
        }
    }

    /**
     * Link part of a FreightTipInfo, made of an app link, a color string and a display value; the
     * setters return this for chaining.
     */
    public static class FreightLinkInfo implements Serializable {
        private String app_link;
        private String color;
        private String value;

        public String getApp_link() {
            return app_link;
        }

        public String getColor() {
            return color;
        }

        public String getValue() {
            return value;
        }

        public FreightLinkInfo setApp_link(String app_link) {
            this.app_link = app_link;
            return this;
        }

        public FreightLinkInfo setColor(String color) {
            this.color = color;
            return this;
        }

        public FreightLinkInfo setValue(String value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Icon part of a FreightTipInfo. Its type is a plain int that no code here interprets, and its
     * setters return this.
     */
    public static class FreightIconInfo implements Serializable {
        private int type;
        private String value;

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public FreightIconInfo setType(int type) {
            this.type = type;
            return this;
        }

        public FreightIconInfo setValue(String value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Freight tip for one DeliveryInfo, combining an icon, a link and a text. Any of the three
     * stays null until set, so code reading a tip checks each part on its own.
     */
    public static class FreightTipInfo implements Serializable {
        private FreightIconInfo icon;
        private FreightLinkInfo link;
        private String text;

        public FreightIconInfo getIcon() {
            return icon;
        }

        public FreightLinkInfo getLink() {
            return link;
        }

        public String getText() {
            return text;
        }

        public FreightTipInfo setIcon(FreightIconInfo icon) {
            this.icon = icon;
            return this;
        }

        public FreightTipInfo setLink(FreightLinkInfo link) {
            this.link = link;
            return this;
        }

        public FreightTipInfo setText(String text) {
            this.text = text;
            return this;
        }
    }

    public static class InvalidGoodsInfo implements Serializable, IGoodsCommonInfo {
        private int activity_type;
        private String bi_name;
        private String img_url;
        private MessageInfo message;
        private String name;
        private int num;
        private PromotionRemindInfo promotion_remind_info;
        private PurchasePriceRemindInfo purchase_price_remind_info;
        /**
         * Elements have the same type as their owner, so an entry can nest sub-entries to any
         * depth. Code walking this tree has to allow for a null list at each level.
         */
        private List<InvalidGoodsInfo> ssu_list; //子SKU列表
        private StatusRemindInfo status_remind_info;
        private String suitId;
        private String total_amount_desc;
        private String unique_id;

        public int getActivity_type() {
            return activity_type;
        }

        public String getBi_name() {
            return bi_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public MessageInfo getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        @Override
        public PromotionRemindInfo getPromotion_remind_info() {
            return promotion_remind_info;
        }

        @Override
        public PurchasePriceRemindInfo getPurchase_price_remind_info() {
            return purchase_price_remind_info;
        }

        public List<InvalidGoodsInfo> getSsu_list() {
            return ssu_list;
        }

        @Override
        public StatusRemindInfo getStatus_remind_info() {
            return status_remind_info;
        }

        public String getSuitId() {
            return suitId;
        }

        public String getTotal_amount_desc() {
            return total_amount_desc;
        }

        /**
         * InvalidGoodsInfo does not override equals, so two instances with the same unique_id are
         * still unequal in List.contains or List.remove, unlike GoodsInfo.
         */
        @Override
        public String getUnique_id() {
            return unique_id;
        }

        public void setActivity_type(int activity_type) {
            this.activity_type = activity_type;
        }

        public void setBi_name(String bi_name) {
            this.bi_name = bi_name;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setMessage(MessageInfo message) {
            this.message = message;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        @Override
        public void setPromotion_remind_info(PromotionRemindInfo promotion_remind_info) {
            this.promotion_remind_info = promotion_remind_info;
        }

        @Override
        public void setPurchase_price_remind_info(PurchasePriceRemindInfo purchase_price_remind_info) {
            this.purchase_price_remind_info = purchase_price_remind_info;
        }

        public void setSsu_list(List<InvalidGoodsInfo> ssu_list) {
            this.ssu_list = ssu_list;
        }

        @Override
        public void setStatus_remind_info(StatusRemindInfo status_remind_info) {
            this.status_remind_info = status_remind_info;
        }

        public void setSuitId(String suitId) {
            this.suitId = suitId;
        }

        public void setTotal_amount_desc(String total_amount_desc) {
            this.total_amount_desc = total_amount_desc;
        }

        public void setUnique_id(String unique_id) {
            this.unique_id = unique_id;
        }
    }

    /**
     * Search-result Combo extended with suitId and total_amount_desc. It is the type argument
     * GoodsInfo passes to GoodsBaseInfo, which ties the inherited goods-base members to this type.
     */
    public static class SuitSsuInfo extends SearchKeyWordResult.SkuListBean.Combo implements Serializable {
        private String suitId;
        private String total_amount_desc;

        public String getSuitId() {
            return suitId;
        }

        public String getTotal_amount_desc() {
            return total_amount_desc;
        }

        public void setSuitId(String suitId) {
            this.suitId = suitId;
        }

        public void setTotal_amount_desc(String total_amount_desc) {
            this.total_amount_desc = total_amount_desc;
        }
    }

    /**
     * Element of GoodsInfo.buy_gift_list that pairs an activity id with the message text shown for
     * it.
     */
    public static class BuyGiftInfo implements Serializable {
        private String activity_id;
        private String message;

        public String getActivity_id() {
            return activity_id;
        }

        public String getMessage() {
            return message;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Element of GoodsInfo.packages. is_received is a raw int that no code here interprets.
     */
    public static class PackageInfo implements Serializable {
        private int is_received;
        private String message;

        public int getIs_received() {
            return is_received;
        }

        public String getMessage() {
            return message;
        }

        public void setIs_received(int is_received) {
            this.is_received = is_received;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * One cart item inside DeliveryInfo.goods_list. The unique id used by equals comes from
     * GoodsBaseInfo. This class adds prices, quantity, gifts, packages, messages and the refund
     * reminder.
     */
    public static class GoodsInfo extends GoodsBaseInfo<SuitSsuInfo> {


        private List<BuyGiftInfo> buy_gift_list;
        private String deliveryId;
        private String format;
        private MessageInfo message;
        private int num;
        private String origin_price;
        private List<PackageInfo> packages;
        private RefundRemindInfo refund_remind_info;
        private String sale_price;
        private String tip_msg;
        /**
         * A String here, while Data.total_amount is a double, so adding item totals together means
         * parsing these texts first.
         */
        private String total_amount;
        private String unit_price_desc;

        /**
         * Equal when the object is the same instance, or when it is any GoodsInfo whose unique id
         * matches a non-null id of this one. For example, two items with unique id "A1" but num 1
         * and num 3 are equal. An item with a null id equals only itself. List.contains, indexOf
         * and remove use this, so an item from a newer response finds the older entry with the
         * same id.
         */
        @Override
        public boolean equals(Object o) {
            return this == o
                    || (o instanceof GoodsInfo
                    && getUnique_id() != null
                    && getUnique_id().equals(((GoodsInfo) o).getUnique_id()));
        }

        public List<BuyGiftInfo> getBuy_gift_list() {
            return buy_gift_list;
        }

        public String getDeliveryId() {
            return deliveryId;
        }

        public String getFormat() {
            return format;
        }

        public MessageInfo getMessage() {
            return message;
        }

        public int getNum() {
            return num;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public List<PackageInfo> getPackages() {
            return packages;
        }

        public RefundRemindInfo getRefund_remind_info() {
            return refund_remind_info;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getTip_msg() {
            return tip_msg;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getUnit_price_desc() {
            return unit_price_desc;
        }

        public void setBuy_gift_list(List<BuyGiftInfo> buy_gift_list) {
            this.buy_gift_list = buy_gift_list;
        }

        public void setDeliveryId(String deliveryId) {
            this.deliveryId = deliveryId;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setMessage(MessageInfo message) {
            this.message = message;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public void setPackages(List<PackageInfo> packages) {
            this.packages = packages;
        }

        /**
         * The only setter of GoodsInfo that returns this, so chaining works only after this call.
         */
        public GoodsInfo setRefund_remind_info(RefundRemindInfo refund_remind_info) {
            this.refund_remind_info = refund_remind_info;
            return this;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public void setTip_msg(String tip_msg) {
            this.tip_msg = tip_msg;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public void setUnit_price_desc(String unit_price_desc) {
            this.unit_price_desc = unit_price_desc;
        }

    }

    /**
     * Tip shown for a DeliveryInfo: a title, its color, and both an app link and an H5 link.
     */
    public static class DeliveryTipInfo implements Serializable {
        private String app_link;
        private String color;
        private String h5_link;
        private String title;

        public String getApp_link() {
            return app_link;
        }

        public String getColor() {
            return color;
        }

        public String getH5_link() {
            return h5_link;
        }

        public String getTitle() {
            return title;
        }

        public void setApp_link(String app_link) {
            this.app_link = app_link;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setH5_link(String h5_link) {
            this.h5_link = h5_link;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Group of cart items sharing one delivery_id, as held in Data.delivery_list. It implements
     * Cloneable so that clone below can rely on Object.clone.
     */
    public static class DeliveryInfo implements Serializable,Cloneable {
        private String delivery_id;
        private String delivery_name;
        private FreightTipInfo freight_tip;
        private List<GoodsInfo> goods_list;
        private int show_tip_step;//提示步长
        /**
         * A raw int that no code here interprets.
         */
        private int status;
        private DeliveryTipInfo tip;


        /**
         * Two groups are equal when this group's delivery_id is non-null and matches the other's.
         * For example, two groups with id "d1" are equal even if their goods lists differ. A group
         * with a null id equals only itself.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o instanceof DeliveryInfo) {
                return this.delivery_id != null && delivery_id.equals(((DeliveryInfo) o).getDelivery_id());
            }
            return false;
        }

        public String getDelivery_id() {
            return delivery_id;
        }

        public String getDelivery_name() {
            return delivery_name;
        }

        public FreightTipInfo getFreight_tip() {
            return freight_tip;
        }

        public List<GoodsInfo> getGoods_list() {
            return goods_list;
        }

        public int getShow_tip_step() {
            return show_tip_step;
        }

        public int getStatus() {
            return status;
        }

        public DeliveryTipInfo getTip() {
            return tip;
        }

        public void setDelivery_id(String delivery_id) {
            this.delivery_id = delivery_id;
        }

        public void setDelivery_name(String delivery_name) {
            this.delivery_name = delivery_name;
        }

        public DeliveryInfo setFreight_tip(FreightTipInfo freight_tip) {
            this.freight_tip = freight_tip;
            return this;
        }

        public void setGoods_list(List<GoodsInfo> goods_list) {
            this.goods_list = goods_list;
        }

        public void setShow_tip_step(int show_tip_step) {
            this.show_tip_step = show_tip_step;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTip(DeliveryTipInfo tip) {
            this.tip = tip;
        }

        /**
         * Returns a copy that has its own goods list but shares the same GoodsInfo objects. Adding
         * to or removing from the copy's list leaves the original's list unchanged, but changing
         * an item's num is seen through both groups.
         */
        @Override
        public DeliveryInfo clone() {
            try {
                // Object.clone copies each field by reference, so freight_tip and tip stay shared
                // with the original. Only goods_list is replaced below.
                DeliveryInfo info = (DeliveryInfo) super.clone();
                // The new list is installed on the copy before it is filled. Because the same list
                // object is filled afterwards, the copy sees every item added.
                List<GoodsInfo>goodsList =new ArrayList<>();
                info.setGoods_list(goodsList);
                // Iterates the original's list, which therefore must be non-null, or the for-each
                // throws NullPointerException. Null elements are dropped: an original of [g1,
                // null, g2] gives a copy holding [g1, g2], so the two list sizes differ by one.
                for (GoodsInfo i:getGoods_list() ) {
                    if (i != null) {
                        goodsList .add(i);
                    }else{
                        continue;
                    }
                }
                return info;
            } catch (CloneNotSupportedException e) {
                Logger2.e(e);
            }
            return new DeliveryInfo();
        }
    }

    /**
     * Element of Data.full_gift_list, describing one gift by name, quantity, ssu id, ssu format
     * and message.
     */
    public static class FullGiftInfo implements Serializable {
        private MessageInfo message;
        private String name;
        private int num;
        private String ssu_format;
        private String ssu_id;

        public MessageInfo getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getSsu_format() {
            return ssu_format;
        }

        public String getSsu_id() {
            return ssu_id;
        }

        public void setMessage(MessageInfo message) {
            this.message = message;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSsu_format(String ssu_format) {
            this.ssu_format = ssu_format;
        }

        public void setSsu_id(String ssu_id) {
            this.ssu_id = ssu_id;
        }
    }

    /**
     * Element of Data.activities. Only setActivity_type and setIcon_address return this, so a
     * chain has to start from those two.
     */
    public static class ActInfo implements Serializable {
        private String activity_id;
        private int activity_type;
        private String desc;
        private String icon_address;

        public String getActivity_id() {
            return activity_id;
        }

        public int getActivity_type() {
            return activity_type;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon_address() {
            return icon_address;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public ActInfo setActivity_type(int activity_type) {
            this.activity_type = activity_type;
            return this;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public ActInfo setIcon_address(String icon_address) {
            this.icon_address = icon_address;
            return this;
        }
    }

    /**
     * Code plus message texts. It is shared by InvalidGoodsInfo, GoodsInfo, FullGiftInfo and Data,
     * and no method here interprets the code.
     */
    public static class MessageInfo implements Serializable {
        private int code;
        private String limit_msg;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getLimit_msg() {
            return limit_msg;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setLimit_msg(String limit_msg) {
            this.limit_msg = limit_msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * Payload of CartListResult. Unlike the nested holders above, it does not implement
     * Serializable, so it cannot be passed through Java serialization as it is.
     */
    public static class Data implements Cloneable {
        private List<ActInfo> activities;
        /**
         * Stored as an int but read only through isCan_settle, which turns it into a boolean.
         */
        private int can_settle;
        private List<DeliveryInfo> delivery_list;
        private String discount_amount_desc;
        private List<FullGiftInfo> full_gift_list;
        private int group_num;
        private MessageInfo message;
        private List<InvalidGoodsInfo> non_effective_goods_list;
        /**
         * Numeric amounts are doubles here, while the matching texts such as package_desc and
         * price_desc are kept as separate Strings.
         */
        private double package_amount;
        private String package_desc;
        private String price_desc;
        private int status;
        private double total_amount;

        public List<ActInfo> getActivities() {
            return activities;
        }

        public List<DeliveryInfo> getDelivery_list() {
            return delivery_list;
        }

        public String getDiscount_amount_desc() {
            return discount_amount_desc;
        }

        public List<FullGiftInfo> getFull_gift_list() {
            return full_gift_list;
        }

        public int getGroup_num() {
            return group_num;
        }

        public MessageInfo getMessage() {
            return message;
        }

        public List<InvalidGoodsInfo> getNon_effective_goods_list() {
            return non_effective_goods_list;
        }

        public double getPackage_amount() {
            return package_amount;
        }

        public String getPackage_desc() {
            return package_desc;
        }

        public String getPrice_desc() {
            return price_desc;
        }

        public int getStatus() {
            return status;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        /**
         * True only when the stored value is exactly 1. A value of 0, 2 or -1 all give false, and
         * there is no getter that returns the raw int.
         */
        public boolean isCan_settle() {
            return can_settle == 1;
        }

        public void setActivities(List<ActInfo> activities) {
            this.activities = activities;
        }

        public void setCan_settle(int can_settle) {
            this.can_settle = can_settle;
        }

        public void setDelivery_list(List<DeliveryInfo> delivery_list) {
            this.delivery_list = delivery_list;
        }

        /**
         * The one setter of Data that returns this, so chaining on Data is possible only after
         * this call.
         */
        public Data setDiscount_amount_desc(String discount_amount_desc) {
            this.discount_amount_desc = discount_amount_desc;
            return this;
        }

        public void setFull_gift_list(List<FullGiftInfo> full_gift_list) {
            this.full_gift_list = full_gift_list;
        }

        public void setGroup_num(int group_num) {
            this.group_num = group_num;
        }

        public void setMessage(MessageInfo message) {
            this.message = message;
        }

        public void setNon_effective_goods_list(List<InvalidGoodsInfo> non_effective_goods_list) {
            this.non_effective_goods_list = non_effective_goods_list;
        }

        public void setPackage_amount(double package_amount) {
            this.package_amount = package_amount;
        }

        public void setPackage_desc(String package_desc) {
            this.package_desc = package_desc;
        }

        public void setPrice_desc(String price_desc) {
            this.price_desc = price_desc;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }
    }

}
