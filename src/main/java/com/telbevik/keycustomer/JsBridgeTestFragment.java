/*
 * Debug screen built entirely in code: a URL field and an Open button in a vertical LinearLayout.
 * Clicking fetches the router from ServiceLocator and navigates to the typed address, leaving how
 * it opens to the router.
 */
package com.telbevik.keycustomer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;

/**
 * JSBridge 测试：输入 H5 地址，经路由在应用内网页打开，页面即可调用 JS 桥
 */
public class JsBridgeTestFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText urlInput = new EditText(inflater.getContext());
        urlInput.setHint("http://");
        Button open = new Button(inflater.getContext());
        open.setText("打开");
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed and blank input is ignored, so an empty field
                // starts no navigation.
                String url = urlInput.getText().toString().trim();
                if (!TextUtils.isEmpty(url)) {
                    // null is passed as the JSON argument, and the button's context is used for
                    // launching.
                    ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrlAndJson(url, null, v.getContext());
                }
            }
        });
        layout.addView(urlInput);
        layout.addView(open);
        return layout;
    }
}
