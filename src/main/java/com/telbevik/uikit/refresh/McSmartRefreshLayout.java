/*
 * Refresh layout that installs a new RefreshHeaderView and RefreshFooterView in the constructor
 * used when inflating from XML, so no further setup is needed.
 */
package com.telbevik.uikit.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.telbevik.keycustomer.BaseRefreshLayout;
import com.telbevik.keycustomer.RefreshFooterView;
import com.telbevik.keycustomer.RefreshHeaderView;

public class McSmartRefreshLayout extends BaseRefreshLayout {

    public McSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHeader(new RefreshHeaderView(context));//设置 Header
        setFooter(new RefreshFooterView(context));//设置 Footer
    }
}
