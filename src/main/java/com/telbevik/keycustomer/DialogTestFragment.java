/*
 * Shows a screen of test buttons, each of which opens one kind of DialogHelper dialog with fixed
 * sample text. onCreateView supplies the fragment_dialog_test layout when the base class returns
 * no view. onActivityCreated then registers this fragment as click listener on eleven buttons, and
 * onClick picks the dialog by the clicked view's id. Views are looked up through findViewCached,
 * which keeps findViewById results in a map that onDestroyView empties.
 */
package com.telbevik.keycustomer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.HashMap;

public final class DialogTestFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Maps a view id to the View found for it. findViewCached creates it lazily, and
     * clearViewCache empties it but keeps the map object.
     */
    public HashMap _$_findViewCache;

    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // By this point the fragment's view exists, so findViewCached can resolve the buttons.
        // Each cast assumes the id names a Button in the inflated layout.
        super.onActivityCreated(bundle);
        ((Button) findViewCached(R.id.testDialogClickOne)).setOnClickListener(this);
        ((Button) findViewCached(R.id.testDialogClickTwo)).setOnClickListener(this);
        ((Button) findViewCached(R.id.testDialogClickThree)).setOnClickListener(this);
        ((Button) findViewCached(R.id.testDialogClickFour)).setOnClickListener(this);
        ((Button) findViewCached(R.id.testDialogClickFive)).setOnClickListener(this);
        ((Button) findViewCached(R.id.testDialogClickSix)).setOnClickListener(this);
        ((Button) findViewCached(R.id.testDialogClickSeven)).setOnClickListener(this);
        ((Button) findViewCached(R.id.testDialogClickEight)).setOnClickListener(this);
        ((Button) findViewCached(R.id.testDialogClickNine)).setOnClickListener(this);
        ((Button) findViewCached(R.id.testDialogClickTen)).setOnClickListener(this);
        ((Button) findViewCached(R.id.testDialogClickEleven)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // id stays null when v is null, so every branch below fails its null check and no dialog
        // is shown.
        Integer id = null;
        if (v != null) {
            id = v.getId();
        }
        // The null check comes before intValue in each condition, so a null id never reaches
        // unboxing.
        if (id != null && id.intValue() == R.id.testDialogClickOne) {
            DialogHelper.showMessageDialog(v.getContext(), getResources().getString(R.string.goods_not_exist), getResources().getString(R.string.goods_tips));
        } else if (id != null && id.intValue() == R.id.testDialogClickTwo) {
            DialogHelper.showMessage(v.getContext(), "第二种");
        } else if (id != null && id.intValue() == R.id.testDialogClickThree) {
            DialogHelper.showPlainDialog(v.getContext(), "解除绑定成功", "解除后将不可使用微信账号快速登录示例优选", "知道了");
        } else if (id != null && id.intValue() == R.id.testDialogClickFour) {
            // Both listener methods are empty, so neither button does anything further from this
            // fragment's side.
            DialogHelper.showConfirmDialog(v.getContext(), "确认", "订单已确认，无法再次确认", new DialogHelper.ConfirmListener() {
                @Override
                public void onNegativeButtonClick() {

                }

                @Override
                public void onPositiveButtonClick() {
                }
            });
        } else if (id != null && id.intValue() == R.id.testDialogClickFive) {
            DialogHelper.showMessage(v.getContext(), "确认要删除此商品吗？");
        } else if (id != null && id.intValue() == R.id.testDialogClickSix) {
            // The message joins a fixed prefix with UrlMap.phoneCustomServiceUrl, and all three
            // button callbacks are empty.
            DialogHelper.showThreeButtonDialog(v.getContext(), "在线客服", "呼叫:" + UrlMap.phoneCustomServiceUrl, new DialogHelper.ThreeButtonListener() {
                @Override
                public void onFirstButtonClick() {
                }

                @Override
                public void onSecondButtonClick() {
                }

                @Override
                public void onNegativeButtonClick() {

                }
            });
        } else if (id != null && id.intValue() == R.id.testDialogClickSeven) {
            DialogHelper.showDualButtonDialog(v.getContext(), "我再想想", "确认提交", "温馨提示", "asdasd", new DialogHelper.ConfirmListener() {
                @Override
                public void onNegativeButtonClick() {

                }

                @Override
                public void onPositiveButtonClick() {
                }

            });
        } else if (id != null && id.intValue() == R.id.testDialogClickEight) {
            DialogHelper.showYesNoDialog(v.getContext(), "取消", "确定", "查看订单详情需要切换门店，是否进行切换", new DialogHelper.ConfirmListener() {
                @Override
                public void onNegativeButtonClick() {

                }

                @Override
                public void onPositiveButtonClick() {
                }
            });
        } else if (id != null && id.intValue() == R.id.testDialogClickNine) {
            DialogHelper.showSingleButtonDialog(v.getContext(), "知道了", "温馨提示", "asdasdasww", new DialogHelper.ConfirmListener() {
                @Override
                public void onNegativeButtonClick() {

                }

                @Override
                public void onPositiveButtonClick() {
                }
            });
        } else if (id != null && id.intValue() == R.id.testDialogClickTen) {
            // No listener is passed here, so what happens on a tap is left entirely to
            // DialogHelper.
            DialogHelper.showSingleConfirmDialog(v.getContext(), "知道了", "但考虑将阿莱克斯点击", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParam(inflater, "inflater");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated with attachToRoot false because Android attaches the view that
        // onCreateView returns to the container itself.
        return view != null ? view : inflater.inflate(R.layout.fragment_dialog_test, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops references to the destroyed view hierarchy, so after the view
        // is recreated each id is looked up again in the new views.
        clearViewCache();
    }

    /**
     * Returns the view with this id under getView() and caches it by id. When getView() is null it
     * returns null and caches nothing. A null result from findViewById is stored as a null entry,
     * but get then returns null, so the next call treats it as a miss and searches again.
     */
    public View findViewCached(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
