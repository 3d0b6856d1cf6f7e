/*
 * Holds a WeChat user's nickname, headimgurl and openid, all set by the only constructor, and is
 * Serializable.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;

public class WechatUserInfo implements Serializable {
    private String nickname;
    private String headimgurl;
    private String openid;
    /**
     * Takes the three values in nickname, headimgurl, openid order; no null check is made.
     */
    public WechatUserInfo(String nickname, String headimgurl, String openid) {
        this.nickname = nickname;
        this.headimgurl = headimgurl;
        this.openid = openid;

    }
    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    /**
     * Each setter returns this, so calls can be chained, as in info.setNickname(a).setOpenid(b).
     */
    public WechatUserInfo setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
        return this;
    }

    public WechatUserInfo setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public WechatUserInfo setOpenid(String openid) {
        this.openid = openid;
        return this;
    }
}
