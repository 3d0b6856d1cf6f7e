/*
 * A banner page holder that inflates an image layout for each created view and loads each Integer
 * item into its ImageView, center-cropped.
 */
package com.telbevik.keycustomer;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class ImageViewHolder implements BannerViewHolder<Integer> {

    public ImageView imageView;

    @Override
    public View createView(Context context) {
        // 返回页面布局文件
        View view = View.inflate(context, 2131558550, null);
        // onBind writes into this field, so createView must run before onBind on the same holder.
        imageView = view.findViewById(R.id.iv_image);
        return view;
    }

    @Override
    public void onBind(Context context, int position, Integer data) {
        // 数据绑定
        ImageLoader2.with(context).load(data).apply(new RequestOptions().transform(new CenterCrop()))
                .into(imageView);
    }
}
