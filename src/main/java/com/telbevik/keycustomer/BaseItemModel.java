/*
 * Base view for purchase list rows. setData stores the item and at once calls the subclass
 * bindData, while registerClick routes clicks on chosen children to onClick by id. Children that
 * repeat within a row come from obtainItemView, tagged with their type. recycleChildren returns
 * them to a per-type pool before the next bind, so rebinding reuses views instead of creating new
 * ones. bindPromotionTags fills a tag container and reports which price styling applies.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telbevik.keycustomer.domain.GoodsBaseInfo;
import com.telbevik.keycustomer.domain.PromotionRemindInfo;
import com.telbevik.keycustomer.domain.PromotionTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 常购清单列表的条目视图基类：持有页面和条目数据，setData 时调用 bindData 重绘；
 * 子视图可按类型复用（obtainItemView / recycleChildren），点击经 registerClick 交给 onClick(id)。
 */
public abstract class BaseItemModel<D extends BaseItemModel.BaseItemData> extends FrameLayout {

    /**
     * 条目类型，PurchaseAdapter 以它在 values() 中的下标作为 viewType
     */
    public enum ItemType {
        /**
         * Constant order is the view type numbering, so inserting or reordering constants changes
         * the type of existing items.
         */
        word, category, adv, sku, ssu, disableWord, homeTitle, catePop, f0Type, saleSkuSingle, saleSkuMulti,
        saleSsu, trialTitle, f0Title, salePromotion, trialSkuTitle, userTag
    }

    /**
     * 条目数据：原始数据 rawData 与类型；first 为 true 表示不是本类目的第一行
     */
    public abstract static class BaseItemData<T> {
        /**
         * The wrapped domain object; the subclass fixes its item type.
         */
        public T rawData;
        public boolean first;

        public abstract ItemType getType();

        public T getRawData() {
            return rawData;
        }

        public void setRawData(T rawData) {
            this.rawData = rawData;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }
    }

    public BaseParams page;
    public D data;
    /** 按类型缓存的可复用子视图 */
    public SparseArray<List<View>> viewPool = new SparseArray<>();

    public BaseItemModel(Context context) {
        super(context);
    }

    public BaseItemModel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPage(BaseParams page) {
        this.page = page;
    }

    public BaseParams getPage() {
        return page;
    }

    public void setData(D data) {
        // Stored before binding, so a bindData override can also read the field.
        this.data = data;
        bindData(data);
    }

    public D getData() {
        return data;
    }

    public abstract void bindData(D data);

    /**
     * 给这些 id 的子视图设点击，点击时回调 onClick(id)
     */
    public void registerClick(int... ids) {
        // Ids with no matching child are skipped silently.
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                // The listener passes the clicked view's own id, which is the registered id.
                view.setOnClickListener(v -> onClick(v.getId()));
            }
        }
    }

    /**
     * registerClick 注册的子视图被点击；子类按 id 处理
     */
    public void onClick(int id) {
    }

    public void loadImage(ImageView imageView, String url) {
        Glide.with(getContext()).load(url).into(imageView);
    }

    public void loadImage(ImageView imageView, String url, int placeholder) {
        // A null or empty url shows the placeholder directly, without a Glide request.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }
        Glide.with(getContext()).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    /**
     * 新建某类型的子视图，子类为自己的类型重写
     */
    public View createItemView(int type) {
        // Subclasses that use obtainItemView must override this for every type they request.
        throw new IllegalArgumentException("no item view of type " + type + " in " + getClass().getSimpleName());
    }

    /**
     * 取一个该类型的子视图：优先复用 recycleChildren 收回的
     */
    public View obtainItemView(int type) {
        List<View> pool = viewPool.get(type);
        if (pool != null && !pool.isEmpty()) {
            // Takes from the end of the pool, the cheapest removal from an ArrayList.
            return pool.remove(pool.size() - 1);
        }
        View view = createItemView(type);
        // The tag lets recycleChildren recognize the view later, and pooled views keep it when
        // reused.
        view.setTag(R.id.item_view_type, type);
        return view;
    }

    /**
     * 把 parent 里该类型的子视图收回复用，并清空 parent
     */
    public void recycleChildren(ViewGroup parent, int type) {
        List<View> pool = viewPool.get(type);
        if (pool == null) {
            pool = new ArrayList<>();
            viewPool.put(type, pool);
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Object tag = child.getTag(R.id.item_view_type);
            // Children of other types, or untagged ones, aren't pooled and are simply dropped by
            // removeAllViews.
            if (tag instanceof Integer && (Integer) tag == type) {
                pool.add(child);
            }
        }
        // Removing only after collecting keeps the child indexes stable during the loop.
        parent.removeAllViews();
    }

    /**
     * 商品的促销标签：见 bindPromotionTags
     */
    public boolean[] bindTags(ViewGroup layout, GoodsBaseInfo goods) {
        return bindPromotionTags(layout, goods.getPromotion_remind_info());
    }

    /**
     * 把促销标签画进 layout（无标签时隐藏），返回两个标记：
     * [0] 促销类型含 2、4 或 12（显示划线原价），[1] 有任何促销类型（价格、名称用促销色）
     */
    public boolean[] bindPromotionTags(ViewGroup layout, PromotionRemindInfo info) {
        // Cleared first so a rebound row doesn't keep old tags; the cleared views aren't pooled.
        layout.removeAllViews();
        boolean[] flags = new boolean[2];
        if (info == null) {
            layout.setVisibility(GONE);
            return flags;
        }
        List<Integer> types = info.getPromote_type();
        if (types != null && !types.isEmpty()) {
            // Example: types [1, 4] give {true, true}, [3] gives {false, true} and an empty list
            // gives {false, false}.
            flags[0] = types.contains(2) || types.contains(4) || types.contains(12);
            flags[1] = true;
        }
        List<PromotionTag> tags = info.getTags_list();
        if (tags != null) {
            for (PromotionTag tag : tags) {
                // Null tags or blank tag text add no view.
                if (tag == null || TextUtils.isEmpty(tag.getTag())) {
                    continue;
                }
                layout.addView(ViewUtils2.createTagView(getContext(), ViewUtils2.getDimen(R.dimen.mc15dp), ViewUtils2.getDimen(R.dimen.mc5dp), ViewUtils2.getDimen(R.dimen.mc3dp),
                        tag.getTag(), ViewUtils2.parseColor(tag.getText_color(), R.color.color_262626), ViewUtils2.getDimen(R.dimen.text_size_10sp),
                        ViewUtils2.parseColor(tag.getFrame_color(), R.color.transparent_bg), ViewUtils2.parseColor(tag.getBackground_color(), R.color.transparent_bg),
                        DensityUtils.dp2px(getContext(), tag.getCorner_radius()), 1));
            }
        }
        // Hidden when every tag was skipped, even if the promotion types set the flags.
        layout.setVisibility(layout.getChildCount() > 0 ? VISIBLE : GONE);
        return flags;
    }
}
