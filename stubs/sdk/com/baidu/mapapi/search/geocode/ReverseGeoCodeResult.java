/* Stand-in for the Baidu Map search SDK, which can't be had (no registry serves it): the places near a point, nearest first, and the city it lies in. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    public LatLng location;
    public String city;
    public List<PoiInfo> poiList;

    public LatLng getLocation() {
        return location;
    }

    public String getCity() {
        return city;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
