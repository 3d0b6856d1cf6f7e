/*
 * Event carrying the PoiInfo chosen on the address search page; poiInfo() returns the public
 * field.
 */
package com.telbevik.keycustomer;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * 搜索地址页选中一个地点后发出，收货地址页移到该地点
 */
public class PoiSelectedEvent {
    public final PoiInfo poiInfo;

    public PoiSelectedEvent(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    public PoiInfo poiInfo() {
        return poiInfo;
    }
}
