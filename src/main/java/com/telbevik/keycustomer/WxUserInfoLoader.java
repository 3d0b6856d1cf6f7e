/*
 * Feeds stored Wx profile data to a ProfileCallback. restoreWxProfile reads the saved nickname and
 * head image URL from TicketStore and forwards each one only when it is non-empty. fetchWxInfo
 * starts a load through AlipayAuth with a WxInfoCallback bound to this loader, and isWxInstalled
 * asks AlipayAuth whether the app is installed.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

/**
 * @function 微信个人信息
 **/
public class WxUserInfoLoader implements UserInfoLoader {

    public Context context;
    public ProfileCallback callback;

    public WxUserInfoLoader(Context context, ProfileCallback callback) {
        this.context = context;
        this.callback = callback;

        // A message whose obj is a Bitmap sets the avatar, and anything else logs a failure;
        // returning false leaves the message for the Handler's own handling as well.
        new Handler(msg -> {
            if (msg.obj instanceof Bitmap) {
                Bitmap bitmap = (Bitmap) msg.obj;
                this.callback.setAvatar(bitmap);
            } else {
                LogUtils.log("下载头像失败");
            }
            return false;
        });
    }

    @Override
    public void restoreWxProfile() {
        String nickname = TicketStore.getString(context, "WXNickname");
        // Empty or missing values are skipped, so a stored blank never clears what the callback
        // already shows.
        if (!TextUtils.isEmpty(nickname)) {
            callback.setNickname(nickname);
        }

        String headImgUrl = TicketStore.getString(context, "WXHeadImgUrl");
        if (!TextUtils.isEmpty(headImgUrl)) {
            callback.setAvatarUrl(headImgUrl);

        }
    }

    @Override
    public void fetchWxInfo() {
        AlipayAuth.loadWxInfo(new WxInfoCallback(this));
    }

    @Override
    public boolean isWxInstalled() {
        return AlipayAuth.isInstalled(context);
    }
}
