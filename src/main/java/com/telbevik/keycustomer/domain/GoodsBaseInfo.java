/*
 * Holds the shared display data for one goods item: ids, name, image, several price texts,
 * promotion and activity markers, price shielding, gifts, combo items and three remind objects.
 * The price texts cover unit, weight-based, package and original prices. Prices are kept as
 * strings exactly as set, so no arithmetic or formatting happens here. It implements
 * IGoodsCommonInfo, which exposes only the unique id and the three remind objects, so code written
 * against that interface can read and replace those reminders without knowing this class. Most
 * accessors are final, so subclasses can add fields but cannot change how these are stored or
 * read.
 */
package com.telbevik.keycustomer.domain;

import com.telbevik.keycustomer.bean.TitleTagListBean;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Combo must be SearchKeyWordResult.SkuListBean.Combo or a subtype, and suits_ssu_list holds that
 * type. Java serialization of an instance also needs every referenced object, such as the combos,
 * gifts and remind objects, to be serializable.
 */
public class GoodsBaseInfo<Combo extends SearchKeyWordResult.SkuListBean.Combo> implements Serializable, IGoodsCommonInfo {
    private String pop_url;
    private String pop_short_name;
    private String sku_id;
    private String ssu_id;
    private String name;
    private String img_url;
    private String unit_price;
    private String price_unit;
    private String weight_original_unit_price; //计重商品的原价
    private String weight_price_unit; //计重商品的价格单位
    /**
     * Like every int field here, it reads 0 when never set, so an absent flag looks the same as 0.
     */
    private int is_show_weight_unit_price;//是否展示计重价格
    private String weight_unit_price;//计重商品的单价
    private String total_price;
    private String total_format;
    /**
     * Kept only as a reusable buffer, because getPromote_type rebuilds its content from
     * promote_tag on every call.
     */
    @Deprecated
    private List<Integer> promote_type;
    private int status;

    private String deposit_info;//预售商品数据。

    private int price_type;
    private int promote_tag;

    /**
     * package_price and the two include_package totals pair with total_price and original_price;
     * all are stored as given and never computed from each other here.
     */
    private String package_price;
    private String original_price;
    private String total_price_include_package;
    private String original_price_include_package;
    private String original_unit_price;//原来的单价
    private String package_price_msg;
    /**
     * May be null when no combos were set; the getter returns this same list, not a copy.
     */
    private List<Combo> suits_ssu_list;

    private String big_activity_id;//大活动id
    private int activity_type;

    private int pop_type;

    private int is_received; //是否已领取
    private String expect_arrived_remind; //到货提醒

    private int price_shield; // 是否屏蔽价格
    private String shield_text; //屏蔽文本

    /**
     * Returned by getUnique_id, the one identifier IGoodsCommonInfo exposes.
     */
    private String unique_id;

    private List<SearchKeyWordResult.SkuListBean.BuyGift> promote_gifts;

    private TitleTagListBean title_tag_list;

    //前置仓预付定金交易信息
    private String preposition_deposit_msg;

    private int show_more_type;

    /**
     * 冲顶商品活动
     */
    private PromotionRemindInfo promotion_remind_info;
    /**
     * Like promotion_remind_info, read and written through IGoodsCommonInfo as well as directly.
     */
    private PurchasePriceRemindInfo purchase_price_remind_info;
    private StatusRemindInfo status_remind_info;



    /**
     * Each getter returns the field as stored, and each setter overwrites it with no check, so
     * null strings and lists pass straight through.
     */
    public final int getActivity_type() {
        return activity_type;
    }

    public final String getBig_activity_id() {
        return big_activity_id;
    }

    public final String getDeposit_info() {
        return deposit_info;
    }

    public String getExpect_arrived_remind() {
        return expect_arrived_remind;
    }

    public final String getImg_url() {
        return img_url;
    }

    public int getIs_received() {
        return is_received;
    }

