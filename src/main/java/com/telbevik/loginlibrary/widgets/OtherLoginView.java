/*
 * Shows up to three alternative sign-in entries (imgWx, imgMobile, imgZfb) below a caption and
 * routes taps on them. currentPage comes from the currentPage XML attribute or from the second
 * constructor. initViews uses it to select which entries may appear. Each entry that may appear
 * then depends on FlagSelector.getAllowedFlagsFiltered, or on AppConstants.isLoginTypeSupported
 * when that list is null or empty. onClick drops rapid repeats, reports a Tracker event chosen by
 * currentPage, then opens LoginActivity or the OneLoginManager flow. The caption hides when all
 * three entries are gone.
 */
package com.telbevik.loginlibrary.widgets;

import com.telbevik.keycustomer.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.AppConstants;
import com.telbevik.keycustomer.ButtonUtil;
import androidx.annotation.LayoutRes;
import com.telbevik.keycustomer.LogUtils;
import com.telbevik.keycustomer.FlagSelector;
import com.telbevik.keycustomer.OneLoginManager;
import com.telbevik.keycustomer.Tracker;
import com.telbevik.keycustomer.ViewIds2;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;

import java.util.List;

/**
 * 其他登录方式
 */
public class OtherLoginView extends RelativeLayout implements View.OnClickListener {
    public final String TAG = OtherLoginView.class.getSimpleName();
    public Context context;
    /**
     * Stays -1 when unset; no case in initViews matches -1, so it takes the default branch.
     */
    public int currentPage = -1;

