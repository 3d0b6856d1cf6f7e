/*
 * Shows the Alipay login entry. It styles the login button, shows a saved nickname and avatar when
 * both are stored, and on click starts Alipay authorization if the autoLogin flag is set and the
 * Alipay app is installed. A successful auth result passes the returned auth_code to
 * AuthApiClient.alipayCodeLogin. The avatar is downloaded on an OkHttp worker thread and delivered
 * as a Message to imageHandler, which runs on the thread that created it in onCreateView and sets
 * the bitmap on avatarView.
 */
package com.telbevik.keycustomer;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 支付宝登录
 */
public class ZfbLoginFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = ZfbLoginFragment.class.getSimpleName();
    public ImageView avatarView;
    public TextView nicknameView;
    /**
     * Stays null until onCreateView assigns it, so loadAvatar must not run before the view is
     * created.
     */
    public Handler imageHandler = null;
    public final AlipayAuth.AuthCallback authListener = (resultStatus, resultStr, authData) -> onAuthResult(resultStatus, resultStr, authData);

    public static Handler getHandler(ZfbLoginFragment fragment) {
        return fragment.imageHandler;
    }

    /**
     * Formats each entry as one line of the form key=>value for the debug log; a null bundle gives
     * the text null.
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    private void onAuthResult(int resultStatus, String resultMsg, Bundle extra) {
        // Only status 9000 continues to the server login; any other status is reported as an
        // authorization failure and shown as a toast.
        if (resultStatus == 9000) {
            LogUtils.d(TAG, "onResult: =======>" + String.format("结果码: %s\n结果信息: %s\n结果数据: %s", resultStatus, resultMsg, bundleToString(extra)));
            String zfbAuthCode = extra.getString("auth_code");
            AuthApiClient.alipayCodeLogin(getActivity(), zfbAuthCode);
        } else {
            Tracker.getInstance().reportLoginError("支付宝授权失败，请使用其他登录方式", 2, 4);
            ToastUtils.show("支付宝授权失败，请使用其他登录方式");
        }
    }

    private boolean handleImageMessage(Message msg) {
        Bitmap bitmap = (Bitmap) msg.obj;
        avatarView.setImageBitmap(bitmap);
        // Returning false lets the Handler also run its own handleMessage, which does nothing more
        // for a Handler built from a callback.
        return false;
    }

    public static ZfbLoginFragment newInstance() {
        return new ZfbLoginFragment();
    }

    public void loadAvatar(String avatarUrl) {
        if(TextUtils.isEmpty(avatarUrl)) {
            return;
        }
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(avatarUrl);
        Call call = client.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {}

            @Override
            public void onResponse(Call call, Response response) {
                // Runs on an OkHttp worker thread, so the bitmap is not set on the view here;
                // decodeStream returns null if the bytes are not an image.
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                Message message = new Message();
                message.obj = bitmap;
                // hand the decoded bitmap to the main thread
                ZfbLoginFragment.getHandler(ZfbLoginFragment.this).sendMessage(message);
            }
        });
    }

    public void setNickname(String nickname) {
        nicknameView.setText(nickname);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds2.re_zfb_login) {
            // The second argument records whether the autoLogin flag was set (1) or not (2).
            Tracker.getInstance().reportChoiceEntryWithIndex(2, AppConstants.autoLogin ? 1 : 2);
            // autoLogin acts as the agreement check here: without it the user is only asked to
            // accept the terms.
            if (!AppConstants.autoLogin) {
                ToastUtils.show("请阅读并勾选相关协议");
            } else {
                if (PackageUtils.isAppInstalled(AlipayAuth.ALIPAY_PACKAGE)) {
                    AlipayAuth.authorize(getActivity(), "", authListener);
                } else {
                    Tracker.getInstance().reportLoginError("您还未安装支付宝客户端", 2, 4);
                    ToastUtils.show("您还未安装支付宝，请使用其他登录方式");
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mc_login_fragment_zfb_login, container, false);
        RelativeLayout reZfbLogin = view.findViewById(ViewIds2.re_zfb_login);
        GradientDrawable mGradientDrawable = (GradientDrawable) ColorUtils.getDrawable(getActivity(), R.drawable.shape_bg_blue);
        // Rounds the button background corners using the shared spacing value converted from dp to
        // pixels.
        mGradientDrawable.setCornerRadius(DensityUtils3.dpToPx(AppConstants.defaultSpacing));
        reZfbLogin.setBackground(mGradientDrawable);
        avatarView = view.findViewById(ViewIds2.user_head);
        nicknameView = view.findViewById(ViewIds2.user_name);
        // Must be assigned before loadAvatar below, since the download callback posts its message
        // to this handler.
        imageHandler = new Handler(message -> handleImageMessage(message));
        String nickName = TicketStore.getString(getActivity(), "ZFBNickname");
        String avatarUrl = TicketStore.getString(getActivity(), "ZFBHeadImgUrl");
        // only show the saved profile when both values are present
        if (nickName.length() * avatarUrl.length() != 0) {
            loadAvatar(avatarUrl);
            setNickname(nickName);
        }
        reZfbLogin.setOnClickListener(this);
        Tracker.getInstance().reportPageEnter(2);
        return view;
    }
}
