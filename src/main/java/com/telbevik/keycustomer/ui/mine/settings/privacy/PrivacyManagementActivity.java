/*
 * Shows whether each of five permission groups is granted and lets the user request one by tapping
 * its row. onCreate inflates the layout, sets the title and back button, and registers this
 * activity as the click listener for all five rows. onResume recomputes every status label, so
 * results of a permission prompt show when the screen returns to the front. onClick maps each row
 * id to a single permission request.
 */
package com.telbevik.keycustomer.ui.mine.settings.privacy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.NullChecks;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.PermissionUtils;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.StatusBarUtils;

import java.util.HashMap;

public final class PrivacyManagementActivity extends BaseActivity<BaseParams.ActivityArgsHolder> implements View.OnClickListener {
    /**
     * Lazily created id-to-view cache shared by every lookup in this activity.
     */
    public HashMap _$_findViewCache;

    /**
     * Finds a view once per id and reuses it; a null result is stored but read as a miss, so it is
     * searched again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override // com.telbevik.keycustomer.BaseActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Status-bar colours are applied before the layout here, with the same white resources and
        // false flag as the service-centre screen.
        StatusBarHelper.setStatusBarColor(this, R.color.color_FFFFFF, R.color.color_FFFFFF, false);
        setContentView(R.layout.mc_activity_privacy_management);
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_head_center);
        NullChecks.checkNotNullExpressionValue(textView, "tv_head_center");
        textView.setText("隐私管理");
        // The back button lives inside the included header, so it is found within that view rather
        // than through the cache.
        View _$_findCachedViewById = _$_findCachedViewById(R.id.headerAgreement);
        NullChecks.checkNotNullExpressionValue(_$_findCachedViewById, "headerAgreement");
        ((ImageView) _$_findCachedViewById.findViewById(R.id.iv_head_left)).setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PrivacyManagementActivity.this.finish();
            }
        });
        ((LinearLayout) _$_findCachedViewById(R.id.llReadDeviceInfo)).setOnClickListener(this);
        ((LinearLayout) _$_findCachedViewById(R.id.llWriteExternalStorage)).setOnClickListener(this);
        ((LinearLayout) _$_findCachedViewById(R.id.llLocation)).setOnClickListener(this);
        ((LinearLayout) _$_findCachedViewById(R.id.llCamera)).setOnClickListener(this);
        ((LinearLayout) _$_findCachedViewById(R.id.llRecordAudio)).setOnClickListener(this);
    }

    @Override // com.telbevik.keycustomer.BaseActivity
    public void onResume() {
        // Labels are refreshed on every resume rather than once, so a grant or revoke made in a
        // prompt or in system settings is reflected on return.
        super.onResume();
        boolean hasPermission = PermissionUtils.hasPermission(this, "android.permission.READ_PHONE_STATE");
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvReadDeviceInfo);
        NullChecks.checkNotNullExpressionValue(textView, "tvReadDeviceInfo");
        // Each label shows the enabled text when its check passes and the go-to-settings text
        // otherwise.
        textView.setText(hasPermission ? "已开启" : "去设置");
        boolean hasPermission2 = PermissionUtils.hasPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE");
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.tvWriteExternalStorage);
        NullChecks.checkNotNullExpressionValue(textView2, "tvWriteExternalStorage");
        textView2.setText(hasPermission2 ? "已开启" : "去设置");
        boolean hasPermission3 = PermissionUtils.hasPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
        boolean hasPermission4 = PermissionUtils.hasPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.tvLocation);
        NullChecks.checkNotNullExpressionValue(textView3, "tvLocation");
        // Location counts as enabled if either coarse or fine access is granted, while tapping the
        // row requests only fine location; for example, coarse-only access already shows the
        // enabled text.
        textView3.setText((hasPermission3 || hasPermission4) ? "已开启" : "去设置");
        boolean hasPermission5 = PermissionUtils.hasPermission(this, "android.permission.CAMERA");
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.tvCamera);
        NullChecks.checkNotNullExpressionValue(textView4, "tvCamera");
        textView4.setText(hasPermission5 ? "已开启" : "去设置");
        boolean hasPermission6 = PermissionUtils.hasPermission(this, "android.permission.RECORD_AUDIO");
        TextView textView5 = (TextView) _$_findCachedViewById(R.id.tvRecordAudio);
        NullChecks.checkNotNullExpressionValue(textView5, "tvRecordAudio");
        textView5.setText(hasPermission6 ? "已开启" : "去设置");
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A null view is ignored, and unlisted ids fall through to default without any request.
        if (view != null) {
            switch (view.getId()) {
                case R.id.llCamera /* 2131362812 */:
                    PermissionUtils.requestPermission(this, "android.permission.CAMERA");
                    return;
                case R.id.llLocation /* 2131362835 */:
                    PermissionUtils.requestPermission(this, "android.permission.ACCESS_FINE_LOCATION");
                    return;
                case R.id.llReadDeviceInfo /* 2131362845 */:
                    PermissionUtils.requestPermission(this, "android.permission.READ_PHONE_STATE");
                    return;
                case R.id.llRecordAudio /* 2131362849 */:
                    PermissionUtils.requestPermission(this, "android.permission.RECORD_AUDIO");
                    return;
                case R.id.llWriteExternalStorage /* 2131362867 */:
                    // The storage row requests the same permission its status label checks in
                    // onResume.
                    PermissionUtils.requestPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE");
                    return;
                default:
                    return;
            }
        }
    }
}