    public OtherLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OtherLoginView);
        // Must be read before initViews, which chooses entries from currentPage; the array is
        // recycled only after initViews returns.
        currentPage = typedArray.getInteger(R.styleable.OtherLoginView_currentPage, -1);
        LogUtils.debug(TAG, "OtherLoginView: =====>currentpage" + currentPage);

        initViews();
        typedArray.recycle();
    }

    public final void reportMobileClick() {
        // Page 1 reports 4, page 2 reports 1, page 3 reports 3 and page 5 reports 2. Page 4 and
        // any other value report nothing, matching the pages where initViews hides imgMobile.
        switch (currentPage) {
            case 1:
                Tracker.getInstance().reportEntryFromSource(4);
                break;
            case 2:
                Tracker.getInstance().reportEntryFromSource(1);
                break;
            case 3:
                Tracker.getInstance().reportEntryFromSource(3);
                break;
            case 5:
                Tracker.getInstance().reportEntryFromSource(2);
                break;
        }
    }

    public final void reportWeChatClick() {
        // Page 1 reports 4, 3 reports 3, 4 reports 5 and 5 reports 2. Page 2 has no case, and
        // initViews always hides imgWx there. Other values, including -1, report nothing.
        switch (currentPage) {
            case 1:
                Tracker.getInstance().reportEntryDetail(4);
                break;
            case 3:
                Tracker.getInstance().reportEntryDetail(3);
                break;
            case 4:
                Tracker.getInstance().reportEntryDetail(5);
                break;
            case 5:
                Tracker.getInstance().reportEntryDetail(2);
                break;
        }
    }

    public final void reportAlipayClick() {
        // Page 5 has no case, and initViews always hides imgZfb there. Pages outside 1 to 4,
        // including -1, report nothing, even though the default branch can show imgZfb.
        switch (currentPage) {
            case 1:
                Tracker.getInstance().reportSecondaryEntry(4);
                break;
            case 2:
                Tracker.getInstance().reportSecondaryEntry(1);
                break;
            case 3:
                Tracker.getInstance().reportSecondaryEntry(3);
                break;
            case 4:
                Tracker.getInstance().reportSecondaryEntry(5);
                break;
        }
    }

    /**
     * Skips the XML attribute, so the value passed here decides which entries initViews shows.
     */
    public OtherLoginView(Context context, AttributeSet attrs, int currentPage) {
        super(context, attrs);
        this.context = context;
        this.currentPage = currentPage;
        LogUtils.debug(TAG, "OtherLoginView: =====>currentpage" + this.currentPage);

        initViews();
    }

    public final void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.mc_login_item_other_login_method, this);

        ImageView imgWx = view.findViewById(ViewIds2.img_wx);
        ImageView imgMobile = view.findViewById(ViewIds2.img_mobile);
        ImageView imgZfb = view.findViewById(ViewIds2.img_zfb);
        TextView tvOtherLoginMethod = view.findViewById(ViewIds2.tv_other_login_method);

        // 按当前页面与可用登录类型决定各入口是否显示
        switch (currentPage) {
            // Page 2 always hides imgWx. imgMobile shows when the allowed list holds 4, 8 or 2,
            // and imgZfb shows when it holds 16. With a null or empty list, it falls back to
            // support for types 14 and 16.
            case 2:
                imgWx.setVisibility(View.GONE);
                List<Integer> loginTypes = FlagSelector.getAllowedFlagsFiltered();
                if (loginTypes == null || loginTypes.size() <= 0) {
                    setItemVisible(imgMobile, AppConstants.isLoginTypeSupported(14));
                    setItemVisible(imgZfb, AppConstants.isLoginTypeSupported(16));

                } else {
                    if (loginTypes.contains(4) || loginTypes.contains(8) || loginTypes.contains(2)) {
                        setItemVisible(imgMobile, true);
                    } else {
                        setItemVisible(imgMobile, false);
                    }
                    if (loginTypes.contains(16)) {
                        setItemVisible(imgZfb, true);
                    } else {
                        setItemVisible(imgZfb, false);
                    }
                }

                break;
            // Page 5 always hides imgZfb. imgWx needs 1 and imgMobile needs 4 or 8, with fallback
            // types 1 and 12.
            case 5:
                imgZfb.setVisibility(View.GONE);
                List<Integer> loginTypes1 = FlagSelector.getAllowedFlagsFiltered();
                if (loginTypes1 == null || loginTypes1.size() <= 0) {
                    setItemVisible(imgWx, AppConstants.isLoginTypeSupported(1));
                    setItemVisible(imgMobile, AppConstants.isLoginTypeSupported(12));
                } else {
                    if (loginTypes1.contains(1)) {
                        setItemVisible(imgWx, true);
                    } else {
                        setItemVisible(imgWx, false);
                    }
                    if (loginTypes1.contains(4) || loginTypes1.contains(8)) {
                        setItemVisible(imgMobile, true);
                    } else {
                        setItemVisible(imgMobile, false);
                    }
                }

                break;
            // Page 4 always hides imgMobile. imgWx needs 1 and imgZfb needs 16, in the list or
            // through the fallback.
            case 4:
                imgMobile.setVisibility(View.GONE);
                List<Integer> loginTypes2 = FlagSelector.getAllowedFlagsFiltered();
                if (loginTypes2 == null || loginTypes2.size() <= 0) {
                    setItemVisible(imgWx, AppConstants.isLoginTypeSupported(1));
                    setItemVisible(imgZfb, AppConstants.isLoginTypeSupported(16));
                } else {
                    if (loginTypes2.contains(1)) {
                        setItemVisible(imgWx, true);
                    } else {
                        setItemVisible(imgWx, false);
                    }
                    if (loginTypes2.contains(16)) {
                        setItemVisible(imgZfb, true);
                    } else {
                        setItemVisible(imgZfb, false);
                    }
                }

                break;

            // Pages 3 and 1 run the same rules for all three entries: imgMobile needs 2, imgWx
            // needs 1 and imgZfb needs 16, in the list or through the fallback.
            case 3:
                List<Integer> loginTypes3 = FlagSelector.getAllowedFlagsFiltered();
                if (loginTypes3 == null || loginTypes3.size() <= 0) {
                    setItemVisible(imgMobile, AppConstants.isLoginTypeSupported(2));
                    setItemVisible(imgWx, AppConstants.isLoginTypeSupported(1));
                    setItemVisible(imgZfb, AppConstants.isLoginTypeSupported(16));
                } else {
                    if (loginTypes3.contains(2)) {
                        setItemVisible(imgMobile, true);
                    } else {
                        setItemVisible(imgMobile, false);
                    }
                    if (loginTypes3.contains(1)) {
                        setItemVisible(imgWx, true);
                    } else {
                        setItemVisible(imgWx, false);
                    }
                    if (loginTypes3.contains(16)) {
                        setItemVisible(imgZfb, true);
                    } else {
                        setItemVisible(imgZfb, false);
                    }
                }

                break;

            case 1:
                List<Integer> loginTypes4 = FlagSelector.getAllowedFlagsFiltered();
                if (loginTypes4 == null || loginTypes4.size() <= 0) {
                    setItemVisible(imgMobile, AppConstants.isLoginTypeSupported(2));
                    setItemVisible(imgWx, AppConstants.isLoginTypeSupported(1));
                    setItemVisible(imgZfb, AppConstants.isLoginTypeSupported(16));
                } else {
                    if (loginTypes4.contains(2)) {
                        setItemVisible(imgMobile, true);
                    } else {
                        setItemVisible(imgMobile, false);
                    }
                    if (loginTypes4.contains(1)) {
                        setItemVisible(imgWx, true);
                    } else {
                        setItemVisible(imgWx, false);
                    }
                    if (loginTypes4.contains(16)) {
                        setItemVisible(imgZfb, true);
                    } else {
                        setItemVisible(imgZfb, false);
                    }
                }

                break;

            // Any other page, including the -1 default, behaves like page 4: imgMobile is hidden,
            // and imgWx and imgZfb are decided by types 1 and 16.
            default:
                imgMobile.setVisibility(View.GONE);
                List<Integer> loginTypes5 = FlagSelector.getAllowedFlagsFiltered();
                if (loginTypes5 == null || loginTypes5.size() <= 0) {
                    setItemVisible(imgWx, AppConstants.isLoginTypeSupported(1));
                    setItemVisible(imgZfb, AppConstants.isLoginTypeSupported(16));
                } else {
                    if (loginTypes5.contains(1)) {
                        setItemVisible(imgWx, true);
                    } else {
                        setItemVisible(imgWx, false);
                    }
                    if (loginTypes5.contains(16)) {
                        setItemVisible(imgZfb, true);
                    } else {
                        setItemVisible(imgZfb, false);
                    }
                }

                break;

        }
        // Compares against GONE, which is what setItemVisible uses for hidden entries. For
        // example, page 4 with an allowed list lacking 1 and 16 hides all three entries and so the
        // caption too.
        if (imgWx.getVisibility() == View.GONE && imgMobile.getVisibility() == View.GONE && imgZfb.getVisibility() == View.GONE) {
            tvOtherLoginMethod.setVisibility(View.GONE);
        } else {
            tvOtherLoginMethod.setVisibility(View.VISIBLE);
        }
        // Listeners are set on hidden entries too; a GONE view receives no taps.
        imgWx.setOnClickListener(this);
        imgZfb.setOnClickListener(this);
        imgMobile.setOnClickListener(this);

    }

    /**
     * Hidden means GONE, not INVISIBLE, so hidden entries take no space and the caption check at
     * the end of initViews sees them.
     */
    public final void setItemVisible(View view, boolean b) {
        LogUtils.log("是否展示" + view.getId() + b);
        if (b) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        // A tap that ButtonUtil.isRapidClick flags does nothing, with no report and no navigation.
        if (ButtonUtil.isRapidClick()) {
            return;
        }
        LogUtils.debug(TAG, "onClick: " + context.toString());
        if (view.getId() == ViewIds2.img_wx) {
            reportWeChatClick();
            // The click is reported before LoginActivity opens with type 1, and reportStartTime
            // follows the launch.
            LoginActivity.showWithLastLogin(context, 1, null, false);
            Tracker.getInstance().reportStartTime();
        } else if (view.getId() == ViewIds2.img_zfb) {
            reportAlipayClick();
            // Same order as for imgWx, with type 16.
            LoginActivity.showWithLastLogin(context, 16, null, false);
            Tracker.getInstance().reportStartTime();


        } else if (view.getId() == ViewIds2.img_mobile) {
            reportMobileClick();
            // When type 2 is supported, the tap goes to OneLoginManager's flow with type 2 and its
            // shared loginCallback; otherwise LoginActivity opens with
            // FlagSelector.getDefaultFlag().
            if (AppConstants.isLoginTypeSupported(2)) {//判断快捷登录是否开启
                LogUtils.debug(TAG, "onClick: ==========>闪验登录");
                OneLoginManager.getInstance().startLoginFlow(context, 2, OneLoginManager.loginCallback, false);
            } else {//跳转到验证码登录
                LogUtils.debug(TAG, "onClick: ==========>验证码登录");
                int defaultLoginType = FlagSelector.getDefaultFlag();
                LoginActivity.showWithLastLogin(context, defaultLoginType, null, false);
            }

        }
    }
}
