/*
 * Image reference for a CMS background, mapped from the imgUrl, img, width and height keys. The
 * two address fields sit side by side and nothing here chooses between them. width and height stay
 * 0 when missing.
 */
package com.telbevik.android.cms.bean;

import com.telbevik.keycustomer.JsonFieldName;

/**
 * CMS 背景图（或附加图）：图片地址和宽高。
 */
public class BgImgInfo {
    @JsonFieldName("imgUrl")
    private String imgUrl;
    @JsonFieldName("img")
    private String img;
    @JsonFieldName("width")
    private int width;
    @JsonFieldName("height")
    private int height;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
