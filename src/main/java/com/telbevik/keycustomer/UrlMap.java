/*
 * Holds app-wide URLs and settings in static fields filled from a JSON map. init sets envManager,
 * picks the environment through resolveEnv, and loads that environment's section of the
 * url_map.json asset. applyUrlMap then copies each entry's "value" string into the field that
 * matches its key. Fields stay null until a successful init, except couponRuleUrl, which starts as
 * an empty string. Because the state is static and shared, init has to run before any field is
 * read.
 */
package com.telbevik.keycustomer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Environment-specific URLs read from url_map.json.
 */
public class UrlMap {

    /**
     * Environment code; loadUrlMap maps 2 to test, 3 to test2, 4 to stage and 5 to product, and
     * resolveEnv treats a stored 0 as unset and replaces it with 5.
     */
    public static int env;
    /**
     * Must be set, as init does, before resolveEnv or loadUrlMap runs.
     */
    public static EnvDatabase envManager;

    public static String mallApiUrl;

    public static String privacyPolicyUrl;
    public static String termsServiceUrl;
    public static String freightRulesUrl;
    public static String afterSalesRulesUrl;

    public static String couponRuleUrl = "";

    public static String accountSafeUrl;

    public static String quarantineRedirectUrl;

    public static String fastFeedbackUrl;

    public static String freightByDayUrl;
    public static String freightByDayRuleUrl;
    public static String freightRuleUrl;

    public static String askReturnUrl;
    public static String evaluateUrl;
    public static String activityDetailUrl;
    public static String newDemandUrl;

    public static String cancelOrderUrl;
    public static String reconciliationListUrl;
    public static String payCenterUrl;

    public static String accountVerifyUrl;

    public static String cashierSetPayPasswordUrl;

    public static String phoneCustomServiceUrl;

    public static String logUrl;

    /** 埋点（ProtoDaq）上传地址 */
    public static String encryptLogUrl;

    public static String destroyUserUrl;
    public static String deleteAccountUrl;
    public static String walletCertificateUrl;

    /** 设置页：账户设置、注销账户 H5 */
    public static String accountSettingUrl;
    public static String cancelAccountUrl;
    /** 客服电话 */
    public static String servicePhone;
    /** 升级检查接口 */
    public static String upgradeUrl;
    /** 传给 H5 的登录态的加密密钥（16 位） */
    public static String h5TokenKey;

    /**
     * Uses the stored current environment when its code is nonzero. Otherwise it falls back to 5
     * and stores each list entry whose code is 5 as current, so later calls return it directly;
     * with duplicate entries, the last match wins.
     */
    public static int resolveEnv(){
        env = envManager.getCurrentEnv().getEnv();
        if(env != 0){
            return env;
        }

        env = 5;

        // With no list, 5 is returned without updating the stored environment, so this fallback is
        // repeated on every call.
        if(envManager.getEnvList() == null || envManager.getEnvList().isEmpty()){
            return env;
        }

        // make the entry matching the default env the current one
        for(int i = 0; i < envManager.getEnvList().size(); i++){
            if(env == envManager.getEnvList().get(i).getEnv()){
                envManager.setCurrentEnv(envManager.getEnvList().get(i));
            }
        }
        return env;
    }

    public static void init() {
        envManager = EnvDatabase.getInstance(MainApp.getInstance());
        Map<String, Map<String, String>> urlMap;

        env = resolveEnv();

        if (env != 0) {
            urlMap = loadUrlMap();
        } else {
            urlMap = LogSettings.loadConfigMap();
            // read default url_map.json
            if (urlMap == null) urlMap = loadUrlMap();
        }

        // A null map leaves every field as it was; this happens after a failed asset read, or when
        // the env code is one like 1 that has no section.
        if (urlMap != null) {
            applyUrlMap(urlMap, false);
            Logger2.log("API_BASE_URI:" + mallApiUrl);
        }
    }

