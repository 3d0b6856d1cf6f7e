/*
 * Renders one notification card and wires its interactions back to a host through InfNotification.
 * onBind stores the bean, colors the background and status strip by degree, builds the title and
 * subtitle as StyleStringGroup objects observed through LiveData under the host's lifecycle owner,
 * then sets up the right-side text button or image according to the button type. Text updates
 * replace the TextView text, except the value COUNT_DOWN_END, which asks the host to mark the card
 * read. Read requests go through readMsg, which sends at most one request until the host clears
 * isReadingMsg. onInactive stops each group and removes its text observers.
 */
package com.telbevik.android.cms.item;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.HomeNotificationBean;
import com.telbevik.android.cms.bean.NotificationNewBean;
import com.telbevik.android.cms.callback.StyleStringGroup;
import com.telbevik.android.cms.callback.StyleStringGroupImpl;
import com.telbevik.android.cms.utils.GlideUtils;
import com.telbevik.android.cms.utils.UIUtils;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Map;

/**
 * itemView is inflated in the constructor without being attached; the holder of this card adds it
 * to its parent.
 */
public class NotificationSdkItem extends RecyclerView.ViewHolder {

    private LifecycleOwner lifecycleOwner;
    private InfNotification parent;
    /**
     * Set when a read request is sent and cleared by the host afterwards; while it is true,
     * further read requests from this card are dropped.
     */
    public boolean isReadingMsg;
    /**
     * Every text group bound since the last onBind, kept so that onInactive can stop them.
     */
    private ArrayList<StyleStringGroup> groups = new ArrayList<>();
    private NotificationNewBean notificationNewBean;
    private Context mContext;

    private final View bgView;
    private final View stateView;
    private final TextView titleTextView;
    private final TextView descTextView;
    private final TextView rightButton;
    private final ImageView rightImageView;

    /**
     * The layout is inflated with the host's parent() for its layout params and without attaching,
     * so parent() must be non-null at construction. Colors later use mContext, while inflation
     * uses the parent's context.
     */
    public NotificationSdkItem(final InfNotification notificationSdkItem, Context mContext) {
        super(LayoutInflater.from(notificationSdkItem.parent().getContext()).inflate(R.layout.layout_home_page_notification_item, notificationSdkItem.parent(), false));
        this.parent = notificationSdkItem;
        this.lifecycleOwner = parent.lifecycleOwner();
        this.mContext = mContext;

        bgView = itemView.findViewById(R.id.bg_view);
        stateView = itemView.findViewById(R.id.state);
        titleTextView = itemView.findViewById(R.id.title);
        descTextView = itemView.findViewById(R.id.description);
        rightButton = itemView.findViewById(R.id.right_button);
        rightImageView = itemView.findViewById(R.id.right_image);
    }


    public NotificationNewBean getNotificationNewBean() {
        return notificationNewBean;
    }

    private void bindTextView(final NotificationNewBean notificationNewBean, StyleStringGroup styleStringGroup, final TextView
            view) {


        // The update is delivered through LiveData under the host's lifecycle owner, so text
        // changes arrive only while that owner is active; null values are ignored.
        styleStringGroup.liveData().observe(lifecycleOwner, new Observer<CharSequence>() {
            @Override
            public void onChanged(CharSequence text) {

                if (text == null) return;
                if ("COUNT_DOWN_END".equals(text.toString())) {
                    //倒计时结束,消除本条
                    readMsg(notificationNewBean);
                } else {
                    view.setText(text);
                }
            }
        });

        // A tap on a styled span that carries click data reports the click and then opens the
        // span's page; null is ignored.
        styleStringGroup.clickData().observe(lifecycleOwner, new Observer<HomeNotificationBean.Style>() {

            @Override
            public void onChanged(HomeNotificationBean.Style clickStyle) {

                if (clickStyle == null) return;
                parent.uploadClick(clickStyle.spm, null, clickStyle.extra);
                parent.cmsStartPage(clickStyle.app, clickStyle.spm);

            }
        });

        styleStringGroup.part(new SpannableStringBuilder());
        // Lets clickable spans in the text respond to taps when there is no button, or when the
        // button's click mode is neither 2 nor 3; in modes 2 and 3 the card's own click listener
        // handles taps.
        if (notificationNewBean.getButton() == null || (notificationNewBean.getButton() != null && notificationNewBean.getButton().click != 2 && notificationNewBean.getButton().click != 3)) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
        groups.add(styleStringGroup);
    }

