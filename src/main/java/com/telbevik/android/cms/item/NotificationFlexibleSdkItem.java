/*
 * Shows a home-page row that rotates notification cards inside a ViewFlipper. On each bind, every
 * entry in the row bean's data list that has a degree and a template becomes a
 * NotificationSdkItem. Each card's view is added to the flipper, and the card is kept in items in
 * the same order, so a flipper child index also indexes items. Card callbacks for read, exposure,
 * page start and click are passed on to the IntfNotification given through setIntfNotification.
 * Removing a card by id drops it from both items and the flipper, then re-decides auto-flipping
 * and visibility; when no card is left, the row is hidden and a removal event is posted.
 */
package com.telbevik.android.cms.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.NotificationItemBean;
import com.telbevik.android.cms.bean.NotificationNewBean;
import com.telbevik.android.cms.config.HomePageConfig;
import com.telbevik.android.cms.event.NotificationNewEvent;
import com.telbevik.android.cms.utils.HolderImageDrawEngine;
import com.telbevik.android.cms.utils.MyLog;
import com.telbevik.android.cms.utils.TickerBurySport;
import com.telbevik.android.cms.utils.UIUtils;
import com.telbevik.keycustomer.BaseViewHolder;
import com.telbevik.keycustomer.ItemAdapter;
import androidx.lifecycle.LifecycleOwner;
import com.telbevik.keycustomer.AdapterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 柔性item
 */
public class NotificationFlexibleSdkItem extends AdapterItem {

    /**
     * Source data for the row: its data list supplies the cards, and its style supplies padding,
     * margins and the background image.
     */
    public NotificationItemBean notificationItemBean;

    /**
     * Taken from the holder on every bind; it is the parent new cards are inflated against and the
     * view that removal takes children out of.
     */
    public ViewFlipper mViewFlipper;
    private Fragment fragment;
    /**
     * Holds one card per flipper child, in child order. It is cleared and refilled together with
     * the flipper's children, so displayed-child indexes stay valid lookups.
     */
    private List<NotificationSdkItem> items = new ArrayList<>();
    private Context mContext;
    /**
     * Root view of the bound holder; updateVisible hides or shows it and gives it the row click
     * listener.
     */
    private View mContentView;
    private IntfNotification intfNotification;

    /**
     * The context is read from the fragment once, here. The fragment also serves as the lifecycle
     * owner for every card's LiveData observers.
     */
    public NotificationFlexibleSdkItem(Fragment fragment, NotificationItemBean notificationItemBean) {
        this.mContext = fragment.getContext();
        this.fragment = fragment;
        this.notificationItemBean = notificationItemBean;
    }

    /**
     * 创建一个 item
     **/
    private NotificationSdkItem create(NotificationNewBean notificationNewBean) {

        // Returns null for a missing bean, degree or template; the caller skips nulls, so such
        // entries never become flipper children.
        if (notificationNewBean == null) {
            return null;
        }
        if (notificationNewBean.getDegree() == null) {
            return null;
        }
        if (notificationNewBean.getTem() == null) {
            return null;
        }

        // The anonymous callback returns mViewFlipper as the inflation parent, so mViewFlipper
        // must already be set when create runs, as bindViewHolder does before its loop.
        NotificationSdkItem notificationSdkItem = new NotificationSdkItem(new NotificationSdkItem.InfNotification() {


            @Override
            public LifecycleOwner lifecycleOwner() {
                return fragment;
            }

            @Override
            public ViewGroup parent() {
                return mViewFlipper;
            }

            @Override
            public void removeChild(NotificationSdkItem child) {
                // A card asking to be removed goes through the same id-based removal as an
                // external event.
                NotificationNewEvent(new NotificationNewEvent(child.getNotificationNewBean().getId()));
            }

            @Override
            public void readMsg(String id, NotificationSdkItem notificationSdkItem) {
                intfNotification.readMsg(id, notificationSdkItem);
            }

            @Override
            public void Exposure(String spm) {
               // Button exposure is reported with the fixed page value 11 and no extra map.
               intfNotification.newExposureEventBuilder(11,spm,null);
            }

            @Override
            public void cmsStartPage(String app, String spm) {
                intfNotification.cmsStartPage(app,spm,null);
            }

            @Override
            public void uploadClick(String spm, String url, String extraJson) {
               intfNotification.newClickEventBuilder(11,spm,null,notificationItemBean);
            }
        }, this.mContext);


        // The current time from HomePageConfig is passed as the system timestamp that the card's
        // title and subtitle builders receive.
        notificationSdkItem.onBind(notificationNewBean, HomePageConfig.getInstance().getNowTime());
        return notificationSdkItem;
    }


