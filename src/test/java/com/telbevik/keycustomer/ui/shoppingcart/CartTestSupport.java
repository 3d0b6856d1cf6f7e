/*
 * Static helpers for the cart tests. They call the app's own ShoppingCartServiceNew through
 * MallSessionRule and block on each call with MallSessionRule.await, so a test can seed or inspect
 * the server cart before and after the UI acts. hasText and latestToast read results back from the
 * view tree and from the most recent toast.
 */
package com.telbevik.keycustomer.ui.shoppingcart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.SnapshotIdResult;
import com.telbevik.keycustomer.ui.shoppingcart.entity.ShoppingCartListResponse;
import com.telbevik.keycustomer.ui.shoppingcart.entity.net.ShoppingCartParam;
import com.telbevik.keycustomer.ui.shoppingcart.entity.net.ShoppingCartServiceNew;

import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * 购物车测试共用：经应用的购物车接口加购、勾选结算，找界面上的文字
 */
public final class CartTestSupport {
    private CartTestSupport() {
    }

    /**
     * Asks the session rule for the service on every call; this class holds no state.
     */
    public static ShoppingCartServiceNew cart() {
        return MallSessionRule.service(ShoppingCartServiceNew.class);
    }

    /** 把一件商品的数量设为 num（0 为删除），返回新的购物车 */
    public static BaseResult<ShoppingCartListResponse> setNum(String ssuId, int num) throws Throwable {
        // Sends a one-item modify list. Tests pass 0 to remove goods, e.g. setNum("400001", 0)
        // when they need a clean cart.
        return MallSessionRule.await(cart().modify(new ShoppingCartParam.SSUList<>(
                Collections.singletonList(new ShoppingCartParam.SSUModify(ssuId, num, null)))));
    }

    /** 当前购物车 */
    public static ShoppingCartListResponse list() throws Throwable {
        return MallSessionRule.await(cart().getList()).getData();
    }

    /** 检查购物车，生成结算快照 */
    public static SnapshotIdResult check() throws Throwable {
        return MallSessionRule.await(cart().getCheck());
    }

    /** 视图树里有这段文字的 TextView */
    public static boolean hasText(View view, String text) {
        // contentEquals compares the CharSequence by characters, so styled text still matches; the
        // match must be the whole text, not a substring.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first search; the first matching descendant ends the search.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 应用的提示（DialogHelper.showToast 的自定义视图）里的文字 */
    public static String latestToast() {
        // Null when no toast has been shown yet.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        // The app's toasts carry a TextView as their view, and the text is read from it; any other
        // toast falls back to the text the shadow recorded.
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