    private void jumpPage(String app, String spm) {

        // 跳页
        parent.cmsStartPage(app, spm);
    }

    /**
     * The guard keeps repeated triggers, such as a countdown end followed by a button tap, from
     * sending a second read request before the host responds.
     */
    private void readMsg(NotificationNewBean notificationNewBean) {

        if (isReadingMsg) return;
        isReadingMsg = true;
        parent.readMsg(notificationNewBean.getId(), this);
    }

    private void setRightButton(final NotificationNewBean notificationNewBean) {

        HomeNotificationBean.Button button = notificationNewBean.getButton();
        // A missing button is treated as type 0. A type outside 0 to 3 matches no case and leaves
        // views and listeners as they were.
        int type = button == null ? 0 : button.type;

        switch (type) {
            case 0://不展示文字，也不展示图片
                itemView.setOnClickListener(null);
                itemView.setClickable(false);
                rightButton.setVisibility(View.GONE);
                rightImageView.setVisibility(View.GONE);
                break;

            case 1://只展示文字，大按钮
                setRightButtonText(button.info, true);
                break;

            case 2://只展示文字，小按钮
                setRightButtonText(button.info, false);
                break;

            case 3://展示图片
                setRightButtonImage(button.info);
                break;
        }
    }

    /**
     * Uses the bean field stored by onBind for the click listener, so onBind must store it before
     * the button is set up.
     */
    private void setRightButtonImage(String buttonImage) {

        rightButton.setVisibility(View.GONE);
        rightImageView.setVisibility(View.VISIBLE);
        GlideUtils.showThumbnailPic(rightImageView.getContext(), rightImageView, buttonImage);
        //图片点击
        setRightClick(rightImageView, notificationNewBean);
    }

    private void setRightButtonText(String btn, boolean bigButton) {

        rightImageView.setVisibility(View.GONE);

        // With empty text the button stays hidden and no exposure is sent, but click listeners are
        // still installed below.
        if (TextUtils.isEmpty(btn)) {
            rightButton.setVisibility(View.GONE);

        } else {
            rightButton.setVisibility(View.VISIBLE);
            parent.Exposure(notificationNewBean.getButton().spm);
            rightButton.setText(btn);
            // Only the large button gets a degree-colored background; the small one keeps the
            // layout's default.
            if (bigButton) setupRightButtonBg(notificationNewBean.getDegree());
        }
        setRightClick(rightButton, notificationNewBean);
    }

