/*
 * Holds a goods-detail response as plain data: GoodsDetailResult binds BaseResult to the nested
 * Data type, and Data holds one Sku, one Ssu, one SkuImageDesc and one CmsBanner, plus lists of
 * SsuFormat, SkuLevel and ServiceSupport entries. Sku points to a Shop, while Ssu fans out to
 * Promote, PromotionTags, SecKill, CouponInfo (which holds CouponTemp entries and one
 * PromotionTags), VIP, GoldAfterSale and RewardGoods, and also to domain types and
 * CategoryGoodsListResult.SsuInfo. None of the classes computes anything: each private field has a
 * setter that stores the reference as given and a getter that returns it unchanged, so lists are
 * shared rather than copied, and unset fields stay null, 0 or 0L. Ssu is the only nested class
 * that implements an interface, IGoodsCommonInfo, and it reports ssu_id as its unique id. Each
 * toString builds a readable text dump of most of its fields.
 */
package com.telbevik.keycustomer.net.result;

import com.telbevik.keycustomer.domain.IGoodsCommonInfo;
import com.telbevik.keycustomer.domain.PromotionRemindInfo;
import com.telbevik.keycustomer.domain.PromotionTag;
import com.telbevik.keycustomer.domain.PurchasePriceRemindInfo;
import com.telbevik.keycustomer.domain.StatusRemindInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */

public class GoodsDetailResult extends BaseResult<GoodsDetailResult.Data> {

    /**
     * Payload type handed to BaseResult through its type parameter. No constructor sets anything,
     * so every field is null until its setter runs, and callers reading sku, ssu or a list must
     * handle null before dereferencing it.
     */
    public static class Data{

        private Sku sku;
        /**
         * Each SsuFormat entry carries its own ssu_id, so a format entry can be matched against
         * the Ssu below, whose getUnique_id returns that same ssu_id value.
         */
        private ArrayList<SsuFormat> ssu_format_list;
        private Ssu ssu;
        /**
         * Ordered list of name/value string pairs; the order is whatever the list was given in,
         * since nothing here sorts or deduplicates entries.
         */
        private ArrayList<SkuLevel> sku_level;
        private SkuImageDesc sku_image_desc;
        private ArrayList<ServiceSupport> service_support;
        /**
         * The only Data field named in camelCase rather than snake_case, and the one field that
         * toString below leaves out, so a printed Data never shows it.
         */
        private CmsBanner cmsBanner;
        public void setSku(Sku sku) {
            this.sku = sku;
        }
        public Sku getSku() {
            return sku;
        }

        /**
         * Stores the list reference itself, so later changes made through the caller's reference
         * show up in getSsu_format_list, and the other way round.
         */
        public void setSsu_format_list(ArrayList<SsuFormat> ssu_format_list) {
            this.ssu_format_list = ssu_format_list;
        }
        public ArrayList<SsuFormat> getSsu_format_list() {
            return ssu_format_list;
        }

        public void setSsu(Ssu ssu) {
            this.ssu = ssu;
        }
        public Ssu getSsu() {
            return ssu;
        }

        public void setSku_level(ArrayList<SkuLevel> sku_level) {
            this.sku_level = sku_level;
        }
        public ArrayList<SkuLevel> getSku_level() {
            return sku_level;
        }

        public void setSku_image_desc(SkuImageDesc sku_image_desc) {
            this.sku_image_desc = sku_image_desc;
        }
        public SkuImageDesc getSku_image_desc() {
            return sku_image_desc;
        }

        public void setService_support(ArrayList<ServiceSupport> service_support) {
            this.service_support = service_support;
        }
        public ArrayList<ServiceSupport> getService_support() {
            return service_support;
        }

        public CmsBanner getCmsBanner() {
            return cmsBanner;
        }

        public void setCmsBanner(CmsBanner cmsBanner) {
            this.cmsBanner = cmsBanner;
        }

        @Override
        public String toString() {
            // Concatenation calls each nested object's own toString, so Sku, Ssu and list entries
            // expand inline; a null field prints as the text null instead of throwing, because
            // string concatenation converts null references that way.
            return "Data{" +
                    "sku=" + sku +
                    ", ssu_format_list=" + ssu_format_list +
                    ", ssu=" + ssu +
                    ", sku_level=" + sku_level +
                    ", sku_image_desc=" + sku_image_desc +
                    ", service_support=" + service_support +
                    '}';
        }
    }


    /**
     * Goods-level block: sku_id, display name, picture list, pop and bi fields, Shop, brand, level
     * and the favorite flag. Its only numeric fields are pop_id, pop_type and isFavorite, which
     * read 0 when never set.
     */
    public static class Sku{

