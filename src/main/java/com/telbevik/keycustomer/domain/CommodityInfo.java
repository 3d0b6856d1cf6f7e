/*
 * Holds one commodity record as a large set of mostly String fields, with two double prices, a
 * float weight and three ints. Apart from plain accessors, the class has two constructors, a
 * toString and an identity rule: equals and hashCode both use cid only, so records with the same
 * non-null cid count as the same item in collections. Each equals call also writes a debug line
 * through Logger2, so lookups in sets and maps log as they compare. Every String field starts
 * null, every number starts at zero, and pics starts as an empty list.
 */
package com.telbevik.keycustomer.domain;

import com.telbevik.keycustomer.Logger2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Being Serializable, a CommodityInfo can be written as a whole, including its pics list of
 * Strings.
 */
public class CommodityInfo implements Serializable {

    public String getBi_id() {
        return bi_id;
    }

    public void setBi_id(String bi_id) {
        this.bi_id = bi_id;
    }

    /**
     * bi_id has accessors but is left out of toString, as is class1_name.
     */
    private String bi_id;
    private String cid;
    private String sid;
    private String standard_item_num;
    private String activity_id;
    private String class1_id;
    private String class2_id;
    private String name;
    private String alias_name;
    private String format;
    private String pic;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    private String level;
    private String subject;
    private String sell_brand;
    /**
     * The two prices are doubles, so sums of them can carry binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double pre_price;
    private double price;
    /**
     * today_buy is kept as a String and never converted, even where it holds a number.
     */
    private String today_buy;
    private String status;

    public String getPop_short_name() {
        return pop_short_name;
    }

    /**
     * Unlike the String field is_weight, weight is a float and reads 0.0 until set.
     */
    private float weight;
    /**
     * cartNum and cartgoodnum are separate Strings, and no code here keeps them in step, so
     * setting one leaves the other unchanged.
     */
    private String cartNum;
    private String unit;
    private String is_promote;
    private String cartgoodnum;
    private String userPhone;
    private String city;
    private String cpid;
    private String end_sale_time;//截止时间
    private String is_nextday;//是否次日达标识
    private String nextday_msg;//次日达达标志文案
    private String promotemsg;
    private String is_online;
    private String is_weight;
    private String price_str;
    private String promote_amount;
    private String promote_limit;//限购
    private String promote_type;//活动类型
    private String start_sale_time;//开始时间
    /**
     * total_price, original_price, price_str and the other price strings are stored as text,
     * separate from the double price and pre_price, and nothing derives one from the other.
     */
    private String total_price;//总额
    private String pop_status;//在售状态
    private String pop_short_name;
    private String gift;// 是否为赠品
    private String giftmsg;
    private String desc;//描述信息
    private String unitprice_str;
    private String msg;
    private String is_favorite;
    private String seq;// 商品在列表展示的顺序
    private String full_name;//全名
    private String full_format;
    private String unit_price_str;
    private String has_deposit;
    private String original_price;//折扣前单价
    /**
     * Starts as an empty list, so getPics returns a non-null list unless setPics is later passed
     * null.
     */
    private ArrayList<String> pics = new ArrayList<>();

    public String getCartgoodnum() {
        return cartgoodnum;
    }

