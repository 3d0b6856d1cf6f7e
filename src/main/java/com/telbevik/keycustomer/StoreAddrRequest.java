/*
 * Holds a store delivery address as four strings, with JSON names taken from JsonFieldName:
 * poiName is written as "address" and poiAddress as "address_poi". Equality compares all four
 * fields, each null-safe.
 */
package com.telbevik.keycustomer;

import java.util.Objects;

/**
 * 门店收货地址参数
 */
public final class StoreAddrRequest {
    /**
     * 经度
     */
    @JsonFieldName("lng")
    public String lng;

    /**
     * 纬度
     */
    @JsonFieldName("lat")
    public String lat;
    /**
     * poi名称（收货地址）
     */
    @JsonFieldName("address")
    public String poiName;
    /**
     * 详细地址
     */
    @JsonFieldName("address_poi")
    public String poiAddress;

    public StoreAddrRequest(String lng, String lat, String poiName, String poiAddress) {
        this.lng = lng;
        this.lat = lat;
        this.poiName = poiName;
        this.poiAddress = poiAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoreAddrRequest)) {
            return false;
        }
        StoreAddrRequest other = (StoreAddrRequest) o;
        return Objects.equals(lng, other.lng) && Objects.equals(lat, other.lat)
                && Objects.equals(poiName, other.poiName) && Objects.equals(poiAddress, other.poiAddress);
    }

    @Override
    public int hashCode() {
        // Combines the hashes as ((lng × 31 + lat) × 31 + poiName) × 31 + poiAddress, counting
        // null as 0, so equal objects hash alike and an all-null object hashes to 0.
        int result = (lng != null ? lng.hashCode() : 0) * 31;
        result = (result + (lat != null ? lat.hashCode() : 0)) * 31;
        result = (result + (poiName != null ? poiName.hashCode() : 0)) * 31;
        return result + (poiAddress != null ? poiAddress.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The printed label is StoreDeliveryAddrParam rather than the class name.
        return "StoreDeliveryAddrParam(lng=" + lng + ", lat=" + lat + ", poiName=" + poiName + ", poiAddress=" + poiAddress + ")";
    }
}
