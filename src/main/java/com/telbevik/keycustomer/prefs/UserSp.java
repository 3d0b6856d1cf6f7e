/*
 * Declares typed preference accessors for user and device state under the UserPrefs table name.
 * They cover login tokens and ids, company details, location and area ids, flags for onboarding
 * guides and tips, permission flags, device info, display heights and timestamps. Each method
 * returns a Preference typed as String, Boolean, Integer or Long, so each value's type is fixed by
 * its declaration here.
 */
package com.telbevik.keycustomer.prefs;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.Preference;
import com.telbevik.keycustomer.TableName;

@Keep
@TableName(tableName = "UserPrefs")
public interface UserSp {

    Preference<String> deepLinkUrl();

    Preference<String> token();

    Preference<String> utoken();

    //accountNum
    Preference<String> accountNum();

    //verifyUrl
    Preference<String> verifyUrl();

    //是否验证登录
    Preference<Boolean> isVerficationLogin();

    Preference<Integer> gray_hp();

    // 购物车新手引导
    Preference<Boolean> isShoppingCartShowGuide();

    // 分类新手引导
    Preference<Boolean> isCategoryShowGuide();

    //引导页面版本
    Preference<Integer> guidePageVersion();

    Preference<Boolean> isFirstShowChooseDeliveryTip();


    Preference<Boolean> isClearPurchaseFragment();

    Preference<Boolean> isShowAddShopcartTips();

    Preference<String> selectedGoodSpecSsuId();

    Preference<String> areaId();

    Preference<String> cityId();

    Preference<Integer> appDisplayHeight();

    Preference<Integer> realDisplayHeight();

    Preference<Boolean> mcReadPhone();

    Preference<Boolean> mcCamera();

    Preference<Boolean> mcStorage();

    Preference<Boolean> mcLocation();

    Preference<String> privacyDialogVer();

    /**
     * Declared as Integer despite the is-prefix, so it holds a number rather than a true or false
     * flag.
     */
    Preference<Integer> isPurchaseUser();

    Preference<String> showDebt();

    //首次拉起数据上报时间
    Preference<Long> logEnableTime();

    Preference<String> mcDeviceName();

    Preference<String> mcDeviceId();

    Preference<String> mcDeviceBrand();

    //是否需要首次关闭升级弹窗
    Preference<Boolean> isClosedUpdate();

    /**
     * Latitude and longitude are held as strings, not numbers, so callers must parse them before
     * doing any arithmetic.
     */
    Preference<String> getLatitude();

    Preference<String> getLongitude();

    Preference<String> passportId();

    Preference<String> latestPhone();

    Preference<String> deviceToken();

    Preference<String> tickets();

    Preference<String> companyToken();

    Preference<String> companyId();

    Preference<String> companyName();

    Preference<String> businessScope();

    Preference<String> email();

    Preference<Integer> applyjoincount();

    Preference<Boolean> isLogined();

    //添加进货单提示
    Preference<Boolean> addPurchaseTipsShown();

    /**
     * Long, like logEnableTime, so it can hold a full millisecond timestamp without truncation.
     */
    Preference<Long> myPageCouponLastTime();

}
