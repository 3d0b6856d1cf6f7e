/*
 * Runs the screen that invites a person to join a store: the user types the invitee's name and
 * 11-digit phone, requests a verification code, enters the 4-digit code and submits. Edits flow
 * through afterTextChanged, which enables the add button only when all three fields are complete,
 * and clicks build param objects and hand them to a lazily created StaffViewModel. Results come
 * back through LiveData observers registered in observeViewModel, which show toasts, start the
 * 60-second resend countdown, or post AddressChangedEvent and close the screen. onCreate must set
 * the layout and the route args before initViews, because view lookups and the branch label depend
 * on both.
 */
package com.telbevik.keycustomer.ui.store.invite;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevik.keycustomer.AddressChangedEvent;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.ClickTrackEvent;
import com.telbevik.keycustomer.ColorUtils;
import com.telbevik.keycustomer.EventBus;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.Observer;
import com.telbevik.keycustomer.PageInfo;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.StaffViewModel;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.TrackHelper;
import androidx.lifecycle.ViewModelProviders;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.router.MCRouterInjector;
import com.telbevik.keycustomer.ui.store.detail.entity.StoreInviteSendPhoneCodeBean;
import com.telbevik.keycustomer.ui.store.detail.entity.net.StoreInviteAddParam;
import com.telbevik.keycustomer.ui.store.detail.entity.net.StoreInviteSendPhoneCodeParam;

import java.util.HashMap;

/**
 * Implements TextWatcher itself so that one instance watches all three inputs; route params arrive
 * as InviteRouteParams.
 */
public final class StoreInviteActivity extends BaseActivity<StoreInviteActivity.InviteRouteParams> implements TextWatcher {
    /**
     * Maps view ids to views already looked up; findViewCached creates it on first use.
     */
    public HashMap viewCache;
    /**
     * Holds the StaffViewModel supplier built in the constructor; the model is created on the
     * first getViewModel call, which happens in observeViewModel during onCreate.
     */
    public final Lazy viewModelLazy;

    public final StaffViewModel getViewModel() {
        return (StaffViewModel)(this.viewModelLazy.getValue());
    }

    /**
     * When getArgs() is null, builds args from the intent extra "storeBranchName" with an empty
     * spm, so that initViews can call getArgs() without a null check.
     */
    public final void initBranchName() {
        if (getArgs() == null) {
            Intent intent = getIntent();
            String storeBranchName = MCRouterInjector.getString(intent, "storeBranchName");
            // A missing extra becomes "", which initViews treats like no branch and hides the
            // label.
            String branchName = storeBranchName == null ? "" : storeBranchName;
            setArgs(new InviteRouteParams("", branchName));
        }

    }

