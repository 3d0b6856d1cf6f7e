/*
 * Shows a centered, non-cancellable consent dialog whose message contains a tappable agreement
 * title. Its confirm and cancel buttons both dismiss it and then notify an optional
 * LoginDialogCallback. onCreate styles and sizes the window, sets the layout and then calls
 * initViews, which wires the buttons and builds the styled message. The views exist only after
 * setContentView, so that order is required. Tapping the title routes to
 * UrlMap.walletCertificateUrl through RouterService.
 */
package com.telbevik.keycustomer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;

public class LoginDialog extends Dialog implements View.OnClickListener {

    public Context context;

    //各种控件
    public TextView messageView;
    public TextView confirmView;
    public TextView cancelView;

    //设置点击事件
    public LoginDialogCallback listener;

    public LoginDialog(Context context, LoginDialogCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Static accessor the anonymous span uses to reach the outer dialog's context.
     */
    public static Context contextOf(LoginDialog dialog) {
        return dialog.context;
    }

    public final void initViews() {
        messageView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        initAgreementText();

        // Together with the empty onBackPressed, this leaves the two buttons as the only way to
        // close the dialog.
        setCancelable(false);
    }

    public final void initAgreementText() {
        String allText = "尊敬的客户，您好！为了保障您的合法权益，在使用示例平台钱包功能相关服务（“服务”）前，需要您授权示例平台收集、使用您的相关个人信息，具体约定及使用规则请点击阅读《示例平台钱包功能相关服务个人信息授权书》";
        SpannableString spannableString = new SpannableString(allText);
        // The span runs from the first 《 through the last 》, and the +1 is needed because the span
        // end is exclusive. Both brackets are in the fixed text; if one were missing, indexOf
        // would give -1 and setSpan would throw.
        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        RouterService.createDefault(IKeyCustomerRouterCenter.class).navigateWithUrl(UrlMap.walletCertificateUrl);
                    }

                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        // Drops the default link underline and paints the title in the theme color
                        // instead.
                        textPaint.setUnderlineText(false);
                        textPaint.setColor(contextOf(LoginDialog.this).getResources().getColor(R.color.keycustomer_theme_color));
                    }
                },
                allText.indexOf("《"),
                allText.lastIndexOf("》") + 1,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        messageView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the tapped span from flashing a selection background.
        messageView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed. When listener is null, only the dismiss happens.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_login_dialog);

        if (getWindow() != null) {
            // Clearing the decor padding and background lets the layout's own background fill the
            // window without the default dialog frame.
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            // Width is 80% of ViewUtils2.getScreenWidth(), truncated to an int; for example, 1080
            // gives 864.
            params.width = (int) (ViewUtils2.getScreenWidth() * 0.8);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
        }

        initViews();
    }


    public interface LoginDialogCallback {
        void onConfirm();

        void onCancel();
    }
}