    /**
     * 设置背景
     */
    private void setBackgroundStyle(NotificationItemBean notificationItemBean, View serviceView, ImageView imageView) {

        // The background image is applied before the null check on style; only margins depend on a
        // non-null style.
        UIUtils.setHomeRootLayoutImg(notificationItemBean.getStyle(), imageView, mContext);
        if (notificationItemBean.getStyle() != null) {
            int top = notificationItemBean.getStyle().getMt();
            int horizontal = notificationItemBean.getStyle().getMs();
            // Only positive values are scaled; zero or negative values are passed through
            // unchanged.
            if (top > 0) {
                // Integer scaling of the margin against the window width, e.g. width 1080 and mt
                // 20 give 1080 * 20 / 750 = 21600 / 750 = 28 (28.8 truncated).
                top = (UIUtils.getWindowsWidth(mContext) * top) / 750;
            }
            if (horizontal > 0) {
                horizontal = (UIUtils.getWindowsWidth(mContext) * horizontal) / 750;
            }
            // The same scaled horizontal value is passed for both of the remaining margin
            // arguments.
            UIUtils.setMargins(serviceView, top, horizontal, horizontal);
        }

    }


    @Override
    public boolean equals(Object other) {
        // Identity equality: the adapter treats two instances as equal only when they are the same
        // object, even if they hold the same bean.
        return this == other;
    }

    /**
     * 点击
     */
    private void setItemClick(View view, int position) {
        // position is the flipper's displayed child index and is used as an index into items,
        // which holds one entry per flipper child.
        if (notificationItemBean == null) {
            return;
        }
        // No click is reported while the row has no data.
        if (notificationItemBean.getData() == null || notificationItemBean.getData().size() <= 0) {
            return;
        }
        // Reads the card at the displayed child index, relying on items and the flipper children
        // having the same order.
        NotificationNewBean notificationNewBean = items.get(position).getNotificationNewBean();
        if (notificationNewBean == null) {
            return;
        }
        // A click is reported only when the ticker info has both data and a click config. The map
        // is built by feeding the click's spmJson and then the ticker data to a TickerBurySport
        // builder bound to the view.
        if (notificationNewBean.getTickerInfo() != null && notificationNewBean.getTickerInfo().getData() != null &&
                notificationNewBean.getTickerInfo().getClick() != null) {
            // 封装点击
            Map<String, Object> map = TickerBurySport.getInstance(view).
                    spmJson(notificationNewBean.getTickerInfo().getClick().getSpmJson()).
                    spmJson(notificationNewBean.getTickerInfo().getData()).getMap();
            intfNotification.newClickEventBuilder(11, notificationNewBean.getTickerInfo().getClick().getSpm(), map, notificationItemBean);
        }
    }


    /**
     * 曝光
     */
    private void setItemExposure(View view, int position) {

        if (notificationItemBean == null) {
            return;
        }
        // No exposure is reported while the row has no data.
        if (notificationItemBean.getData() == null || notificationItemBean.getData().size() <= 0) {
            return;
        }

        NotificationNewBean notificationNewBean = items.get(position).getNotificationNewBean();
        if (notificationNewBean == null) {
            return;
        }
        if (notificationNewBean.getTickerInfo() != null && notificationNewBean.getTickerInfo().getData() != null &&
                notificationNewBean.getTickerInfo().getClick() != null) {
            Map<String, Object> map = TickerBurySport.getInstance(view).
                    spmJson(notificationNewBean.getTickerInfo().getClick().getSpmJson()).
                    spmJson(notificationNewBean.getTickerInfo().getData()).getMap();
            // Exposure reuses the click config's spm and the same map, without passing the row
            // bean.
            intfNotification.newExposureEventBuilder(11, notificationNewBean.getTickerInfo().getClick().getSpm(), map);
        }
    }


    /**
     * 设置ViewFlipper是否自动轮播
     */
    private void setViewFliper(int items) {
        // The parameter is a count and hides the items field. With 0 or 1 cards, flipping is
        // stopped; with 2 or more, it is started. The isFlipping checks avoid restarting or
        // re-stopping a flipper already in that state.
        if (items <= 1) {
            mViewFlipper.setAutoStart(false);
            if (mViewFlipper.isFlipping()) {
                mViewFlipper.stopFlipping();
            }
        } else {
            mViewFlipper.setAutoStart(true);
            if (!mViewFlipper.isFlipping()) {
                mViewFlipper.startFlipping();
            }
        }
    }


