/*
 * Holds one share request's content behind getters, and the fields a consumer reads depend on
 * shareType. Image and thumbnail each offer four alternative sources: byte array, file path,
 * Bitmap and resource id. Music, video, web page and mini-program each have their own group of
 * fields.
 */
package com.telbevik.keycustomer;

/**
 * 一次微信分享的内容，按 shareType 取用对应的字段（见 WXShareHelper.shareByType）
 */
public class ShareParams {
    /** 1 文字、2 图片、3 音乐、4 视频、5 网页、36 小程序 */
    private int shareType;
    /** 微信场景：0 会话、1 朋友圈、2 收藏 */
    private int scene;
    private String title;
    private String description;
    private String text;
    /**
     * The image fields are alternatives for the main image. When unset, object fields read null
     * and int fields read 0, which is no valid resource id.
     */
    private byte[] imageData;
    private String imagePath;
    private String imageFileName;
    private android.graphics.Bitmap imageBitmap;
    private int imageResId;
    /**
     * The thumbnail sources mirror the image ones: bytes, path, Bitmap or resource id.
     */
    private byte[] thumbData;
    private String thumbPath;
    private android.graphics.Bitmap thumbBitmap;
    private int thumbResId;
    /**
     * Music links pair a normal and a low-bandwidth variant, each with a page URL and a data URL.
     */
    private String musicUrl;
    private String musicLowBandUrl;
    private String musicDataUrl;
    private String musicLowBandDataUrl;
    private String songAlbumUrl;
    private String songLyric;
    /**
     * Video links likewise pair a normal and a low-bandwidth URL, plus a thumbnail URL and a local
     * file path.
     */
    private String videoUrl;
    private String videoLowBandUrl;
    private String videoThumbUrl;
    private String videoFilePath;
    private String webpageUrl;
    private String miniProgramUserName;
    private String miniProgramPath;
    /** 正式版:0，测试版:1，体验版:2 */
    private int miniProgramType;

    /**
     * An unset shareType reads 0, which matches none of the listed type codes.
     */
    public int getShareType() {
        return shareType;
    }

    /**
     * An unset scene reads 0, the conversation scene in the list above.
     */
    public int getScene() {
        return scene;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getText() {
        return text;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public android.graphics.Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public int getImageResId() {
        return imageResId;
    }

    public byte[] getThumbData() {
        return thumbData;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public android.graphics.Bitmap getThumbBitmap() {
        return thumbBitmap;
    }

    public int getThumbResId() {
        return thumbResId;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public String getMusicLowBandUrl() {
        return musicLowBandUrl;
    }

    public String getMusicDataUrl() {
        return musicDataUrl;
    }

    public String getMusicLowBandDataUrl() {
        return musicLowBandDataUrl;
    }

    public String getSongAlbumUrl() {
        return songAlbumUrl;
    }

    public String getSongLyric() {
        return songLyric;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoLowBandUrl() {
        return videoLowBandUrl;
    }

    public String getVideoThumbUrl() {
        return videoThumbUrl;
    }

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getMiniProgramUserName() {
        return miniProgramUserName;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    /**
     * An unset miniProgramType reads 0, the release build in the list above.
     */
    public int getMiniProgramType() {
        return miniProgramType;
    }
}
