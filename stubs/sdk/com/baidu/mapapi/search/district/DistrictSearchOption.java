/* Stand-in for the Baidu Map search SDK, which can't be had (no registry serves it): which district (city) to look up. */
package com.baidu.mapapi.search.district;

public class DistrictSearchOption {
    public String cityName;
    public String districtName;

    public DistrictSearchOption cityName(String city) {
        this.cityName = city;
        return this;
    }

    public DistrictSearchOption districtName(String district) {
        this.districtName = district;
        return this;
    }
}
