/* Stand-in for the Baidu Map SDK, which can't be had (no registry serves it): the map's camera: centre and zoom. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;

    public MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** A camera to move to. A screen point can't be turned into a place without a real map, so a status built from targetScreen only has a zoom (its target stays null). */
    public static final class Builder {
        private LatLng target;
        private float zoom = -1f;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder targetScreen(android.graphics.Point point) {
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
