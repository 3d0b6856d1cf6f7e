/*
 * Handles JPush SDK callbacks, and most of them only log. Opening a notification is the one with
 * effects. Its extras JSON is parsed into BasePush. Unless the message id is "1", a mark-read
 * request goes to the server. The app then navigates to the index route. A mark-read answer with
 * ret 1 posts a MessageReadEvent through EventBus so other screens can update. Custom messages are
 * logged and handed to handleCustomMessage.
 */
package com.telbevik.keycustomer.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.Logger;
import com.telbevik.keycustomer.MessageApi;
import com.telbevik.keycustomer.MessageReadEvent;
import com.telbevik.keycustomer.RequestCallback2;
import com.telbevik.keycustomer.RequestHelper;
import com.telbevik.keycustomer.Router;
import com.telbevik.keycustomer.RouteConfig;
import com.telbevik.keycustomer.ServiceFactory;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.net.params.MarkMessageParam;
import com.telbevik.keycustomer.net.push.BasePush;
import com.telbevik.keycustomer.net.result.BaseResult;

public class JPushReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Logger.log("PushMessageReceiver", "[onMessage] " + customMessage);
        handleCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Logger.log("PushMessageReceiver", "[onNotifyMessageOpened] " + message);
        // Without extras nothing is parsed and no navigation happens.
        String notificationExtras = message.notificationExtras;
        if (TextUtils.isEmpty(notificationExtras)) {
            Logger.e("message.notificationExtras is null");
            return;
        }
        Gson gson = new Gson();
        BasePush push = gson.fromJson(notificationExtras, BasePush.class);
        // Stops here if parsing yields no object, so neither the read request nor the navigation
        // runs.
        if (push == null) {
            Logger.e("along push data is null??");
            return;
        }
        String msgId = push.getMsg_id();
        // The id "1" is compared without regard to case and skips the read request. A null id does
        // not equal "1", so it is still passed to markMessageRead.
        if (!"1".equalsIgnoreCase(msgId)) {
            markMessageRead(context, msgId);
        }

        //跳转到首页
        Router router = ServiceLocator.get(Router.class);
        // Navigation does not wait for the read request, and runs whether or not it was sent.
        router.navigate(RouteConfig.RouteBuilder.build("://index/"));
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Logger.log("PushMessageReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The action extra tells which notification button was tapped. The three known values and
        // any other value are only logged.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d("PushMessageReceiver", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Logger.log("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Logger.log("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Logger.log("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Logger.log("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    /**
     * Arrival, dismissal, registration, connection and command-result callbacks only log what they
     * receive.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Logger.log("PushMessageReceiver", "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {

        Logger.log("PushMessageReceiver", "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {

        Logger.log("PushMessageReceiver", "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean b) {

        Logger.log("PushMessageReceiver", "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Logger.log("PushMessageReceiver", "[onCommandResult] " + cmdMessage);
    }

    private void markMessageRead(Context context, String id) {

        // The API client is built from the ServiceFactory held by ServiceLocator. The call goes
        // through RequestHelper with a MarkMessageParam wrapping the id.
        ServiceFactory apiProvider = ServiceLocator.get(ServiceFactory.class);
        MessageApi messageApi = apiProvider.create(MessageApi.class);

        RequestHelper.request(messageApi.markMessage(new MarkMessageParam(id)), new RequestCallback2<BaseResult>() {
            @Override
            public void onRequestOk(BaseResult data) {
                handleResult(data);
            }

            @Override
            public void onRequestFailure(Throwable t) {
            }

            public void handleResult(BaseResult baseResult) {
                // Only ret 1 counts as marked. A null result, any other ret, or a failed request
                // posts nothing.
                if (baseResult != null && baseResult.getRet() == 1) {
                    EventBus.post(new MessageReadEvent());
                }
            }
        });
    }

    private void handleCustomMessage(Context context, CustomMessage customMessage) {
    }
}
