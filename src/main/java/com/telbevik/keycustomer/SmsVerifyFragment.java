/*
 * SMS code verification screen. onCreateView inflates the layout, binds views and runs setupViews,
 * which reads phone, errCode, title and keyFlag from the arguments and wires the countdown, code
 * input and voice link to an SmsSenderImpl. The first onResume sends the SMS automatically, and a
 * complete code triggers login. The JobInfo methods expose the phone, error code and typed code,
 * and let the sender dismiss the host dialog, hide loading and start the countdown. A keyFlag of
 * "Identify" changes the header in setupViews and reverses that change on back.
 */
package com.telbevik.keycustomer;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.widgets.CountDownView;
import com.telbevik.loginlibrary.widgets.PhoneCode;

public class SmsVerifyFragment extends BaseFragment implements JobInfo {

    public LoadingDialogFragment host;
    public TextView riskTipView;
    public CountDownView countDownView;
    public PhoneCode phoneCodeView;
    public TextView maskPhoneView;
    public TextView voiceVerifyView;

    public SmsSender smsSender;
    public ActivityCallback presenter;

    public int errCode;
    public String phone;
    public String title;
    public String keyFlag;
    /**
     * True only until the first onResume, so later resumes do not send another SMS.
     */
    public boolean autoSendPending = true;

    public static SmsVerifyFragment newInstance(Bundle bundle) {
        SmsVerifyFragment fragment = new SmsVerifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getKeyFlag() {
        return keyFlag;
    }

    @Override
    public boolean onBackPressed() {
        handleBack();
        // Always reports the back press as handled, whichever path handleBack takes.
        return true;
    }


    @Override
    public void handleBack() {
        // Any keyFlag other than "Identify" uses the base behaviour. For "Identify" it pops the
        // back stack and restores the header's right button and close icon that setupViews
        // changed.
        if (TextUtils.isEmpty(keyFlag) || !keyFlag.equals("Identify")) {
            super.handleBack();
            return;
        }

        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();


            Context context = getActivity();
            if (context instanceof LoginActivity) {
                ((LoginActivity) context).headerBar.setShowRight(true);
                ((LoginActivity) context).headerBar.setLeftImage(R.drawable.passport_img_close);
            }
        }

    }

    @Override
    public String getName() {
        return phone;
    }


    @Override
    public int getCount() {
        return errCode;
    }


    @Override
    public String getStatus() {
        // Reads the code typed so far, so it needs onCreateView to have bound phoneCodeView.
        return phoneCodeView.getPhoneCode();
    }

    @Override
    public void start() {
        // With no host dialog set, nothing is dismissed.
        if (host == null) {
            return;
        }

        host.dismiss();
    }

    @Override
    public void stop() {
        // presenter is set in setupViews, so this relies on the view having been created.
        presenter.hideLoading();
    }

    @Override
    public void pause() {
        // Starts the resend countdown configured in setupViews, which runs 60 000 ms.
        countDownView.startCountDown();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.mc_login_fragment_sms_verify, container, false);
        bindViews(contentView);
        setupViews();
        return contentView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // 第一次点击sms获取验证码，需要自动发送短信，sendSms接口的verifyType 根据不同按钮区分普通发送短信和 语音短信
        if (autoSendPending){
            autoSendPending = !autoSendPending;
            if (smsSender != null){
                // "0" asks for a normal text SMS, while onVoiceConfirmed sends "1" for the voice
                // variant.
                smsSender.sendSms("0");
            }
        }
    }

    public final void bindViews(View parent) {
        riskTipView = parent.findViewById(ViewIds2.tv_risk_tip);
        countDownView = parent.findViewById(ViewIds2.cdv_sms_verify);
        phoneCodeView = parent.findViewById(ViewIds2.pc_sms_verify);
        maskPhoneView = parent.findViewById(ViewIds2.tv_mask_phone);
        voiceVerifyView = parent.findViewById(ViewIds2.tv_voice_verify);
    }


    public final void setupViews() {
        // The hosting activity must implement ActivityCallback, or this cast throws
        // ClassCastException.
        presenter = (ActivityCallback) getActivity();
        smsSender = new SmsSenderImpl(getActivity(), this, presenter);

        if (getArguments() != null) {
            phone = getArguments().getString("phone");
            if (!TextUtils.isEmpty(phone)) {
                maskPhoneView.setText(maskPhone(phone));
            }

            // getInt yields 0 when "errCode" is absent. That value is then reported below, and the
            // report happens only when arguments exist.
            errCode = getArguments().getInt("errCode");
            title = getArguments().getString("title");
            keyFlag = getArguments().getString("keyFlag");
            if (!TextUtils.isEmpty(title)) {
                riskTipView.setText(title);
            }

            if (!TextUtils.isEmpty(keyFlag) && keyFlag.equals("Identify")) {
                Context context = getActivity();
                if (context instanceof LoginActivity) {
                    ((LoginActivity) context).headerBar.setShowRight(false);
                    ((LoginActivity) context).headerBar.setLeftImage(R.drawable.passport_img_back);
                }
            }
            Tracker.getInstance().reportCloseReason(errCode);
        }

        countDownView.setOnCountDownStateChangedListener(new CountDownView.CountDownListener() {
            @Override
            public void onFinish() {
                // Finish and init show the warning colour. Ticks switch to the secondary colour
                // only while the fragment has a context for getResources.
                countDownView.setTextColor(AppConstants.warnColor);
            }

            @Override
            public void onTick(long currentSecond) {
                if (getContext() != null) {
                    countDownView.setTextColor(getResources().getColor(R.color.color_second));
                }
            }

            @Override
            public void onInit() {
                countDownView.setTextColor(AppConstants.warnColor);
            }
        });
        // With 60 seconds left, the text reads "重新获取（60s）".
        countDownView.setStringFormat("重新获取（%ss）");
        countDownView.setHighlightRange(0, 0);
        countDownView.setTotalTime(60 * 1000);
        countDownView.setOnClickListener(this::onResendClicked);

        phoneCodeView.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneCodeView.setOnInputListener(new PhoneCode.PhoneCodeListener() {
            @Override
            public void onSuccess(String code) {
                smsSender.login();
            }

            @Override
            public void onIncomplete() {

            }
        });
        voiceVerifyView.setOnClickListener(this::onVoiceVerifyClicked);
    }

    private void onResendClicked(View view) {
        // Resending happens only while the network is available. Otherwise the tap does nothing.
        if (NetUtils.isAvailable()) {
            smsSender.sendSms("0");
        }
    }

    private void onVoiceVerifyClicked(View view) {
        presenter.showConfirmDialog(getResources().getString(R.string.dialog_title_voice_verify),
                getResources().getString(R.string.dialog_content_voice_verify), getResources().getString(R.string.confirm), getResources().getString(R.string.cancel), this::onVoiceConfirmed, AppConstants.warnColor);
    }

    private void onVoiceConfirmed(View view) {
        smsSender.sendSms("1");
    }

    public final String maskPhone(String phoneNo) {

        // For example "12345678901" becomes "123 **** 8901". Input shorter than four characters
        // makes substring throw StringIndexOutOfBoundsException.
        return phoneNo.substring(0, 3) + " **** " + phoneNo.substring(phoneNo.length() - 4);
    }


}