    @Override
    public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {

        // Any exception during binding is logged under a fixed tag and not rethrown; the row keeps
        // whatever was set up before the failure.
        try {

            NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
            mContentView = notificationViewHolder.itemView;
            mViewFlipper = notificationViewHolder.viewFlipper;
            // 监听 动画开始
            mViewFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // 曝光
                    setItemExposure(mContentView, mViewFlipper.getDisplayedChild());
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // Only a non-empty data list rebuilds the cards; otherwise the current items and
            // flipper children are left as they are.
            if (notificationItemBean != null && notificationItemBean.getData() != null
                    && notificationItemBean.getData().size() > 0) {
                // The flipper's children and items are cleared together so their indexes stay
                // aligned.
                notificationViewHolder.viewFlipper.removeAllViews();
                items.clear();
                HolderImageDrawEngine.setPadding(notificationViewHolder.content_ll, notificationItemBean.getStyle(), mContext);
                for (int temp = 0; temp < notificationItemBean.getData().size(); temp++) {
                    final NotificationSdkItem item = create(notificationItemBean.getData().get(temp));

                    // Skipped entries add neither a card nor a child, so items and the flipper
                    // stay aligned, although a data index may no longer match a card index.
                    if (item != null) {

                        items.add(item);
                        notificationViewHolder.viewFlipper.addView(item.itemView);
                    }
                }


                // 下一个副标题 轮播
                setViewFliper(notificationItemBean.getData().size());
                // 设置背景
                setBackgroundStyle(notificationItemBean, notificationViewHolder.itemView, notificationViewHolder.imageView);
            }

            // Runs on every bind, including one with no data, so visibility always follows the
            // current items.
            updateVisible();

        } catch (Exception e) {
            MyLog.d("cmssdk--NotificationFlexibleSdkItem");
        }

    }

    public void setIntfNotification(IntfNotification intfNotification) {
        this.intfNotification = intfNotification;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, ItemAdapter adapter) {
        return new NotificationViewHolder(itemView, adapter);
    }

    /**
     * Looks up the flipper, background image and content container once, when the holder is
     * created.
     */
    public class NotificationViewHolder extends BaseViewHolder {


        public ViewFlipper viewFlipper;

        private ImageView imageView;

        private LinearLayout content_ll;


        /**
         * Only createViewHolder constructs the holder, passing the adapter on to BaseViewHolder.
         */
        private NotificationViewHolder(View itemView, ItemAdapter adapter) {
            super(itemView, adapter);
            content_ll = itemView.findViewById(R.id.content_ll);
            imageView = itemView.findViewById(R.id.iv_cms_image);
            viewFlipper = itemView.findViewById(R.id.vf_homepage_notification);
        }
    }


    @Override
    public int getLayoutRes() {
        // The layout must contain the ids looked up by the holder: content_ll, iv_cms_image and
        // vf_homepage_notification.
        return R.layout.layout_notification_home_holder;
    }

    /**
     * 更新 是否隐藏
     */
    private void updateVisible() {
        // With no cards, the row is hidden and the host is asked to post a removal event.
        // Otherwise each call installs a new row click listener, replacing the previous one, that
        // reports a click for the card now displayed.
        if (items.size() == 0) {
            mContentView.setVisibility(View.GONE);
            intfNotification.postNotificationRemoveEvent();
        } else {
            mContentView.setVisibility(View.VISIBLE);
            mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setItemClick(mContentView, mViewFlipper.getDisplayedChild());
                }
            });
        }
    }

    /**
     * A true isRemove removes the card by its id. The card's reading flag is cleared in every
     * case, so the card can send another read request afterwards.
     */
    public void readMsg(boolean isRemove, NotificationSdkItem notificationSdkItem) {
        if (isRemove == true) {
            NotificationNewEvent(new NotificationNewEvent(notificationSdkItem.getNotificationNewBean().getId()));
        }
        notificationSdkItem.isReadingMsg = false;
    }


    /**
     * Removes at most one card per call. An empty or null id does nothing. If several cards share
     * the id, the last match in items is removed. Only after a removal are flipping and visibility
     * re-evaluated from the new card count.
     */
    public void NotificationNewEvent(NotificationNewEvent event) {
        String id = event.id;
        if (TextUtils.isEmpty(id)) {
            return;
        }
        boolean removed = false;
        NotificationSdkItem removedItem = null;
        for (NotificationSdkItem i : items) {
            String itemId = i.getNotificationNewBean().getId();
            if (id.equals(itemId)) {
                removedItem = i;
            }
        }

        if (removedItem != null) {
            items.remove(removedItem);
            mViewFlipper.removeView(removedItem.itemView);
            removed = true;
        }

        if (removed) {
            setViewFliper(items.size());
            updateVisible();
        }
    }

    /**
     * 回调
     */
    public interface IntfNotification {
        /**
         * Called by updateVisible when the row has run out of cards.
         */
        void postNotificationRemoveEvent();

        void newClickEventBuilder(int pagename, String id, Map<String, Object> map, NotificationItemBean notificationItemBean);

        void newExposureEventBuilder(int pagename, String id, Map<String, Object> map);

        void readMsg(String id, NotificationSdkItem notificationSdkItem);

        /**
         * Card callbacks pass null for the map.
         */
        void cmsStartPage(String app, String spm, HashMap<String,String> hashMap);

        void uploadClick(String spm, String url, String extraJson);

    }
}
