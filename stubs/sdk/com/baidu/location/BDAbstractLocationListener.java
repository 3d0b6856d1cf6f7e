/* Stand-in for the Baidu Location SDK, which can't be had (no registry serves it): receives fixes. */
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
