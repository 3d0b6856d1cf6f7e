/*
 * Holds the display settings of one title tag: its text, an int type, three colour strings and an
 * int corner radius. All six fields are plain get/set values with no conversion, so colours stay
 * as strings and the two ints read 0 until they are set.
 */
package com.telbevik.keycustomer.bean;

public class TitleTagListBean{
    private String tag;
    /**
     * An int rather than a String, so an unset tag_type reads 0, and a caller cannot tell that
     * apart from an explicit 0.
     */
    private int tag_type;
    /**
     * The colour values are kept as raw strings, and any parsing into a colour is left to whoever
     * reads them.
     */
    private String text_color;
    private String background_color;
    private String frame_color;
    private int corner_radius;

    public String getBackground_color() {
        return background_color;
    }

    public int getCorner_radius() {
        return corner_radius;
    }

    public String getFrame_color() {
        return frame_color;
    }

    public String getTag() {
        return tag;
    }

    public int getTag_type() {
        return tag_type;
    }

    public String getText_color() {
        return text_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public void setCorner_radius(int corner_radius) {
        this.corner_radius = corner_radius;
    }

    public void setFrame_color(String frame_color) {
        this.frame_color = frame_color;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTag_type(int tag_type) {
        this.tag_type = tag_type;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }
}
