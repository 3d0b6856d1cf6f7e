/*
 * Builds the a50 configuration for the one-tap phone login screen and supplies the extra views
 * placed on it. buildLoginConfig picks the title and mode from the request's auth type and chooses
 * a background. It sets sizes and colors on an a50.b builder, then attaches the close,
 * switch-number, help, other-login or title views with their click handlers before calling J1.
 * Most values come from static AppConstants fields, so those must be set before the call.
 */
package com.telbevik.keycustomer;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.ui.activity.MCWebViewActivity;
import com.telbevik.loginlibrary.widgets.OtherLoginView;

public class OneLoginConfigFactory {
    /**
     * Calls q30.b().a(); the close handler uses this, and the switch-number handler makes the same
     * call directly.
     */
    public static void resetLoginState() {
        q30.b().a();
    }

    /**
     * 构建秒登界面配置
     */
    public static a50 buildLoginConfig(Context context, OneLoginReqBean oneLoginReqBean) {
        // Auth type 1 is the plain one-tap login and the only case with isNormalAuth true; 2 and 3
        // get the bind and confirm titles; any other type leaves an empty title and takes the
        // non-normal branch.
        String title = "";
        Boolean isNormalAuth = false;
        if (oneLoginReqBean.getAuthType() == 1) {
            isNormalAuth = true;
            title = "手机号快捷登录";
        } else if (oneLoginReqBean.getAuthType() == 2) {
            title = "绑定手机号";
        } else if (oneLoginReqBean.getAuthType() == 3) {
            title = "确认账号";
        }

        LoginBackground loginBackground = null;
        // A positive login status takes precedence over the saved bitmap; with neither,
        // loginBackground stays null and Y1 receives null.
        if (AppConstants.getLoginStatus() > 0) {
            loginBackground = new LoginBackground(context,AppConstants.getLoginStatus());
        } else {
            Bitmap bitmap = BitmapUtils2.getLoginBitmap(context);
            if (bitmap != null) {
                loginBackground = new LoginBackground(bitmap);
            }
        }

        // Login button background: corners rounded by defaultSpacing, filled with warnColor.
        GradientDrawable loginClickBtnDrawable = new GradientDrawable();
        loginClickBtnDrawable.setCornerRadius(AppConstants.defaultSpacing);
        loginClickBtnDrawable.setColor(AppConstants.warnColor);

        Drawable unselectedImage = context.getResources().getDrawable(R.drawable.img_unselected);
        Drawable selectedImage = context.getResources().getDrawable(R.drawable.img_selected);
        // Only the checked-state image is tinted to warnColor; the unchecked one keeps its
        // drawable colors.
        selectedImage.setColorFilter(AppConstants.warnColor, PorterDuff.Mode.SRC_ATOP);

        a50.b builder = new a50.b();
        builder.N1(true);
        builder.Y1(loginBackground);
        builder.b2(64);
        builder.W1(64);
        builder.a2(163);
        builder.X1(false);
        // Width-based positions: if getScreenWidth returns 360, Z1 gets 148, c2 gets 90 and V1
        // gets 320.
        builder.Z1(DensityUtils5.getScreenWidth(context, true) / 2 - 32);
        builder.f2(0xFF333333);
        builder.d2(245);
        builder.e2(180);
        builder.g2(18);
        builder.c2(DensityUtils5.getScreenWidth(context, true) / 2 - 90);

        builder.S1(title);
        builder.T1(0xFFFFFFFF);

        builder.Q1(loginClickBtnDrawable);
        builder.R1(360);
        builder.U1(16);
        builder.P1(44);
        builder.V1(DensityUtils5.getScreenWidth(context, true) - 40);

        builder.p2(AppConstants.warnColor);
        builder.q2(13);

        builder.p2(Color.parseColor("#999999"));
        builder.o2(DensityUtils5.dp2px(context, 5));
        builder.n2(false);

        builder.l2("同意", "", "", "", "并授权本应用获取本机号码");
        builder.m2(13);

        // 左上角关闭按钮
        builder.I1(createCloseButton(context), false, false, (Context context1, View view) -> {
            // Clears the login state first, reports the leave, closes LoginActivity, then calls
            // notifyClose on OneLoginManager.
            resetLoginState();
            Tracker.getInstance().reportLeave(1);
            LoginActivity.closeInstance();
            Log.e("ConfigUtils", "dataProcessing: 用户取消登录");
            OneLoginManager.getInstance().notifyClose();
        });

        // 切换号码入口，loginMode 为 2 时不显示
        if (AppConstants.loginMode != 2) {
            builder.I1(createSwitchAccountView(context),
                    false, false,
                    (Context context12, View view) -> {
                        LogUtils.d("northwind", "getCJSConfig: ======>切换账号");
                        // The auth type picks the follow-up page. Type 2 opens page 7 for request
                        // type 1 and page 11 otherwise, passing authcode and type. Type 3 opens
                        // page 12 with the phone number. Type 1 resets FlagSelector and opens page
                        // 8 without params. Other types open nothing. Pages open from the context
                        // given to buildLoginConfig, not the one the click passes in.
                        switch (oneLoginReqBean.getAuthType()) {
                            case 2:// 绑定手机号
                                Tracker.getInstance().reportSecondaryEntry(6);
                                LoginActivity.showWithLastLogin(context,oneLoginReqBean.getType()==1?7:11,
                                        new PageParams().add("authcode",oneLoginReqBean.getOauth_code()).add("type",oneLoginReqBean.getType()),false);
                                break;
                            case 3:// 确认账号
                                Tracker.getInstance().reportSecondaryEntry(7);
                                LoginActivity.showWithLastLogin(context,
                                        12,
                                        new PageParams().add("phone",oneLoginReqBean.getPhoneNum()),false);
                                break;
                            case 1:// 一键登录
                                Tracker.getInstance().reportSecondaryEntry(5);
                                FlagSelector.reset();
                                LoginActivity.showWithLastLogin(context,8,null,false);
                                break;
                        }
                        // Runs after every branch, including unmatched auth types, performing the
                        // same reset as resetLoginState.
                        q30.b().a();
                    });
        }

        // 一键登录时显示遇到问题和其他登录方式，否则显示标题
        if (isNormalAuth) {
            // The help link opens MCWebViewActivity on accountCenterUrl with isQAUrl set; it is
            // built hidden unless loggingEnabled is set.
            builder.I1(createProblemLink(context),
                    false, false,
                    (Context context1, View view) -> {
                        Tracker.getInstance().reportSecondaryShow();
                        Intent intent = new Intent();
                        intent.putExtra("url", AppConstants.accountCenterUrl);
                        intent.putExtra("isQAUrl", true);
                        intent.setClass(context, MCWebViewActivity.class);
                        context.startActivity(intent);
                    });
            // The other-login view gets no click handler here (null).
            builder.I1(createOtherLoginView(context),
                    false, false,
                    null);
        } else {
            // Type 2 and other non-1 types show their title; type 3 gets a title view with empty
            // text.
            builder.I1(createTitleView(context, !title.equals("确认账号") ? title : ""),
                    false, false,
                    null);
        }

        // 条款内容
        if (AppConstants.agreementList.size() >= 1) {
            // Only the first two agreement entries are used; an empty list sets neither, and
            // further entries are ignored.
            builder.L1(AppConstants.agreementList.get(0).title, AppConstants.agreementList.get(0).url);
        }
        if (AppConstants.agreementList.size() >= 2) {
            builder.M1(AppConstants.agreementList.get(1).title, AppConstants.agreementList.get(1).url);
        }

        builder.K1(0xFF333333, AppConstants.warnColor);
        builder.j2(420);
        builder.h2(true);
        builder.i2(10);
        builder.r2(unselectedImage);
        builder.O1(selectedImage);
        builder.k2(AppConstants.autoLogin);

        // J1 produces the finished a50 from everything set above.
        return builder.J1();
    }

