/*
 * Connects the pull-to-refresh container to page script: the page chooses a refresh mode, and a
 * pull or a script request then either notifies the page, reloads the web view or only shows the
 * spinner. The mode is kept in param, written when enablePullDownRefresh is called and read by
 * startRefresh each time a refresh begins. The group's refresh layout must already exist when this
 * object is built, since the constructor installs the refresh listener on it.
 */
package com.telbevik.android.sdk.jsbridge.ui;

import androidx.annotation.Keep;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telbevik.android.sdk.jsbridge.MCJavascriptInterface;
import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.telbevik.android.sdk.jsbridge.ui.bean.EnablePullDownRefreshParam;
import com.telbevik.android.sdk.jsbridge.ui.bean.JsResponse;

@Keep
public class SwipeRefreshViewJsInterface {

    private MCWebViewGroup mcWebViewGroup;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * Null until the page calls enablePullDownRefresh; while null, any refresh stops at once.
     */
    private EnablePullDownRefreshParam param;

    public SwipeRefreshViewJsInterface(MCWebViewGroup mcWebViewGroup) {
        this.mcWebViewGroup = mcWebViewGroup;
        SwipeRefreshLayout swipeRefreshLayout = mcWebViewGroup.getSwipeRefreshLayout();
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }

        };
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }


    /**
     * 进入下拉刷新状态
     */
    private void startRefresh() {
        final SwipeRefreshLayout swipeRefreshLayout = mcWebViewGroup.getSwipeRefreshLayout();
        final MCWebView webView = mcWebViewGroup.getWebView();

        if (param == null) {
            //未设置刷新参数，停止刷新圈即可
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // Type 1 returns early and leaves the spinner running until the page calls
        // stopPullDownRefresh; type 2 reloads and any other type only animates, both stopping 500
        // ms later.
        switch (param.getType()) {
            case 1:
                //只通知js
                webView.callJsMethod("onPullDownRefresh", new Object[0]);
                return;
            case 2:
                //只内部刷新
                webView.reload();
                break;
            default:
                //只刷新圈动画
                break;
        }

        //停止刷新
        mcWebViewGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 500);
    }

    /**
     * 设置拉动改变hybrid内容
     */
    @MCJavascriptInterface(name = "enablePullDownRefresh")
    public void enablePullDownRefresh(final MCParameter<EnablePullDownRefreshParam> parameter) {
        //将回调参数传给下拉刷新的回调
        this.param = parameter.args;
        mcWebViewGroup.post(new Runnable() {
            @Override
            public void run() {
                final EnablePullDownRefreshParam args = parameter.args;
                SwipeRefreshLayout swipeRefreshLayout = mcWebViewGroup.getSwipeRefreshLayout();
                if (args == null) {
                    parameter.complete(JsResponse.error(new JsResponse.Error(0, "MCWebViewGroup页面没找到")));
                    return;
                }
                // Values other than 0, 1 and 2 leave the enabled state as it was; type 0 also ends
                // any running refresh before disabling.
                switch (args.getType()) {
                    case 1:
                        //只通知js
                        swipeRefreshLayout.setEnabled(true);
                        break;
                    case 2:
                        //只内部刷新
                        swipeRefreshLayout.setEnabled(true);
                        break;
                    case 0:
                        //关闭下拉刷新
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(false);
                        break;
                }
            }
        });
        parameter.complete(JsResponse.success());
    }


    /**
     * js调用使下拉刷新进入触发刷新状态
     */
    @MCJavascriptInterface(name = "startPullDownRefresh")
    public void startPullDownRefresh(MCParameter parameter) {
        final SwipeRefreshLayout swipeRefreshLayout = mcWebViewGroup.getSwipeRefreshLayout();
        // The enabled check runs on the calling thread; when disabled, nothing happens but the
        // call still reports success.
        if (swipeRefreshLayout.isEnabled()) {
            mcWebViewGroup.post(new Runnable() {
                @Override
                public void run() {
                    // The spinner is turned on by hand and startRefresh is called directly,
                    // because setRefreshing does not fire the refresh listener.
                    swipeRefreshLayout.setRefreshing(true);
                    startRefresh();
                }
            });
        }
        parameter.complete(JsResponse.success());
    }

    /**
     * js调用取消下拉刷新状态
     */
    @MCJavascriptInterface(name = "stopPullDownRefresh")
    public void stopPullDownRefresh(MCParameter parameter) {
        final SwipeRefreshLayout swipeRefreshLayout = mcWebViewGroup.getSwipeRefreshLayout();
        // Only acts while enabled; success is reported either way.
        if (swipeRefreshLayout.isEnabled()) {
            mcWebViewGroup.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
        parameter.complete(JsResponse.success());
    }
}
