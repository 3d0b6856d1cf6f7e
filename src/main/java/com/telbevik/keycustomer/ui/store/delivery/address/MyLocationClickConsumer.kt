/*
 * Stateless map listener whose only handler returns true for every tap on the my-location marker.
 */
package com.telbevik.keycustomer.ui.store.delivery.address

import com.baidu.mapapi.map.BaiduMap

object MyLocationClickConsumer: BaiduMap.OnMyLocationClickListener {
    override fun onMyLocationClick(): Boolean {
        return true
    }
}
