/*
 * Feeds NavButton entries into a RecyclerView, and each row shows the button's text, its text
 * color and an icon. Binding reads items by position. Icons come either from a local drawable,
 * when the URL scheme is "imageResource", or from a remote URL loaded through ImageLoader2. The
 * inner view holder reads the adapter's gridLayout, items and itemClickListener, so it must stay
 * non-static. Clicks on a row go to the optional OnItemClickListener with the row's adapter
 * position.
 */
package com.telbevik.keycustomer;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.sdk.jsbridge.ui.bean.NavButton;

import java.util.List;

public class NavButtonAdapter extends RecyclerView.Adapter<NavButtonAdapter.NavButtonViewHolder> {

    public OnItemClickListener itemClickListener;
    public Context context;
    public List<NavButton> items;
    public boolean gridLayout;

    public NavButtonAdapter(Context context, List<NavButton> items, boolean gridLayout) {
        this.context = context;
        this.items = items;
        this.gridLayout = gridLayout;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no holder is bound until items is set.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(NavButtonViewHolder holder, int position) {
        // Positions past the last index, e.g. 5 when items holds 5 entries, are skipped rather
        // than throwing.
        if (items == null || position > items.size() - 1) {
            return;
        }
        NavButton navButton = items.get(position);
        if (navButton == null) {
            return;
        }
        holder.textView.setText(navButton.getText());

        try {
            // Color.parseColor throws on a null or malformed color string; in that case the text
            // falls back to white.
            holder.textView.setTextColor(Color.parseColor(navButton.getColor()));
        } catch (Exception e) {
            e.printStackTrace();
            holder.textView.setTextColor(Color.WHITE);
        }
        ImageView imageView = holder.iconView;
        String imgUrl = navButton.getIcon();
        if (!TextUtils.isEmpty(imgUrl)) {
            Uri uri = Uri.parse(imgUrl);
            // "imageResource://<resId>" refers to a local drawable resource
            if ("imageResource".equals(uri.getScheme())) {
                // A tint is applied only when the parsed color is not transparent, and only on API
                // 21+, where setImageTintList exists.
                int originTintColor = StatusBarUtils.parseColor(navButton.getColor(), Color.TRANSPARENT);
                if (originTintColor != Color.TRANSPARENT && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    imageView.setImageTintList(ColorStateList.valueOf(originTintColor));
                }
                try {
                    int resId = Integer.parseInt(uri.getHost());
                    if (imageView != null) {
                        ImageLoader2.with(imageView).load(resId).into(imageView);
                    }
                } catch (NumberFormatException e) {
                    // A non-numeric host leaves the image view without a newly loaded icon.
                    e.printStackTrace();
                }
            } else {
                // This unbraced if guards the whole try block that follows.
                if (imageView != null)
                try {
                    // The default icon serves both as the placeholder while loading and as the
                    // image on failure; any exception thrown while starting the load is swallowed.
                    ImageLoader2.with(imageView).load(imgUrl).apply(new RequestOptions().placeholder(JsBridgeDrawable.mcjsbridge_ui_icon_default).error(JsBridgeDrawable.mcjsbridge_ui_icon_default))
                            .into(imageView);
                }catch (Exception ignored){

                }
            }
        }

    }

    @Override
    public NavButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (gridLayout) {
            view = LayoutInflater.from(context).inflate(JsBridgeLayout.mc_jsbridge_ui_ext_item_view, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(JsBridgeLayout.mc_jsbridge_ui_ext_item_view, parent, false);
        }
        return new NavButtonViewHolder(view);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class NavButtonViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout container;
        public ConstraintLayout constraintLayout;
        public ImageView iconView;
        public TextView textView;

        public NavButtonViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(JsBridgeId.mc_jsbridge_ui_ext_container);
            constraintLayout = itemView.findViewById(JsBridgeId.mc_bridge_ui_ext_cl);
            iconView = itemView.findViewById(JsBridgeId.mc_bridge_ui_ext_iv);
            textView = itemView.findViewById(JsBridgeId.mc_bridge_ui_ext_tv);
            if (gridLayout) {
                // In grid mode the container's layout params must be
                // GridLayoutManager.LayoutParams, or the cast throws; width and height are then
                // reset to wrap content.
                RecyclerView.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) container.getLayoutParams();
                layoutParams.width = GridLayoutManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = GridLayoutManager.LayoutParams.WRAP_CONTENT;
                container.setLayoutParams(layoutParams);
            }
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position check only bounds the upper end, and the listener is optional,
                    // so a click with no listener set does nothing.
                    int position = getAdapterPosition();
                    if (position <= items.size() - 1) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position);
                        }
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
