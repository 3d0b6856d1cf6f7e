/*
 * Shows a promotional card built from a tag info record and sends the user onward when its button
 * is tapped. showTagInfo fills the card and also writes the record to the static TagCardState,
 * which updateForState reads to restore the card and hide clears. A button tap either follows the
 * record's URL through the router once the user is logged in, or, when zxingCode is set, fetches a
 * guide code and shows it as a QR image in a bottom dialog. The constructor builds the views,
 * setup attaches the click listener, and showTagInfo must come before any tap because tagInfo is
 * read unchecked.
 */
package com.telbevik.keycustomer.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.android.cms.utils.SchemeUrlUtil;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.R;
import com.google.zxing.WriterException;
import com.telbevik.keycustomer.TagCardState;
import com.telbevik.keycustomer.EventBuilder;
import com.telbevik.keycustomer.PopTracker;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.RefreshEvent;
import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.ServiceFactory;
import com.telbevik.keycustomer.LogUtil;
import com.telbevik.keycustomer.net.result.MineGetInviteCodeResponse;
import com.telbevik.keycustomer.net.result.PersonalcenterResult;
import com.telbevik.keycustomer.RequestHelper;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.RequestCallback2;
import com.telbevik.keycustomer.QrCodeEncoder;
import com.telbevik.keycustomer.ui.purchase.api.PurchaseService;
import com.telbevik.keycustomer.StartupEngine;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

import java.util.HashMap;

public class TypeOfStoreView extends LinearLayout implements View.OnClickListener {
    public RelativeLayout container;
    public TextView actionButton;
    public ImageView gifImage;
    public TextView titleView;
    public TextView subTitleView;

    public Context context;
    /**
     * Optional; tracking events are sent only when a page has been set through
     * setAnalysisEventPage.
     */
    public PopTracker trackingPage;
    public String spm;
    public boolean zxingCode = false;//判断是扫描小程序码还是按钮跳转
    /**
     * Used only to show and hide a loading indicator around network requests, and may be null.
     */
    public BaseParams pageListener;
    public PurchaseService purchaseService;
    /**
     * Null until showTagInfo runs.
     */
    public PersonalcenterResult.Data.TagInfo tagInfo;

    public TypeOfStoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    public void setup(BaseParams pageListener, int style) {
        this.pageListener = pageListener;
        // The card stays hidden until showTagInfo supplies data.
        setVisibility(GONE);
        // Style 2 picks the second background, while 1 and every other value use the first.
        switch (style) {
            case 1:
                container.setBackgroundResource(R.drawable.home_label1);
                break;
            case 2:
                container.setBackgroundResource(R.drawable.home_label2);
                break;
            default:
                container.setBackgroundResource(R.drawable.home_label1);
                break;
        }

        actionButton.setOnClickListener(this);
    }

    public final void initViews() {
        // attachToRoot is true, so the layout's views become children of this view and root is
        // this view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.view_type_of_store_block, this, true);
        container = root.findViewById(R.id.content_container);
        actionButton = root.findViewById(R.id.button_jump_action);
        gifImage = root.findViewById(R.id.tag_image);
        titleView = root.findViewById(R.id.top_title);
        subTitleView = root.findViewById(R.id.sub_title);

        purchaseService = ServiceLocator.get(ServiceFactory.class).create(PurchaseService.class);
    }

    public void updateForState(int state) {
        // Only state 4 is handled. If TagCardState holds data, a hidden card is refilled from the
        // shared record, so a card that never got data directly still shows what another call
        // stored; otherwise a showing card is hidden and the shared record is cleared.
        if (state == 4) {
            if (TagCardState.hasData) {
                //有数据
                if (getVisibility() != VISIBLE && TagCardState.tagInfo != null) {
                    showTagInfo(TagCardState.tagInfo);
                }
            } else {
                //没数据
                if (getVisibility() != GONE) {
                    setVisibility(GONE);
                    TagCardState.tagInfo = null;
                }
            }
        }
    }