        private String sku_id;
        private String name;
        private ArrayList<String> sku_pics;
        /**
         * Held as int, so an unset pop_id and an explicit 0 look the same to callers.
         */
        private int pop_id;
        private int pop_type;
        private String pop_short_name;
        private String bi_alias_name;
        private String bi_id;
        private String bi_name;
        private Shop shop;
        private String brand;
        private List<String> promote_tag_pics;
        private String level;
        /**
         * An int rather than a boolean, so callers compare against numbers; a value that was never
         * set reads as 0.
         */
        private int isFavorite;  //关注状态标志位

        /**
         * Uses the domain PromotionTag type (singular), which is a different class from the nested
         * PromotionTags below; it is also the one Sku field that toString leaves out.
         */
        private List<PromotionTag> tag_list;

        public List<PromotionTag> getTag_list() {
            return tag_list;
        }

        public void setTag_list(List<PromotionTag> tag_list) {
            this.tag_list = tag_list;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        /**
         * Writing here changes only this object; nothing in these classes passes the new value on
         * anywhere else.
         */
        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }
        public String getSku_id() {
            return sku_id;
        }

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setSku_pics(ArrayList<String> sku_pics) {
            this.sku_pics = sku_pics;
        }
        public ArrayList<String> getSku_pics() {
            return sku_pics;
        }

        public void setPop_id(int pop_id) {
            this.pop_id = pop_id;
        }
        public int getPop_id() {
            return pop_id;
        }

        public void setPop_type(int pop_type) {
            this.pop_type = pop_type;
        }
        public int getPop_type() {
            return pop_type;
        }

        public void setPop_short_name(String pop_short_name) {
            this.pop_short_name = pop_short_name;
        }
        public String getPop_short_name() {
            return pop_short_name;
        }

        public void setBi_alias_name(String bi_alias_name) {
            this.bi_alias_name = bi_alias_name;
        }
        public String getBi_alias_name() {
            return bi_alias_name;
        }

        public void setBi_id(String bi_id) {
            this.bi_id = bi_id;
        }
        public String getBi_id() {
            return bi_id;
        }

        public void setBi_name(String bi_name) {
            this.bi_name = bi_name;
        }
        public String getBi_name() {
            return bi_name;
        }

        public void setShop(Shop shop) {
            this.shop = shop;
        }
        public Shop getShop() {
            return shop;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }
        public String getBrand() {
            return brand;
        }

        public void setPromote_tag_pics(List<String> promote_tag_pics) {
            this.promote_tag_pics = promote_tag_pics;
        }
        public List<String> getPromote_tag_pics() {
            return promote_tag_pics;
        }

        public void setLevel(String level) {
            this.level = level;
        }
        public String getLevel() {
            return level;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes while ints, lists and shop are not, so a
            // null name prints as 'null' and a null shop prints as plain null.
            return "Sku{" +
                    "sku_id='" + sku_id + '\'' +
                    ", name='" + name + '\'' +
                    ", sku_pics=" + sku_pics +
                    ", pop_id=" + pop_id +
                    ", pop_type=" + pop_type +
                    ", pop_short_name='" + pop_short_name + '\'' +
                    ", bi_alias_name='" + bi_alias_name + '\'' +
                    ", bi_id='" + bi_id + '\'' +
                    ", bi_name='" + bi_name + '\'' +
                    ", shop=" + shop +
                    ", brand='" + brand + '\'' +
                    ", promote_tag_pics=" + promote_tag_pics +
                    ", level='" + level + '\'' +
                    ", isFavorite=" + isFavorite +
                    '}';
        }
    }


    /**
     * Four plain strings with no validation; any of them can be null.
     */
    public static class Shop{

        private String shop_name;
        private String shop_logo;
        private String shop_desc;
        private String shop_url;

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }
        public String getShop_name() {
            return shop_name;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }
        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_desc(String shop_desc) {
            this.shop_desc = shop_desc;
        }
        public String getShop_desc() {
            return shop_desc;
        }

        public void setShop_url(String shop_url) {
            this.shop_url = shop_url;
        }
        public String getShop_url() {
            return shop_url;
        }

