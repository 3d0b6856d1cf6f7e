/*
 * Stores account data as Gson JSON in private SharedPreferences. "base_url_manager" holds the
 * current user and the per-passport wallet agreement flags, and "cur_base_url" holds the user
 * list. Reads deserialize on each call, and writes use synchronous commit.
 */
package com.telbevik.keycustomer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public final class LoginUtils {

    /**
     * 获取当前已登陆外采账号用户信息
     */
    public static EnvConfig getCurrentUserInfo(Context context){
        SharedPreferences spf = getBaseUrlPrefs(context);
        String extraUserInfo = spf.getString("key_curent_userinfo", "");
        Gson gson = new Gson();
        // When the key is missing, the empty default makes Gson return null, so callers must
        // handle null.
        return gson.fromJson(extraUserInfo, new TypeToken<EnvConfig>() {
        }.getType());
    }

    /**
     * 是否同意接收实采协议
     */
    public static boolean isAgreeWallet(Context context){
        String isAgreeWalletStr = "isAgreeWallet_";
            // The key ends with the current passportId, so each account keeps its own flag.
            // setAgreeWallet must build the identical key.
            isAgreeWalletStr = isAgreeWalletStr + MainApp.getInstance().getUserSp().passportId().get();
        SharedPreferences spf = getBaseUrlPrefs(context);
        return spf.getBoolean(isAgreeWalletStr, false);
    }

    /**
     * 获得 SharedPreferences：base_url_manager
     */
    public static SharedPreferences getBaseUrlPrefs(Context context){
        return getPrefsByName(context, "base_url_manager");
    }

    public static SharedPreferences getPrefsByName(Context context, String spfName){
        return context.getSharedPreferences(spfName, Context.MODE_PRIVATE);
    }

    /**
     * 获取外采账号用户列表信息
     */
    public static List<EnvConfig> getUserInfoList(Context context){
        SharedPreferences spf = getPrefsByName(context, "cur_base_url");
        String currentEnvUserInfos = spf.getString("key_userinfos", "");
        Gson gson = new Gson();
        // Returns null when no list has been stored.
        return gson.fromJson(currentEnvUserInfos, new TypeToken<List<EnvConfig>>() {
        }.getType());
    }

    /**
     * 保存当前用户信息：外采账号
     */
    public static void saveCurrentUserInfo(Context context, EnvConfig userInfo){
        // A null user is ignored and leaves any stored user unchanged.
        if(userInfo != null){
            SharedPreferences spf = getBaseUrlPrefs(context);
            SharedPreferences.Editor editor = spf.edit();
            Gson gson = new Gson();
            editor.putString("key_curent_userinfo", gson.toJson(userInfo));
            editor.commit();
        }
    }

    /**
     * 保存外采用户账号信息列表
     */
    public static void saveUserInfoList(Context context, List<EnvConfig> userInfolist){
        // A null or empty list is not written, so a stored list cannot be cleared through this
        // method.
        if(userInfolist != null && !userInfolist.isEmpty()){
            SharedPreferences spf = getPrefsByName(context, "cur_base_url");
            SharedPreferences.Editor editor = spf.edit();
            //保存环境user信息
            Gson gson = new Gson();
            editor.putString("key_userinfos", gson.toJson(userInfolist));
            editor.commit();
        }
    }

    public static void setAgreeWallet(Context context, boolean isAgree){
        String isAgreeWalletStr = "isAgreeWallet_";
            isAgreeWalletStr = isAgreeWalletStr + MainApp.getInstance().getUserSp().passportId().get();
        getBaseUrlPrefs(context).edit().putBoolean(isAgreeWalletStr, isAgree ).commit();
    }
}
