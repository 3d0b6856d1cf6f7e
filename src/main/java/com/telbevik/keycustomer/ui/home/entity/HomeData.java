/*
 * Holds one home page payload: page id and name, background colours and image, a raw array of page
 * sections, and the wallet, recommended goods, promotions, coupons, company info and version
 * blocks. Each field is tagged with the key paired to it through @JsonFieldName; accessors only
 * read or replace the fields, and toString prints them all for logging.
 */
package com.telbevik.keycustomer.ui.home.entity;

import com.telbevik.android.cms.bean.BgImgInfo;
import com.telbevik.keycustomer.JsonFieldName;
import com.google.gson.JsonArray;

import java.util.List;

public class HomeData {

    /**
     * The key page_id is paired with a field named just id, so getId and setId are its accessors;
     * as an int it reads 0 when never set.
     */
    @JsonFieldName("page_id")
    private int id;

    @JsonFieldName("page_name")
    private String pageName;

    @JsonFieldName("bg_start_color")
    private String bgColorStart;

    @JsonFieldName("bg_end_color")
    private String bgColorEnd;

    @JsonFieldName("bg_img")
    private BgImgInfo bgImg;

    /**
     * Page sections are kept as a Gson JsonArray rather than as typed objects, so each element
     * stays unparsed JSON that the caller must read and convert itself; null until set.
     */
    @JsonFieldName("page_data")
    private JsonArray pageData;

    @JsonFieldName("wallet")
    private HomeWallet wallet;

    @JsonFieldName("recommend_goods")
    private HomeRecommend recommendGoods;

    /**
     * Lists are stored and returned as the same reference, not copied, so edits made through a
     * getter's result change this object; both lists are null until set.
     */
    @JsonFieldName("promote_activities")
    private List<HomePromote> promoteActivities;

    @JsonFieldName("coupon_list")
    private List<HomeCoupon> couponList;

    /**
     * The key is camel case, unlike the snake-case keys of the other fields.
     */
    @JsonFieldName("companyInfo")
    private HomeCompanyInfo companyInfo;

    /**
     * The version is held as a string and is neither compared nor parsed in this class.
     */
    @JsonFieldName("version")
    private String version;


    public String getBgColorEnd() {
        return bgColorEnd;
    }

    public String getBgColorStart() {
        return bgColorStart;
    }

    public BgImgInfo getBgImg() {
        return bgImg;
    }

    public HomeCompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    public List<HomeCoupon> getCouponList() {
        return couponList;
    }

    public int getId() {
        return id;
    }

    public JsonArray getPageData() {
        return pageData;
    }

    public String getPageName() {
        return pageName;
    }

    public List<HomePromote> getPromoteActivities() {
        return promoteActivities;
    }

    public HomeRecommend getRecommendGoods() {
        return recommendGoods;
    }

    public String getVersion() {
        return version;
    }

    public HomeWallet getWallet() {
        return wallet;
    }

    public void setBgColorEnd(String bgColorEnd) {
        this.bgColorEnd = bgColorEnd;
    }

    public void setBgColorStart(String bgColorStart) {
        this.bgColorStart = bgColorStart;
    }

    public void setBgImg(BgImgInfo bgImg) {
        this.bgImg = bgImg;
    }

    public void setCompanyInfo(HomeCompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    public void setCouponList(List<HomeCoupon> couponList) {
        this.couponList = couponList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPageData(JsonArray pageData) {
        this.pageData = pageData;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPromoteActivities(List<HomePromote> promoteActivities) {
        this.promoteActivities = promoteActivities;
    }

    public void setRecommendGoods(HomeRecommend recommendGoods) {
        this.recommendGoods = recommendGoods;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWallet(HomeWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public String toString() {
        return "HomeData{" +
                "id=" + id +
                ", pageName='" + pageName + '\'' +
                ", bgColorStart='" + bgColorStart + '\'' +
                ", bgColorEnd='" + bgColorEnd + '\'' +
                ", bgImg=" + bgImg +
                ", pageData=" + pageData +
                ", wallet=" + wallet +
                ", recommendGoods=" + recommendGoods +
                ", promoteActivities=" + promoteActivities +
                ", couponList=" + couponList +
                ", companyInfo=" + companyInfo +
                ", version='" + version + '\'' +
                '}';
    }
}
