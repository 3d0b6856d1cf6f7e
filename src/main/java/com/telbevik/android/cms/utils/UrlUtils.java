/*
 * Adds an image-resize query parameter to image-host URLs when a size is given, and returns any
 * other URL unchanged.
 */
package com.telbevik.android.cms.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class UrlUtils {

    /**
     * 处理url的函数，输入原始url返回一个加上图片格式化的新url
     */
    public static String getResizeUrl(String mResourcesUrl, int height, int width) {
        // A null or empty URL gives an empty string, never null, so callers can use the result
        // directly.
        if (TextUtils.isEmpty(mResourcesUrl)) {
            return "";
        }
        // If both sizes are zero, no resize is asked for and the URL comes back as it was.
        if (height != 0 || width != 0) {

            // Only URLs whose text contains "img-oss" are rewritten; URLs that already carry a
            // resize instruction are also left alone.
            if (mResourcesUrl.contains("img-oss")) {
                //判断是否已包含了阿里云的缩放标签
                if (!mResourcesUrl.contains("x-oss-process=image")) {
                    // Only the width goes into the value: width 300 gives "image/resize,w_300",
                    // whatever the height.
                    String format = "image/resize,";
                    format = format + "w_" + width;
                    Log.i("====url===", "===" + Uri.parse(mResourcesUrl).buildUpon().appendQueryParameter("x-oss-process", format).build().toString());
                    // buildUpon keeps the URL's existing query and appends the new parameter after
                    // it.
                    return Uri.parse(mResourcesUrl).buildUpon().appendQueryParameter("x-oss-process", format).build().toString();
                }

            }
        }

        return mResourcesUrl;
    }
}