    public final int getIs_show_weight_unit_price() {
        return is_show_weight_unit_price;
    }

    public final String getName() {
        return name;
    }

    public final String getOriginal_price() {
        return original_price;
    }

    public final String getOriginal_price_include_package() {
        return original_price_include_package;
    }

    public final String getOriginal_unit_price() {
        return original_unit_price;
    }

    public final String getPackage_price() {
        return package_price;
    }

    public final String getPackage_price_msg() {
        return package_price_msg;
    }

    public final String getPop_short_name() {
        return pop_short_name;
    }

    public final int getPop_type() {
        return pop_type;
    }

    public String getPop_url() {
        return pop_url;
    }

    public String getPreposition_deposit_msg() {
        return preposition_deposit_msg;
    }

    public final int getPrice_shield() {
        return price_shield;
    }

    public final int getPrice_type() {
        return price_type;
    }

    public final String getPrice_unit() {
        return price_unit;
    }

    /**
     * Returns the stored gift list itself, so changes made through it are visible in this object.
     */
    public final List<SearchKeyWordResult.SkuListBean.BuyGift> getPromote_gifts() {
        return promote_gifts;
    }

    public final int getPromote_tag() {
        return promote_tag;
    }

    /**
     * Derives the list from promote_tag instead of the stored value: it creates the list on first
     * use, clears it and adds the current tag, so the result always has exactly one element. For
     * example, with promote_tag 3 and an earlier setPromote_type of [1, 2], the call returns [3].
     * Each call reuses and overwrites the same list, so a list kept by an earlier caller changes
     * too.
     */
    public final List<Integer> getPromote_type() {
        if(promote_type==null){
            promote_type=new ArrayList<>();
        }
        // Clearing before adding keeps a single element across repeated calls; without it the list
        // would grow by one per call.
        promote_type.clear();
        promote_type.add(getPromote_tag());
        return promote_type;
    }

    /**
     * These three remind accessors, together with getUnique_id, implement IGoodsCommonInfo.
     */
    @Override
    public final PromotionRemindInfo getPromotion_remind_info() {
        return promotion_remind_info;
    }

    @Override
    public final PurchasePriceRemindInfo getPurchase_price_remind_info() {
        return purchase_price_remind_info;
    }

    public final String getShield_text() {
        return shield_text;
    }

    public final int getShow_more_type() {
        return show_more_type;
    }

    public final String getSku_id() {
        return sku_id;
    }

    public final String getSsu_id() {
        return ssu_id;
    }

    public final int getStatus() {
        return status;
    }

    @Override
    public final StatusRemindInfo getStatus_remind_info() {
        return status_remind_info;
    }

    public final List<Combo> getSuits_ssu_list() {
        return suits_ssu_list;
    }

    public TitleTagListBean getTitle_tag_list() {
        return title_tag_list;
    }

    public final String getTotal_format() {
        return total_format;
    }

    public final String getTotal_price() {
        return total_price;
    }

    public final String getTotal_price_include_package() {
        return total_price_include_package;
    }

    @Override
    public final String getUnique_id() {
        return unique_id;
    }

    public final String getUnit_price() {
        return unit_price;
    }

    public final String getWeight_original_unit_price() {
        return weight_original_unit_price;
    }

    public final String getWeight_price_unit() {
        return weight_price_unit;
    }

    public final String getWeight_unit_price() {
        return weight_unit_price;
    }

    public final void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public final void setBig_activity_id(String big_activity_id) {
        this.big_activity_id = big_activity_id;
    }

    public final void setDeposit_info(String deposit_info) {
        this.deposit_info = deposit_info;
    }

    public void setExpect_arrived_remind(String expect_arrived_remind) {
        this.expect_arrived_remind = expect_arrived_remind;
    }

    /**
     * Returns this so that image, name, price shield and shield text can be set in one chained
     * expression; the other setters return void.
     */
    public final GoodsBaseInfo<Combo> setImg_url(String img_url) {
        this.img_url = img_url;
        return this;
    }

