/*
 * Describes one product line of an order detail: identity, image, vendor and amounts held as
 * strings. It also holds nested lists of OrderDetailSsuInfo for the line's items and for gift
 * items, plus package entries. Five fields carry a JsonFieldName annotation whose value differs
 * from the Java field name, so the name in the data and the accessor name do not match. All state
 * is set and read through independent accessors, with no checks or derived values.
 */
package com.telbevik.keycustomer.domain;

import com.telbevik.keycustomer.JsonFieldName;

import java.io.Serializable;
import java.util.List;

public class OrderDetailSkuInfo implements Serializable {

    private String app_url;

    /**
     * Gift items bought with this line, using the same OrderDetailSsuInfo type as ssu. It is null
     * until set.
     */
    private List<OrderDetailSsuInfo> buy_gift;

    /**
     * Annotated with diff_num_amount_str, so the getter and setter names differ from that name.
     */
    @JsonFieldName("diff_num_amount_str")
    private String diffNumAmount;

    @JsonFieldName("has_appoint")
    private String hasAppoint;

    private String id;

    private String img;

    /**
     * Defaults to false. Its setter is setIsGift while its getter is isGift.
     */
    private boolean isGift = false;

    private String name;

    /**
     * Annotated with the name package, which is a Java keyword and so cannot be a field name
     * itself.
     */
    @JsonFieldName("package")
    private List<OrderDetailPackageInfo> orderDetailPackageInfos;

    /**
     * The names cross here: receive_amount carries received_num_amount_str, and reserve_amount
     * carries order_num_amount_str. These are the plain field names used in OrderDetailSsuInfo.
     */
    @JsonFieldName("received_num_amount_str")
    private String receive_amount;

    @JsonFieldName("order_num_amount_str")
    private String reserve_amount;

    /**
     * Sub items of this line. Lists are stored by reference, so later changes to the passed list
     * show through the getter.
     */
    private List<OrderDetailSsuInfo> ssu;

    private String total_amount;
    private String vendor_name;

    public String getApp_url() {
        return app_url;
    }

    public List<OrderDetailSsuInfo> getBuy_gift() {
        return buy_gift;
    }

    public String getDiffNumAmount() {
        return diffNumAmount;
    }

    public String getHasAppoint() {
        return hasAppoint;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public List<OrderDetailPackageInfo> getOrderDetailPackageInfos() {
        return orderDetailPackageInfos;
    }

    public String getReceive_amount() {
        return receive_amount;
    }

    public String getReserve_amount() {
        return reserve_amount;
    }

    public List<OrderDetailSsuInfo> getSsu() {
        return ssu;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public boolean isGift() {
        return isGift;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public void setBuy_gift(List<OrderDetailSsuInfo> buy_gift) {
        this.buy_gift = buy_gift;
    }

    public void setDiffNumAmount(String diffNumAmount) {
        this.diffNumAmount = diffNumAmount;
    }

    public void setHasAppoint(String hasAppoint) {
        this.hasAppoint = hasAppoint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsGift(boolean isGift) {
        this.isGift = isGift;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderDetailPackageInfos(List<OrderDetailPackageInfo> orderDetailPackageInfos) {
        this.orderDetailPackageInfos = orderDetailPackageInfos;
    }

    public void setReceive_amount(String receive_amount) {
        this.receive_amount = receive_amount;
    }

    public void setReserve_amount(String reserve_amount) {
        this.reserve_amount = reserve_amount;
    }

    public void setSsu(List<OrderDetailSsuInfo> ssu) {
        this.ssu = ssu;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }
}
