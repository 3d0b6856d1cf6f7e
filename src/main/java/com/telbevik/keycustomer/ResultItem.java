/*
 * Holds a mutable record of a file-like item: its path, URI, thumbnail, size, MIME type,
 * dimensions, duration, ordering values and selection and state flags. Instances can be passed
 * between Android components as a Parcel. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order. Three other constructors fill different subsets of fields and
 * leave the rest at their defaults.
 */
package com.telbevik.keycustomer;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ResultItem implements Parcelable {
    public long id;
    public String path;
    public String uri;
    public String title;
    public String description;
    public String extra;
    public String remark;

    public long size;
    public boolean selected;
    public boolean enabled;
    public int count;
    public int limit;
    public String mimeType;
    /**
     * type and video are set independently, and nothing here keeps them consistent.
     */
    public int type;//类型
    public boolean video;
    public int width;
    public int height;
    public long duration;
    public boolean hidden;//是否隐藏
    public boolean deleted;//是否删除
    public String thumbnail;//缩略图
    public String thumbPath;
    /**
     * The -1 defaults remain after the no-arg and six-argument constructors. The twelve-argument
     * constructor sets timestamp, and the Parcel constructor overwrites all three.
     */
    public int sortIndex = -1;
    public int position = -1;//列表中位置
    public long timestamp = -1;

    /**
     * Only the Parcel constructor assigns valid; the other constructors leave it false until
     * setValid is called.
     */
    public boolean valid;

    public ResultItem() {
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getPath() {
        return path;
    }

    public int getCount() {
        return count;
    }

    public String getUri() {
        return uri;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getRemark(){
        return remark;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getDescription(){
        return description;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getExtra(){
        return extra;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public long getSize() {
        return size;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getHeight() {
        return height;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getWidth() {
        return width;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public long getId() {
        return id;
    }

    public String getMimeType() {
        // An empty or null mimeType reads as image/jpeg. The field keeps its raw value, so
        // writeToParcel still writes the null or empty string.
        return TextUtils.isEmpty(this.mimeType) ? "image/jpeg" : this.mimeType;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Leaves id at 0, uri, thumbnail and mimeType null, and timestamp at -1, so getMimeType
     * reports image/jpeg.
     */
    public ResultItem(String path, long size, boolean selected, int count, int limit, int type) {
        this.path = path;
        this.size = size;
        this.selected = selected;
        this.count = count;
        this.limit = limit;
        this.type = type;
    }

    /**
     * Sets media metadata but not title, description, remark or any boolean flag, which keep their
     * false or null defaults.
     */
    public ResultItem(long id, String path, String uri, String thumbnail, String thumbPath, long size, int type, String mimeType, int width, int height, long duration, long timestamp) {
        this.id = id;
        this.path = path;
        this.uri = uri;
        this.thumbnail = thumbnail;
        this.thumbPath = thumbPath;
        this.size = size;
        this.type = type;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.timestamp = timestamp;
    }

    /**
     * Reads the 26 values in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field means changing both methods at the same position, or every later field
     * reads the wrong bytes.
     */
    public ResultItem(Parcel in) {
        this.id = in.readLong();
        this.path = in.readString();
        this.uri = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.extra = in.readString();
        this.remark = in.readString();
        this.size = in.readLong();
        // Booleans travel as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        this.selected = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.count = in.readInt();
        this.limit = in.readInt();
        this.mimeType = in.readString();
        this.type = in.readInt();
        this.video = in.readByte() != 0;
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readLong();
        this.hidden = in.readByte() != 0;
        this.thumbnail = in.readString();
        this.thumbPath = in.readString();
        this.sortIndex = in.readInt();
        this.position = in.readInt();
        this.deleted = in.readByte() != 0;
        this.timestamp = in.readLong();
        this.valid = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every declared field is written, so an item read back through CREATOR matches this one
        // field for field.
        dest.writeLong(this.id);
        dest.writeString(this.path);
        dest.writeString(this.uri);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.extra);
        dest.writeString(this.remark);
        dest.writeLong(this.size);
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeInt(this.count);
        dest.writeInt(this.limit);
        dest.writeString(this.mimeType);
        dest.writeInt(this.type);
        dest.writeByte((byte) (this.video ? 1 : 0));
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.duration);
        dest.writeByte((byte) (this.hidden ? 1 : 0));
        dest.writeString(this.thumbnail);
        dest.writeString(this.thumbPath);
        dest.writeInt(this.sortIndex);
        dest.writeInt(this.position);
        dest.writeByte((byte) (this.deleted ? 1 : 0));
        dest.writeLong(this.timestamp);
        dest.writeByte((byte) (this.valid ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable readers find this public static field by the name CREATOR; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<ResultItem> CREATOR = new Creator<ResultItem>() {
        @Override
        public ResultItem createFromParcel(Parcel source) {
            return new ResultItem(source);
        }

        @Override
        public ResultItem[] newArray(int size) {
            // Returns an array of nulls of the requested length for the caller to fill.
            return new ResultItem[size];
        }
    };
}
