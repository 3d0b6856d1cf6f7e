/*
 * Presents an account-cancellation screen with a description containing a tappable rules link, a
 * button that asks for confirmation, and a button that only closes the screen. Confirming starts a
 * two-stage chain. The delete-account request runs first. Only when it reports success with code
 * "100000" does the activity send the log-out request. A successful log-out hands the session to
 * LogoutHelper and then finishes the screen. Both requests bracket themselves with showLoading and
 * hideLoading. Their failure paths end in onLogOutFailed. Views are fetched through a per-instance
 * id-to-view cache.
 */
package com.telbevik.keycustomer.ui.mine.common.tools;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.AccountRequests;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.AlertDialogBuilder;
import com.telbevik.keycustomer.CommonResponse;
import com.telbevik.keycustomer.DialogButton;
import com.telbevik.keycustomer.LogUtils;
import com.telbevik.keycustomer.LogoutHelper;
import com.telbevik.keycustomer.NullChecks;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.RequestCallback2;
import com.telbevik.keycustomer.ServiceLocator;
import android.text.method.LinkMovementMethod;
import com.telbevik.keycustomer.ToastUtils;
import com.telbevik.keycustomer.WebUrls;
import com.telbevik.keycustomer.bean.DeleteAccountBean;
import com.telbevik.keycustomer.domain.Error;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;

import java.util.HashMap;

public final class LogOutActivity extends BaseActivity<BaseParams.ActivityArgsHolder> {
    /**
     * Lazily created map from view id to the view found for it; filled by _$_findCachedViewById
     * and never cleared here.
     */
    public HashMap _$_findViewCache;

