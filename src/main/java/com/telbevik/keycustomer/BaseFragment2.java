/*
 * Base page fragment that turns Fragment lifecycle and hidden-state changes into visibility
 * callbacks. It implements BaseParams by forwarding to the host BaseActivity's loading dialog, to
 * DialogHelper toasts and to PageInfo tracking. onResume and onPause fire onFragmentResume and
 * onFragmentPause only while the fragment isn't hidden, and onHiddenChanged fires them on tab
 * switches. Page params are read from the argument key pageParams and cached after the first read.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * 页面级 Fragment（主页面的 tab 等）：页面参数、加载框、提示、埋点，以及显示/隐藏回调
 */
public abstract class BaseFragment2<PageParams extends BaseParams.ActivityArgsHolder> extends Fragment
        implements BaseParams<PageParams> {

    public PageParams pageParams;
    /**
     * 宿主 Activity（onAttach 时取得）与 onViewCreated 时的根视图，子页面直接读取
     */
    public Activity activity;
    public android.view.View rootView;
    /** onFirstShow 只在第一次显示时调用 */
    public boolean shown = false;
    /** 页面埋点 */
    public final EventTracker2 tracker = EventTracker2.getInstance();
    /** 承载本 Fragment 的页面（由宿主页面设置） */
    public BaseParams<?> parentPage;

    @SuppressWarnings("unchecked")
    public PageParams getPageParams() {
        // The arguments are read only while nothing is cached, so a value set through
        // setPageParams wins.
        if (pageParams == null && getArguments() != null) {
            pageParams = (PageParams) getArguments().getSerializable("pageParams");
        }
        return pageParams;
    }

    public void setPageParams(PageParams pageParams) {
        this.pageParams = pageParams;
    }

    /**
     * 页面埋点信息，由子类提供
     */
    public PageInfo getPageInfo() {
        return null;
    }

    @Override
    public PageInfo getPresenter() {
        return getPageInfo();
    }

    public String getReferrer() {
        Activity activity = getActivity();
        // Null when the host isn't a BaseActivity.
        return activity instanceof BaseActivity ? ((BaseActivity<?>) activity).referrer : null;
    }

    public Context getHostContext() {
        return getContext();
    }

    public void showLoading() {
        // With a host that isn't a BaseActivity, the loading calls do nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).resume();
        }
    }

    public void showToast(String message) {
        DialogHelper.showToastText(message);
    }

    public boolean isPageDestroyed() {
        // Counts as destroyed when detached, when the host is finishing, or while this fragment is
        // being removed.
        return getActivity() == null || getActivity().isFinishing() || isRemoving();
    }

    public boolean isViewDestroyed() {
        return getView() == null;
    }

    /**
     * 上报一次点击类事件
     */
    public void reportEvent(String spm, String extra) {
        PageInfo pageInfo = getPageInfo();
        // Without page info the event is dropped.
        if (pageInfo != null) {
            pageInfo.newEvent().setReferer(spm).setSpmExtra(extra).send();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    /**
     * 提交类操作的加载框，与 showLoading 共用宿主页面的加载框
     */
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        onStartBase();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab still receives onResume; this check keeps it from reporting itself visible.
        if (!isHidden()) {
            onFragmentResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onFragmentPause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding reports both onFragmentPause and onHide(false); showing again reports only
        // onFragmentResume, which then calls onShow.
        if (hidden) {
            onFragmentPause();
            onHide(false);
        } else {
            onFragmentResume();
        }
    }

    @Override
    public void onDestroy() {
        // onHide(true) runs before the framework teardown, while the fragment is still attached.
        onHide(true);
        super.onDestroy();
    }

    public void onStartBase() {
    }

    /**
     * 每次变为可见时调用（resume 或 tab 切回来）
     */
    public void onFragmentResume() {
        // shown is never reset, so onFirstShow runs once per instance, even across hide and show.
        if (!shown) {
            shown = true;
            onFirstShow();
        }
        onShow();
    }

    /**
     * 每次变为不可见时调用（pause 或 tab 切走），与 onFragmentResume 对应
     */
    public void onFragmentPause() {
    }

    public void onFirstShow() {
    }

    public void onShow() {
    }

    public void onHide(boolean isRemoving) {
    }

    @Override
    public void trackEvent(String actName, String description) {
        // Maps the BaseParams tracking call onto reportEvent, so actName becomes the referer spm.
        reportEvent(actName, description);
    }

    @Override
    public boolean isPageVisible() {
        return isPageDestroyed();
    }

    @Override
    public void showMessage(String text) {
        showToast(text);
    }

    @Override
    public void resume() {
        hideLoading();
    }

    @Override
    public void pause() {
        showLoading();
    }

    @Override
    public void start() {
        showLoading();
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setTitle2(String title) {
    }

    @Override
    public String getPageName() {
        // Uses the simple class name, so renaming a subclass changes the reported name.
        return getClass().getSimpleName();
    }

    @Override
    public String getPageSpm() {
        return null;
    }

    public void setParentPage(BaseParams<?> parentPage) {
        this.parentPage = parentPage;
    }

    /**
     * 埋点信息里的页面 id / 页面地址；没有埋点信息时为 null
     */
    public String getPageId() {
        // Both getters ask getPageInfo again on every call, so they follow whatever the subclass
        // returns at that moment.
        PageInfo info = getPageInfo();
        return info != null ? String.valueOf(info.pageId) : null;
    }

    public String getPageUrl() {
        PageInfo info = getPageInfo();
        return info != null ? info.pageUrl : null;
    }

    /**
     * 服务端返回的错误提示
     */
    public void showErrorMessage(String message) {
        showToast(message);
    }
}
