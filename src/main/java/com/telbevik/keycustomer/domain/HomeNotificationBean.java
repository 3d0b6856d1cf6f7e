/*
 * Groups plain data classes for a home notification: Tem holds title and subtitle text,
 * StyleParent maps keys to a Style for each, and Style and Button hold display and action
 * settings. Classes nested in an interface are implicitly public and static.
 */
package com.telbevik.keycustomer.domain;

import com.telbevik.keycustomer.JsonFieldName;

import java.util.Map;

public interface HomeNotificationBean {

    class Tem {
        public String title;

        @JsonFieldName(value = "subtitle")
        public String subTitle;
    }

    class StyleParent {
        public Map<String, Style> title;

        @JsonFieldName(value = "subtitle")
        public Map<String, Style> subTitle;
    }


    class Style {
        public int type;
        public String color;
        public int bold;
        public int limit;
        public int size;
        public int countDownType;
        public String suffix;
        public String prefix;
        /**
         * spm and extra start as empty strings, not null, when no value is given.
         */
        public String spm = "";
        public String app;
        public boolean hide;

        @JsonFieldName(value = "extra")
        public String extra = "";
    }

    class Button {
        public int type;
        public String info;
        public String spm = "";
        public String app;
        public int click;

        @JsonFieldName(value = "extra")
        public String extra = "";
    }
}
