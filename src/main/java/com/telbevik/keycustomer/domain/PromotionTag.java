/*
 * Describes how a promotion tag is drawn: its text, the text, frame and background colors, and the
 * corner radius. Colors are kept as strings exactly as supplied and are not parsed here, so an
 * invalid value fails only where it is turned into a color.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;

/**
 * 促销标签：文字、文字色、边框色、背景色与圆角（dp）
 */
public class PromotionTag implements Serializable {

    private String tag;
    private String text_color;
    private String frame_color;
    private String background_color;
    /**
     * A fresh instance has radius 0, which gives square corners.
     */
    private int corner_radius;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getFrame_color() {
        return frame_color;
    }

    public void setFrame_color(String frame_color) {
        this.frame_color = frame_color;
    }

    public String getBackground_color() {
        return background_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public int getCorner_radius() {
        return corner_radius;
    }

    public void setCorner_radius(int corner_radius) {
        this.corner_radius = corner_radius;
    }
}