    public final void navigateIfLoggedIn(String url, String spmId, HashMap<String, String> extraParams) {
        boolean logined = MainApp.getInstance().getUserSp().isLogined().get();
        // A logged-out user only gets the login screen; the url is not kept, so nothing here opens
        // it after login.
        if (!logined) {
            ServiceLocator.get(IKeyCustomerLogin.class).login();
        } else {
            if (!TextUtils.isEmpty(url)) {
                navigateWithTracking(url, spmId, extraParams);
            } else {
                LogUtil.debug("TypeOfStoreView", "Error:A mistake that should not appear.");
            }
        }
    }

    public final void navigateWithTracking(String url, String spmId, HashMap<String, String> extraParams) {
        try {
            if (!TextUtils.isEmpty(url)) {
                // The tracking event keyed by spmId is sent before routing, so it is recorded even
                // if composing the url or navigating fails below.
                if (trackingPage != null) {
                    EventBuilder eventBuilder = trackingPage.newEvent();
                    eventBuilder.setEventKey(spmId);
                    eventBuilder.send();
                }
                // SchemeUrlUtil merges extraParams into the url; any exception here or in routing
                // is logged and swallowed.
                String realUrl = SchemeUrlUtil.composeUrl(url, extraParams);
                ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrl(realUrl);
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }

    }

    public final void navigateToCompany() {
        // Does nothing unless the startup engine has company info with a non-empty id.
        if (StartupEngine.getInstance().getCompanyInfo() != null && !TextUtils.isEmpty(StartupEngine.getInstance().getCompanyInfo().getCompany_id())) {
            String companyId = StartupEngine.getInstance().getCompanyInfo().getCompany_id();
            HashMap<String, String> extraParams = new HashMap<>();
            extraParams.put("company_id", companyId);
            // The user's ticket is passed alongside the company id as url parameters.
            extraParams.put("pticket", MainApp.getInstance().getUserSp().tickets().get());
            navigateIfLoggedIn(tagInfo.getOther().getButton_url_app(), spm, extraParams);
            // The refresh event is posted right after the call, whether that call navigated or
            // only asked the user to log in.
            RefreshEvent refreshEvent = new RefreshEvent();
            EventBus.post(refreshEvent);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_jump_action) {
            if (zxingCode == true) {
                getGuideCode();
            } else {
                navigateToCompany();
            }
        }
    }

    private void getGuideCode() {
        if (trackingPage != null) {
            EventBuilder eventBuilder = trackingPage.newEvent();
            eventBuilder.setEventKey("n.31.5354.0");
            eventBuilder.send();

            eventBuilder = trackingPage.newEvent();
            eventBuilder.setEventKey("n.31.5355.0");
            eventBuilder.send();
        }
        // The loading indicator is hidden in both callbacks, so it is cleared whether the request
        // succeeds or fails.
        if (pageListener != null) {
            pageListener.showLoading();
        }
        RequestHelper.request(purchaseService.getBypassAccoutGuideCode(), new RequestCallback2<MineGetInviteCodeResponse>() {
            @Override
            public void onRequestOk(final MineGetInviteCodeResponse result) {
                if (pageListener != null) {
                    pageListener.hideLoading();
                }

                // The dialog is built only on success; a failed request just hides the loader.
                final Dialog dialog = new Dialog(context, R.style.TransparentDialogTheme);
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_guide_personalcenter_layout, null);
                ImageView ivClose = dialogView.findViewById(R.id.iv_btn_close);
                TextView tvBtn = dialogView.findViewById(R.id.tv_btn);
                final ImageView ivGuide = dialogView.findViewById(R.id.iv_guide_code_layout_image);

                // A response with no usable code still opens the dialog, and showQrCode falls back
                // to the default icon.
                showQrCode(result, ivGuide);
                ivGuide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the image requests a fresh code and redraws it in place without
                        // rebuilding the dialog.
                        fetchInviteCodeImage(ivGuide);
                    }
                });
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trackingPage != null) {
                            EventBuilder eventBuilder = trackingPage.newEvent();
                            eventBuilder.setEventKey("n.31.5356.0");
                            eventBuilder.send();
                        }
                        // Uses the same url as the card button, but without company parameters and
                        // with this key as the tracking id.
                        navigateIfLoggedIn(tagInfo.getOther().getButton_url_app(), "n.31.5356.0", null);
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(dialogView);
                // Window attributes are changed after setContentView so the dialog spans the full
                // width, wraps its height and sits at the bottom of the screen.
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;
                dialog.getWindow().setAttributes(layoutParams);
                dialog.show();
            }

            @Override
            public void onRequestFailure(Throwable t) {
                if (pageListener != null) {
                    pageListener.hideLoading();
                }
            }
        });
    }

    public final void showQrCode(MineGetInviteCodeResponse ret, ImageView iv) {
        QrCodeEncoder qrCodeEncoder = new QrCodeEncoder();
        // A response counts as usable only with ret 1, data present and a non-empty url; anything
        // else shows the bundled default icon.
        if (ret == null || ret.getRet() != 1 || ret.getData() == null || TextUtils.isEmpty(ret.getData().getUrl())) {
            iv.setImageResource(R.mipmap.guide_default_code_icon);
        } else {
            String url = ret.getData().getUrl();
            try {
                // If encoding throws, the image view keeps whatever it showed before.
                Bitmap bitmap = qrCodeEncoder.encode(url, 220);
                iv.setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the same request as getGuideCode but only updates the given image; on failure the old
     * image stays.
     */
    public final void fetchInviteCodeImage(final ImageView iv) {
        if (pageListener != null) {
            pageListener.showLoading();
        }
        final ImageView imageView = iv;
        RequestHelper.request(purchaseService.getBypassAccoutGuideCode(), new RequestCallback2<MineGetInviteCodeResponse>() {
            @Override
            public void onRequestOk(MineGetInviteCodeResponse t) {
                if (pageListener != null) {
                    pageListener.hideLoading();
                }
                showQrCode(t, imageView);
            }

            @Override
            public void onRequestFailure(Throwable t) {
                if (pageListener != null) {
                    pageListener.hideLoading();
                }

            }
        });

    }

    public void showTagInfo(PersonalcenterResult.Data.TagInfo tagInfo) {
        // Shared state is written first so other cards reading TagCardState through updateForState
        // see this record.
        TagCardState.hasData = true;
        TagCardState.tagInfo = tagInfo;
        this.tagInfo = tagInfo;
        // spm becomes the tracking key for the card button's navigation.
        spm = tagInfo.getSpm();
        // Loaded with the application context, so the request is not tied to a screen's lifecycle;
        // a failed load shows the fallback drawable.
        Glide.with(MainApp.getInstance())
                .load(this.tagInfo.getOther().getGif_img())
                .apply(new RequestOptions().error(R.drawable.home_day))
                .into(gifImage);
        titleView.setText(this.tagInfo.getOther().getTitle());
        subTitleView.setText(this.tagInfo.getOther().getSub_title());
        actionButton.setText(this.tagInfo.getOther().getButton_text());
        // Color.parseColor throws on a malformed value, and the cast fails if the button
        // background is not a GradientDrawable. Either way the error is logged and the button
        // keeps its previous colors.
        try {
            int[] colors = new int[2];
            colors[0] = Color.parseColor(this.tagInfo.getOther().getButton_start_color());
            colors[1] = Color.parseColor(this.tagInfo.getOther().getButton_end_color());
            GradientDrawable backDrawable = (GradientDrawable) actionButton.getBackground();
            backDrawable.setColors(colors);
        } catch (Exception e) {
            LogUtil.error(e);
        }

        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        // Clears the shared flag but leaves TagCardState.tagInfo set, unlike updateForState, which
        // clears both.
        TagCardState.hasData = false;
        if (getVisibility() != GONE) {
            setVisibility(GONE);
        }
    }

    public void setAnalysisEventPage(PopTracker page) {
        this.trackingPage = page;
    }

    public void setZxingCode(boolean zxingCode) {
        this.zxingCode = zxingCode;
    }
}
