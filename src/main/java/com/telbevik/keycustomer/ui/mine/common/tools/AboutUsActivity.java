/*
 * Shows a static about screen: a header with a fixed title, an empty right-hand label and a back
 * icon that closes the page, plus a line showing the app's version name. onCreate inflates the
 * layout, binds the views into fields, attaches the listener and then fills the texts.
 */
package com.telbevik.keycustomer.ui.mine.common.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.DensityUtils;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.StatusBarHelper;

public class AboutUsActivity extends BaseActivity {

    public ImageView backIcon;
    public TextView subtitleText;
    public TextView titleText;
    public TextView versionText;

    /**
     * The order matters: findViews must run after setContentView, and setListeners and initData
     * dereference the fields it fills, so calling either of them earlier would throw a
     * NullPointerException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        findViews();
        setListeners();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void initData() {
        StatusBarHelper.setStatusBarColor(this, R.color.common_bg_color, R.color.common_bg_color, false);
        titleText.setText("关于我们");
        subtitleText.setText("");
        // The version resource is formatted with two arguments: the installed version name and the
        // fixed flavor label "product".
        String version = getString(R.string.mc_version_name_verison, DensityUtils.getVersionName(this), "product");
        versionText.setText(version);
    }

    public final void findViews() {
        backIcon = findViewById(R.id.iv_head_left);
        subtitleText = findViewById(R.id.tv_head_right);
        titleText = findViewById(R.id.tv_head_center);
        versionText = findViewById(R.id.tvVersion);
    }

    public final void setListeners() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePage();
            }
        });
    }
}
