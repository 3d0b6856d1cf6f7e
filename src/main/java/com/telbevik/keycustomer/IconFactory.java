package com.telbevik.keycustomer;

/**
 * 本地图片资源转成 NavButton 能用的图标地址：imageResource://资源id
 */
public final class IconFactory {

    private IconFactory() {
    }

    public static String create(int resId) {
        return "imageResource://" + resId;
    }
}
