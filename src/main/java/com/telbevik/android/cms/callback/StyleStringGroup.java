/*
 * A StyleString that gathers child pieces and exposes holders for the rendered text and for
 * clicked styles.
 */
package com.telbevik.android.cms.callback;

import com.telbevik.android.cms.bean.HomeNotificationBean;
import com.telbevik.keycustomer.LiveDataHolder;

public interface StyleStringGroup extends StyleString {
    void add(StyleString styleString);

    LiveDataHolder<CharSequence> liveData();

    LiveDataHolder<HomeNotificationBean.Style> clickData();
}