    public void setCartgoodnum(String cartgoodnum) {
        this.cartgoodnum = cartgoodnum;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getCpid() {
        return cpid;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public String getEnd_sale_time() {
        return end_sale_time;
    }

    public void setEnd_sale_time(String end_sale_time) {
        this.end_sale_time = end_sale_time;
    }

    public String getIs_nextday() {
        return is_nextday;
    }

    public void setIs_nextday(String is_nextday) {
        this.is_nextday = is_nextday;
    }

    public String getNextday_msg() {
        return nextday_msg;
    }

    public void setNextday_msg(String nextday_msg) {
        this.nextday_msg = nextday_msg;
    }

    public String getPromotemsg() {
        return promotemsg;
    }

    public void setPromotemsg(String promotemsg) {
        this.promotemsg = promotemsg;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getIs_weight() {
        return is_weight;
    }

    public void setIs_weight(String is_weight) {
        this.is_weight = is_weight;
    }

    public String getPrice_str() {
        return price_str;
    }

    public void setPrice_str(String price_str) {
        this.price_str = price_str;
    }

    public String getPromote_amount() {
        return promote_amount;
    }

    public void setPromote_amount(String promote_amount) {
        this.promote_amount = promote_amount;
    }

    public String getPromote_limit() {
        return promote_limit;
    }

    public void setPromote_limit(String promote_limit) {
        this.promote_limit = promote_limit;
    }

    public String getPromote_type() {
        return promote_type;
    }

    public void setPromote_type(String promote_type) {
        this.promote_type = promote_type;
    }

    public String getStart_sale_time() {
        return start_sale_time;
    }

    public void setStart_sale_time(String start_sale_time) {
        this.start_sale_time = start_sale_time;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getPop_status() {
        return pop_status;
    }

    public void setPop_status(String pop_status) {
        this.pop_status = pop_status;
    }

    public void setPop_short_name(String pop_short_name) {
        this.pop_short_name = pop_short_name;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getGiftmsg() {
        return giftmsg;
    }

    public void setGiftmsg(String giftmsg) {
        this.giftmsg = giftmsg;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUnitprice_str() {
        return unitprice_str;
    }

    public void setUnitprice_str(String unitprice_str) {
        this.unitprice_str = unitprice_str;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getFull_format() {
        return full_format;
    }

    public void setFull_format(String full_format) {
        this.full_format = full_format;
    }

    public String getUnit_price_str() {
        return unit_price_str;
    }

    public void setUnit_price_str(String unit_price_str) {
        this.unit_price_str = unit_price_str;
    }

    public String getHas_deposit() {
        return has_deposit;
    }

    public void setHas_deposit(String has_deposit) {
        this.has_deposit = has_deposit;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getIs_promote() {
        return is_promote;
    }

    public void setIs_promote(String is_promote) {
        this.is_promote = is_promote;
    }

    public String getAlias_name() {
        return alias_name;
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name;
    }

    public String getSell_brand() {
        return sell_brand;
    }

    public void setSell_brand(String sell_brand) {
        this.sell_brand = sell_brand;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getStandard_item_num() {
        return standard_item_num;
    }

    public void setStandard_item_num(String standard_item_num) {
        this.standard_item_num = standard_item_num;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getClass1_id() {
        return class1_id;
    }

    public void setClass1_id(String class1_id) {
        this.class1_id = class1_id;
    }

    public String getClass2_id() {
        return class2_id;
    }

    public void setClass2_id(String class2_id) {
        this.class2_id = class2_id;
    }

    public String getToday_buy() {
        return today_buy;
    }

    public void setToday_buy(String today_buy) {
        this.today_buy = today_buy;
    }

    public String getCartNum() {
        return cartNum;
    }

    public void setCartNum(String cartNum) {
        this.cartNum = cartNum;
    }

    public String getClass1_name() {
        return class1_name;
    }

    public void setClass1_name(String class1_name) {
        this.class1_name = class1_name;
    }

    /**
     * Declared after its accessors; where a field is declared has no effect on those accessors.
     */
    private String class1_name;

    /**
     * Leaves every field at its default, which gives null Strings, zero numbers and the empty pics
     * list.
     */
    public CommodityInfo() {
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Sets only cid, name, pic and the two prices; every other field keeps its default. Because
     * cid is set, a record built here already has the identity that equals and hashCode use.
     */
    public CommodityInfo(String cid, String name, String pic, double pre_price, double price) {
        this.cid = cid;
        this.name = name;
        this.pic = pic;
        this.pre_price = pre_price;
        this.price = price;
    }

    public void setSsu_id(String ssu_id) {
        this.ssu_id = ssu_id;
    }

    public String getSsu_id() {
        return ssu_id;
    }

    /**
     * ssu_id is stored and returned as given and plays no part in equals or hashCode.
     */
    private String ssu_id;

    public int getGoods_status() {
        return goods_status;
    }

    public void setGoods_status(int goods_status) {
        this.goods_status = goods_status;
    }

    /**
     * goods_status is an int and separate from the String status field; setting one does not
     * change the other.
     */
    private int goods_status;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPre_price() {
        return pre_price;
    }

    public void setPre_price(double pre_price) {
        this.pre_price = pre_price;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
    public String getStock_msg() {
        return stock_msg;
    }

    public void setStock_msg(String stock_msg) {
        this.stock_msg = stock_msg;
    }

    /**
     * stock_msg is independent of the int stock_num, and no code here builds one from the other.
     */
    private String stock_msg;

    @Override
    public String toString() {
        // Lists the fields in a fixed order with String values in single quotes; a null field
        // prints as null without quotes, since concatenation turns null into "null".
        return "CommodityInfo{" +
                "cid='" + cid + '\'' +
                ", sid='" + sid + '\'' +
                ", standard_item_num='" + standard_item_num + '\'' +
                ", activity_id='" + activity_id + '\'' +
                ", class1_id='" + class1_id + '\'' +
                ", class2_id='" + class2_id + '\'' +
                ", name='" + name + '\'' +
                ", alias_name='" + alias_name + '\'' +
                ", format='" + format + '\'' +
                ", pic='" + pic + '\'' +
                ", level='" + level + '\'' +
                ", subject='" + subject + '\'' +
                ", sell_brand='" + sell_brand + '\'' +
                ", pre_price=" + pre_price +
                ", price=" + price +
                ", today_buy='" + today_buy + '\'' +
                ", status='" + status + '\'' +
                ", weight=" + weight +
                ", cartNum='" + cartNum + '\'' +
                ", unit='" + unit + '\'' +
                ", is_promote='" + is_promote + '\'' +
                ", cartgoodnum='" + cartgoodnum + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", city='" + city + '\'' +
                ", cpid='" + cpid + '\'' +
                ", end_sale_time='" + end_sale_time + '\'' +
                ", is_nextday='" + is_nextday + '\'' +
                ", nextday_msg='" + nextday_msg + '\'' +
                ", promotemsg='" + promotemsg + '\'' +
                ", is_online='" + is_online + '\'' +
                ", is_weight='" + is_weight + '\'' +
                ", price_str='" + price_str + '\'' +
                ", promote_amount='" + promote_amount + '\'' +
                ", promote_limit='" + promote_limit + '\'' +
                ", promote_type='" + promote_type + '\'' +
                ", start_sale_time='" + start_sale_time + '\'' +
                ", total_price='" + total_price + '\'' +
                ", pop_status='" + pop_status + '\'' +
                ", pop_short_name='" + pop_short_name + '\'' +
                ", gift='" + gift + '\'' +
                ", giftmsg='" + giftmsg + '\'' +
                ", desc='" + desc + '\'' +
                ", unitprice_str='" + unitprice_str + '\'' +
                ", msg='" + msg + '\'' +
                ", is_favorite='" + is_favorite + '\'' +
                ", seq='" + seq + '\'' +
                ", full_name='" + full_name + '\'' +
                ", full_format='" + full_format + '\'' +
                ", unit_price_str='" + unit_price_str + '\'' +
                ", original_price='" + original_price + '\'' +
                ", has_deposit='" + has_deposit + '\'' +
                ", pics=" + pics +
                ", goods_status=" + goods_status +
                ", ssu_id='" + ssu_id + '\'' +
                ", stock_num=" + stock_num +
                ", stock_msg='" + stock_msg + '\'' +
                '}';
    }

    public int getStock_num() {
        return stock_num;
    }

    public void setStock_num(int stock_num) {
        this.stock_num = stock_num;
    }

    /**
     * stock_num is an int, so an unset value reads 0 and a caller cannot tell it apart from an
     * explicit zero stock.
     */
    private int stock_num;

    /**
     * Returns the live list, not a copy, so a caller that adds to it changes this object.
     */
    public ArrayList<String> getPics() {
        return pics;
    }

    /**
     * Stores the caller's list reference as it is, so later changes through that reference show
     * here too.
     */
    public void setPics(ArrayList<String> pics) {
        this.pics = pics;
    }

    /**
     * hashCode is taken from cid, so two records equal by cid hash alike and match as keys in a
     * HashMap or HashSet.
     */
    @Override
    public boolean equals(Object obj) {
        // The outcome is held in one variable so the debug log below runs on every path before the
        // method returns.
        boolean b = false;
        // The same reference is always equal, even when cid is null.
        if(this == obj) {
            b = true;
        } else {
            // instanceof is false for null, so equals(null) falls through with b still false.
            if(obj instanceof CommodityInfo) {
                CommodityInfo c = (CommodityInfo) obj;
                // A null cid on this side never matches, not even another null cid: two distinct
                // records with no cid are unequal, though both hash to 0. For example, cid "12"
                // against cid "12" gives true.
                b = this.cid != null && this.cid.equals(c.getCid());
            }
        }
        // Logs on every call and puts no separator between the result and cid, so two records with
        // cid "12" log "equals true12_12", and a non-CommodityInfo argument logs "none" in place
        // of its cid.
        Logger2.d("equals "+ b + this.cid+"_" + (obj instanceof CommodityInfo ? ((CommodityInfo) obj).getCid() : "none" ));
        return b;
    }

    @Override
    public int hashCode() {
        // Uses the same cid as equals, so equal records always hash alike. A null cid gives 0,
        // which many cid-less records then share as a bucket.
        return cid != null ? cid.hashCode() : 0;
    }
}