        @Override
        public String toString() {
            return "Shop{" +
                    "shop_name='" + shop_name + '\'' +
                    ", shop_logo='" + shop_logo + '\'' +
                    ", shop_desc='" + shop_desc + '\'' +
                    ", shop_url='" + shop_url + '\'' +
                    '}';
        }
    }


    /**
     * One selectable format of the goods, with its own ssu_id, price text and promotion markers.
     */
    public static class SsuFormat{

        private String ssu_id;
        private String ssu_format;
        private String ssu_fp;
        /**
         * Boxed Integer entries can be null; unboxing a null entry into an int, for example in a
         * for (int t : list) loop, throws NullPointerException.
         */
        private ArrayList<Integer> promote_type;
        /**
         * Int flag that reads 0 when never set, so an entry with no value given looks like one set
         * to 0.
         */
        private int is_default;
        /**
         * Price kept as text, so no rounding or parsing happens here; any arithmetic needs parsing
         * first, and parsing null or non-numeric text throws.
         */
        private String ssu_price;
        private int promote_tag;
        private String promote_tag_name;

        public int getPromote_tag() {
            return promote_tag;
        }

        public void setPromote_tag(int promote_tag) {
            this.promote_tag = promote_tag;
        }

        public String getPromote_tag_name() {
            return promote_tag_name;
        }

        public void setPromote_tag_name(String promote_tag_name) {
            this.promote_tag_name = promote_tag_name;
        }

        public void setSsu_id(String ssu_id) {
            this.ssu_id = ssu_id;
        }
        public String getSsu_id() {
            return ssu_id;
        }

        public void setSsu_format(String ssu_format) {
            this.ssu_format = ssu_format;
        }
        public String getSsu_format() {
            return ssu_format;
        }

        public void setSsu_fp(String ssu_fp) {
            this.ssu_fp = ssu_fp;
        }
        public String getSsu_fp() {
            return ssu_fp;
        }

        public void setPromote_type(ArrayList<Integer> promote_type) {
            this.promote_type = promote_type;
        }
        public ArrayList<Integer> getPromote_type() {
            return promote_type;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
        public int getIs_default() {
            return is_default;
        }

        public void setSsu_price(String ssu_price) {
            this.ssu_price = ssu_price;
        }
        public String getSsu_price() {
            return ssu_price;
        }

        @Override
        public String toString() {
            // Prints every field except ssu_price and promote_tag_name, so those two do not show
            // up in a dump of SsuFormat.
            return "SsuFormat{" +
                    "ssu_id='" + ssu_id + '\'' +
                    ", ssu_format='" + ssu_format + '\'' +
                    ", ssu_fp='" + ssu_fp + '\'' +
                    ", promote_type=" + promote_type +
                    ", is_default=" + is_default +
                    ", promote_tag=" + promote_tag +
                    '}';
        }
    }


    public static class Ssu implements IGoodsCommonInfo{

        private String sale_c1_id;
        private String sale_c2_id;
        private String ssu_fp;
        private String ssu_id;
        /**
         * unit_price, original_price and total_price are all text, and nothing here keeps any
         * relation between them; each is stored exactly as set.
         */
        private String unit_price;
        private String original_price;
        private String total_price;
        private String price_unit;
        private String package_price_str;
        private String ssu_format;
        private ArrayList<Promote> promote;
        /**
         * A list of PromotionTags, whereas CouponInfo.tags_list with the same name holds a single
         * PromotionTags, so code moving between the two must adapt the shape.
         */
        private List<PromotionTags> tags_list;
        private String ssb_desc;
        private StatusRemindInfo status_remind_info;
        /**
         * Int that reads 0 when never set; nothing here checks its range.
         */
        private int price_type;
        private PromotionRemindInfo promotion_remind_info;
        private List<String> promote_tag_pics;
        /**
         * Same shape as SsuFormat.promote_type: boxed Integer entries, which can be null.
         */
        private ArrayList<Integer> promote_type;
        /**
         * Entries are of another result class's nested type, CategoryGoodsListResult.SsuInfo, not
         * of this class's Ssu.
         */
        private List<CategoryGoodsListResult.SsuInfo> ssu_list;
        private String big_activity_id;
        private int promote_tag;
        /**
         * The one camelCase field name in Ssu; its accessors are getSecKill and setSecKill.
         */
        private SecKill secKill;
        private PurchasePriceRemindInfo purchase_price_remind_info;
        private CouponInfo coupon_info;
        /**
         * Int kept next to shield_text; the two are set independently, so nothing here keeps them
         * consistent with each other.
         */
        private int price_shield;
        private String shield_text;
        private VIP vip_remind_info;
        private GoldAfterSale refund_remind_info;//凭证售后提醒
        private RewardGoods reward_goods_tag;
        /**
         * Entries share the PromotionRemindInfo.GoodsListPromote type with VIP.remind_pic.
         */
        private ArrayList<PromotionRemindInfo.GoodsListPromote> price_tag_pic; //价格标示图片
        private String promote_tag_name;

        public String getPromote_tag_name() {
            return promote_tag_name;
        }

        public void setPromote_tag_name(String promote_tag_name) {
            this.promote_tag_name = promote_tag_name;
        }

        public ArrayList<PromotionRemindInfo.GoodsListPromote> getPrice_tag_pic() {
            return price_tag_pic;
        }

        public void setPrice_tag_pic(ArrayList<PromotionRemindInfo.GoodsListPromote> price_tag_pic) {
            this.price_tag_pic = price_tag_pic;
        }

        /**
         * Required by IGoodsCommonInfo; renaming this method or changing its parameter type stops
         * the class compiling while the interface declares it.
         */
        @Override
        public void setStatus_remind_info(StatusRemindInfo status_remind_info) {
            this.status_remind_info = status_remind_info;
        }

        @Override
        public StatusRemindInfo getStatus_remind_info() {
            return status_remind_info;
        }

        public GoldAfterSale getRefund_remind_info() {
            return refund_remind_info;
        }

        public void setRefund_remind_info(GoldAfterSale refund_remind_info) {
            this.refund_remind_info = refund_remind_info;
        }

        @Override
        public void setPurchase_price_remind_info(PurchasePriceRemindInfo purchase_price_remind_info) {
            this.purchase_price_remind_info = purchase_price_remind_info;
        }

        @Override
        public PurchasePriceRemindInfo getPurchase_price_remind_info() {
            return purchase_price_remind_info;
        }

        @Override
        public void setPromotion_remind_info(PromotionRemindInfo promotion_remind_info) {
            this.promotion_remind_info = promotion_remind_info;
        }

        @Override
        public PromotionRemindInfo getPromotion_remind_info() {
            return promotion_remind_info;
        }

        public int getPrice_shield() {
            return price_shield;
        }

        public void setPrice_shield(int price_shield) {
            this.price_shield = price_shield;
        }

        public String getShield_text() {
            return shield_text;
        }

        public void setShield_text(String shield_text) {
            this.shield_text = shield_text;
        }


        public SecKill getSecKill() {
            return secKill;
        }

        public void setSecKill(SecKill secKill) {
            this.secKill = secKill;
        }

        public VIP getVip_remind_info() {
            return vip_remind_info;
        }

        public void setVip_remind_info(VIP vip_remind_info) {
            this.vip_remind_info = vip_remind_info;
        }

        public CouponInfo getCoupon_info() {
            return coupon_info;
        }

        public void setCoupon_info(CouponInfo coupon_info) {
            this.coupon_info = coupon_info;
        }

        public int getPromote_tag() {
            return promote_tag;
        }

        public void setPromote_tag(int promote_tag) {
            this.promote_tag = promote_tag;
        }

        public String getBig_activity_id() {
            return big_activity_id;
        }

        public void setBig_activity_id(String big_activity_id) {
            this.big_activity_id = big_activity_id;
        }

        public void setSale_c1_id(String sale_c1_id) {
            this.sale_c1_id = sale_c1_id;
        }
        public String getSale_c1_id() {
            return sale_c1_id;
        }

        public void setSale_c2_id(String sale_c2_id) {
            this.sale_c2_id = sale_c2_id;
        }
        public String getSale_c2_id() {
            return sale_c2_id;
        }

        public void setSsu_fp(String ssu_fp) {
            this.ssu_fp = ssu_fp;
        }
        public String getSsu_fp() {
            return ssu_fp;
        }

        public void setSsu_id(String ssu_id) {
            this.ssu_id = ssu_id;
        }
        public String getSsu_id() {
            return ssu_id;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }
        public String getUnit_price() {
            return unit_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }
        public String getOriginal_price() {
            return original_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
        public String getTotal_price() {
            return total_price;
        }

        public void setPrice_unit(String price_unit) {
            this.price_unit = price_unit;
        }
        public String getPrice_unit() {
            return price_unit;
        }

        public void setPackage_price_str(String package_price_str) {
            this.package_price_str = package_price_str;
        }
        public String getPackage_price_str() {
            return package_price_str;
        }

        public void setSsu_format(String ssu_format) {
            this.ssu_format = ssu_format;
        }
        public String getSsu_format() {
            return ssu_format;
        }

        public void setPromote(ArrayList<Promote> promote) {
            this.promote = promote;
        }
        public ArrayList<Promote> getPromote() {
            return promote;
        }

        public List<PromotionTags> getTags_list() {
            return tags_list;
        }

        public void setTags_list(List<PromotionTags> tags_list) {
            this.tags_list = tags_list;
        }


        public void setSsb_desc(String ssb_desc) {
            this.ssb_desc = ssb_desc;
        }
        public String getSsb_desc() {
            return ssb_desc;
        }

        public void setPrice_type(int price_type) {
            this.price_type = price_type;
        }
        public int getPrice_type() {
            return price_type;
        }

        public List<String> getPromote_tag_pics() {
            return promote_tag_pics;
        }

        public void setPromote_tag_pics(List<String> promote_tag_pics) {
            this.promote_tag_pics = promote_tag_pics;
        }

        public ArrayList<Integer> getPromote_type() {
            return promote_type;
        }

        public void setPromote_type(ArrayList<Integer> promote_type) {
            this.promote_type = promote_type;
        }

        public List<CategoryGoodsListResult.SsuInfo> getSsu_list() {
            return ssu_list;
        }

        public void setSsu_list(List<CategoryGoodsListResult.SsuInfo> ssu_list) {
            this.ssu_list = ssu_list;
        }

        /**
         * Reads is_alone_sale, which is declared further down; Java lets methods use fields
         * declared later in the class body.
         */
        public String getIs_alone_sale() {
            return is_alone_sale;
        }

        public void setIs_alone_sale(String is_alone_sale) {
            this.is_alone_sale = is_alone_sale;
        }

        public RewardGoods getReward_goods_tag() {
            return reward_goods_tag;
        }

        public void setReward_goods_tag(RewardGoods reward_goods_tag) {
            this.reward_goods_tag = reward_goods_tag;
        }

        /**
         * Text rather than an int, unlike the other flags in Ssu, so callers compare strings here.
         */
        private String is_alone_sale;            //商品是否必须单独购买标志

        @Override
        public String toString() {
            // Prints every field except is_alone_sale; two adjacent field names with no separator
            // stay readable because each label starts with a comma.
            return "Ssu{" +
                    "sale_c1_id='" + sale_c1_id + '\'' +
                    ", sale_c2_id='" + sale_c2_id + '\'' +
                    ", ssu_fp='" + ssu_fp + '\'' +
                    ", ssu_id='" + ssu_id + '\'' +
                    ", unit_price='" + unit_price + '\'' +
                    ", original_price='" + original_price + '\'' +
                    ", total_price='" + total_price + '\'' +
                    ", price_unit='" + price_unit + '\'' +
                    ", package_price_str='" + package_price_str + '\'' +
                    ", ssu_format='" + ssu_format + '\'' +
                    ", promote=" + promote +
                    ", tags_list=" + tags_list +
                    ", ssb_desc='" + ssb_desc + '\'' +
                    ", status_remind_info=" + status_remind_info +
                    ", price_type=" + price_type +
                    ", promotion_remind_info=" + promotion_remind_info +
                    ", promote_tag_pics=" + promote_tag_pics +
                    ", promote_type=" + promote_type +
                    ", ssu_list=" + ssu_list +
                    ", big_activity_id='" + big_activity_id + '\'' +
                    ", promote_tag=" + promote_tag +
                    ", secKill=" + secKill +
                    ", purchase_price_remind_info=" + purchase_price_remind_info +
                    ", coupon_info=" + coupon_info +
                    ", price_shield=" + price_shield +
                    ", shield_text='" + shield_text + '\'' +
                    ", vip_remind_info=" + vip_remind_info +
                    ", refund_remind_info=" + refund_remind_info +
                    ", reward_goods_tag=" + reward_goods_tag +
                    ", price_tag_pic=" + price_tag_pic+
                    ", promote_tag_name='" + promote_tag_name + '\'' +
                    '}';
        }

        /**
         * Returns ssu_id itself, so two Ssu objects with the same ssu_id report the same id, a
         * later setSsu_id call changes the id reported, and the id is null if ssu_id was never
         * set.
         */
        @Override
        public String getUnique_id() {
            return ssu_id;
        }
    }


    /**
     * Display data for one promotion entry; isShow, imgWidth and imgHeight are ints that read 0
     * when never set.
     */
    public static class Promote{

        private int promote_type;
        private String promotemsg;
        private int isShow;
        private String imgUrl;
        /**
         * Width and height read 0 when never set; for example, the int ratio 300 / 100 gives 3,
         * but 300 / 0 throws ArithmeticException, so check imgHeight before dividing.
         */
        private int imgWidth;
        private int imgHeight;

        public void setPromote_type(int promote_type) {
            this.promote_type = promote_type;
        }
        public int getPromote_type() {
            return promote_type;
        }

        public void setPromotemsg(String promotemsg) {
            this.promotemsg = promotemsg;
        }
        public String getPromotemsg() {
            return promotemsg;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }
        public int getIsShow() {
            return isShow;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgWidth(int imgWidth) {
            this.imgWidth = imgWidth;
        }
        public int getImgWidth() {
            return imgWidth;
        }

        public void setImgHeight(int imgHeight) {
            this.imgHeight = imgHeight;
        }
        public int getImgHeight() {
            return imgHeight;
        }

        @Override
        public String toString() {
            return "Promote{" +
                    "promote_type=" + promote_type +
                    ", promotemsg='" + promotemsg + '\'' +
                    ", isShow=" + isShow +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", imgWidth=" + imgWidth +
                    ", imgHeight=" + imgHeight +
                    '}';
        }
    }


    /**
     * A plain name/value string pair; both parts may be null.
     */
    public static class SkuLevel{

        private String name;
        private String value;

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setValue(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return "SkuLevel{" +
                    "name='" + name + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }


    /**
     * Holds two separate lists; nothing here keeps their sizes equal, so a loop over image that
     * reads desc at the same index must check desc.size() first to avoid
     * IndexOutOfBoundsException.
     */
    public static class SkuImageDesc{

        private ArrayList<String> desc;
        private ArrayList<String> image;

        public void setDesc(ArrayList<String> desc) {
            this.desc = desc;
        }
        public ArrayList<String> getDesc() {
            return desc;
        }

        public void setImage(ArrayList<String> image) {
            this.image = image;
        }
        public ArrayList<String> getImage() {
            return image;
        }

        @Override
        public String toString() {
            // Prints image before desc, the reverse of the field order above.
            return "SkuImageDesc{" +
                    "image=" + image +
                    ", desc=" + desc +
                    '}';
        }
    }


    /**
     * Three strings per entry, all stored as given and possibly null.
     */
    public static class ServiceSupport{    //服务支持
        private String img_url;
        private String title;
        private String content;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public String toString() {
            return "ServiceSupport{" +
                    "img_url='" + img_url + '\'' +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }


    /**
     * The three time fields are long and nothing here compares them; a caller working out a
     * remaining time subtracts in the fields' own unit, for example seckill_end_time 5000 minus
     * sever_timestamp 3000 gives 2000.
     */
    public static class SecKill{

        /**
         * The field is spelled sever_timestamp, and its accessors use the same spelling.
         */
        private long sever_timestamp;
        private long seckill_st_time;
        private long seckill_end_time;
        private int seckill_type;
        private String seckill_str;
        private String activity_id;
        private String seckill_limit_remind;  //秒杀限购提示文案

        public String getSeckill_limit_remind() {
            return seckill_limit_remind;
        }

        public void setSeckill_limit_remind(String seckill_limit_remind) {
            this.seckill_limit_remind = seckill_limit_remind;
        }

        public void setSever_timestamp(long sever_timestamp) {
            this.sever_timestamp = sever_timestamp;
        }

        public long getSever_timestamp() {
            return sever_timestamp;
        }

        public void setSeckill_st_time(long seckill_st_time) {
            this.seckill_st_time = seckill_st_time;
        }

        public long getSeckill_st_time() {
            return seckill_st_time;
        }

        public void setSeckill_end_time(long seckill_end_time) {
            this.seckill_end_time = seckill_end_time;
        }

        public long getSeckill_end_time() {
            return seckill_end_time;
        }

        public void setSeckill_type(int seckill_type) {
            this.seckill_type = seckill_type;
        }

        public int getSeckill_type() {
            return seckill_type;
        }

        public void setSeckill_str(String seckill_str) {
            this.seckill_str = seckill_str;
        }

        public String getSeckill_str() {
            return seckill_str;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        @Override
        public String toString() {
            // Prints every field except seckill_limit_remind.
            return "SecKill{" +
                    "sever_timestamp=" + sever_timestamp +
                    ", seckill_st_time=" + seckill_st_time +
                    ", seckill_end_time=" + seckill_end_time +
                    ", seckill_type=" + seckill_type +
                    ", seckill_str='" + seckill_str + '\'' +
                    ", activity_id='" + activity_id + '\'' +
                    '}';
        }
    }

    //商品优惠券
    public static class CouponInfo{

        /**
         * The accessors come before the fields they use, which are declared below; Java lets
         * methods use fields declared later in the class body.
         */
        public List<CouponTemp> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<CouponTemp> coupon_list) {
            this.coupon_list = coupon_list;
        }

        public PromotionTags getTags_list() {
            return tags_list;
        }

        public void setTags_list(PromotionTags tags_list) {
            this.tags_list = tags_list;
        }

        /**
         * coupon_list holds CouponTemp entries, while tags_list is one PromotionTags object, not a
         * list, despite sharing its name with Ssu.tags_list.
         */
        private List<CouponTemp> coupon_list;
        private PromotionTags tags_list;

        @Override
        public String toString() {
            return "CouponInfo{" +
                    "tags_list=" + tags_list +
                    ", coupon_list=" + coupon_list +
                    '}';
        }
    }

    public static class CouponTemp{                    //优惠券
        /**
         * Int that reads 0 when never set; the money-like fields below are text and are not parsed
         * here.
         */
        private int status;
        private String coupon_id;
        private String coupon_name;
        private String value;
        private String expire_str;
        private String condition_detail;
        private String condition_threshold_money;
        private String threshold_msg;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getExpire_str() {
            return expire_str;
        }

        public void setExpire_str(String expire_str) {
            this.expire_str = expire_str;
        }

        public String getCondition_detail() {
            return condition_detail;
        }

        public void setCondition_detail(String condition_detail) {
            this.condition_detail = condition_detail;
        }

        public String getCondition_threshold_money() {
            return condition_threshold_money;
        }

        public void setCondition_threshold_money(String condition_threshold_money) {
            this.condition_threshold_money = condition_threshold_money;
        }

        public String getThreshold_msg() {
            return threshold_msg;
        }

        public void setThreshold_msg(String threshold_msg) {
            this.threshold_msg = threshold_msg;
        }

        @Override
        public String toString() {
            // Prints all eight fields; string fields are quoted, so an empty value shows as '' and
            // an unset one shows as 'null'.
            return "CouponTemp{" +
                    "status=" + status +
                    ", coupon_id='" + coupon_id + '\'' +
                    ", coupon_name='" + coupon_name + '\'' +
                    ", value='" + value + '\'' +
                    ", expire_str='" + expire_str + '\'' +
                    ", condition_detail='" + condition_detail + '\'' +
                    ", condition_threshold_money='" + condition_threshold_money + '\'' +
                    ", threshold_msg='" + threshold_msg + '\'' +
                    '}';
        }
    }

    /**
     * Styling and content for one tag. Colors are kept as strings and are not parsed or checked,
     * and corner_radius is an int that reads 0 when never set.
     */
    public static class PromotionTags{
        private String tag;
        private int tag_type;
        private int corner_radius;          //圆角
        private String text_color;           //文字颜色
        private String frame_color;          //边框颜色
        private String background_color;     //背景颜色

        /**
         * Reads msg, which is declared just below; its place between the accessors does not affect
         * behavior.
         */
        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        private String msg;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getTag_type() {
            return tag_type;
        }

        public void setTag_type(int tag_type) {
            this.tag_type = tag_type;
        }

        public int getCorner_radius() {
            return corner_radius;
        }

        public void setCorner_radius(int corner_radius) {
            this.corner_radius = corner_radius;
        }

        public String getText_color() {
            return text_color;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }

        public String getFrame_color() {
            return frame_color;
        }

        public void setFrame_color(String frame_color) {
            this.frame_color = frame_color;
        }

        public String getBackground_color() {
            return background_color;
        }

        public void setBackground_color(String background_color) {
            this.background_color = background_color;
        }

        /**
         * Int flag here, while Promote uses isShow for a similar purpose, so the two are read
         * through different getter names.
         */
        private int is_show;

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String id;

        @Override
        public String toString() {
            // Prints every field of the class, with msg last even though it is declared earlier.
            return "PromotionTags{" +
                    "tag='" + tag + '\'' +
                    ", tag_type=" + tag_type +
                    ", corner_radius=" + corner_radius +
                    ", text_color='" + text_color + '\'' +
                    ", frame_color='" + frame_color + '\'' +
                    ", background_color='" + background_color + '\'' +
                    ", is_show=" + is_show +
                    ", id='" + id + '\'' +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }

    /**
     * All accessors come before the fields; is_remind is an int that reads 0 when never set, and
     * remind_pic shares its type with the entries of Ssu.price_tag_pic.
     */
    public static class VIP{
        public int getIs_remind() {
            return is_remind;
        }

        public void setIs_remind(int is_remind) {
            this.is_remind = is_remind;
        }

        public String getRemind_text() {
            return remind_text;
        }

        public void setRemind_text(String remind_text) {
            this.remind_text = remind_text;
        }

        public String getGoto_url() {
            return goto_url;
        }

        public void setGoto_url(String goto_url) {
            this.goto_url = goto_url;
        }

        public String getGoto_text() {
            return goto_text;
        }

        public void setGoto_text(String goto_text) {
            this.goto_text = goto_text;
        }

        public PromotionRemindInfo.GoodsListPromote getRemind_pic() {
            return remind_pic;
        }

        public void setRemind_pic(PromotionRemindInfo.GoodsListPromote remind_pic) {
            this.remind_pic = remind_pic;
        }

        private int is_remind;
        private String remind_text;
        private String goto_url;
        private String goto_text;

        private PromotionRemindInfo.GoodsListPromote remind_pic;

        @Override
        public String toString() {
            return "VIP{" +
                    "is_remind=" + is_remind +
                    ", remind_text='" + remind_text + '\'' +
                    ", goto_url='" + goto_url + '\'' +
                    ", goto_text='" + goto_text + '\'' +
                    ", remind_pic=" + remind_pic +
                    '}';
        }

    }

    /**
     * Reminder block reached through Ssu.refund_remind_info; is_remind reads 0 when never set, and
     * the other fields are strings stored as given.
     */
    public static class GoldAfterSale{
        private  String title;
        private String type;
        private String remind_compensate_ratio;  //返利比例
        private int is_remind;
        private String remind_text;
        private String goto_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRemind_compensate_ratio() {
            return remind_compensate_ratio;
        }

        public void setRemind_compensate_ratio(String remind_compensate_ratio) {
            this.remind_compensate_ratio = remind_compensate_ratio;
        }

        public int getIs_remind() {
            return is_remind;
        }

        public void setIs_remind(int is_remind) {
            this.is_remind = is_remind;
        }

        public String getRemind_text() {
            return remind_text;
        }

        public void setRemind_text(String remind_text) {
            this.remind_text = remind_text;
        }

        public String getGoto_url() {
            return goto_url;
        }

        public void setGoto_url(String goto_url) {
            this.goto_url = goto_url;
        }

        @Override
        public String toString() {
            // Leaves out title and type, so a dump shows only the ratio, the flag, the text and
            // goto_url.
            return "GoldAfterSale{" +
                    "remind_compensate_ratio='" + remind_compensate_ratio + '\'' +
                    ", is_remind=" + is_remind +
                    ", remind_text='" + remind_text + '\'' +
                    ", goto_url='" + goto_url + '\'' +
                    '}';
        }
    }

    /**
     * Mirrors the styling fields of PromotionTags, but tag_type is a String here rather than an
     * int, it adds attr_code, and it has no is_show or id fields; the same values cannot be copied
     * across without converting tag_type.
     */
    public static class RewardGoods{
        private String tag;
        private String tag_type;
        private int corner_radius;          //圆角
        private String text_color;           //文字颜色
        private String frame_color;          //边框颜色
        private String background_color;     //背景颜色
        private String attr_code;
        private String msg;



        /**
         * All getters are grouped before all setters; each still only reads or writes its own
         * field.
         */
        public String getTag_type() {
            return tag_type;
        }

        public int getCorner_radius() {
            return corner_radius;
        }

        public String getText_color() {
            return text_color;
        }

        public String getFrame_color() {
            return frame_color;
        }

        public String getBackground_color() {
            return background_color;
        }

        public String getTag() {
            return tag;
        }

        public String getAttr_code() {
            return attr_code;
        }

        public String getMsg() {
            return msg;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTag_type(String tag_type) {
            this.tag_type = tag_type;
        }

        public void setCorner_radius(int corner_radius) {
            this.corner_radius = corner_radius;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }

        public void setFrame_color(String frame_color) {
            this.frame_color = frame_color;
        }

        public void setBackground_color(String background_color) {
            this.background_color = background_color;
        }

        public void setAttr_code(String attr_code) {
            this.attr_code = attr_code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public String toString() {
            // Includes every field, with attr_code printed right after tag_type rather than in
            // declaration order.
            return "RewardGoods{" +
                    "tag='" + tag + '\'' +
                    ", tag_type='" + tag_type + '\'' +
                    ", attr_code='" + attr_code + '\'' +
                    ", corner_radius=" + corner_radius +
                    ", text_color='" + text_color + '\'' +
                    ", frame_color='" + frame_color + '\'' +
                    ", background_color='" + background_color + '\'' +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }
}
