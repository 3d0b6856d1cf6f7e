/* Stand-in for the Baidu Location SDK, which can't be had (no registry serves it): the address parts of a fix. */
package com.baidu.location;

public final class Address {
    public final String country;
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String street;
    public final String address;

    public Address(String country, String province, String city, String cityCode, String district, String street, String address) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.street = street;
        this.address = address;
    }
}