    /**
     * When singleLogin is set the button is hidden rather than left out, so the builder still
     * receives the view; it is pinned top-left with 16dp left and 10dp top margins.
     */
    public static ImageView createCloseButton(Context context) {
        ImageView closeIv = new ImageView(context);
        closeIv.setImageDrawable(context.getResources().getDrawable(R.drawable.passport_img_close));
        closeIv.setVisibility(AppConstants.singleLogin ? View.GONE : View.VISIBLE);

        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.setMargins(DensityUtils5.dp2px(context, 16), DensityUtils5.dp2px(context, 10), 0, 0);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        closeIv.setLayoutParams(closeParams);

        return closeIv;
    }

    /**
     * 获取其他登录方式view
     */
    public static OtherLoginView createOtherLoginView(Context context) {
        // Anchored to the parent's bottom edge with a 60dp bottom margin.
        OtherLoginView otherLoginView = new OtherLoginView(context, null, 4);

        RelativeLayout.LayoutParams otherLoginParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        otherLoginParams.setMargins(0, 0, 0, DensityUtils5.dp2px(context, 60));
        otherLoginParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        otherLoginView.setLayoutParams(otherLoginParams);

        return otherLoginView;
    }

    /**
     * 32sp fake-bold text placed 25dp from the left and 64dp from the top; an empty title still
     * yields a view.
     */
    public static TextView createTitleView(Context context, String title) {
        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        titleTv.getPaint().setFakeBoldText(true);

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(DensityUtils5.dp2px(context, 25), DensityUtils5.dp2px(context, 64), 0, 0);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleTv.setLayoutParams(titleParams);

        return titleTv;
    }

    /**
     * Pinned top-right, 16dp from the right and 10dp down; visibility follows loggingEnabled at
     * build time only.
     */
    public static TextView createProblemLink(Context context) {
        TextView problemLink = new TextView(context);
        problemLink.setText("遇到问题");
        problemLink.setTextColor(context.getResources().getColor(R.color.common_black));
        problemLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        RelativeLayout.LayoutParams problemLinkParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        problemLinkParams.setMargins(0, DensityUtils5.dp2px(context, 10), DensityUtils5.dp2px(context, 16), 0);
        problemLinkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        problemLink.setLayoutParams(problemLinkParams);

        problemLink.setVisibility(AppConstants.loggingEnabled ? View.VISIBLE : View.GONE);

        return problemLink;
    }

    /**
     * Centered horizontally, 275dp from the top, in warnColor.
     */
    public static TextView createSwitchAccountView(Context context) {
        TextView swithAccount = new TextView(context);
        swithAccount.setText("切换号码");
        swithAccount.setTextColor(AppConstants.warnColor);
        swithAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeParams.setMargins(0, DensityUtils5.dp2px(context, 275), 0, 0);
        relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        swithAccount.setLayoutParams(relativeParams);

        return swithAccount;
    }

}
