/* Stand-in for the Baidu Location SDK, which can't be had (no registry serves it): receives fixes. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