    /**
     * Starts a new 60 s timer ticking every 1 s that disables the send-code link and shows the
     * remaining seconds, then re-enables it with "重新发送"; the only caller is the successful branch
     * of the phone-code observer.
     */
    public final void startCountdown() {
        new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished > 0) {
                    // Seconds are truncated by integer division: at 45,600 ms left the label reads
                    // 已发送(45S).
                    SpannableString spannableString =
                            new SpannableString("已发送(" + millisUntilFinished / 1000 + "S)"
                            );
                    TextView tvSendInviteeVerificationCode = (TextView)StoreInviteActivity.this.findViewCached(R.id.tvSendInviteeVerificationCode);
                    tvSendInviteeVerificationCode.setText(spannableString);
                    ((TextView)StoreInviteActivity.this.findViewCached(R.id.tvSendInviteeVerificationCode)).setTextColor(
                            ColorUtils.getColor(StoreInviteActivity.this, R.color.color_999999));
                    TextView sendCodeView = (TextView)StoreInviteActivity.this.findViewCached(R.id.tvSendInviteeVerificationCode);
                    // Keeping the link disabled through every tick blocks another code request
                    // until onFinish turns it back on.
                    sendCodeView.setEnabled(false);
                }

            }

            @Override
            public void onFinish() {
                TextView tvSendInviteeVerificationCode = (TextView)StoreInviteActivity.this.findViewCached(R.id.tvSendInviteeVerificationCode);
                tvSendInviteeVerificationCode.setText(String.valueOf("重新发送"));
                ((TextView)StoreInviteActivity.this.findViewCached(R.id.tvSendInviteeVerificationCode)).setTextColor(
                        ColorUtils.getColor(StoreInviteActivity.this, R.color.color_0DAF52));
                TextView sendCodeView = (TextView)StoreInviteActivity.this.findViewCached(R.id.tvSendInviteeVerificationCode);
                sendCodeView.setEnabled(true);
            }
        }.start();
    }

    /**
     * Wires the header, the branch label, the input watchers and the three click handlers; it
     * assumes setContentView and initBranchName already ran, since it dereferences getArgs() and
     * cached views directly.
     */
    public final void initViews() {
        View headerStoreInvite = this.findViewCached(R.id.headerStoreInvite);
        TextView tvHeadCenter = headerStoreInvite.findViewById(R.id.tv_head_center);
        tvHeadCenter.setText(String.valueOf("邀请人员加入门店"));
        // The borderless ripple attribute exists only from Lollipop on; older devices keep the
        // layout's own backgrounds on the back arrow, send link and clear icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int[] attrs = new int[]{android.R.attr.selectableItemBackgroundBorderless};
            View headerForContext = this.findViewCached(R.id.headerStoreInvite);
            Context context = headerForContext.getContext();
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);

            View headerView = this.findViewCached(R.id.headerStoreInvite);
            ImageView ivHeadLeft = headerView.findViewById(R.id.iv_head_left);
            ivHeadLeft.setBackground(typedArray.getDrawable(0));
            TextView tvSendInviteeVerificationCode = (TextView)this.findViewCached(R.id.tvSendInviteeVerificationCode);
            tvSendInviteeVerificationCode.setBackground(typedArray.getDrawable(0));
            ImageView ivDeleteVerificationCode = (ImageView)this.findViewCached(R.id.ivDeleteVerificationCode);
            ivDeleteVerificationCode.setBackground(typedArray.getDrawable(0));
        }
        // The back arrow finishes the activity without confirmation, discarding any typed input.
        headerStoreInvite = this.findViewCached(R.id.headerStoreInvite);
        ((ImageView) headerStoreInvite.findViewById(R.id.iv_head_left)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                StoreInviteActivity.this.finish();
            }
        });
        CharSequence branchName = getArgs().getStoreBranchName();
        // A null or empty branch name hides the label with INVISIBLE, which keeps its layout
        // space, rather than GONE.
        if (branchName == null || branchName.length() == 0) {
            TextView tvStaffJoinStore = (TextView)this.findViewCached(R.id.tvStaffJoinStore);
            tvStaffJoinStore.setVisibility(View.INVISIBLE);
        } else {
            TextView tvStaffJoinStore = (TextView)this.findViewCached(R.id.tvStaffJoinStore);
            tvStaffJoinStore.setText("邀请人员加入：" + this.getArgs().getStoreBranchName());
        }

        // Focus starts on the name field so typing begins there; the same focus plus
        // soft-input-mode pair is repeated whenever focus moves to the code field.
        EditText etNameOfInviter = (EditText)this.findViewCached(R.id.etNameOfInviter);
        etNameOfInviter.setFocusableInTouchMode(true);
        ((EditText)this.findViewCached(R.id.etNameOfInviter)).requestFocus();
        this.getWindow().setSoftInputMode(5);
        ((EditText)this.findViewCached(R.id.etNameOfInviter)).addTextChangedListener((TextWatcher) this);
        ((EditText)this.findViewCached(R.id.etInviteePhoneNum)).addTextChangedListener((TextWatcher) this);
        ((EditText)this.findViewCached(R.id.etInviteVerificationCode)).addTextChangedListener((TextWatcher) this);
        ((TextView) this.findViewCached(R.id.tvSendInviteeVerificationCode)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                StoreInviteActivity.this.requestVerificationCode();
            }
        });
        ((ImageView)this.findViewCached(R.id.ivDeleteVerificationCode)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Clearing the code triggers afterTextChanged, which then disables the add button
                // and hides this icon, and focus returns to the code field.
                EditText etInviteVerificationCode = (EditText)StoreInviteActivity.this.findViewCached(R.id.etInviteVerificationCode);
                etInviteVerificationCode.getText().clear();
                ((EditText)StoreInviteActivity.this.findViewCached(R.id.etInviteVerificationCode)).requestFocus();
                StoreInviteActivity.this.getWindow().setSoftInputMode(5);
            }
        });
        ((Button)this.findViewCached(R.id.btnAddStaff)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Reached only while the button is enabled: name non-empty, phone 11 characters
                // and code 4 characters. Lengths are checked but digits are not, so parseLong and
                // parseInt throw NumberFormatException on non-digit text.
                EditText etInviteePhoneNum = (EditText)StoreInviteActivity.this.findViewCached(R.id.etInviteePhoneNum);
                long param1 = Long.parseLong(etInviteePhoneNum.getText().toString());
                EditText inputView = (EditText)StoreInviteActivity.this.findViewCached(R.id.etInviteVerificationCode);
                int param2 = Integer.parseInt(inputView.getText().toString());
                inputView = (EditText)StoreInviteActivity.this.findViewCached(R.id.etNameOfInviter);
                // StoreInviteAddParam takes phone, code and name in that order.
                StoreInviteAddParam addParam = new StoreInviteAddParam(param1, param2, inputView.getText().toString());
                // Loading is posted before the request so that the observer in observeViewModel
                // shows the indicator; nothing in this class posts false, so hiding it depends on
                // whoever else writes that LiveData.
                StoreInviteActivity.this.getViewModel().getLoadingState().postValue(true);
                StoreInviteActivity.this.getViewModel().addStaff(addParam);
                // Sends a click tracking event tagged with a fixed spm string after the request is
                // handed to the view model.
                ClickTrackEvent clickEvent = TrackHelper.getClickEvent(view);
                clickEvent.setSpm("n.3803.7275.0");
                clickEvent.send();
            }
        });
    }

    /**
     * Wraps the phone in StoreInviteSendPhoneCodeParam; the screen reacts to the outcome in the
     * getSendPhoneCodeResult observer.
     */
    public final void requestPhoneCode(long phone) {
        StoreInviteSendPhoneCodeParam param = new StoreInviteSendPhoneCodeParam(phone);
        this.getViewModel().sendPhoneCode(param);
    }

    public final void requestVerificationCode() {
        EditText etInviteePhoneNum = (EditText)this.findViewCached(R.id.etInviteePhoneNum);
        // Only a phone of exactly 11 characters triggers a request; a 10-character entry shows the
        // toast, sends nothing and shows no loading.
        if (etInviteePhoneNum.getText().toString().length() == 11) {
            this.getViewModel().getLoadingState().postValue(true);
            etInviteePhoneNum = (EditText)this.findViewCached(R.id.etInviteePhoneNum);
            this.requestPhoneCode(Long.parseLong(etInviteePhoneNum.getText().toString()));
        } else {
            this.showToast("请输入完整的11位手机号后，再点击发送验证码");
        }

    }

    /**
     * Recomputes two states on every edit of any watched field: the add button is enabled only
     * when the name is non-empty, the phone has exactly 11 characters and the code exactly 4, and
     * the clear icon is visible whenever the code is non-empty. For example, name "A", a full
     * phone and code "123" leave the button disabled but show the icon.
     */
    public void afterTextChanged(Editable s) {
        if (s != null) {
            Button btnAddStaff = (Button)this.findViewCached(R.id.btnAddStaff);
            EditText etNameOfInviter = (EditText)this.findViewCached(R.id.etNameOfInviter);
            boolean hasName = etNameOfInviter.getText().toString().length() > 0;
            boolean flag;
            // The nested checks drop to the disabled branch below as soon as one condition fails.
            if (hasName) {
                etNameOfInviter = (EditText)this.findViewCached(R.id.etInviteePhoneNum);
                if (etNameOfInviter.getText().toString().length() == 11) {
                    etNameOfInviter = (EditText)this.findViewCached(R.id.etInviteVerificationCode);
                    if (etNameOfInviter.getText().toString().length() == 4) {
                        flag = true;
                        btnAddStaff.setEnabled(flag);
                        etNameOfInviter = (EditText)this.findViewCached(R.id.etInviteVerificationCode);
                        if (etNameOfInviter.getText().toString().length() <= 0) {
                            flag = false;
                        } else {
                            flag = true;
                        }

                        ImageView ivDeleteVerificationCode;
                        if (flag) {
                            ivDeleteVerificationCode = (ImageView)this.findViewCached(R.id.ivDeleteVerificationCode);
                            ivDeleteVerificationCode.setVisibility(View.VISIBLE);
                        } else {
                            ivDeleteVerificationCode = (ImageView)this.findViewCached(R.id.ivDeleteVerificationCode);
                            ivDeleteVerificationCode.setVisibility(View.GONE);
                        }

                        // Returning here skips the disabled-button branch, which would otherwise
                        // undo the enable.
                        return;
                    }
                }
            }

            // Every failed check lands here; the icon is still updated so that a partial code can
            // be cleared.
            flag = false;
            btnAddStaff.setEnabled(flag);
            etNameOfInviter = (EditText)this.findViewCached(R.id.etInviteVerificationCode);
            if (etNameOfInviter.getText().toString().length() <= 0) {
                flag = false;
            } else {
                flag = true;
            }

            ImageView ivDeleteVerificationCode;
            if (flag) {
                ivDeleteVerificationCode = (ImageView)this.findViewCached(R.id.ivDeleteVerificationCode);
                ivDeleteVerificationCode.setVisibility(View.VISIBLE);
            } else {
                ivDeleteVerificationCode = (ImageView)this.findViewCached(R.id.ivDeleteVerificationCode);
                ivDeleteVerificationCode.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Required by TextWatcher; only afterTextChanged does any work.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, R.color.color_FFFFFF, R.color.color_FFFFFF, false);
        this.setContentView(R.layout.activity_store_invite);
        this.initBranchName();
        this.initViews();
        this.observeViewModel();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public PageInfo getPageInfo() {
        return new PageInfo(3803, "https://shop.example/Inviting-staff");
    }

    /**
     * Looks up each view once and keeps it by id. A null lookup result is stored but reads as a
     * miss, so the next call searches again. The cache is never cleared, so it depends on the
     * content view staying the same after onCreate.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Registers five LiveData observers bound to this activity's lifecycle, so their callbacks
     * stop once the activity is destroyed.
     */
    public final void observeViewModel() {
        this.getViewModel().getLoadingState().observe(this, (Observer)(new Observer() {
            public void onChanged(Object value) {
                Boolean t = (Boolean)value;
                if (t) {
                    StoreInviteActivity.this.showLoading();
                } else {
                    hideLoading();
                }

            }
        }));
        this.getViewModel().getSendCodeResult().observe(this, (Observer)(new Observer() {
            public void onChanged(Object value) {
                Boolean it = (Boolean)value;
                // Only a false value produces the failure toast; true is ignored.
                if (!it) {
                    StoreInviteActivity.this.showToast("请求发送验证码失败");
                }

            }
        }));
        this.getViewModel().getAddFailed().observe(this, (Observer)(new Observer() {
            public void onChanged(Object value) {
                Boolean it = (Boolean)value;
                // Likewise shows its toast only when the posted value is false.
                if (!it) {
                    StoreInviteActivity.this.showToast("添加失败");
                }

            }
        }));
        this.getViewModel().getSendPhoneCodeResult().observe(this, (Observer)(new Observer() {
            public void onChanged(Object value) {
                BaseResult it = (BaseResult)value;
                if (it != null) {
                    // A null result is ignored. ret 1 with data shows the server message if it is
                    // non-empty, else a default confirmation, then starts the countdown and moves
                    // focus to the code field; ret 1 with null data shows a generic error and
                    // starts no countdown.
                    if (it.getRet() == 1) {
                        if (it.getData() != null) {
                            Object data = it.getData();
                            if (((StoreInviteSendPhoneCodeBean)data).getMessage() != null) {
                                CharSequence message = ((StoreInviteSendPhoneCodeBean)data).getMessage();
                                if (message.length() > 0) {
                                    StoreInviteActivity.this.showToast(((StoreInviteSendPhoneCodeBean)data).getMessage());
                                } else {
                                    StoreInviteActivity.this.showToast("验证码发送成功，请注意查收");
                                }
                            } else {
                                StoreInviteActivity.this.showToast("验证码发送成功，请注意查收");
                            }

                            StoreInviteActivity.this.startCountdown();
                            EditText etInviteVerificationCode = (EditText)StoreInviteActivity.this.findViewCached(R.id.etInviteVerificationCode);
                            etInviteVerificationCode.setFocusableInTouchMode(true);
                            ((EditText)StoreInviteActivity.this.findViewCached(R.id.etInviteVerificationCode)).requestFocus();
                            StoreInviteActivity.this.getWindow().setSoftInputMode(5);
                        } else {
                            StoreInviteActivity.this.showToast("发生错误");
                        }
                    } else {
                        // On any other ret, the error's msg is shown when non-empty; a missing
                        // error or a blank msg falls back to the generic toast.
                        if (it.getError() != null) {
                            com.telbevik.keycustomer.domain.Error error = it.getError();
                            CharSequence msg = error.getMsg();
                            if (!(msg == null || msg.length() == 0)) {
                                StoreInviteActivity.this.showToast((it.getError()).getMsg());
                                return;
                            }
                        }

                        StoreInviteActivity.this.showToast("发生错误");
                    }
                }
            }
        }));
        this.getViewModel().getAddResult().observe(this, (Observer)(new Observer() {
            public void onChanged(Object value) {
                BaseResult it = (BaseResult)value;
                if (it != null) {
                    // On ret 1 the screen toasts, posts AddressChangedEvent on the EventBus and
                    // closes; the loading state is not reset here.
                    if (it.getRet() == 1) {
                        StoreInviteActivity.this.showToast("添加成功 ^_^");
                        EventBus.post(new AddressChangedEvent());
                        StoreInviteActivity.this.finish();
                    } else {
                        // Otherwise the server's error msg is shown and the screen stays open for
                        // another attempt.
                        if (it.getError() != null) {
                            com.telbevik.keycustomer.domain.Error error = it.getError();
                            CharSequence msg = error.getMsg();
                            // As in the phone-code branch, a null or empty msg falls back to the
                            // generic toast.
                            if (msg != null && msg.length() > 0) {
                                StoreInviteActivity.this.showToast((it.getError()).getMsg());
                                return;
                            }
                        }

                        StoreInviteActivity.this.showToast("发生错误");

                    }

                }
            }
        }));
    }

    /**
     * The lazy supplier scopes StaffViewModel to this activity through ViewModelProviders, so
     * every getViewModel call returns the same instance for the activity's lifetime, including
     * across configuration changes.
     */
    public StoreInviteActivity() {
        this.viewModelLazy = LazyKt.lazy(new Function0<StaffViewModel>() {
            @Override
            public final StaffViewModel invoke() {
                return ViewModelProviders.of(StoreInviteActivity.this).get(StaffViewModel.class);
            }
        });
    }

    /**
     * Route args for this screen: the spm string goes to the base holder and the branch name is
     * held in a final field; initBranchName builds one with an empty spm when none is supplied.
     */
    public static final class InviteRouteParams extends BaseParams.ActivityArgsHolder {
        private final String storeBranchName;

        public final String getStoreBranchName() {
            return this.storeBranchName;
        }

        public InviteRouteParams(String spm, String storeBranchName) {
            super(spm);
            this.storeBranchName = storeBranchName;
        }
    }
}
