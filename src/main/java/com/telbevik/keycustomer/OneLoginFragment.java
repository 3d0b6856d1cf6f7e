/*
 * Entry page for quick login or binding: it reads an OneLoginReqBean from the "bean" argument and
 * adapts the labels to the auth type. About 300 ms after the view is created, it starts the login
 * flow through LoginLauncher. newInstance resets the shared LoginFlowManager state before it
 * creates the fragment. startLogin needs both the context stored in onAttach and the bean read in
 * onCreateView.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbevik.loginlibrary.bean.OneLoginReqBean;

/**
 * <p>
 * 功能描述： 闪验快捷登录/绑定页面
 *
 * </p>
 */
public class OneLoginFragment extends BaseFragment {

    public Context context;

    public OneLoginReqBean loginBean;
    public Handler handler = new Handler();


    private void startLogin() {
        // If either the bean or the context is missing, only a log line is written and no login
        // starts.
        if (loginBean != null && context != null) {
            LoginLauncher.launch(context, loginBean);
        } else {
            LogUtils.logMessage("传入的 Bean 为空");
        }
    }


    public static OneLoginFragment newInstance(Bundle arguments) {
        // Without a serializable "bean" argument no fragment is created, and callers must handle a
        // null return.
        if (arguments == null || arguments.getSerializable("bean") == null) {
            LogUtils.logMessage("未传入闪验流程控制对象 OneLoginReqBean");
            return null;
        }
        LoginFlowManager.getInstance().reset();
        OneLoginFragment fragment = new OneLoginFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mc_login_fragment_shanyan_entrance, container, false);
        Tracker.getInstance().reportCardShow();
        TextView tvLabel = view.findViewById(R.id.tv_label);
        TextView tvLogin = view.findViewById(R.id.tv_login);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            loginBean = (OneLoginReqBean) arguments.getSerializable("bean");
            // Auth type 2 shows the bind labels and type 3 shows an empty label with a
            // confirm-account button; any other value keeps the layout's default text.
            if (loginBean != null && loginBean.getAuthType() == 2) { // 绑定
                tvLabel.setText("绑定手机号");
                tvLogin.setText("绑定手机号");

            } else if (loginBean != null && loginBean.getAuthType() == 3) {
                tvLabel.setText("");
                tvLogin.setText("确认账号");
            }
        }


        Message message = new Message();
        message.what = 1;
        // The delay lets the view be returned and attached before LoginLauncher runs on this
        // handler's thread.
        handler.postDelayed(this::startLogin, 300);


        return view;
    }

}
