package com.telbevik.keycustomer;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.telbevik.keycustomer.main.MainActivityBigCustomers;

import org.robolectric.Robolectric;

/**
 * 商品部分的测试小工具：等应用收到服务端的回答，打开分类 tab
 */
final class GoodsTestSupport {
    private GoodsTestSupport() {
    }


    /** 等到 LiveData 的值不再是 before（取值前先清空更简单时传 null） */
    static <T> T awaitChange(LiveData<T> data, T before) throws InterruptedException {
        // The comparison is by reference, so an equal but newly delivered object counts as a
        // change; with before null any non-null value ends the wait.
        waitUntil(() -> data.getValue() != null && data.getValue() != before);
        return data.getValue();
    }

    /** 经 mall://market 打开主页面的分类 tab，等它列出商品 */
    static CategoryFragment openCategoryTab() throws InterruptedException {
        MainActivityBigCustomers main = Robolectric.buildActivity(MainActivityBigCustomers.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mall://market"))).setup().get();
        CategoryFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryFragment) {
                tab = (CategoryFragment) f;
            }
        }
        // tab is reassigned in the loop, so it is copied to an effectively final local that the
        // lambda below can read.
        CategoryFragment category = tab;
        // Goods arrive from the server after setup, so the wait lasts until the adapter exists and
        // has at least one group.
        waitUntil(() -> category.goodsAdapter != null && category.goodsAdapter.getGroupCount() > 0);
        return category;
    }

    /** 把商品列表滚到第 group 个商品，返回列表里显示它的单规格商品行（列表到底时它不一定在最上面） */
    static GroupSkuView scrollToRow(CategoryFragment tab, int group) throws InterruptedException {
        GoodsExpandableListView list = (GoodsExpandableListView) tab.bodyBinding.goodsListView.getRefreshableView();
        // The group's name is read before scrolling so the matching child can be found by its text
        // after the list rebinds.
        String name = tab.goodsAdapter.getGroup(group).getName();
        list.setSelection(group);
        // A one-element array lets the lambda hand back the row it found.
        GroupSkuView[] row = new GroupSkuView[1];
        // Each poll scans the children laid out at that moment, because the selected group may sit
        // lower than the top when the list cannot scroll further.
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i) instanceof GroupSkuView
                        && name.contentEquals(((GroupSkuView) list.getChildAt(i)).itemShaXianSelectedSkuNameTextView.getText())) {
                    row[0] = (GroupSkuView) list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }
}
