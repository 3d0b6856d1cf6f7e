/*
 * Parcelable configuration for the scanner screen. A Builder holds defaults that callers can
 * overwrite field by field, build copies them into a ScannerConfig, and the Parcel constructor and
 * writeToParcel carry the same fields through an intent. The getters only return the public
 * fields, which can also be changed directly after construction.
 */
package com.telbevik.keycustomer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 扫码页（ScannerActivity）的界面配置，可经 intent 的 "SCANNER_OPTION" 传入；没有传入时用 Builder 的默认值
 */
public class ScannerConfig implements Parcelable {
    public int frameCornerColor;
    public int frameCornerLength;
    public int laserLineResId;
    public int laserLineHeight;
    public int tipTextSize;
    public int tipTextColor;
    public boolean vibrate;
    public int backIcon;
    public String title;
    public int titleColor;
    public int titleSize;
    public boolean albumHidden;
    /** 2：显示手动输入框；其他值：隐藏 */
    public int inputMode;

    /**
     * Copies every builder field, so later changes to the builder do not affect this config.
     */
    public ScannerConfig(Builder builder) {
        this.frameCornerColor = builder.frameCornerColor;
        this.frameCornerLength = builder.frameCornerLength;
        this.laserLineResId = builder.laserLineResId;
        this.laserLineHeight = builder.laserLineHeight;
        this.tipTextSize = builder.tipTextSize;
        this.tipTextColor = builder.tipTextColor;
        this.vibrate = builder.vibrate;
        this.backIcon = builder.backIcon;
        this.title = builder.title;
        this.titleColor = builder.titleColor;
        this.titleSize = builder.titleSize;
        this.albumHidden = builder.albumHidden;
        this.inputMode = builder.inputMode;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field in one place but not the other shifts every value after it.
     */
    protected ScannerConfig(Parcel in) {
        frameCornerColor = in.readInt();
        frameCornerLength = in.readInt();
        laserLineResId = in.readInt();
        laserLineHeight = in.readInt();
        tipTextSize = in.readInt();
        tipTextColor = in.readInt();
        // Booleans travel as a byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        vibrate = in.readByte() != 0;
        backIcon = in.readInt();
        // readString can return null, which matches a title that was never set on the builder.
        title = in.readString();
        titleColor = in.readInt();
        titleSize = in.readInt();
        albumHidden = in.readByte() != 0;
        inputMode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(frameCornerColor);
        dest.writeInt(frameCornerLength);
        dest.writeInt(laserLineResId);
        dest.writeInt(laserLineHeight);
        dest.writeInt(tipTextSize);
        dest.writeInt(tipTextColor);
        dest.writeByte((byte) (vibrate ? 1 : 0));
        dest.writeInt(backIcon);
        dest.writeString(title);
        dest.writeInt(titleColor);
        dest.writeInt(titleSize);
        dest.writeByte((byte) (albumHidden ? 1 : 0));
        dest.writeInt(inputMode);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    /**
     * The Parcelable contract requires this static CREATOR so that a config can be rebuilt from a
     * Parcel.
     */
    public static final Creator<ScannerConfig> CREATOR = new Creator<ScannerConfig>() {
        @Override
        public ScannerConfig createFromParcel(Parcel in) {
            return new ScannerConfig(in);
        }

        @Override
        public ScannerConfig[] newArray(int size) {
            return new ScannerConfig[size];
        }
    };

    public int getFrameCornerColor() {
        return frameCornerColor;
    }

    public int getFrameCornerLength() {
        return frameCornerLength;
    }

    public int getLaserLineResId() {
        return laserLineResId;
    }

    public int getLaserLineHeight() {
        return laserLineHeight;
    }

    public int getTipTextSize() {
        return tipTextSize;
    }

    public int getTipTextColor() {
        return tipTextColor;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public int getBackIcon() {
        return backIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public boolean isAlbumHidden() {
        return albumHidden;
    }

    public int getInputMode() {
        return inputMode;
    }

    /**
     * 默认配置：绿色扫描框角、白色提示文字、扫到后振动、显示相册入口、不显示手动输入
     */
    public static class Builder {
        /**
         * Colors are ARGB ints: 0xFF00FF00 is opaque green, and 0xFFFFFFFF is opaque white.
         */
        public int frameCornerColor = 0xFF00FF00;
        public int frameCornerLength = 15;
        public int laserLineResId = R.drawable.scanner_laser_line;
        public int laserLineHeight = 2;
        public int tipTextSize = 15;
        public int tipTextColor = 0xFFFFFFFF;
        public boolean vibrate = true;
        public int backIcon = R.drawable.ic_scan_back;
        /**
         * There is no default title; it stays null unless it is set.
         */
        public String title;
        public int titleColor = 0xFFFFFFFF;
        public int titleSize = 18;
        public boolean albumHidden = false;
        /**
         * The default of 1 hides the manual input box, since only 2 shows it.
         */
        public int inputMode = 1;

        public ScannerConfig build() {
            return new ScannerConfig(this);
        }
    }
}
