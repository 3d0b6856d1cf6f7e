/*
 * Carries the data a boot page needs: two booleans, a URL string and one ad entry from
 * DriverOperationResult. It is a Serializable holder with plain accessors and a toString that
 * lists the four fields.
 */
package com.telbevik.keycustomer.domain;

import com.telbevik.keycustomer.net.result.DriverOperationResult;

import java.io.Serializable;

public class BootpageBean implements Serializable {

    /**
     * Both booleans default to false, so a freshly built object reads as "no" for each flag until
     * its setter runs.
     */
    private boolean jumpPurchase;

    private boolean changeCommpany;
    private String changeCommpanyUrl;
    /**
     * If bean is set when this object is serialized, Java serializes it too, which throws
     * NotSerializableException unless AdContent is Serializable.
     */
    private DriverOperationResult.AdContent bean;

    public DriverOperationResult.AdContent getBean() {
        return bean;
    }

    public String getChangeCommpanyUrl() {
        return changeCommpanyUrl;
    }

    public boolean isChangeCommpany() {
        return changeCommpany;
    }

    public boolean isJumpPurchase() {
        return jumpPurchase;
    }

    public void setBean(DriverOperationResult.AdContent bean) {
        this.bean = bean;
    }

    public void setChangeCommpany(boolean changeCommpany) {
        this.changeCommpany = changeCommpany;
    }

    public void setChangeCommpanyUrl(String changeCommpanyUrl) {
        this.changeCommpanyUrl = changeCommpanyUrl;
    }

    public void setJumpPurchase(boolean jumpPurchase) {
        this.jumpPurchase = jumpPurchase;
    }

    @Override
    public String toString() {
        // Prints bean through its own toString ("null" when unset), followed by the two company
        // values and jumpPurchase.
        return "BootpageBean{" +
                ", bean=" + bean +
                ", changeCommpany=" + changeCommpany +
                ", changeCommpanyUrl='" + changeCommpanyUrl + '\'' +
                ", jumpPurchase=" + jumpPurchase +
                '}';
    }

}
