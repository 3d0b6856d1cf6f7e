/*
 * Shows a splash-screen ad banner with a three-second skip countdown and reports how it ended to
 * the host Activity through MessageListener. newInstance stores the AdContent in the arguments.
 * onCreateView binds the views and then calls loadBanner, which turns the content into a MainBean,
 * sizes and fills the container and starts countdownHandler. The handler ticks once a second until
 * the count reaches zero or a tap on skip or detail sets skipped; onBannerFinish gets 1 when the
 * countdown ends, 2 on skip and 3 when there is no content. onAttach must have set listener, which
 * each exit path calls.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telbevik.keycustomer.domain.MainBean;
import com.telbevik.keycustomer.net.result.DriverOperationResult;

public class WelcomeBannerFragment extends Fragment implements View.OnClickListener {

    public FrameLayout bannerContainer;
    public TextView skipButton;

    /**
     * Null until loadBanner finds content; taps are ignored while it is null.
     */
    public MainBean bannerBean;

    /**
     * Set when the user leaves by skip or detail, so a tick already being delivered does nothing.
     */
    public boolean skipped;

    /**
     * Seconds shown on the skip label; put back to 3 when it reaches zero, in loadBanner and in
     * onDestroy.
     */
    public int countdown = 3;

    public MessageListener listener;
    public RelativeLayout bottomLayout;
    public TextView detailButton;
    /**
     * Keeps repeated detail taps from calling onDetailClick again; only onDestroy clears it.
     */
    public boolean isJumping = false;

    public WelcomeBannerFragment() {}

    /**
     * 新建可包含数据的WelcomeBannerFragment实例
     * @param bootPageBean 应该显示的广告内容
     * @return 包含应该显示的Banner的Fragment实例
     */
    public static WelcomeBannerFragment newInstance(DriverOperationResult.AdContent bootPageBean) {
        Bundle bundle = new Bundle();
        // loadBanner reads the content back under this same key.
        bundle.putSerializable("bootPageBean", bootPageBean);
        WelcomeBannerFragment fragment = new WelcomeBannerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 生命周期方法：创建UI
     * @param inflater 组装器
     * @param container 父组件
     * @param savedInstanceState 事例状态包
     * @return Fragment的UI组件
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = ViewUtils2.inflate(R.layout.mc_key_activity_welcome_banner);

        bannerContainer = rootView.findViewById(R.id.activity_banner_container);

        // 跳过按钮
        skipButton = rootView.findViewById(R.id.tv_skip);

        initViews();

        skipButton.setOnClickListener(this);
        skipped = false;
        //bottom layout
        bottomLayout = rootView.findViewById(R.id.mc_key_pet_bottom_layout);
        detailButton = rootView.findViewById(R.id.mc_key_pet_detail);
        detailButton.setOnClickListener(this);

        // Must run after all views are bound, since loadBanner uses the container, skip label,
        // detail button and bottom layout.
        loadBanner();

        return rootView;
    }

    public final void initViews() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement MessageListener; otherwise attaching fails with a
            // ClassCastException.
            listener = (MessageListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity() + " must implement IWelcomeBannerFinishListener");
        }
    }

    /**
     * 生命周期方法：销毁前
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁前重置倒计时
        countdown = 3;
        isJumping = false;
        // Dropping queued ticks stops the handler from updating views or calling the listener
        // after the fragment is destroyed.
        countdownHandler.removeMessages(3);
    }

    /**
     * UI事件方法：处理View点击事件
     * @param view 点击事件的View
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                if (bannerBean != null) {
                    skipped = true;
                    // Removing queued ticks stops the countdown, so onBannerFinish is not called
                    // again with code 1.
                    countdownHandler.removeMessages(3);
                    listener.onBannerFinish(2, bannerBean);
                }
                break;
            case R.id.mc_key_pet_detail:
                // Needs a non-empty app URL and no open already in progress.
                if (bannerBean != null && !TextUtils.isEmpty(bannerBean.getAppUrl()) && !isJumping) {
                    skipped = true;
                    countdownHandler.removeMessages(3);
                    isJumping = true;
                    listener.onDetailClick(bannerBean.getAppUrl(), bannerBean);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Built with the Looper of the thread that creates the fragment; message 3 is the one-second
     * tick. Counting from 3, the ticks show 2 and then 1, and the third tick, about three seconds
     * after the start, reaches 0 and finishes with code 1.
     */
    public Handler countdownHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            if (message != null) {
                if (message.what == 3) {
                    if (!skipped) {
                        countdown--;
                        if (countdown == 0) {
                            // At zero the label loses its number, the count resets and nothing is
                            // rescheduled, so ticking stops.
                            skipButton.setText(getResources().getString(R.string.tv_skip));
                            countdown = 3;
                            if (bannerBean != null) {
                                listener.onBannerFinish(1, bannerBean);
                            }
                        } else {
                            skipButton.setText(String.format(getResources().getString(R.string.tv_skip_countdown), countdown));
                            countdownHandler.sendEmptyMessageDelayed(3, 1000);
                        }
                    }
                }
            }

            // Returning false lets Handler go on to its own handleMessage, which does nothing by
            // default.
            return false;
        }
    });

    public DriverOperationResult.AdContent adContent = null;

    /**
     * Copies field by field with no null check, so adContent must be non-null; loadBanner only
     * calls it after checking.
     */
    public final MainBean toMainBean(DriverOperationResult.AdContent adContent) {
        MainBean mainBean = new MainBean();
        mainBean.setImgWidth(adContent.getImg_width());
        mainBean.setImgHeight(adContent.getImg_height());
        mainBean.setImg_type(adContent.getImg_type());
        mainBean.setAd_tag(adContent.getAd_tag());
        mainBean.setAppUrl(adContent.getApp_url());
        mainBean.setAd_position(adContent.getAd_position());
        mainBean.setAd_info_id(adContent.getAd_info_id());
        mainBean.setObjectImg(adContent.getObject_img());
        mainBean.setInfo(adContent.getSmart_pic());
        return mainBean;
    }

    /**
     * 加载Banner
     */
    public final void loadBanner() {
        // Without arguments, as when built by the no-argument constructor, adContent keeps its
        // current value.
        if (getArguments() != null) {
            adContent = (DriverOperationResult.AdContent) getArguments().getSerializable("bootPageBean");
        }
        if (adContent != null) {
            bannerBean = toMainBean(adContent);
            // Size and content are set only when both image dimensions are positive; otherwise the
            // container keeps its layout size and gets no banner content here, but the countdown
            // still starts.
            if (bannerBean.getImgWidth() > 0 && bannerBean.getImgHeight() > 0) {
                int width = ViewUtils2.getScreenWidth();
                float ratio = bannerBean.getImgWidth() / bannerBean.getImgHeight();
                // For example, a ratio of 1.5 on a 1080 px wide screen gives a height of 720; the
                // cast drops any fraction.
                int height = (int) (width / ratio);
                ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
                layoutParams.width = width;
                // The params are changed in place during onCreateView, before the view's first
                // layout, which then uses the new size.
                layoutParams.height = height;

                // img_type 1 loads one image from the objectImg URL; null or any other value
                // builds views from the whole bean at the computed size.
                if (bannerBean.getImg_type() != null && bannerBean.getImg_type() == 1) {
                    InfoViewBuilder.addImageFromUrl(getContext(), bannerContainer, bannerBean.getObjectImg());
                } else {
                    InfoViewBuilder.addInfoViews(getContext(), bannerContainer, bannerBean, width, height);
                }

                // The detail row is shown only when there is an app URL; otherwise it keeps its
                // layout visibility.
                if (!TextUtils.isEmpty(bannerBean.getAppUrl())) {
                    detailButton.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }

            }
            // 启动倒计时
            skipped = false;
            countdown = 3;
            skipButton.setText(String.format(getResources().getString(R.string.tv_skip_countdown), countdown));
            countdownHandler.sendEmptyMessageDelayed(3, 1000);
        } else {
            // 未获取到广告内容，直接通知结束
            listener.onBannerFinish(3, bannerBean);
            detailButton.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
    }
}