    public static Map<String, Map<String, String>> loadUrlMap() {
        Map<String, Map<String, String>> urlMap = null;
        try {
            // The asset nests three maps: environment name, then setting key, then an object whose
            // "value" entry holds the string applyUrlMap reads.
            Reader reader = new InputStreamReader(MainApp.getInstance().getResources().getAssets().open("url_map.json"));
            Type type = new TypeToken<Map<String, Map<String, Map<String, String>>>>() {
            }.getType();
            Gson gson = new Gson();
            Map<String, Map<String, Map<String, String>>> map = gson.fromJson(reader, type);
            // Calls resolveEnv again instead of reading the field, so envManager must already be
            // set here as well.
            int env = resolveEnv();
            // Codes with no case leave urlMap null, and so does a section name missing from the
            // file.
            switch (env) {
                case 2:
                    urlMap = map.get("test");
                    break;
                case 3:
                    urlMap = map.get("test2");
                    break;
                case 4:
                    urlMap = map.get("stage");
                    break;
                case 5:
                    urlMap = map.get("product");
                    break;
            }
        } catch (IOException e) {
            Logger2.error(e);
            ErrorReporter.report(new ErrorException("read local url_map.json error!!", e));
        }
        return urlMap;
    }

    /**
     * warn only chooses how an empty value is reported: as a WarningException when true and an
     * ErrorException when false; init passes false.
     */
    public static void applyUrlMap(Map<String, Map<String, String>> urlMap, boolean warn) {
        for (Map.Entry<String, Map<String, String>> entry : urlMap.entrySet()) {
            // If the inner map has no "value" entry, the result is null, which isEmpty treats like
            // an empty string; the entry is reported and skipped, and its field keeps the old
            // value.
            String url = entry.getValue().get("value");
            if (TextUtils.isEmpty(url)) {
                if (warn) {
                    ErrorReporter.report(new WarningException("UrlMap url空 key:" + entry.getKey()));
                } else {
                    ErrorReporter.report(new ErrorException("UrlMap url空 key:" + entry.getKey()));
                }
                continue;
            }
            // Keys with no case here have no effect, so adding a setting needs both a field and a
            // case; service_phone and h5_token_key take the same path although their fields hold a
            // phone number and a key.
            switch (entry.getKey()) {
                case "url_mall_api":
                    mallApiUrl = url;
                    break;
                case "privacyPolicy":
                    privacyPolicyUrl = url;
                    break;
                case "termsService":
                    termsServiceUrl = url;
                    break;
                case "freightRules":
                    freightRulesUrl = url;
                    break;
                case "afterSalesRules":
                    afterSalesRulesUrl = url;
                    break;
                case "url_account_verify":
                    accountVerifyUrl = url;
                    break;
                case "url_log":
                    logUrl = url;
                    break;
                case "url_encrypt_log":
                    encryptLogUrl = url;
                    break;
                case "url_account_safe":
                    accountSafeUrl = url;
                    break;
                case "url_quarantine_redirect":
                    quarantineRedirectUrl = url;
                    break;
                case "url_fast_feedback":
                    fastFeedbackUrl = url;
                    break;
                case "url_freight_by_day":
                    freightByDayUrl = url;
                    break;
                case "url_freight_by_day_rule":
                    freightByDayRuleUrl = url;
                    break;
                case "url_freight_rule":
                    freightRuleUrl = url;
                    break;
                case "url_ask_return":
                    askReturnUrl = url;
                    break;
                case "url_evaluate":
                    evaluateUrl = url;
                    break;
                case "url_activity_detail":
                    activityDetailUrl = url;
                    break;
                case "url_new_demand":
                    newDemandUrl = url;
                    break;
                case "url_coupon_rule":
                    couponRuleUrl = url;
                    break;
                case "url_cancel_order":
                    cancelOrderUrl = url;
                    break;
                case "url_reconciliation_list":
                    reconciliationListUrl = url;
                    break;
                case "url_pay_center":
                    payCenterUrl = url;
                    break;
                case "url_cashier_set_pay_password":
                    cashierSetPayPasswordUrl = url;
                    break;
                case "phone_custom_service":
                    phoneCustomServiceUrl = url;
                    break;
                case "destroy_user":
                    destroyUserUrl = url;
                    break;
                case "url_delete_account":
                    deleteAccountUrl = url;
                    break;
                case "url_wallet_certificate":
                    walletCertificateUrl = url;
                    break;
                case "url_account_setting":
                    accountSettingUrl = url;
                    break;
                case "url_cancel_account":
                    cancelAccountUrl = url;
                    break;
                case "service_phone":
                    servicePhone = url;
                    break;
                case "url_upgrade":
                    upgradeUrl = url;
                    break;
                case "h5_token_key":
                    h5TokenKey = url;
                    break;
            }
        }
    }
}
