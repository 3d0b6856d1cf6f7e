/*
 * Shows one card of a RecyclerView list: a title header with an optional "more" hint and up to
 * five entries keyed unpaid, unsend, unreceive, received and return, each with an icon, a label
 * and a badge. PersonalCenterItem holds a MyPageBean and the adapter's PageInfo. On bind, the
 * static bind helper calls bindItem, which registers the holder as click listener for the
 * clickable views; updateViews then copies the bean's template data into the views and into
 * per-entry url and spm fields. onClick later reads those stored fields, sends a tracking event
 * for some entries, and opens the url through openLink, which starts login instead when the user
 * is not logged in.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;

import com.telbevik.keycustomer.domain.MyPageBean;
import com.telbevik.keycustomer.net.result.PersonalcenterResult;
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin;
import com.telbevik.keycustomer.view.widget.BadgeView;

import java.util.List;

public class PersonalCenterItem extends AdapterItem<PersonalCenterItem.ItemViewHolder> {
    public final PersonalCenterAdapter adapter;

    /**
     * Compared by reference in equals, so two items match only when they wrap the very same bean
     * instance.
     */
    public MyPageBean pageBean;

    /**
     * Read once from the adapter in the constructor; a PageInfo the adapter returns later is not
     * picked up by this item.
     */
    public PageInfo tracker;

    public PersonalCenterItem(PersonalCenterAdapter personalCenterAdapter, MyPageBean myPageBean) {
        this.adapter = personalCenterAdapter;
        this.pageBean = myPageBean;
        this.tracker = personalCenterAdapter.getPageInfo();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.mc_keycustomer_my_account_item;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality rests on bean identity, not bean contents: two items built from equal but
        // distinct beans are not equal.
        return this == obj || (obj instanceof PersonalCenterItem) && ((PersonalCenterItem) obj).pageBean == this.pageBean;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> recyclerAdapter) {
        return new ItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> recyclerAdapter, ItemViewHolder itemViewHolder, int position, List<Object> payloads) {
        // Passes the same holder twice, once as the object whose bindItem runs and once as the
        // holder whose views updateViews writes, so both roles refer to one object.
        ItemViewHolder.bind(itemViewHolder, this.adapter, this.tracker, this.pageBean, itemViewHolder);
    }

    /**
     * Besides the views, keeps the url and spm strings captured by updateViews for each entry.
     * These strings are not cleared on rebind, so an entry missing from new data keeps its old
     * values, but its layout is set GONE.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public BadgeView receivedBadge;
        public ImageView receivedIcon;
        public LinearLayout receivedLayout;
        public String receivedSpm;
        public TextView receivedLabel;
        public String receivedUrl;
        public RelativeLayout headerLayout;
        public LinearLayout unpaidLayout;
        public ImageView unpaidIcon;
        public TextView unpaidLabel;
        public TextView moreText;
        public TextView titleView;
        /**
         * Set from the bean on each updateViews with a non-null bean; stays false until then, so
         * openLink starts login on every tap before the first such bind.
         */
        public boolean isLogin;
        public String unpaidUrl;
        public BadgeView unpaidBadge;
        public String unpaidSpm;
        public String headerSpm;
        public String headerUrl;
        public PersonalcenterResult.Data.TemplateListBean templateBean;
        public PageInfo tracker;
        public LinearLayout unsendLayout;
        public ImageView unsendIcon;
        public TextView unsendLabel;
        public String unsendUrl;
        public BadgeView unsendBadge;
        public String unsendSpm;
        public LinearLayout unreceiveLayout;
        public ImageView unreceiveIcon;
        public BadgeView unreceiveBadge;
        public TextView unreceiveLabel;
        public String unreceiveUrl;
        public String unreceiveSpm;
        public LinearLayout returnLayout;
        public ImageView returnIcon;
        public TextView returnLabel;
        public BadgeView returnBadge;
        public String returnUrl;
        public String returnSpm;

        /**
         * Looks up every child once; an id missing from the item layout leaves its field null, and
         * bindItem or updateViews then throws on it.
         */
        public ItemViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tv_title);
            this.moreText = view.findViewById(R.id.tv_more);
            this.headerLayout = view.findViewById(R.id.rl_header); // 标题布局（点整个布局也可以跳转）
            this.unpaidLayout = view.findViewById(R.id.ll_unpaid);
            this.unpaidIcon = view.findViewById(R.id.iv_unpaid);
            this.unpaidLabel = view.findViewById(R.id.tv_unpaid);
            this.unpaidBadge = view.findViewById(R.id.badge_unpaid);
            this.unsendLayout = view.findViewById(R.id.ll_unsend);
            this.unsendIcon = view.findViewById(R.id.iv_unsend);
            this.unsendLabel = view.findViewById(R.id.tv_unsend);
            this.unsendBadge = view.findViewById(R.id.badge_unsend);
            this.unreceiveLayout = view.findViewById(R.id.ll_unreceive);
            this.unreceiveIcon = view.findViewById(R.id.iv_unreceive);
            this.unreceiveLabel = view.findViewById(R.id.tv_unreceive);
            this.unreceiveBadge = view.findViewById(R.id.badge_unreceive);
            this.receivedLayout = view.findViewById(R.id.ll_received);
            this.receivedIcon = view.findViewById(R.id.iv_received);
            this.receivedLabel = view.findViewById(R.id.tv_received);
            this.receivedBadge = view.findViewById(R.id.badge_received);
            this.returnLayout = view.findViewById(R.id.ll_return);
            this.returnIcon = view.findViewById(R.id.iv_return);
            this.returnLabel = view.findViewById(R.id.tv_return);
            this.returnBadge = view.findViewById(R.id.badge_return);
        }

        /**
         * Static entry point used by the item; it only forwards to bindItem on the first holder.
         */
        public static void bind(ItemViewHolder itemViewHolder, PersonalCenterAdapter personalCenterAdapter,
                                PageInfo pageInfo, MyPageBean myPageBean, ItemViewHolder targetHolder) {
            itemViewHolder.bindItem(personalCenterAdapter, pageInfo, myPageBean, targetHolder);
        }

        public final void bindItem(PersonalCenterAdapter personalCenterAdapter, PageInfo pageInfo, MyPageBean myPageBean,
                              ItemViewHolder itemViewHolder) {
            // Stored so onClick can send tracking events; a null PageInfo makes onClick skip every
            // event but still open links.
            this.tracker = pageInfo;
            // This one holder listens to seven views and onClick tells them apart by view id;
            // moreText gets no listener.
            this.titleView.setOnClickListener(this);
            this.headerLayout.setOnClickListener(this);
            this.unpaidLayout.setOnClickListener(this);
            this.unsendLayout.setOnClickListener(this);
            this.unreceiveLayout.setOnClickListener(this);
            this.receivedLayout.setOnClickListener(this);
            this.returnLayout.setOnClickListener(this);
            updateViews(myPageBean, itemViewHolder);
        }

        // Opens the link when logged in, otherwise starts the login flow
        public final void openLink(String url, String spm) {
            if (this.isLogin) {
                // When logged in, a null or empty url makes the tap do nothing; the login branch
                // ignores url and spm entirely.
                if (!TextUtils.isEmpty(url)) {
                    Router.getInstance().open(url, spm);
                }
            } else {
                ServiceLocator.getService(IKeyCustomerLogin.class).login();
            }
        }

        public final void updateViews(MyPageBean myPageBean, ItemViewHolder itemViewHolder) {
            // A null bean leaves every view and stored field as the previous bind left it.
            if (myPageBean != null) {
                this.isLogin = myPageBean.isLogin();
                // Resets to a hidden state first so only entries present in the current subsets
                // become visible; INVISIBLE keeps the more text's space in the layout while GONE
                // drops the entry layouts from it.
                itemViewHolder.moreText.setVisibility(View.INVISIBLE);
                itemViewHolder.unpaidLayout.setVisibility(View.GONE);
                itemViewHolder.unsendLayout.setVisibility(View.GONE);
                itemViewHolder.unreceiveLayout.setVisibility(View.GONE);
                itemViewHolder.receivedLayout.setVisibility(View.GONE);
                itemViewHolder.returnLayout.setVisibility(View.GONE);
                // The bean's payload must be a TemplateListBean; the cast throws
                // ClassCastException for any other type.
                if (myPageBean.getBean() != null) {
                    PersonalcenterResult.Data.TemplateListBean templateListBean = (PersonalcenterResult.Data.TemplateListBean) myPageBean.getBean();
                    this.templateBean = templateListBean;
                    if (templateListBean != null) {
                        TextView textView = itemViewHolder.titleView;
                        // Falls back to an empty title so a recycled holder does not keep the
                        // previous card's title.
                        String title = "";
                        if (templateListBean.getName() != null) {
                            title = this.templateBean.getName();
                        }
                        textView.setText(title);
                        // Header url and spm are overwritten on every bind, even with null, unlike
                        // the entry fields.
                        this.headerUrl = this.templateBean.getUrl();
                        this.headerSpm = this.templateBean.getSpm();
                        // The more hint shows only when the header has a url, matching onClick,
                        // which ignores header taps without one.
                        if (!TextUtils.isEmpty(this.headerUrl)) {
                            itemViewHolder.moreText.setVisibility(View.VISIBLE);
                        }
                        List<PersonalcenterResult.Data.TemplateListBean.SubsetsBean> subsets = this.templateBean.getSubsets();
                        // For example, subsets with keys unpaid and return make exactly those two
                        // layouts visible and leave unsend, unreceive and received GONE.
                        if (subsets != null && subsets.size() > 0) {
                            for (int i = 0; i < subsets.size(); i++) {
                                PersonalcenterResult.Data.TemplateListBean.SubsetsBean subsetsBean = subsets.get(i);
                                String key = subsetsBean.getKey();
                                // A null key is treated like an unknown key.
                                // Unknown keys are skipped, and a repeated key overwrites the
                                // earlier entry.
                                switch (key == null ? "" : key) {
                                    case "unpaid":
                                        // The content string is the source Glide loads into the
                                        // entry icon.
                                        Glide.with(MainApp.getInstance())
                                                .load(subsetsBean.getContent()).into(itemViewHolder.unpaidIcon);
                                        itemViewHolder.unpaidLabel.setText(subsetsBean.getName());
                                        // getNum feeds the entry badge through ViewUtils2.
                                        ViewUtils2.setBadgeNum(itemViewHolder.unpaidBadge, subsetsBean.getNum());
                                        // Kept for onClick, which reads them when this entry's
                                        // layout is tapped.
                                        this.unpaidUrl = subsetsBean.getUrl();
                                        this.unpaidSpm = subsetsBean.getSpm();
                                        itemViewHolder.unpaidLayout.setVisibility(View.VISIBLE);
                                        break;
                                    case "unsend":
                                        Glide.with(MainApp.getInstance())
                                                .load(subsetsBean.getContent()).into(itemViewHolder.unsendIcon);
                                        itemViewHolder.unsendLabel.setText(subsetsBean.getName());
                                        ViewUtils2.setBadgeNum(itemViewHolder.unsendBadge, subsetsBean.getNum());
                                        this.unsendUrl = subsetsBean.getUrl();
                                        this.unsendSpm = subsetsBean.getSpm();
                                        itemViewHolder.unsendLayout.setVisibility(View.VISIBLE);
                                        break;
                                    case "unreceive":
                                        Glide.with(MainApp.getInstance())
                                                .load(subsetsBean.getContent())
                                                .into(itemViewHolder.unreceiveIcon);
                                        itemViewHolder.unreceiveLabel.setText(subsetsBean.getName());
                                        ViewUtils2.setBadgeNum(itemViewHolder.unreceiveBadge, subsetsBean.getNum());
                                        this.unreceiveUrl = subsetsBean.getUrl();
                                        this.unreceiveSpm = subsetsBean.getSpm();
                                        itemViewHolder.unreceiveLayout.setVisibility(View.VISIBLE);
                                        break;
                                    // Same filling as the cases above; onClick opens this entry's
                                    // link without sending a tracking event.
                                    case "received":
                                        Glide.with(MainApp.getInstance())
                                                .load(subsetsBean.getContent())
                                                .into(itemViewHolder.receivedIcon);
                                        itemViewHolder.receivedLabel.setText(subsetsBean.getName());
                                        ViewUtils2.setBadgeNum(itemViewHolder.receivedBadge, subsetsBean.getNum());
                                        this.receivedUrl = subsetsBean.getUrl();
                                        this.receivedSpm = subsetsBean.getSpm();
                                        itemViewHolder.receivedLayout.setVisibility(View.VISIBLE);
                                        break;
                                    // Same filling again; like received, a tap on this entry opens
                                    // its link without a tracking event.
                                    case "return":
                                        Glide.with(MainApp.getInstance())
                                                .load(subsetsBean.getContent())
                                                .into(itemViewHolder.returnIcon);
                                        itemViewHolder.returnLabel.setText(subsetsBean.getName());
                                        ViewUtils2.setBadgeNum(itemViewHolder.returnBadge, subsetsBean.getNum());
                                        this.returnUrl = subsetsBean.getUrl();
                                        this.returnSpm = subsetsBean.getSpm();
                                        itemViewHolder.returnLayout.setVisibility(View.VISIBLE);
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Checks ll_return first, then rl_header, then tv_title, and only then the switch for
            // the remaining entry ids.
            int id = view.getId();
            // A return tap only opens its link; unpaid, unsend, unreceive and the header first
            // send an event keyed by their spm when a tracker exists and the spm is non-empty.
            if (id != R.id.ll_return) {
                if (id != R.id.rl_header) {
                    if (id != R.id.tv_title) {
                        switch (id) {
                            case R.id.ll_unpaid:
                                PageInfo pageInfo = this.tracker;
                                // The event is sent before openLink, so it goes out even when the
                                // user is not logged in and login starts instead.
                                if (pageInfo != null && !TextUtils.isEmpty(this.unpaidSpm)) {
                                    EventBuilder eventId = pageInfo.createEvent();
                                    eventId.setEventKey(this.unpaidSpm);
                                    eventId.send();
                                }
                                openLink(this.unpaidUrl, this.unpaidSpm);
                                return;
                            case R.id.ll_unreceive:
                                PageInfo pageInfo2 = this.tracker;
                                if (pageInfo2 != null && !TextUtils.isEmpty(this.unreceiveSpm)) {
                                    EventBuilder eventId2 = pageInfo2.createEvent();
                                    eventId2.setEventKey(this.unreceiveSpm);
                                    eventId2.send();
                                }
                                openLink(this.unreceiveUrl, this.unreceiveSpm);
                                return;
                            case R.id.ll_received:
                                // A received tap opens its link directly, without a tracking
                                // event.
                                openLink(this.receivedUrl, this.receivedSpm);
                                return;
                            case R.id.ll_unsend:
                                PageInfo pageInfo3 = this.tracker;
                                if (pageInfo3 != null && !TextUtils.isEmpty(this.unsendSpm)) {
                                    EventBuilder eventId3 = pageInfo3.createEvent();
                                    eventId3.setEventKey(this.unsendSpm);
                                    eventId3.send();
                                }
                                openLink(this.unsendUrl, this.unsendSpm);
                                return;
                            // Any id not matched above ends here without action.
                            default:
                                return;
                        }
                    }
                    // Reached only for tv_title: runs PersonalCenterActions.onTitleClick without
                    // tracking, without the stored header url and without the login check.
                    PersonalCenterActions.onTitleClick();
                } else if (!TextUtils.isEmpty(this.headerUrl)) {
                    PageInfo pageInfo5 = this.tracker;
                    if (pageInfo5 != null && !TextUtils.isEmpty(this.headerSpm)) {
                        EventBuilder eventId5 = pageInfo5.createEvent();
                        eventId5.setEventKey(this.headerSpm);
                        eventId5.send();
                    }
                    openLink(this.headerUrl, this.headerSpm);
                }
            } else {
                // Return taps skip tracking and go straight to openLink with the stored return url
                // and spm.
                openLink(this.returnUrl, this.returnSpm);
            }
        }
    }
}
