/*
 * Static facade over Glide. Each with overload returns Glide's RequestManager for the given host,
 * so requests started from it follow that host's lifecycle, and get exposes the Glide singleton.
 * Passing the narrowest host, such as a Fragment or View rather than the application Context, lets
 * loads stop when that host goes away.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 图片加载入口：按 Context / View / 页面取得 Glide 的请求管理器，生命周期随宿主。
 */
public final class ImageLoader2 {

    private ImageLoader2() {
    }

    /** Glide 单例（取 BitmapPool 等） */
    public static Glide get(Context context) {
        return Glide.get(context);
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(FragmentActivity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
