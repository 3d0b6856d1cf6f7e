/*
 * Binds one recommendation block of the home list: a title plus one inflated cell per goods entry.
 * Each cell shows the image, name and unit price, and opens the goods detail page when tapped. The
 * adapter creates the ViewHolder from the item layout, and bindViewHolder rebuilds all cells from
 * the HomeRecommend on every bind.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telbevik.keycustomer.router.goods.IKeyCustomerGoods;
import com.telbevik.keycustomer.ui.home.entity.HomeRecommend;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;

import java.util.List;

/**
 * 首页的推荐商品：推荐标题和商品列表（图、名称、价格），点击进入商品详情。
 */
public class HomeRecommendGoodsItem extends AdapterItem<HomeRecommendGoodsItem.ViewHolder> {
    public final Context context;
    public final Fragment fragment;
    public final HomeRecommend recommend;

    public HomeRecommendGoodsItem(Context context, Fragment fragment, HomeRecommend recommend) {
        this.context = context;
        this.fragment = fragment;
        this.recommend = recommend;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_recommend_goods;
    }

    @Override
    public ViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ViewHolder holder, int position, List<Object> payloads) {
        holder.title.setText(recommend.getTag_item_name());
        // A recycled holder still contains the cells of its previous bind, so they are removed
        // before the null check. Without this, a reused row would show stale or duplicated goods.
        holder.goodsLayout.removeAllViews();
        List<SearchKeyWordResult.SkuListBean.SsuListBean> ssuList = recommend.getSsu_list();
        // A null goods list leaves the block with the title and no cells.
        if (ssuList == null) {
            return;
        }
        for (final SearchKeyWordResult.SkuListBean.SsuListBean ssu : ssuList) {
            // The cell is inflated against goodsLayout without attaching, so it gets layout params
            // suited to that parent, and then it is added explicitly at the end of the loop.
            View cell = LayoutInflater.from(context).inflate(R.layout.item_home_goods_cell, holder.goodsLayout, false);
            ImageView image = cell.findViewById(R.id.iv_home_goods_image);
            TextView name = cell.findViewById(R.id.tv_home_goods_name);
            TextView price = cell.findViewById(R.id.tv_home_goods_price);
            name.setText(ssu.getName());
            // The format string receives the unit price first and the price unit second; swapping
            // them would swap the two parts in the shown text.
            price.setText(context.getString(R.string.home_goods_price_unit, ssu.getUnit_price(), ssu.getPrice_unit()));
            Glide.with(context).load(ssu.getImg_url()).placeholder(R.drawable.icon_good_default).into(image);
            // The lambda captures this iteration's ssu, so each cell opens the detail page for its
            // own ssu and sku ids.
            cell.setOnClickListener(v -> ServiceLocator.get(IKeyCustomerGoods.class)
                    .goodsDetail(ssu.getSsu_id(), ssu.getSku_id()));
            holder.goodsLayout.addView(cell);
        }
    }

    /**
     * Caches the title view and the container that bindViewHolder refills with goods cells.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final LinearLayout goodsLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_home_recommend_title);
            goodsLayout = itemView.findViewById(R.id.ll_home_recommend_goods);
        }
    }
}
