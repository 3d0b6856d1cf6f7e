/*
 * A vertical LinearLayout for one home goods floor. The constructor inflates view_home_cms_goods
 * into itself and binds goodsInfo once, so new data needs a new view. bindGoods fills the title
 * and lays the goods out in rows of COLUMNS. Each cell is made by createCell and has its own click
 * that opens the goods detail route.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.telbevik.keycustomer.router.goods.IKeyCustomerGoods;
import com.telbevik.keycustomer.ui.home.entity.HomeCmsGoods;
import com.telbevik.keycustomer.ui.home.entity.HomeCmsGoodsInfo;

import java.util.List;

/**
 * 首页商品楼层的内容（放进 GoodsListItem3XN）：标题，下面每行三个商品（图、名称、价格），点击进入商品详情。
 */
public class HomeCmsGoodsView extends LinearLayout {
    private static final int COLUMNS = 3;

    public final Fragment fragment;
    public final HomeCmsGoodsInfo goodsInfo;

    public HomeCmsGoodsView(Context context, Fragment fragment, HomeCmsGoodsInfo goodsInfo) {
        super(context);
        this.fragment = fragment;
        this.goodsInfo = goodsInfo;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_home_cms_goods, this, true);
        bindGoods();
    }

    private void bindGoods() {
        TextView title = findViewById(R.id.tv_home_cms_goods_title);
        LinearLayout rows = findViewById(R.id.ll_home_cms_goods_rows);
        // With no info the title is hidden and no rows are built.
        if (goodsInfo == null) {
            title.setVisibility(GONE);
            return;
        }
        title.setVisibility(TextUtils.isEmpty(goodsInfo.getTitle()) ? GONE : VISIBLE);
        title.setText(goodsInfo.getTitle());
        List<HomeCmsGoods> goodsList = goodsInfo.getData();
        // When the goods list is missing, only the title is shown.
        if (goodsList == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < goodsList.size(); i++) {
            // A new horizontal row starts at indexes 0, 3, 6 and so on. Each cell gets zero width
            // and weight 1, so the cells in a row share its width equally.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                rows.addView(row);
            }
            row.addView(createCell(goodsList.get(i)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // 最后一行不足三个时用空位补齐，保持列宽一致
        int rest = goodsList.size() % COLUMNS;
        // With 7 goods, rows are built at 0, 3 and 6, rest is 1, and this adds two empty weighted
        // views to the last row. With an empty list or a multiple of three, rest is 0 and nothing
        // is added, so a null row is never touched.
        for (int i = 0; rest > 0 && i < COLUMNS - rest; i++) {
            row.addView(new View(getContext()), new LayoutParams(0, 0, 1f));
        }
    }

    private View createCell(final HomeCmsGoods goods) {
        // The cell is inflated without a parent; the weighted LayoutParams passed to row.addView
        // decide its size.
        View cell = LayoutInflater.from(getContext()).inflate(R.layout.item_home_goods_cell, null);
        ImageView image = cell.findViewById(R.id.iv_home_goods_image);
        TextView name = cell.findViewById(R.id.tv_home_goods_name);
        TextView price = cell.findViewById(R.id.tv_home_goods_price);
        name.setText(goods.getName());
        // Without a price unit the total price is shown as given; otherwise home_goods_price_unit
        // formats the unit price together with its unit.
        price.setText(TextUtils.isEmpty(goods.getPriceUnit()) ? goods.getTotalPrice()
                : getContext().getString(R.string.home_goods_price_unit, goods.getUnitPrice(), goods.getPriceUnit()));
        Glide.with(getContext()).load(goods.getImgUrl()).placeholder(R.drawable.icon_good_default).into(image);
        // Each cell captures its own goods, so the detail route receives that item's ssuId and
        // skuId, looked up through ServiceLocator at click time.
        cell.setOnClickListener(v -> ServiceLocator.get(IKeyCustomerGoods.class)
                .goodsDetail(goods.getSsuId(), goods.getSkuId()));
        return cell;
    }
}
