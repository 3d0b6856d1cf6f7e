/*
 * Renders one SKU row of a purchase list: the constructor inflates item_purchase_sku, caches its
 * children and wires listeners, then bindData fills the row from a SkuItemData. Buttons registered
 * in setupListeners reach onClick, which hands off to the SkuItemActionListener from bindActions;
 * taps on the click area or SSU row go to the OnViewClickListener unless the row is swiped open,
 * when they only close it. The attention toggle is asynchronous: an AttentionCallback writes the
 * returned status into skuData and the button.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.domain.PromotionTag;
import com.telbevik.keycustomer.net.result.AttentionResult;
import com.telbevik.keycustomer.net.result.PurchaseCategoryWithSkuIdsResult;
import com.telbevik.keycustomer.router.agreement.IKeyCustomerAgreement;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;
import com.telbevik.keycustomer.view.AutoLinefeedLayout;
import com.telbevik.keycustomer.view.widget.purchase.PurchaseSsuItemView;

import java.util.List;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class SkuItemView extends BaseItemModel<SkuItemView.SkuItemData> {

    /**
     * Inflation, view lookups and listener wiring all happen here, so the view fields are assigned
     * before setPage, bindActions or bindData can be called.
     */
    public SkuItemView(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public void onClick(int id) {
        switch (id) {
            case R.id.adapter_button:
                // Opening detail needs a logged-in user; when not logged in a LoginRequiredEvent
                // is posted and the listener is never called.
                if (!MainApp.getInstance().getUserSp().isLogined().get()) {
                    EventBus.post(new LoginRequiredEvent());
                    return;
                }
                SkuItemActionListener listener = actionListener;
                if (listener != null) {
                    listener.onDetailClick(this);
                }
                break;
            case R.id.attention:
                if (actionListener != null) {
                    // Requests the opposite of the current state: action 0 when attentionSelected
                    // is true, 1 when false. The callback then applies the status the result
                    // carries, not the requested one.
                    actionListener.onAttentionToggle(SkuItemView.this, attentionSelected ? 0 : 1, new AttentionCallback() {
                        @Override
                        public void onAttentionResult(AttentionResult result) {
                            // A null result is ignored; with data the status and optional tips are
                            // applied, and without data a non-empty error message is shown as a
                            // toast.
                            if (result != null) {
                                if (result.getData() != null) {
                                    // Writing into skuData changes the bean bindData took from the
                                    // item data, so rebinding the same item later shows the new
                                    // status.
                                    skuData.setFavoritestatus(result.getData().getStatus());
                                    updateAttentionText(SkuItemView.this, result.getData().getStatus());
                                    if (!TextUtils.isEmpty(result.getData().getTips())) {
                                        getPage().showMessage(result.getData().getTips());
                                    }
                                } else {
                                    if (result.getError() != null && !TextUtils.isEmpty(result.getError().getMsg())) {
                                        DialogHelper.showToastText(result.getError().getMsg());
                                    }
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.swipe_action:
                if (actionListener != null) {
                    actionListener.onCartClick(SkuItemView.this);
                }
                // animateReset() runs even when no listener is set.
                swipeLayout.animateReset();
                break;
        }
    }

    /**
     * A nonzero offset means the row is swiped open; the click handlers then only close it instead
     * of reporting the tap.
     */
    public SwipeLayout swipeLayout;
    public boolean selectable;
    public View clickArea;
    public ImageView productImage;
    public View promoBadge;
    public View discontinuedMark;
    public TextView replaceRemindText;
    public PurchaseSsuItemView ssuItemView;
    public View actionButton;
    public TextView recommendTipView;

    public TextView nameText;
    public TextView expandText;
    public View expandIcon;
    public View collapseIcon;
    public TextView attentionButton;

    public View recommendContainer;
    public TextView recommendText;
    /**
     * True only after a status of 1 was applied by setAttentionText; decides which action the next
     * toggle requests.
     */
    public boolean attentionSelected;
    public AutoLinefeedLayout tagLayout;
    public LinearLayout labelLayout;
    public TextRoundCornerProgressBar stockProgressBar;
    public TextView surplusStockText;
    public TextView totalStockText;
    public TextView purchaseButton;

    /**
     * Null until bindActions; onClick checks it before each call, so taps before binding do
     * nothing for attention and cart.
     */
    public SkuItemActionListener actionListener;
    public interface SkuItemActionListener {
        /**
         * action is 1 when the row is currently unselected and 0 when selected; the implementation
         * must invoke callback with the result for the button and skuData to change.
         */
        void onAttentionToggle(SkuItemView skuItemView2, int action, AttentionCallback callback);
        void onCartClick(SkuItemView skuItemView2);
        void onDetailClick(SkuItemView skuItemView2);
    }

    public interface AttentionCallback {
        void onAttentionResult(AttentionResult result);
    }

    public static void updateAttentionText(SkuItemView view, int status) {
        view.setAttentionText(status);
    }

    /**
     * Only status 1 counts as selected; 0, negative or any other value gets the off color and off
     * drawable. Both states keep the same label and differ only in color and end drawable.
     */
    private void setAttentionText(int status) {
        attentionSelected = status == 1;
        if (attentionSelected) {
            attentionButton.setText("关注");
            attentionButton.setTextColor(getResources().getColor(R.color.color_FF7322));
            attentionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.purchase_attention_on), null);
        } else {
            attentionButton.setText("关注");
            attentionButton.setTextColor(getResources().getColor(R.color.color_999999));
            attentionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.purchase_attention_off), null);
        }
    }

    /**
     * Most sections set visibility in both branches, so a reused row does not keep the previous
     * item's views. The image load goes through getPage().getActivity(), so setPage is expected to
     * have run.
     */
    @Override
    public void bindData(SkuItemData data) {
        // Kept in a field so the attention callback and purchase click act on this item's bean
        // after binding.
        skuData = data.getRawData();
        if (skuData.getTagsList() != null && skuData.getTagsList().size() > 0) {
            tagLayout.setVisibility(VISIBLE);
            // Cleared before adding so rebinding does not stack tags; null tags and tags with
            // empty text are skipped.
            tagLayout.removeAllViews();
            for (int i = 0; i < skuData.getTagsList().size(); i++) {
                PromotionTag tag = skuData.getTagsList().get(i);
                if (tag != null && !TextUtils.isEmpty(tag.getTag())) {
                    // Sizes come from dimension resources except the corner radius, which the tag
                    // gives in dp and is converted to px here.
                    tagLayout.addView(ViewUtils2.createTagView(getContext(), ViewUtils2.getDimensionPixel(R.dimen.mc15dp), ViewUtils2.getDimensionPixel(R.dimen.mc5dp), ViewUtils2.getDimensionPixel(R.dimen.mc3dp)
                            , tag.getTag(),
                            ViewUtils2.parseColor(tag.getText_color(), R.color.color_262626), ViewUtils2.getDimensionPixel(R.dimen.text_size_10sp),
                            ViewUtils2.parseColor(tag.getFrame_color(), R.color.transparent_bg),
                            ViewUtils2.parseColor(tag.getBackground_color(), R.color.transparent_bg), DensityUtils.dp2px(getContext(), tag.getCorner_radius()), 1));
                }
            }
        } else {
            tagLayout.setVisibility(GONE);
        }
        // The remind text appears only when is_replace equals exactly 1 and the text passes the
        // check below.
        if (skuData.getReplace_info() != null && skuData.getReplace_info().getIs_replace() == 1) {
            // Treated as missing when null, empty, or containing "null" anywhere, e.g. "null" or
            // "price null" both hide the text.
            if (skuData.getReplace_info().getReplace_remind() == null || skuData.getReplace_info().getReplace_remind().isEmpty() ||
                    skuData.getReplace_info().getReplace_remind().contains("null")) {
                replaceRemindText.setVisibility(GONE);
            } else {
                replaceRemindText.setText(skuData.getReplace_info().getReplace_remind());
                replaceRemindText.setVisibility(VISIBLE);
            }
        } else {
            replaceRemindText.setVisibility(GONE);
        }
        if (skuData.isRecommend()) {
            recommendContainer.setVisibility(VISIBLE);
            // getTrail_info() is dereferenced without a check, so it must be non-null whenever
            // isRecommend() is true; its recommend text is parsed as HTML.
            recommendText.setText(Html.fromHtml(skuData.getTrail_info().getRecommend_text()));
            recommendText.setTextColor(0xFFFF7322);
        } else {
            recommendContainer.setVisibility(GONE);
            recommendTipView.setVisibility(GONE);
        }

        setAttentionText(skuData.getFavoritestatus());
        nameText.setText(data.getName());
        // A highlighted item gets the recommend mark as end drawable; 0 clears a mark left by a
        // previously bound item.
        nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, data.isHighlighted() ? R.drawable.purchase_recommend_mark : 0, 0);
        ViewUtils2.loadProductImage(getPage().getActivity(), productImage, data.getSkuData().getImg_url(), data.getSkuData().getPromote_tag_pics());
        promoBadge.setVisibility(data.isShowPromoBadge() ? VISIBLE : GONE);
        discontinuedMark.setVisibility(data.isDiscontinued() ? VISIBLE : GONE);
        // tagType -1 shows 更多 with the expand arrow, 1 shows 收起 with the collapse arrow, both with
        // collapseIcon shown; 8 hides the text and both icons; other values leave these views as
        // they were.
        switch (data.getTagType()) {
            case -1:
                expandText.setText("更多");
                expandText.setVisibility(VISIBLE);
                expandText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.purchase_expand_arrow), null);
                collapseIcon.setVisibility(VISIBLE);
                expandIcon.setVisibility(GONE);
                break;
            case 1:
                expandText.setText("收起");
                expandText.setVisibility(VISIBLE);
                collapseIcon.setVisibility(VISIBLE);
                expandIcon.setVisibility(GONE);
                expandText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.purchase_collapse_arrow), null);
                break;
            case 8:
                expandText.setVisibility(GONE);
                collapseIcon.setVisibility(GONE);
                expandIcon.setVisibility(GONE);
                break;

        }
        if (data.getSsuData() == null) {
            ssuItemView.setVisibility(GONE);
        } else {
            // The price is hidden on the ItemData object itself before the SSU row receives it, so
            // the flag stays set on that data.
            data.getSsuData().setHidePrice(true);
            ssuItemView.setData(data.getSsuData());
            ssuItemView.setVisibility(VISIBLE);
            clickArea.setPadding(clickArea.getPaddingLeft(), clickArea.getPaddingTop(), clickArea.getPaddingRight(), 0);
        }
        List<String> labels = skuData.getLabels();
        if (labels != null && labels.size() != 0) {
            // Recycles old type-3 label views before refilling; the cast below relies on type 3
            // giving a TextView, as createItemView does for that type.
            recycleChildren(labelLayout, 3);
            int i = 0;
            for (String txt : labels) {
                TextView textView = (TextView) obtainItemView(3);
                textView.setText(txt);
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first label has no left margin and each later one 10dp; e.g. three labels
                // get 0, 10 and 10 dp.
                if (i++ > 0) {
                    llp.leftMargin = BaseActivity.dpToPx(getContext(), 10f);
                } else {
                    llp.leftMargin = BaseActivity.dpToPx(getContext(), 0f);
                }
                labelLayout.addView(textView, llp);
            }
            labelLayout.setVisibility(View.VISIBLE);
        } else {
            labelLayout.setVisibility(View.GONE);
        }
        SearchKeyWordResult.SkuListBean.AppointInfoBean appointInfo = skuData.getAppoint_info();
        // Stock views appear only when appoint_stock is positive; otherwise all four are hidden
        // together.
        if (appointInfo != null && appointInfo.getAppoint_stock() > 0) {
            int surplusStock = appointInfo.getSurplus_stock();
            int appointStock = appointInfo.getAppoint_stock();

            // 设置库存进度条
            if (surplusStock >= 0 && surplusStock <= appointStock) {
                stockProgressBar.setVisibility(View.VISIBLE);
                // The bar shows remaining out of appoint_stock, e.g. 30 of 100 fills 30%; a
                // surplus below 0 or above the total hides the bar, while the texts below still
                // show the raw numbers.
                stockProgressBar.setMax(appointStock);
                stockProgressBar.setProgress(surplusStock);
            } else {
                stockProgressBar.setVisibility(View.GONE);
            }

            // 设置剩余库存文本
            String skuFormat = appointInfo.getSku_format();
            // A null unit becomes empty so the texts don't gain the word null, e.g. surplus 30
            // shows 剩余30.
            if (skuFormat == null) skuFormat = "";
            surplusStockText.setText("剩余" + surplusStock + skuFormat);
            surplusStockText.setVisibility(View.VISIBLE);

            // 设置总库存文本
            totalStockText.setText("共" + appointStock + skuFormat);
            totalStockText.setVisibility(View.VISIBLE);

            // 设置数量按钮
            if (appointInfo.getAppoint_num() > 1) {
                purchaseButton.setVisibility(View.VISIBLE);
                purchaseButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resolves IKeyCustomerAgreement through ServiceLocator on each click and
                        // passes it this sku id and appoint number, then sends a tracking event
                        // for the tapped view.
                        ServiceLocator.createDefault(IKeyCustomerAgreement.class).purchaseQuantity(skuData.getSku_id(),appointInfo.getAppoint_no());
                        TrackEventBuilder builder = TrackHelper.forView(v);
                        builder.setSpm("n.3349.8701.0");
                        builder.send();
                    }
                });
            } else {
                purchaseButton.setVisibility(View.GONE);
            }
        } else {
            // 没有预约信息时全部隐藏
            stockProgressBar.setVisibility(View.GONE);
            surplusStockText.setVisibility(View.GONE);
            totalStockText.setVisibility(View.GONE);
            purchaseButton.setVisibility(View.GONE);
        }
    }

    @Override
    public View createItemView(int itemType) {
        // Type 3 is the label view used by bindData: a single-line grey TextView with 10dp text,
        // cut with an ellipsis at the end; other types are built by the base class.
        if (itemType == 3) {
            TextView tv = new TextView(getContext());
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setLines(1);
            tv.setTextColor(0xff999999);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            return tv;
        } else {
            return super.createItemView(itemType);
        }
    }

    /**
     * Static accessors the anonymous listeners in setupListeners use to read this row's swipe
     * layout, click listener and selectable flag at tap time.
     */
    public static SwipeLayout getSwipeLayout(SkuItemView item) {
        return item.swipeLayout;
    }

    public static OnViewClickListener getViewClickListener(SkuItemView view) {
        return view.onViewClickListener;
    }

    public static boolean isSelectable(SkuItemView view) {
        return view.selectable;
    }

    public interface OnViewClickListener {
        /**
         * @param view       被点击的view. 可能不是自身
         * @param selectable 是否选择模式
         */
        void onViewClick(View view, boolean selectable);
    }

    /**
     * Set with setOnViewClick; while null, taps on the click area and SSU row only close an open
     * swipe and are otherwise dropped.
     */
    public OnViewClickListener onViewClickListener;

    public OnViewClickListener getOnViewClick() {
        return onViewClickListener;
    }

    public void setOnViewClick(OnViewClickListener listener) {
        onViewClickListener = listener;
    }

    /**
     * Final, so subclasses cannot change what the constructor runs. All lookups must finish before
     * setupListeners, which uses clickArea, ssuItemView, swipeLayout and the two hidden marks.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_purchase_sku, this);
        clickArea = findViewById(R.id.click_area);
        recommendContainer = findViewById(R.id.recommend_container);//推荐理由容器
        recommendText = findViewById(R.id.recommend);
        nameText = findViewById(R.id.name);
        expandText = findViewById(R.id.adapter_button);
        productImage = findViewById(R.id.product_image);
        promoBadge = findViewById(R.id.promo_badge);
        expandIcon = findViewById(R.id.expand_icon);
        collapseIcon = findViewById(R.id.collapse_icon);
        discontinuedMark = findViewById(R.id.discontinued_mark);
        replaceRemindText = findViewById(R.id.replace_remind);
        ssuItemView = findViewById(R.id.ssu_item_layout);
        attentionButton = findViewById(R.id.attention);
        swipeLayout = findViewById(R.id.cms_swipe);
        actionButton = findViewById(R.id.swipe_action);
        labelLayout = findViewById(R.id.label_layout);
        recommendTipView = findViewById(R.id.recommend_tip);
        stockProgressBar = findViewById(R.id.stock_progress_bar);
        surplusStockText = findViewById(R.id.surplus_stock);
        totalStockText = findViewById(R.id.total_stock);
        purchaseButton = findViewById(R.id.purchase_button);
        tagLayout = this.findViewById(R.id.tag_layout);

        setupListeners();
    }
    /**
     * registerClick lists the ids whose taps reach onClick(int); the click area and SSU row get
     * their own listeners. The discontinued mark and replace remind start hidden and the swipe
     * starts closed.
     */
    public void setupListeners() {
        registerClick(R.id.adapter_button,
                R.id.attention,
                R.id.recommend_tip,
                R.id.swipe_action);
        discontinuedMark.setVisibility(View.GONE);
        replaceRemindText.setVisibility(View.GONE);
        swipeLayout.reset();
        // While the swipe layout is offset, a tap only calls animateReset() and is not forwarded. The
        // listener is notified only at offset 0.
        clickArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getSwipeLayout(SkuItemView.this).getOffset() != 0) {
                    getSwipeLayout(SkuItemView.this).animateReset();
                } else if (getViewClickListener(SkuItemView.this) != null) {
                    getViewClickListener(SkuItemView.this).onViewClick(view, isSelectable(SkuItemView.this));
                }
            }
        });
        // Handled exactly like a tap on clickArea, so the swipe check applies here too; the
        // selectable value the SSU row reports is replaced by this row's.
        ssuItemView.setOnViewClick(new PurchaseSsuItemView.ViewClickListener() {
            @Override
            public void onViewClick(View view, boolean selectable) {
                if (getSwipeLayout(SkuItemView.this).getOffset() != 0) {
                    getSwipeLayout(SkuItemView.this).animateReset();
                } else if (getViewClickListener(SkuItemView.this) != null) {
                    getViewClickListener(SkuItemView.this).onViewClick(view, isSelectable(SkuItemView.this));
                }
            }
        });
    }

    @Override
    public void setPage(BaseParams page) {
        super.setPage(page);
        ssuItemView.setPage(page);
    }

    /**
     * Returns this for chaining. The same selectable flag goes to the SSU row and this row,
     * authenticatePrice goes only to the SSU row, and showAttention overrides an earlier
     * setShowAttention.
     */
    public SkuItemView bindActions(SkuItemActionListener listener,
                                   PurchaseSsuItemView.OperationListener ssuOperationListener, boolean showAttention,
                                   boolean selectable, String authenticatePrice) {

        this.actionListener = listener;
        ssuItemView.setListener(ssuOperationListener, selectable, authenticatePrice);
        this.selectable = selectable;
        attentionButton.setVisibility(showAttention ? VISIBLE : GONE);

        return this;
    }

    public void setShowAttention(boolean show) {
        attentionButton.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Bean of the bound item, replaced on every bindData; the attention callback and purchase
     * click dereference it, so they need bindData to have run.
     */
    public SearchKeyWordResult.SkuListBean skuData;

    /**
     * Row model whose getType reports sku. Besides the raw bean read by getRawData, it carries its
     * own skuData, which bindData uses only for the image URL and promotion pictures.
     */
    public static class SkuItemData extends BaseItemModel.BaseItemData<SearchKeyWordResult.SkuListBean> {
        public String name;

        public SearchKeyWordResult.SkuListBean skuData;
        public boolean highlighted;
        public List<PurchaseCategoryWithSkuIdsResult.RecommendUselessDesc> uselessDescList;
        public PurchaseSsuItemView.ItemData ssuData;
        public int tagType;
        public boolean discontinued;
        public boolean showPromoBadge;

        public boolean isShowPromoBadge() {
            return showPromoBadge;
        }

        public void setShowPromoBadge(boolean showPromoBadge) {
            this.showPromoBadge = showPromoBadge;
        }

        public int getTagType() {
            return tagType;
        }

        public void setTagType(int type) {
            tagType = type;
        }

        public SearchKeyWordResult.SkuListBean getSkuData() {
            return skuData;
        }

        public void setSkuData(SearchKeyWordResult.SkuListBean skuData) {
            this.skuData = skuData;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public PurchaseSsuItemView.ItemData getSsuData() {
            return ssuData;
        }

        public void setSsuData(PurchaseSsuItemView.ItemData ssuData) {
            this.ssuData = ssuData;
        }

        public boolean isDiscontinued() {
            return discontinued;
        }

        public void setDiscontinued(boolean discontinued) {
            this.discontinued = discontinued;
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        public void setUselessDescList(List<PurchaseCategoryWithSkuIdsResult.RecommendUselessDesc> uselessDescList) {
            this.uselessDescList = uselessDescList;
        }

        public void setChecked(boolean checked) {
        }

        @Override
        public BaseItemModel.ItemType getType() {
            return BaseItemModel.ItemType.sku;
        }
    }

}
