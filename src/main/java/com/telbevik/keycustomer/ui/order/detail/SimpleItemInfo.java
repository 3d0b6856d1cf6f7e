/*
 * Shows a title and a vertically stacked list of rows inside one custom layout; the right icon,
 * right button and title are only looked up by the constructor and exposed through getters.
 * Callers hand rows to updateItems, which swaps the contents of the adapter's list and asks for a
 * full rebind. The adapter's list is the one piece of state shared by the view and the adapter.
 * Each row is a SimpleItemData built from SimpleItemText parts plus an optional back link, and
 * onBindViewHolder turns it into text, visibility, backgrounds, click listeners and padding on a
 * data-bound row layout.
 */
package com.telbevik.keycustomer.ui.order.detail;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.telbevik.keycustomer.DensityUtils2;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.telbevik.keycustomer.DataBindingInflater;
import com.telbevik.keycustomer.ImageLoader2;
import kotlin.jvm.internal.Intrinsics;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.UrlUtils;
import com.telbevik.keycustomer.ValueItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class SimpleItemInfo extends ConstraintLayout {
    public final ImageView rightIcon;
    public final TextView rightButton;
    public final TextView titleTextView;
    public final RecyclerView recyclerView;
    /**
     * Created once in the constructor and attached to recyclerView for the life of the view;
     * updateItems changes its list in place rather than replacing the adapter.
     */
    public final SimpleItemAdapter adapter;

    /**
     * Holds the data binding for one row so onBindViewHolder can reach the row's views as fields;
     * onCreateViewHolder is the only place one is built.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ValueItemBinding binding;

        public ItemViewHolder(ValueItemBinding binding) {
            // Java needs the super call first, so a null binding fails on getRoot() before the
            // parameter check below runs.
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }


        public final ValueItemBinding getBinding() {
            return binding;
        }
    }

    public final ImageView getRightIcon() {
        return rightIcon;
    }

    public final TextView getRightButton() {
        return rightButton;
    }

    public final TextView getTitleTextView() {
        return titleTextView;
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final SimpleItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * Two-argument form, the one LayoutInflater uses for XML; it passes 0 so no default style
     * attribute is applied.
     */
    public SimpleItemInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout with attachToRoot true, so the returned view is this layout itself, then
     * pulls the four child views out of it. Each lookup is checked, so a layout missing one of
     * these ids fails at construction rather than on first use.
     */
    public SimpleItemInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        View view = LayoutInflater.from(context).inflate(2131559006, this, true);
        View findViewById = view.findViewById(R.id.right_icon);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.right_icon)");
        this.rightIcon = (ImageView) findViewById;
        findViewById = view.findViewById(R.id.right_button);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.right_button)");
        this.rightButton = (TextView) findViewById;
        findViewById = view.findViewById(R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.title)");
        this.titleTextView = (TextView) findViewById;
        findViewById = view.findViewById(R.id.rv);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.rv)");
        this.recyclerView = (RecyclerView) findViewById;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Turned off so the list does not run its own nested scrolling inside an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        this.adapter = new SimpleItemAdapter();
        recyclerView.setAdapter(adapter);
        // 1 is the vertical orientation, matching the LinearLayoutManager default, so dividers
        // fall between stacked rows; the drawable is then swapped for one loaded through
        // DensityUtils2.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, 1);
        itemDecoration.setDrawable(DensityUtils2.getDrawable(2131231025));
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Clears the adapter's own list, copies the given elements into it, then calls
     * notifyDataSetChanged so every visible row rebinds. An empty list empties the view. Later
     * edits to the caller's list don't reach the adapter until the next call. Passing the
     * adapter's own list leaves it empty, because it is cleared before the copy.
     */
    public final void updateItems(final List<SimpleItemData> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        adapter.getItems().clear();
        adapter.getItems().addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * One piece of row text: the text, an optional background resource id, a click listener and a
     * line cap. onBindViewHolder uses bgRes only for the right button and maxLines only for the
     * content. Equality and hashing cover all four fields.
     */
    public static final class SimpleItemText {
        public final CharSequence text;
        public final Integer bgRes;
        public final OnClickListener onClickListener;
        public final int maxLines;

        public SimpleItemText(CharSequence text, Integer bgRes, OnClickListener onClickListener, int maxLines) {
            Intrinsics.checkParameterIsNotNull(text, "text");
            this.text = text;
            this.bgRes = bgRes;
            this.onClickListener = onClickListener;
            this.maxLines = maxLines;
        }

        // Default-argument constructor: bits of i mark the parameters that take their defaults.
        public SimpleItemText(CharSequence text, Integer bgRes, OnClickListener onClickListener, int maxLines,
                int i, DefaultConstructorMarker defaultConstructorMarker) {
            // For example, i = 6 (bits 2 and 4) keeps the given maxLines but uses bgRes 0 and no
            // listener, while i = 8 only resets maxLines to 1. Text has no default, so bit 1 is
            // not checked.
            this(text, (i & 2) != 0 ? Integer.valueOf(0) : bgRes, (i & 4) != 0 ? null : onClickListener,
                    (i & 8) != 0 ? 1 : maxLines);
        }

        public final CharSequence getText() {
            return text;
        }

        public final Integer getBgRes() {
            return bgRes;
        }

        public final OnClickListener getOnClickListener() {
            return onClickListener;
        }

        public final int getMaxLines() {
            return maxLines;
        }

        /**
         * Listeners are compared with their own equals, so two texts with the same words but
         * different listener objects that don't override equals are unequal.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SimpleItemText) {
                    SimpleItemText simpleItemText = (SimpleItemText) other;
                    if (Intrinsics.areEqual(this.text, simpleItemText.text) &&
                            Intrinsics.areEqual(this.bgRes, simpleItemText.bgRes) &&
                            Intrinsics.areEqual(this.onClickListener, simpleItemText.onClickListener) &&
                            this.maxLines == simpleItemText.maxLines) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            CharSequence charSequence = this.text;
            int i = 0;
            // A 31-multiplier fold over text, bgRes, listener and then maxLines, with null fields
            // adding 0. For example, null bgRes and listener with empty-hash text and maxLines 1
            // give ((0*31+0)*31+0)*31+1 = 1.
            int hashCode = (charSequence != null ? charSequence.hashCode() : 0) * 31;
            Integer num = this.bgRes;
            hashCode = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
            OnClickListener onClickListener = this.onClickListener;
            if (onClickListener != null) {
                i = onClickListener.hashCode();
            }
            return (hashCode + i) * 31 + this.maxLines;
        }

        @Override
        public String toString() {
            return "SimpleItemText(text=" + this.text + ", bgRes=" + this.bgRes + ", onClickListener=" + this.onClickListener + ", maxLines=" + this.maxLines + ")";
        }
    }

    public static final class MiddleImage {
        // Always throws; no image source is provided here.
        public final String getImageUrl() {
            throw null;
        }
    }

    /**
     * One list row: required title and content, an optional right button and middle image, a back
     * link string ivBack with a showBack flag, and a listener used by the back container when
     * ivBack is not a URL but showBack is set.
     */
    public static final class SimpleItemData {
        public final SimpleItemInfo.SimpleItemText title;
        public final SimpleItemText content;
        public final SimpleItemText rightButton;
        public final MiddleImage middleImg;
        public final String ivBack;
        public final boolean showBack;
        public final OnClickListener onItemClickListener;

        public SimpleItemData(SimpleItemInfo.SimpleItemText title, SimpleItemText content,
                SimpleItemText rightButton, MiddleImage middleImg, String ivBack, boolean showBack,
                OnClickListener onItemClickListener) {
            // Only title and content are required, and onBindViewHolder reads their text without
            // null checks.
            Intrinsics.checkParameterIsNotNull(title, "title");
            Intrinsics.checkParameterIsNotNull(content, "content");
            this.title = title;
            this.content = content;
            this.rightButton = rightButton;
            this.middleImg = middleImg;
            this.ivBack = ivBack;
            this.showBack = showBack;
            this.onItemClickListener = onItemClickListener;
        }

        // Default-argument constructor: bits of i mark the parameters that take their defaults.
        public SimpleItemData(SimpleItemInfo.SimpleItemText title, SimpleItemText content,
                SimpleItemText rightButton, MiddleImage middleImg, String ivBack, boolean showBack,
                OnClickListener onItemClickListener, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bits 4 to 64 mark the five optional parameters in order. For example, i = 124
            // (4+8+16+32+64) builds a row from title and content alone, with showBack false and
            // every other field null.
            this(title, content, (i & 4) != 0 ? null : rightButton, (i & 8) != 0 ? null : middleImg,
                    (i & 16) != 0 ? null : ivBack, (i & 32) != 0 ? false : showBack,
                    (i & 64) != 0 ? null : onItemClickListener);
        }

        public final SimpleItemInfo.SimpleItemText getTitle() {
            return this.title;
        }

        public final SimpleItemText getContent() {
            return this.content;
        }

        public final SimpleItemText getRightButton() {
            return this.rightButton;
        }

        public final MiddleImage getMiddleImg() {
            return this.middleImg;
        }

        public final String getIvBack() {
            return this.ivBack;
        }

        public final boolean isShowBack() {
            return this.showBack;
        }

        public final OnClickListener getOnItemClickListener() {
            return this.onItemClickListener;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof SimpleItemData) {
                    SimpleItemData simpleItemData = (SimpleItemData) other;
                    if (Intrinsics.areEqual(this.title, simpleItemData.title) &&
                            Intrinsics.areEqual(this.content, simpleItemData.content) &&
                            Intrinsics.areEqual(this.rightButton, simpleItemData.rightButton) &&
                            Intrinsics.areEqual(this.middleImg, simpleItemData.middleImg) &&
                            Intrinsics.areEqual(this.ivBack, simpleItemData.ivBack) &&
                            this.showBack == simpleItemData.showBack &&
                            Intrinsics.areEqual(this.onItemClickListener, simpleItemData.onItemClickListener)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            SimpleItemText title = this.title;
            int i = 0;
            int hashCode = (title != null ? title.hashCode() : 0) * 31;
            SimpleItemText content = this.content;
            hashCode = (hashCode + (content != null ? content.hashCode() : 0)) * 31;
            SimpleItemText rightButton = this.rightButton;
            hashCode = (hashCode + (rightButton != null ? rightButton.hashCode() : 0)) * 31;
            MiddleImage middleImage = this.middleImg;
            hashCode = (hashCode + (middleImage != null ? middleImage.hashCode() : 0)) * 31;
            String ivBack = this.ivBack;
            hashCode = (hashCode + (ivBack != null ? ivBack.hashCode() : 0)) * 31;
            // showBack folds in as 1 or 0, and the last field is added without a trailing
            // multiply.
            hashCode = (hashCode + (this.showBack ? 1 : 0)) * 31;
            OnClickListener onClickListener = this.onItemClickListener;
            if (onClickListener != null) {
                i = onClickListener.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            return "SimpleItemData(title=" + this.title + ", content=" + this.content + ", rightButton=" + this.rightButton + ", middleImg=" + this.middleImg + ", ivBack=" + this.ivBack + ", isShowBack=" + this.showBack + ", onItemClickListener=" + this.onItemClickListener + ")";
        }
    }

    /**
     * Adapter with a single view type over a mutable list that the outer view fills. The list is
     * exposed directly, so any code that edits it must call a notify method, as updateItems does.
     */
    public static final class SimpleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<SimpleItemData> items = new ArrayList<>();

        public final ArrayList<SimpleItemData> getItems() {
            return this.items;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
            Object obj = this.items.get(position);
            Intrinsics.checkExpressionValueIsNotNull(obj, "list[position]");
            SimpleItemData simpleItemData = (SimpleItemData) obj;
            // The cast holds because onCreateViewHolder only creates ItemViewHolder.
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            TextView textView = itemViewHolder.getBinding().title;
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemViewHolder.binding.title");
            textView.setText(simpleItemData.getTitle().getText());
            // imageUrl stays null when the row has no middle image, which leads to the
            // hidden-container branch below.
            String imageUrl = null;
            MiddleImage middleImg = simpleItemData.getMiddleImg();
            if (middleImg != null) {
                imageUrl = middleImg.getImageUrl();
            }
            // True for both a null and a zero-length URL, so neither one starts an image load.
            boolean isEmptyUrl = true;
            if (!(imageUrl == null || imageUrl.length() == 0)) {
                isEmptyUrl = false;
            }
            if (isEmptyUrl) {
                FrameLayout frameLayout = itemViewHolder.getBinding().flContainer;
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "itemViewHolder.binding.flContainer");
                // 4 is INVISIBLE, so the container keeps its space and the text doesn't shift
                // between rows with and without an image.
                frameLayout.setVisibility(4);
            } else {
                FrameLayout frameLayout = itemViewHolder.getBinding().flContainer;
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "itemViewHolder.binding.flContainer");
                frameLayout.setVisibility(0);
                Intrinsics.checkExpressionValueIsNotNull(ImageLoader2.with(itemViewHolder.getBinding().ivTag)
                        .load(imageUrl).into(itemViewHolder.getBinding().ivTag),
                        "Glide.with(itemViewHolde\u2026ViewHolder.binding.ivTag)");
            }
            TextView contentView = itemViewHolder.getBinding().content;
            Intrinsics.checkExpressionValueIsNotNull(contentView, "itemViewHolder.binding.content");
            contentView.setText(simpleItemData.getContent().getText());
            contentView = itemViewHolder.getBinding().content;
            Intrinsics.checkExpressionValueIsNotNull(contentView, "itemViewHolder.binding.content");
            // Lets link spans in the content text respond to taps. The line cap comes from the
            // content's SimpleItemText, which the defaulting constructor sets to 1.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView = itemViewHolder.getBinding().content;
            Intrinsics.checkExpressionValueIsNotNull(contentView, "itemViewHolder.binding.content");
            contentView.setMaxLines(simpleItemData.getContent().getMaxLines());
            textView = itemViewHolder.getBinding().rightButton;
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemViewHolder.binding.rightButton");
            // 0 is VISIBLE and 8 is GONE, so a row without a right button gives it no space; its
            // text, background and listener are still reset to null below for that row.
            textView.setVisibility(simpleItemData.getRightButton() != null ? 0 : 8);
            textView = itemViewHolder.getBinding().rightButton;
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemViewHolder.binding.rightButton");
            SimpleItemText rightButton = simpleItemData.getRightButton();
            textView.setText(rightButton != null ? rightButton.getText() : null);
            SimpleItemText rightButtonBg = simpleItemData.getRightButton();
            Integer bgRes;
            int bgResId;
            // A missing button and a null bgRes both become 0, and 0 then gives a null background.
            // A bgRes of 0 from the defaulting constructor clears it the same way.
            if (rightButtonBg != null && (bgRes = rightButtonBg.getBgRes()) != null) {
                bgResId = bgRes;
            } else {
                bgResId = 0;
            }
            textView = itemViewHolder.getBinding().rightButton;
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemViewHolder.binding.rightButton");
            textView.setBackground(bgResId == 0 ? null : DensityUtils2.getDrawable(bgResId));
            TextView rightButtonView = itemViewHolder.getBinding().rightButton;
            SimpleItemText rightButtonClick = simpleItemData.getRightButton();
            rightButtonView.setOnClickListener(rightButtonClick != null ? rightButtonClick.getOnClickListener() : null);
            // Cleared first so a recycled row never keeps the previous row's content listener;
            // only the URL branch below may set a new one.
            itemViewHolder.getBinding().content.setOnClickListener(null);
            // Three-way choice for the back icon. A URL in ivBack wins, and tapping the container
            // opens it through BackClickListener. Otherwise showBack shows the icon with the row's
            // own item listener. Otherwise the icon is gone. For example, a non-URL ivBack with
            // showBack true takes the middle branch.
            if (UrlUtils.isUrl(simpleItemData.getIvBack())) {
                ImageView imageView = itemViewHolder.getBinding().ivBack;
                Intrinsics.checkExpressionValueIsNotNull(imageView, "itemViewHolder.binding.ivBack");
                imageView.setVisibility(0);
                itemViewHolder.getBinding().backContainer.setOnClickListener(new BackClickListener(simpleItemData));
                // The content gets its own listener only when it has text. Otherwise it keeps the
                // null listener set above.
                if (!TextUtils.isEmpty(simpleItemData.getContent().getText())) {
                    TextView contentTextView = itemViewHolder.getBinding().content;
                    SimpleItemText content = simpleItemData.getContent();
                    contentTextView.setOnClickListener(content != null ? content.getOnClickListener() : null);
                }
            } else if (simpleItemData.isShowBack()) {
                ImageView imageView = itemViewHolder.getBinding().ivBack;
                Intrinsics.checkExpressionValueIsNotNull(imageView, "itemViewHolder.binding.ivBack");
                imageView.setVisibility(0);
                // The item listener may be null, which leaves the icon shown with no click action.
                itemViewHolder.getBinding().backContainer.setOnClickListener(simpleItemData.getOnItemClickListener());
            } else {
                ImageView imageView = itemViewHolder.getBinding().ivBack;
                Intrinsics.checkExpressionValueIsNotNull(imageView, "itemViewHolder.binding.ivBack");
                // Hidden, and the back container's listener is cleared on this path.
                imageView.setVisibility(8);
                itemViewHolder.getBinding().backContainer.setOnClickListener(null);
            }
            // Repeats the first branch's test of a URL with non-empty content and then adds 15 dp,
            // converted to pixels, of right padding to the content. Every other row resets to zero
            // padding, so recycled rows don't keep the extra space.
            if (UrlUtils.isUrl(simpleItemData.getIvBack()) && !TextUtils.isEmpty(simpleItemData.getContent().getText())) {
                itemViewHolder.getBinding().content.setPadding(0, 0, DensityUtils2.dp2px(MainApp.getInstance(), 15.0f), 0);
            } else {
                itemViewHolder.getBinding().content.setPadding(0, 0, 0, 0);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            ViewDataBinding inflate = DataBindingInflater.inflate(LayoutInflater.from(parent.getContext()),
                    2131559007, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(\u2026alue_item, parent, false)");
            ValueItemBinding valueItemBinding = (ValueItemBinding) inflate;
            return new ItemViewHolder(valueItemBinding);
        }
    }
}