    public void setIs_received(int is_received) {
        this.is_received = is_received;
    }

    public final void setIs_show_weight_unit_price(int is_show_weight_unit_price) {
        this.is_show_weight_unit_price = is_show_weight_unit_price;
    }

    public final GoodsBaseInfo<Combo> setName(String name) {
        this.name = name;
        return this;
    }

    public final void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public final void setOriginal_price_include_package(String original_price_include_package) {
        this.original_price_include_package = original_price_include_package;
    }

    public final void setOriginal_unit_price(String original_unit_price) {
        this.original_unit_price = original_unit_price;
    }

    public final void setPackage_price(String package_price) {
        this.package_price = package_price;
    }

    public final void setPackage_price_msg(String package_price_msg) {
        this.package_price_msg = package_price_msg;
    }

    public final void setPop_short_name(String pop_short_name) {
        this.pop_short_name = pop_short_name;
    }

    public final void setPop_type(int pop_type) {
        this.pop_type = pop_type;
    }

    public void setPop_url(String pop_url) {
        this.pop_url = pop_url;
    }

    public void setPreposition_deposit_msg(String preposition_deposit_msg) {
        this.preposition_deposit_msg = preposition_deposit_msg;
    }

    /**
     * Returns the raw GoodsBaseInfo type, so a chain continuing from here loses the Combo type
     * argument, unlike setImg_url and setName.
     */
    public final GoodsBaseInfo setPrice_shield(int price_shield) {
        this.price_shield = price_shield;
        return this;
    }

    public final void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public final void setPrice_unit(String price_unit) {
        this.price_unit = price_unit;
    }

    public final void setPromote_gifts(List<SearchKeyWordResult.SkuListBean.BuyGift> promote_gifts) {
        this.promote_gifts = promote_gifts;
    }

    public final void setPromote_tag(int promote_tag) {
        this.promote_tag = promote_tag;
    }

    /**
     * The next getPromote_type call clears this list and refills it, so a list passed here must be
     * mutable; an unmodifiable list makes that call throw UnsupportedOperationException.
     */
    public final void setPromote_type(List<Integer> promote_type) {
        this.promote_type = promote_type;
    }

    @Override
    public final void setPromotion_remind_info(PromotionRemindInfo promotion_remind_info) {
        this.promotion_remind_info = promotion_remind_info;
    }

    @Override
    public final void setPurchase_price_remind_info(PurchasePriceRemindInfo purchase_price_remind_info) {
        this.purchase_price_remind_info = purchase_price_remind_info;
    }

    public final GoodsBaseInfo setShield_text(String shield_text) {
        this.shield_text = shield_text;
        return this;
    }

    public final void setShow_more_type(int show_more_type) {
        this.show_more_type = show_more_type;
    }

    public final void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public final void setSsu_id(String ssu_id) {
        this.ssu_id = ssu_id;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    @Override
    public final void setStatus_remind_info(StatusRemindInfo status_remind_info) {
        this.status_remind_info = status_remind_info;
    }

    public final void setSuits_ssu_list(List<Combo> suits_ssu_list) {
        this.suits_ssu_list = suits_ssu_list;
    }

    public void setTitle_tag_list(TitleTagListBean title_tag_list) {
        this.title_tag_list = title_tag_list;
    }

    public final void setTotal_format(String total_format) {
        this.total_format = total_format;
    }

    public final void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public final void setTotal_price_include_package(String total_price_include_package) {
        this.total_price_include_package = total_price_include_package;
    }


    public final void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public final void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public final void setWeight_original_unit_price(String weight_original_unit_price) {
        this.weight_original_unit_price = weight_original_unit_price;
    }

    public final void setWeight_price_unit(String weight_price_unit) {
        this.weight_price_unit = weight_price_unit;
    }

    public final void setWeight_unit_price(String weight_unit_price) {
        this.weight_unit_price = weight_unit_price;
    }
}
