/*
 * Each builder puts its arguments into a LinkedHashMap in a fixed order and serializes it with one
 * shared Gson, so the JSON keys come out in insertion order. The optional extra is added last, and
 * only when it is non-empty. shanyanOneLogin instead serializes the bean's own fields, and
 * alipayUserInfo reuses the code-login body.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telbevik.loginlibrary.bean.ShanYanLoginV2Bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * passport 各接口的业务参数（param_json）
 */
public final class RequestParams {
    /**
     * Gson instances are thread-safe, so one static instance serves every builder.
     */
    private static final Gson GSON = new Gson();

    private RequestParams() {
    }

    /**
     * Gson's default settings omit null map values, so a null argument drops its key from
     * param_json instead of sending null, e.g. loginByPwd with a null captchaToken sends only
     * account and password.
     */
    public static String fromMap(Map<String, Object> map) {
        return GSON.toJson(map);
    }

    public static String alipayCodeLogin(String code) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        return fromMap(map);
    }

    public static String alipayUserInfo(String code) {
        return alipayCodeLogin(code);
    }

    public static String alipayBindPhoneLogin(String phoneNo, String captcha, String captchaToken) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("phone_no", phoneNo);
        map.put("captcha", captcha);
        map.put("captcha_token", captchaToken);
        return fromMap(map);
    }

    public static String weixinBind(String code, String captcha, String ticket) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("captcha", captcha);
        map.put("ticket", ticket);
        return fromMap(map);
    }

    public static String compositePhone(String phone, String pwd, String code, String imgCode, String captchaToken, String extra) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("pwd", pwd);
        map.put("code", code);
        map.put("img_code", imgCode);
        map.put("captcha_token", captchaToken);
        // extra goes after the five fixed keys; an empty or null extra adds nothing.
        putExtra(map, extra);
        return fromMap(map);
    }

    public static String loginByCode(String mobile, String code) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        return fromMap(map);
    }

    public static String loginByPwd(String account, String password, String captchaToken, String extra) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("account", account);
        map.put("password", password);
        map.put("captcha_token", captchaToken);
        putExtra(map, extra);
        return fromMap(map);
    }

    public static String shanyanOneLogin(ShanYanLoginV2Bean bean) {
        // Unlike the other builders, the field set and key order here come from ShanYanLoginV2Bean
        // itself.
        return GSON.toJson(bean);
    }

    public static String shanyanBind(ShanYanLoginV2Bean bean, String ticket) {
        Map<String, Object> map = new LinkedHashMap<>();
        // A null bean leaves token and app_id null, and the null omission in fromMap removes them
        // from the JSON, leaving only ticket.
        map.put("token", bean != null ? bean.token : null);
        map.put("app_id", bean != null ? bean.app_id : null);
        map.put("ticket", ticket);
        return fromMap(map);
    }

    public static String sendAuthCode(String phone, String jumpUrl, String needForgetTip, String imgCode, String captchaToken, String type, String extra) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("jump_url", jumpUrl);
        map.put("need_forget_tip", needForgetTip);
        map.put("img_code", imgCode);
        map.put("captcha_token", captchaToken);
        map.put("type", type);
        putExtra(map, extra);
        return fromMap(map);
    }

    public static String setPassword(String ticket, String password) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ticket", ticket);
        map.put("password", password);
        return fromMap(map);
    }

    private static void putExtra(Map<String, Object> map, String extra) {
        // TextUtils.isEmpty treats null and zero length alike, so both skip the key.
        if (!TextUtils.isEmpty(extra)) {
            map.put("extra", extra);
        }
    }
}
