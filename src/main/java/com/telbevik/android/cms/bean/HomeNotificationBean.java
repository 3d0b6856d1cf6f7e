/*
 * Groups the plain field holders that NotificationNewBean uses for a notification's button, title
 * texts and per-text style maps. The interface declares no methods, so its nested classes are
 * implicitly public static and act only as named types.
 */
package com.telbevik.android.cms.bean;

import com.telbevik.keycustomer.JsonFieldName;

import java.util.Map;

public interface HomeNotificationBean {

    class Button {
        public int click;
        public String info;
        public String app;
        public int type;
        public String spm = "";
        @JsonFieldName("extra")
        public String extra = "";
    }

    class Tem {
        public String title;

        @JsonFieldName("subtitle")
        public String subTitle;

    }

    /**
     * Each map holds one Style per string key, separately for subtitle and title texts.
     */
    class StyleParent {
        @JsonFieldName("subtitle")
        public Map<String, Style> subTitle;

        public Map<String, Style> title;
    }

    class Style {

        public int size;
        public String app;
        public String color;
        public int type;
        public int bold;
        public int limit;
        public String prefix;
        public String suffix;
        public int countDownType;
        public boolean hide;

        public String spm="";

        @JsonFieldName("extra")
        public String extra ="";

    }

}
