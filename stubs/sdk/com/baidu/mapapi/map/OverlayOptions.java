/* Stand-in for the Baidu Map SDK, which can't be had (no registry serves it): options of one thing drawn on the map. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
