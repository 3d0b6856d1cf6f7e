/*
 * Carries one slide-menu banner: a linked MainBean, the first image's width and height, and an
 * image server and image url kept apart. Only getters and setters; nothing combines server and url
 * or validates the size.
 */
package com.telbevik.keycustomer.domain;

public class SlideMenuBannerBean {
    private MainBean bean;
    /**
     * Ints default to 0 when never set.
     */
    private int firstHeight;
    private int firstWidth;
    private String imgServer;
    private String imgUrl;

    public MainBean getBean() {
        return this.bean;
    }

    public int getFirstHeight() {
        return this.firstHeight;
    }

    public int getFirstWidth() {
        return this.firstWidth;
    }

    public String getImgServer() {
        return this.imgServer;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setBean(MainBean bean) {
        this.bean = bean;
    }

    public void setFirstHeight(int firstHeight) {
        this.firstHeight = firstHeight;
    }

    public void setFirstWidth(int firstWidth) {
        this.firstWidth = firstWidth;
    }

    public void setImgServer(String imgServer) {
        this.imgServer = imgServer;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
