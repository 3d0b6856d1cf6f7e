/*
 * Dialog fragment that confirms a pending order with an SMS code. newInstance stores the phone,
 * tip, order fields and sent flag in the arguments. onCreateView restores them, builds the
 * OrderApi and wires the code input, the resend countdown and the close button. A complete code
 * goes to checkVerifyCode, which either dismisses and notifies the callback or clears the input
 * and shows the server message. sendVerifyCode restarts the countdown on success. Both requests
 * read the fields filled in onCreateView, so they require the view to have been created.
 */
package com.telbevik.keycustomer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.CheckVerifyCodeParam;
import com.telbevik.keycustomer.ui.order.settlement.bean.SendVerifyCodeParam;
import com.telbevik.keycustomer.view.widget.OrderCountDownView;
import com.telbevik.keycustomer.view.widget.OrderPhoneCode;

/**
 * 待确认订单的短信验证码确认框：输入发送到 groupPhone 的4位验证码，校验通过即确认订单并回调 onSuccess；
 * 校验失败时在框内显示服务端的提示并清空输入。readedFlag 为 true 表示验证码已发出，倒计时立即开始。
 */
public class ImgVerifyDialog extends DialogFragment {
    /**
     * Filled from the arguments in onCreateView; until then they are null or false.
     */
    public String groupPhone;
    public String tip;
    public String orderId;
    public String orderTime;
    public String orderAmount;
    public boolean readedFlag;
    /**
     * Invoked after the dialog dismisses itself on an accepted code; if it is null, success only
     * closes the dialog.
     */
    public ImgVerifyCallback callback;
    public OrderApi orderApi;

    public TextView tipView;
    public OrderPhoneCode phoneCode;
    public OrderCountDownView countDownView;

    /**
     * Values go through the arguments bundle so they survive recreation of the fragment. The
     * callback is not part of it and must be set again with setCallback.
     */
    public static ImgVerifyDialog newInstance(String groupPhone, String tip, String orderId, String orderTime,
                                              String orderAmount, Boolean readedFlag) {
        ImgVerifyDialog dialog = new ImgVerifyDialog();
        Bundle args = new Bundle();
        args.putString("groupPhone", groupPhone);
        args.putString("tip", tip);
        args.putString("orderId", orderId);
        args.putString("orderTime", orderTime);
        args.putString("orderAmount", orderAmount);
        // A null Boolean is treated as false, so unboxing cannot throw.
        args.putBoolean("readedFlag", readedFlag != null && readedFlag);
        dialog.setArguments(args);
        return dialog;
    }

    public void setCallback(ImgVerifyCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            groupPhone = args.getString("groupPhone");
            tip = args.getString("tip");
            orderId = args.getString("orderId");
            orderTime = args.getString("orderTime");
            orderAmount = args.getString("orderAmount");
            readedFlag = args.getBoolean("readedFlag");
        }
        // Created before any listener is installed, so the input and resend callbacks always find
        // orderApi set.
        orderApi = ServiceLocator.createDefault(ServiceFactory.class).createService(OrderApi.class);
        View view = inflater.inflate(R.layout.dialog_order_img_verify, container, false);
        TextView phoneView = view.findViewById(R.id.tv_verify_phone);
        // A null phone is shown as an empty string inside the formatted text.
        phoneView.setText(getString(R.string.order_verify_phone, groupPhone == null ? "" : groupPhone));
        tipView = view.findViewById(R.id.tv_verify_tip);
        // showTip needs tipView, so it may only run after the assignment above.
        showTip(tip);
        phoneCode = view.findViewById(R.id.order_phone_code);
        phoneCode.setOnInputListener(new OrderPhoneCode.OnInputListener() {
            @Override
            public void onInputComplete(String verificationCode) {
                // Runs once the code input is complete; incomplete input triggers nothing.
                checkVerifyCode(verificationCode);
            }

            @Override
            public void onInputIncomplete() {
            }
        });
        countDownView = view.findViewById(R.id.tv_verify_count_down);
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the countdown view requests a new code, and the countdown restarts only
                // if that request succeeds.
                sendVerifyCode();
            }
        });
        view.findViewById(R.id.iv_verify_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss avoids an exception if the fragment state has already
                // been saved when the user closes.
                dismissAllowingStateLoss();
            }
        });
        // If the code was already sent before the dialog opened, the countdown starts at once;
        // otherwise it first starts after a successful resend.
        if (readedFlag) {
            countDownView.startCountDown();
        }
        return view;
    }

    /**
     * Null or empty text hides the tip line and anything else shows it; for example, showTip("")
     * after a successful resend clears an earlier error.
     */
    public final void showTip(String text) {
        if (TextUtils.isEmpty(text)) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setText(text);
            tipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重新发送验证码；成功后重新倒计时
     */
    public final void sendVerifyCode() {
        // The resend request is built from the order amount, id and time, in that constructor
        // order.
        RequestHelper.request(orderApi.sendVerifyCode(new SendVerifyCodeParam(orderAmount, orderId, orderTime)), new RequestCallback2<BaseResult>() {
            @Override
            public void onRequestOk(BaseResult result) {
                // ret 1 clears the tip and restarts the countdown. Otherwise the server's error
                // message is shown if one is present, and with no error object nothing changes.
                if (result != null && result.getRet() == 1) {
                    showTip("");
                    countDownView.startCountDown();
                } else if (result != null && result.getError() != null) {
                    showTip(result.getError().getMsg());
                }
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                // A network failure shows a generic tip and leaves the countdown as it is.
                showTip(MainApp.getInstance().getString(R.string.net_exception_tip));
            }
        });
    }

    /**
     * 校验验证码（同时确认订单）；通过后关闭并回调，不通过则显示提示、清空输入
     */
    public final void checkVerifyCode(String code) {
        RequestHelper.request(orderApi.checkVerifyCode(new CheckVerifyCodeParam(code, orderId, orderTime)), new RequestCallback2<BaseResult>() {
            @Override
            public void onRequestOk(BaseResult result) {
                if (result != null && result.getRet() == 1) {
                    // The dialog is dismissed before the callback runs, so the callback sees the
                    // dialog already closing.
                    dismissAllowingStateLoss();
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    // Any rejected result, including a null one, clears the input so a new code
                    // can be typed. The tip changes only when the server sent an error.
                    phoneCode.clear();
                    if (result != null && result.getError() != null) {
                        showTip(result.getError().getMsg());
                    }
                }
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                // A network failure also clears the input and replaces the tip with the generic
                // network message.
                phoneCode.clear();
                showTip(MainApp.getInstance().getString(R.string.net_exception_tip));
            }
        });
    }

    /**
     * Implemented by the caller to continue once the code is accepted and the order confirmed.
     */
    public interface ImgVerifyCallback {
        void onSuccess();
    }
}