    /**
     * Installs two listeners. The whole card acts for click modes 2 and 3, while the button or
     * image also handles mode 1 (read only). Each tap reports the click first, whatever the mode.
     * Example: mode 3 marks the card read and then opens the page.
     */
    private void setRightClick(View view, final NotificationNewBean notificationNewBean) {

        //按钮点击
        final HomeNotificationBean.Button button = notificationNewBean.getButton();
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (button == null) return;
                parent.uploadClick(button.spm, null, button.extra);
                switch (button.click) {
                    case 2:
                        jumpPage(button.app, button.spm);
                        break;

                    case 3:
                        readMsg(notificationNewBean);
                        jumpPage(button.app, button.spm);
                        break;
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (button == null) return;
                parent.uploadClick(button.spm, null, button.extra);
                switch (button.click) {
                    case 1:
                        readMsg(notificationNewBean);
                        break;

                    case 2:
                        jumpPage(button.app, button.spm);
                        break;

                    case 3:
                        readMsg(notificationNewBean);
                        jumpPage(button.app, button.spm);
                        break;
                }
            }
        });
    }

    /**
     * A degree outside 1 to 3 leaves the button background unchanged.
     */
    private void setupRightButtonBg(int degree) {

        //提示等级 1级 绿色背景
        //提示等级 2级 黄色背景
        //提示等级 3级 红色背景
        switch (degree) {
            case 1:
                rightButton.setBackgroundResource(R.drawable.shape_btn_home_notification_green);
                break;
            case 2:
                rightButton.setBackgroundResource(R.drawable.shape_btn_home_notification_yellow);
                break;
            case 3:
                rightButton.setBackgroundResource(R.drawable.shape_btn_home_notification_red);
                break;
            default:
        }
    }

    /**
     * getStyle() is used without a null check, so the bean must carry a style; the subtitle
     * template, its styles and the shared details map feed the group.
     */
    private void setupSubTitle(NotificationNewBean notificationNewBean, long systemTimestamp) {

        String tem = notificationNewBean.getTem().subTitle;
        Map<String, HomeNotificationBean.Style> styles = notificationNewBean.getStyle().subTitle;
        Map<String, String> data = notificationNewBean.getDetails();
        StyleStringGroup styleStringGroup = StyleStringGroupImpl.createParent(descTextView.getContext(), data, styles, tem, systemTimestamp);
        bindTextView(notificationNewBean, styleStringGroup, descTextView);
    }

    /**
     * Builds the title the same way as the subtitle, from the title template and title styles over
     * the same details map.
     */
    private void setupTitle(NotificationNewBean notificationNewBean, long systemTimestamp) {

        String tem = notificationNewBean.getTem().title;
        Map<String, HomeNotificationBean.Style> styles = notificationNewBean.getStyle().title;
        Map<String, String> data = notificationNewBean.getDetails();
        StyleStringGroup styleStringGroup = StyleStringGroupImpl.createParent(titleTextView.getContext(), data, styles, tem, systemTimestamp);
        bindTextView(notificationNewBean, styleStringGroup, titleTextView);
    }

    /**
     * Clears the tracked groups, then applies colors, title, subtitle and button, in that order.
     * The degree is unboxed here; create in the host screens out a null degree before calling.
     */
    public void onBind(NotificationNewBean notificationNewBean, long systemTimestamp) {

        groups.clear();
        this.notificationNewBean = notificationNewBean;
        int degree = notificationNewBean.getDegree();
        final int bgColor;
        final int stateColor;

        switch (degree) {

            case 2://提示等级 2级 黄色状态区
                bgColor = UIUtils.getColor(mContext, R.color.color_fff);
                stateColor = UIUtils.getColor(mContext, R.color.color_60FFD750);
                break;

            case 3://提示等级 3级 红色状态区
                bgColor = UIUtils.getColor(mContext, R.color.color_FEF5F3);
                stateColor = UIUtils.getColor(mContext, R.color.color_60F45E33);
                break;

            default://提示等级 1级及其他 绿色状态区
                bgColor = UIUtils.getColor(mContext, R.color.color_fff);
                stateColor = UIUtils.getColor(mContext, R.color.color_601BD384);
        }

        bgView.setBackgroundColor(bgColor);
        stateView.setBackgroundColor(stateColor);
        setupTitle(notificationNewBean, systemTimestamp);
        setupSubTitle(notificationNewBean, systemTimestamp);
        setRightButton(notificationNewBean);
    }

    /**
     * Stops each tracked group and removes the observers on its text LiveData under the same
     * lifecycle owner.
     */
    public void onInactive() {
        //解除LiveData观察
        for (StyleStringGroup group : groups) {
            group.onInactive();
            group.liveData().removeObservers(lifecycleOwner);
        }
    }

    //通知父布局移除自己
    public void removeSelf() {

        // The host removes the card by the id of its bean.
        parent.removeChild(this);
    }

    /**
     * Host callbacks. parent() must return the view group the card is inflated against, and
     * lifecycleOwner() scopes every LiveData observer the card registers.
     */
    public interface InfNotification {

        void removeChild(NotificationSdkItem sdkItem);

        LifecycleOwner lifecycleOwner();

        ViewGroup parent();

        void readMsg(String id, NotificationSdkItem sdkItem);

        void Exposure(String spm);

        void cmsStartPage(String app, String spm);

        void uploadClick(String spm, String url, String extraJson);
    }
}