    /**
     * Builds the description as plain lead-in text, then appends the clickable title and a
     * trailing sentence; append keeps spans, so the order of these calls fixes where the link
     * sits.
     */
    public final void setupDescription() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.logOutDesc);
        NullChecks.checkNotNullExpressionValue(textView, "logOutDesc");
        textView.setText("点击申请即代表您同意");
        SpannableString spannableString = new SpannableString("《示例大客户注销规则》");
        // The span covers the whole bracketed title, from index 0 to its length.
        spannableString.setSpan(new ClickableSpan() {

            @Override // android.text.style.ClickableSpan
            public void onClick(View view) {
                NullChecks.checkNotNullParameter(view, "widget");
                try {
                    // A null router is turned into an exception inside the try, so the catch logs
                    // it instead of letting the tap propagate out of onClick.
                    IKeyCustomerRouterCenter iKeyCustomerRouterCenter = ServiceLocator.createDefault(IKeyCustomerRouterCenter.class);
                    if (iKeyCustomerRouterCenter != null) {
                        iKeyCustomerRouterCenter.navigateWithUrl(WebUrls.LOG_OUT_RULES);
                    } else {
                        NullChecks.throwNpe();
                        throw null;
                    }
                } catch (Exception e) {
                    LogUtils.logError(e);
                }
            }

            @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
            public void updateDrawState(TextPaint textPaint) {
                NullChecks.checkNotNullParameter(textPaint, "ds");
                // super applies the default link styling first; the two lines after it then drop
                // the underline and override the colour with the green resource.
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                textPaint.setColor(LogOutActivity.this.getResources().getColor(R.color.color_0DAF52));
            }
        }, 0, spannableString.length(), 33);
        ((TextView) _$_findCachedViewById(R.id.logOutDesc)).append(spannableString);
        ((TextView) _$_findCachedViewById(R.id.logOutDesc)).append(new SpannableString("，注销本账户并不代表本账户注销前的账户行为和相关责任得到豁免或减轻。"));
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.logOutDesc);
        NullChecks.checkNotNullExpressionValue(textView2, "logOutDesc");
        // Without LinkMovementMethod the TextView would not route touches to the ClickableSpan, so
        // the rules link would be drawn but never fire.
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Wires the two buttons: logOutTv opens a confirmation dialog, while cancelLogOutTv just
     * finishes the activity without sending any request.
     */
    public final void bindClickListeners() {
        ((TextView) _$_findCachedViewById(R.id.logOutTv)).setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AlertDialogBuilder.DialogBuilder createBuilder = AlertDialogBuilder.createBuilder(LogOutActivity.this);
                createBuilder.setTitle(R.string.mine_logout_dialog_title);
                createBuilder.setMessage("确认注销账号吗？");
                DialogButton confirmButton = new DialogButton();
                confirmButton.setText(LogOutActivity.this.getResources().getText(R.string.mine_logout_dialog_confirm));
                confirmButton.setClickListener(new DialogInterface.OnClickListener() {

                    @Override // android.content.DialogInterface.OnClickListener
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // The dialog is dismissed before the delete request is started; confirming
                        // does nothing else.
                        dialogInterface.dismiss();
                        LogOutActivity.triggerDeleteAccount(LogOutActivity.this);
                    }
                });
                createBuilder.addButton(confirmButton);
                DialogButton cancelButton = new DialogButton();
                cancelButton.setText(LogOutActivity.this.getResources().getText(R.string.mine_logout_dialog_cancel));
                // The cancel button uses a shared listener instance and never reaches
                // triggerDeleteAccount.
                cancelButton.setClickListener(DismissClickListener.instance);
                createBuilder.addButton(cancelButton);
                createBuilder.show();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.cancelLogOutTv)).setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                LogOutActivity.this.finish();
            }
        });
    }

    /**
     * Stateless entry point held as one shared instance; start builds an explicit intent from the
     * calling activity and passes no extras.
     */
    public static final class Launcher {
        public static final Launcher instance = new Launcher();

        public final void start(Activity activity) {
            NullChecks.checkNotNullParameter(activity, "activity");
            activity.startActivity(new Intent(activity, LogOutActivity.class));
        }
    }

    @Override // com.telbevik.keycustomer.BaseActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before setupDescription and bindClickListeners, because both look
        // up views that exist only once it is inflated.
        setContentView(R.layout.mc_activity_log_out);
        setupDescription();
        bindClickListeners();
    }

    /**
     * Static bridge the dialog listener uses to start the delete request on the given activity.
     */
    public static final void triggerDeleteAccount(LogOutActivity logOutActivity) {
        logOutActivity.requestDeleteAccount();
    }

    /**
     * Second stage of the chain, reached only after a successful delete response; sends the
     * log-out request and resolves the reply into one of three outcomes.
     */
    public final void requestLogOut() {
        showLoading();
        new AccountRequests().logOut(new RequestCallback2<CommonResponse>() {

            @Override // com.telbevik.keycustomer.RequestCallback
            public void onRequestOk(CommonResponse response) {
                LogOutActivity.this.hideLoading();
                // Outcomes by ret: 1 signs out and closes the screen; 0 with a non-empty error
                // message shows that message; anything else, including a null response or ret 0
                // with no error or an empty message, falls to the default toast. Example: ret 2
                // goes straight to onLogOutFailed.
                if (response == null || response.getRet() != 1) {
                    Error error = null;
                    if (response != null && response.getRet() == 0) {
                        if ((response != null ? response.getError() : null) != null) {
                            if (response != null) {
                                error = response.getError();
                            }
                            NullChecks.checkNotNullExpressionValue(error, "response?.error");
                            if (!TextUtils.isEmpty(error.getMsg())) {
                                LogOutActivity logOutActivity = LogOutActivity.this;
                                if (response != null) {
                                    error = response.getError();
                                }
                                NullChecks.checkNotNullExpressionValue(error, "response?.error");
                                logOutActivity.showMessage(error.getMsg());
                                return;
                            }
                        }
                    }
                    LogOutActivity.onLogOutFailed(LogOutActivity.this);
                    return;
                }
                // Only a ret of 1 reaches here; the helper receives this activity first, and the
                // screen is finished afterwards.
                LogoutHelper.logoutAndRelogin(true, LogOutActivity.this);
                LogOutActivity.this.finish();
            }

            @Override // com.telbevik.keycustomer.RequestCallback
            public void onRequestFailure(Throwable th) {
                NullChecks.checkNotNullParameter(th, "t");
                LogOutActivity.this.hideLoading();
                LogOutActivity.onLogOutFailed(LogOutActivity.this);
            }
        });
    }

    /**
     * Shared failure handler for both requests; it only shows the inherited default toast.
     */
    public static final void onLogOutFailed(LogOutActivity logOutActivity) {
        logOutActivity.showDefaultToast();
    }

    /**
     * First stage of the chain, started from the confirmation dialog's confirm button.
     */
    public final void requestDeleteAccount() {
        showLoading();
        new AccountRequests().deleteAccount(new RequestCallback2<DeleteAccountBean>() {

            @Override // com.telbevik.keycustomer.RequestCallback
            public void onRequestOk(DeleteAccountBean deleteAccountBean) {
                LogOutActivity.this.hideLoading();
                // A null bean or any ret other than 1 only hides the loading indicator: no toast
                // and no log-out request follow.
                if (deleteAccountBean != null && deleteAccountBean.getRet() == 1) {
                    // Both message and code fall back to this empty string, so a missing message
                    // toasts empty text and a missing code never matches.
                    String str = "";
                    NullChecks.checkNotNullExpressionValue(deleteAccountBean.getData(), "deleteAccountBean.data");
                    String message = deleteAccountBean.getData().getMessage();
                    if (message == null) {
                        message = str;
                    }
                    NullChecks.checkNotNullExpressionValue(deleteAccountBean.getData(), "deleteAccountBean.data");
                    String code = deleteAccountBean.getData().getCode();
                    if (code != null) {
                        str = code;
                    }
                    ToastUtils.showToastText(message);
                    // Only the exact code "100000" moves on to requestLogOut; for example, code ""
                    // or "100001" stops after the toast without a log-out request.
                    if (!TextUtils.isEmpty(str) && NullChecks.areEqual(str, "100000")) {
                        LogOutActivity.triggerLogOut(LogOutActivity.this);
                    }
                }
            }

            @Override // com.telbevik.keycustomer.RequestCallback
            public void onRequestFailure(Throwable th) {
                // Transport failures of the delete request reuse the log-out failure handler, so
                // both stages show the same default toast.
                LogOutActivity.this.hideLoading();
                LogOutActivity.onLogOutFailed(LogOutActivity.this);
            }
        });
    }

    public static final void triggerLogOut(LogOutActivity logOutActivity) {
        logOutActivity.requestLogOut();
    }

    /**
     * Returns the view for id, calling findViewById only on a miss and reusing the cached view
     * afterwards. A null lookup is stored, but because a null read counts as a miss, it is
     * searched again on the next call.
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
}
