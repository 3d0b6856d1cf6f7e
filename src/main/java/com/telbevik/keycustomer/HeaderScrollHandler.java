/*
 * Navigation click interceptor that accepts every click by name and can show a short Toast saying
 * that no implementation was found for that name.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.Toast;

/**
 * @Description: Toast提示处理
 */
public class HeaderScrollHandler implements NavClickInterceptor {
    /**
     * Off by default; set it to true to show a toast for each name that reaches this handler.
     */
    public boolean showMissingToast = false;


    @Override
    public boolean accept(View view, String name) {
        if (showMissingToast) {
            Toast.makeText(view.getContext(), "name:" + name + "按钮未找到实现！！！", Toast.LENGTH_SHORT)
                    .show();
        }
        // Returns true whether or not a toast was shown.
        return true;
    }
}
