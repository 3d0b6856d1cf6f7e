/*
 * Extends StyleStringGroup with observable text and click-style holders and a way to attach
 * another group.
 */
package com.telbevik.keycustomer;

import com.telbevik.android.cms.bean.HomeNotificationBean;
import com.telbevik.android.cms.callback.StyleStringGroup;

public interface StyleStringGroup2 extends StyleStringGroup {

    LiveDataHolder<CharSequence> liveData();

    LiveDataHolder<HomeNotificationBean.Style>  clickData();

    void attach(StyleStringGroup attachGroup);
}
