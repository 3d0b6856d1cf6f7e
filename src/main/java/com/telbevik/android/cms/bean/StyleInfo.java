/*
 * Holds the style settings shared by CMS blocks: short-named int values (mt, mb, ms, pt, pb, ps,
 * is, ir, br), radius and model_spacing, start and end background colors, the BgImgInfo images
 * bgImg, bgImg1 to bgImg3 and attachImg1, line and scroller counts, and text, corner and shadow
 * colors. HomeDataParser maps a block's "style" member into it only when that member is a JSON
 * object. The same type serves the banner, popup, image, icon and notification beans, so a change
 * to a field reaches all of them.
 */
package com.telbevik.android.cms.bean;

import com.telbevik.keycustomer.JsonFieldName;

public class StyleInfo {
    /**
     * In a new instance the int fields start at 0 and the String and BgImgInfo fields start at
     * null. A style that never sets a value therefore reads as 0 or null for it.
     */
    @JsonFieldName("mt")
    private int mt;
    @JsonFieldName("mb")
    private int mb;
    @JsonFieldName("ms")
    private int ms;
    @JsonFieldName("pt")
    private int pt;
    @JsonFieldName("pb")
    private int pb;
    @JsonFieldName("ps")
    private int ps;
    @JsonFieldName("is")
    private int is;

    @JsonFieldName("ir")
    private int ir;
    @JsonFieldName("radius")
    private int radius;
    /**
     * bgColorStart and bgColorEnd are kept as raw strings; nothing here parses or checks them as
     * colors.
     */
    @JsonFieldName("bgColorStart")
    private String bgColorStart;
    @JsonFieldName("bgColorEnd")
    private String bgColorEnd;
    /**
     * The five BgImgInfo fields are separate references and may each be null on their own.
     */
    @JsonFieldName("bgImg")
    private BgImgInfo bgImg;
    @JsonFieldName("bgImg1")
    private BgImgInfo bgImg1;
    @JsonFieldName("bgImg2")
    private BgImgInfo bgImg2;
    @JsonFieldName("bgImg3")
    private BgImgInfo bgImg3;
    @JsonFieldName("attachImg1")
    private BgImgInfo attachImg1;
    /**
     * model_spacing keeps the underscore of its key in the field name and in its accessors,
     * getModel_spacing and setModel_spacing.
     */
    @JsonFieldName("model_spacing")
    private int model_spacing;
    @JsonFieldName("type")
    private String type;
    /**
     * lineCount, maxLine and scrollerPosition are plain ints with no range checks, so zero or
     * negative values pass through unchanged.
     */
    @JsonFieldName("lineCount")
    private int lineCount;
    @JsonFieldName("maxLine")
    private int maxLine;
    @JsonFieldName("scrollerPosition")
    private int scrollerPosition;
    /**
     * textColor, cornerFontColor, cornerBgColor and shadowColor are stored exactly as given, with
     * no format check.
     */
    @JsonFieldName("textColor")
    private String textColor;
    @JsonFieldName("cornerFontColor")
    private String cornerFontColor;
    @JsonFieldName("cornerBgColor")
    private String cornerBgColor;
    @JsonFieldName("br")
    private int br;
    @JsonFieldName("shadowColor")
    private String shadowColor;

    /**
     * The accessors are plain get and set pairs with no validation. BgImgInfo values are handed
     * out and stored by reference, so a change to a returned image object shows up in this style
     * as well.
     */
    public BgImgInfo getAttachImg1() {
        return attachImg1;
    }

    public String getBgColorEnd() {
        return bgColorEnd;
    }

    public String getBgColorStart() {
        return bgColorStart;
    }

    public BgImgInfo getBgImg() {
        return bgImg;
    }

    public BgImgInfo getBgImg1() {
        return bgImg1;
    }

    public BgImgInfo getBgImg2() {
        return bgImg2;
    }

    public BgImgInfo getBgImg3() {
        return bgImg3;
    }

    public int getBr() {
        return br;
    }

    public String getCornerBgColor() {
        return cornerBgColor;
    }

    public String getCornerFontColor() {
        return cornerFontColor;
    }

    public int getIr() {
        return ir;
    }

    public int getIs() {
        return is;
    }

    public int getLineCount() {
        return lineCount;
    }

    public int getMaxLine() {
        return maxLine;
    }

    public int getMb() {
        return mb;
    }

    public int getModel_spacing() {
        return model_spacing;
    }

    public int getMs() {
        return ms;
    }

    public int getMt() {
        return mt;
    }

    public int getPb() {
        return pb;
    }

    public int getPs() {
        return ps;
    }

    public int getPt() {
        return pt;
    }

    public int getRadius() {
        return radius;
    }

    public int getScrollerPosition() {
        return scrollerPosition;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getType() {
        return type;
    }

    public void setAttachImg1(BgImgInfo attachImg1) {
        this.attachImg1 = attachImg1;
    }

    public void setBgColorEnd(String bgColorEnd) {
        this.bgColorEnd = bgColorEnd;
    }

    public void setBgColorStart(String bgColorStart) {
        this.bgColorStart = bgColorStart;
    }

    public void setBgImg(BgImgInfo bgImg) {
        this.bgImg = bgImg;
    }

    public void setBgImg1(BgImgInfo bgImg1) {
        this.bgImg1 = bgImg1;
    }

    public void setBgImg2(BgImgInfo bgImg2) {
        this.bgImg2 = bgImg2;
    }

    public void setBgImg3(BgImgInfo bgImg3) {
        this.bgImg3 = bgImg3;
    }

    public void setBr(int br) {
        this.br = br;
    }

    public void setCornerBgColor(String cornerBgColor) {
        this.cornerBgColor = cornerBgColor;
    }

    public void setCornerFontColor(String cornerFontColor) {
        this.cornerFontColor = cornerFontColor;
    }

    public void setIr(int ir) {
        this.ir = ir;
    }

    public void setIs(int is) {
        this.is = is;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public void setMb(int mb) {
        this.mb = mb;
    }

    public void setModel_spacing(int model_spacing) {
        this.model_spacing = model_spacing;
    }

    public void setMs(int ms) {
        this.ms = ms;
    }

    public void setMt(int mt) {
        this.mt = mt;
    }

    public void setPb(int pb) {
        this.pb = pb;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setPt(int pt) {
        this.pt = pt;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setScrollerPosition(int scrollerPosition) {
        this.scrollerPosition = scrollerPosition;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Lists most fields but leaves out ir, bgImg1, bgImg2, bgImg3, attachImg1 and shadowColor, so
     * two styles that differ only in those fields print the same. bgImg is printed through its own
     * toString.
     */
    @Override
    public String toString() {
        return "StyleInfo{" +
                "mt=" + mt +
                ", mb=" + mb +
                ", ms=" + ms +
                ", pt=" + pt +
                ", pb=" + pb +
                ", ps=" + ps +
                ", is=" + is +
                ", radius=" + radius +
                ", bgColorStart='" + bgColorStart + '\'' +
                ", bgColorEnd='" + bgColorEnd + '\'' +
                ", bgImg=" + bgImg +
                ", model_spacing=" + model_spacing +
                ", type='" + type + '\'' +
                ", lineCount=" + lineCount +
                ", maxLine=" + maxLine +
                ", scrollerPosition=" + scrollerPosition +
                ", textColor='" + textColor + '\'' +
                ", cornerFontColor='" + cornerFontColor + '\'' +
                ", cornerBgColor='" + cornerBgColor + '\'' +
                ", br=" + br +
                 '}';
    }
}
