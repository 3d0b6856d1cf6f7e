/*
 * Holds the look of one goods item: outer width and height, inner padding, image size, title text
 * size, background color and elevation. Values are set once through the constructor and are only
 * read back through getters, so an instance does not change after it is made. Callers normally
 * fill the nested Builder, whose build checks the two outer sizes before creating the option. Any
 * field left unset on the builder stays 0.
 */
package com.telbevik.android.cms.config;

/**
 * @descripiton 商品项的样式
 */
public class GoodsItemOption {

    /**
     * loader的宽度和高度
     */
    private int width, height;

    /**
     * 控制内部padding
     */
    private int padding;

    /**
     * 情况图片的宽和高
     */
    private int imageWidth, imageHeight;

    /**
     * 标题的样式，默认稳定
     */
    private int titleTextSize;


    /**
     * 背景色
     */
    private int backGroundColor;

    /**
     * 高度
     */
    private int elevation;

    /**
     * Takes every value in the same order as the fields and does no checking itself, so only
     * options made through Builder.build have had width and height checked.
     */
    public GoodsItemOption(int width, int height, int padding, int imageWidth, int imageHeight, int titleTextSize, int backGroundColor, int elevation) {
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.titleTextSize = titleTextSize;
        this.backGroundColor = backGroundColor;
        this.elevation = elevation;
    }

    public int getBackGroundColor() {
        return backGroundColor;
    }

    public int getElevation() {
        return elevation;
    }

    public int getHeight() {
        return height;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getPadding() {
        return padding;
    }


    public int getTitleTextSize() {
        return titleTextSize;
    }

    public int getWidth() {
        return width;
    }


    /**
     * Each setter returns the same builder so calls can be chained, for example new
     * Builder().width(-1).height(120).build().
     */
    public static class Builder {
        /**
         * 如果都可以写-1则，参照父view的大小
         */
        private int width, height, padding, imageWidth, imageHeight, titleTextSize, backGroundColor, elevation;

        public Builder backGroundColor(int backGroundColor) {
            this.backGroundColor = backGroundColor;
            return this;
        }

        public GoodsItemOption build() {
            // A size passes when it is zero or more, or exactly -1, which the field note gives as
            // taking the parent view's size. For example, -1 and 0 pass while -2 throws. Padding,
            // image size and the other values are not checked.
            if (width < 0 && width != -1)
                throw new IllegalArgumentException("width 必须大于0或者为-1");
            if (height < 0 && height != -1)
                throw new IllegalArgumentException("height 必须大于0或者为-1");
            return new GoodsItemOption(width, height, padding, imageWidth, imageHeight, titleTextSize, backGroundColor, elevation);
        }

        public Builder elevation(int elevation) {
            this.elevation = elevation;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder imageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
            return this;
        }

        public Builder imageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
            return this;
        }

        public Builder padding(int padding) {
            this.padding = padding;
            return this;
        }


        public Builder titleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }
    }

}
