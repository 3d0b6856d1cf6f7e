/*
 * Shows a server-generated image for one verification id and hands what the user types to a
 * caller-supplied callback, which answers with an error message or null. Companion.start stores
 * that callback in the static pendingCallback before launching, so only one verification can be
 * pending at a time and a new start replaces the earlier callback. A null answer finishes the
 * screen. A non-null answer clears the input and shows the text. Closing the page or pressing back
 * reports a null code at most once, guarded by finished.
 */
package cn.telbevik.rtc.machine.verify.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telbevik.keycustomer.AppConstants;
import com.telbevik.keycustomer.ConfigHolder;
import com.telbevik.keycustomer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 文字图形验证码：用户输入图中的字符后提交校验；校验失败时显示服务端文案并可再次输入，关闭页面视为取消（token 为 null）
 */
public class VerifyImageCodeActivity extends Activity {
    public static final String EXTRA_VERIFY_ID = "verifyId";
    public static final Companion companion = new Companion();

    /**
     * 当前验证的回调：(输入的验证码或 null, 校验结果回调(错误文案或 null))
     */
    static Function2<? super String, ? super Function1<? super String, Unit>, Unit> pendingCallback;

    public ImageCodeInputWidget codeInput;
    public TextView errorView;
    /**
     * Set once the caller accepts a code or the user cancels, so cancel never reports a null code
     * after a successful submit or a second time.
     */
    private boolean finished;

    public static final class Companion {
        /**
         * Must run before the activity is created, because onCreate's listeners and submit read
         * pendingCallback. The application context is used to start the activity, which is why
         * FLAG_ACTIVITY_NEW_TASK is added.
         */
        public final void start(String verifyId, Function2<? super String, ? super Function1<? super String, Unit>, Unit> callback) {
            pendingCallback = callback;
            Context context = ConfigHolder.INSTANCE.getApplication();
            Intent intent = new Intent(context, VerifyImageCodeActivity.class);
            intent.putExtra(EXTRA_VERIFY_ID, verifyId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_image_code);
        codeInput = findViewById(R.id.et_image_code);
        errorView = findViewById(R.id.tv_image_code_error);
        // 图中的字符：验证服务按本次 verifyId 生成的图片
        Glide.with(this).load(AppConstants.baseUrl + "api/verifysdk/image/" + getIntent().getStringExtra(EXTRA_VERIFY_ID))
                .into((ImageView) findViewById(R.id.iv_image_code));
        // 输满四位即提交，未输满时清掉上次的错误提示
        codeInput.setOnInputListener(new ImageCodeInputWidget.OnCodeListener() {
            @Override
            public void onIncomplete() {
                errorView.setText("");
            }

            @Override
            public void onSuccess(String code) {
                submit();
            }
        });
        findViewById(R.id.tv_image_code_confirm).setOnClickListener(v -> submit());
        findViewById(R.id.iv_close).setOnClickListener(v -> cancel());
    }

    private void submit() {
        String code = codeInput.getPhoneCode();
        // Both auto-submit from the input widget and the confirm button come here. An empty code
        // or a missing callback makes the call do nothing.
        if (TextUtils.isEmpty(code) || pendingCallback == null) {
            return;
        }
        // The reply may arrive later. A message keeps the screen open for another try, while null
        // marks it finished so a later close does not also report null.
        pendingCallback.invoke(code, (Function1<String, Unit>) msg -> {
            if (msg != null) {
                codeInput.clearCodes();
                errorView.setText(msg);
            } else {
                finished = true;
                finish();
            }
            return Unit.INSTANCE;
        });
    }

    private void cancel() {
        // Reports cancellation only if no code has been accepted. The reply lambda ignores any
        // message because the screen closes regardless.
        if (!finished && pendingCallback != null) {
            finished = true;
            pendingCallback.invoke(null, (Function1<String, Unit>) msg -> Unit.INSTANCE);
        }
        finish();
    }

    /**
     * Back goes through cancel, so the caller hears that the user left instead of the screen
     * finishing silently with the callback never invoked.
     */
    @Override
    public void onBackPressed() {
        cancel();
    }
}
