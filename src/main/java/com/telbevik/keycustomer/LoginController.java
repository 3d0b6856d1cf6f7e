/*
 * Drives ticket-based login: loginByTickets sends the request through UserApiClient, interprets
 * the response, and then either reports a store status to the LoginTransitCallBack or calls
 * saveUserSession followed by onLoginSuccess. saveUserSession writes the user and company fields
 * into UserSp as a task on ThreadPools.executor. On the calling thread it also pushes company info
 * to StartupEngine, clears the AccountManager account, starts the privacy-policy version check and
 * posts ChangeStoreEvent. Server error codes are mapped to statuses by dispatchLoginError, and
 * several failure paths clear stored user data before reporting.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.util.Log;

import com.telbevik.keycustomer.domain.CompanyInfo;
import com.telbevik.keycustomer.net.params.PrivacyPolicyCurVersionParam;
import com.telbevik.keycustomer.prefs.UserSp;
import com.telbevik.keycustomer.ui.store.select.bean.CompanyInfoNew;
import com.telbevik.keycustomer.ui.store.select.bean.LoginByTicketsParam;
import com.telbevik.keycustomer.ui.store.select.bean.UserInfo;

public final class LoginController {

    /**
     * Taken once from MainApp at construction; every preference write in this class goes through
     * it.
     */
    public final UserSp userPrefs;
    public final UserApiClient loginRepository;
    public final BaseParams<?> callbackView;

    public LoginController(BaseParams<?> view) {
        this.callbackView = view;
        this.loginRepository = new UserApiClient();
        MainApp app = MainApp.getInstance();
        Intrinsics.checkNotNullExpressionValue(app, "MainApp.getInstance()");
        this.userPrefs = app.getUserSp();
    }

    public final void dispatchLoginError(com.telbevik.keycustomer.domain.Error error, LoginTransitCallBack callback) {
        // A null error is treated as code 0, which falls to the default branch and yields
        // defaultStatus.
        int code = error != null ? error.getCode().intValue() : 0;
        switch (code) {
            // These two codes also clear stored user data before reporting defaultStatus; the
            // other codes only report a status and leave stored data as is.
            case 1012001:
            case 1012002:
                LogoutHelper.clearUserData(true);
                if (callback != null) {
                    callback.onLoginTransit(StoreStatus.STATUS.defaultStatus(), error);
                }
                break;
            case 1012003:
            case 1012006:
                if (callback != null) {
                    callback.onLoginTransit(StoreStatus.STATUS.accountStatus(), error);
                }
                break;
            case 1012004:
                if (callback != null) {
                    callback.onLoginTransit(StoreStatus.STATUS.ticketStatus(), error);
                }
                break;
            case 1012005:
                if (callback != null) {
                    callback.onLoginTransit(StoreStatus.STATUS.companyStatus(), error);
                }
                break;
            // 2000001 and any unlisted code share the default branch.
            case 2000001:
            default:
                if (callback != null) {
                    callback.onLoginTransit(StoreStatus.STATUS.defaultStatus(), error);
                }
        }
    }

    public final void loginByTickets(LoginByTicketsParam loginParam, LoginTransitCallBack callback) {
        // Both arguments are checked up front, so a null throws before any request is sent and
        // callback is non-null in every branch below.
        Intrinsics.checkNotNullParameter(loginParam, "param");
        Intrinsics.checkNotNullParameter(callback, "loginTransitCallBack");
        loginRepository.loginByTickets(loginParam, new RequestCallback2<ChangeCompanyResult>() {
            @Override
            public void onRequestFailure(Throwable t) {
                // A transport failure clears stored user data and reports networkStatus with no
                // Error object.
                LogoutHelper.clearUserData(true);
                if (callback != null) {
                    callback.onLoginTransit(StoreStatus.STATUS.networkStatus(), null);
                }
            }

            @Override
            public void onRequestOk(ChangeCompanyResult result) {
                OneLoginManager.getInstance().dismissLoading();
                // The tickets from the request are written before the response is examined, on
                // every successful callback whatever the result holds.
                UserSp userSp = userPrefs;
                if (userSp != null) {
                    Preference<String> preference = userSp.tickets();
                    if (preference != null) {
                        LoginByTicketsParam param = loginParam;
                        preference.set(param != null ? param.getTickets() : null);
                    }
                }
                if (result != null) {
                    // Success needs ret == 1, non-null data and non-null USER_INFO; for example
                    // ret == 1 with USER_INFO null skips the ret == 0 check and ends in the toast
                    // branch, not in dispatchLoginError.
                    if (result.getRet() == 1 && result.getData() != null && result.getData().getUSER_INFO() != null) {

                        UserInfo userInfo = result.getData().getUSER_INFO();
                        CompanyInfoNew companyInfo = result.getData().getCOMPANY_INFO();

                        // On success the request tickets are overwritten with the tickets returned
                        // in USER_INFO.
                        UserSp userSp1 = userPrefs;
                        if (userSp1 != null) {
                            Preference<String> preference = userSp1.tickets();
                            if (preference != null) {
                                preference.set(userInfo != null ? userInfo.getTickets() : null);
                            }
                        }

                        UserSp userSp2 = userPrefs;
                        if (userSp2 != null) {
                            Preference<String> preference = userSp2.businessScope();
                            if (preference != null) {
                                preference.set(userInfo != null ? userInfo.getBusiness_scope() : null);
                            }
                        }

                        // Company info is required for a full login because saveUserSession calls
                        // its getters; without it the flow stops at companyStatus.
                        if (companyInfo != null) {
                            GlobalConfig.mcGray = result.getData().getMC_GRAY();
                            saveUserSession(userInfo, companyInfo);
                            callback.onLoginSuccess(result);
                        } else {
                            if (callback != null) {
                                callback.onLoginTransit(StoreStatus.STATUS.companyStatus(), null);
                            }
                        }
                    } else if (result.getRet() == 0 && result.getError() != null) {
                        // ret == 0 with an Error defers to dispatchLoginError, which decides by
                        // code whether stored data is cleared.
                        com.telbevik.keycustomer.domain.Error error = result.getError();
                        Intrinsics.checkNotNullExpressionValue(error, "result?.error");
                        dispatchLoginError(error, callback);
                    } else {
                        // Any other response shape, such as ret == 0 without an error or an
                        // unexpected ret value, shows a toast, clears stored data and reports
                        // defaultStatus.
                        ToastUtils.showToastText("服务端返回错误数据！");
                        LogoutHelper.clearUserData(true);
                        if (callback != null) {
                            callback.onLoginTransit(StoreStatus.STATUS.defaultStatus(), null);
                        }
                    }
                } else {
                    // A null result is handled like malformed data, but without the toast.
                    LogoutHelper.clearUserData(true);
                    if (callback != null) {
                        callback.onLoginTransit(StoreStatus.STATUS.defaultStatus(), null);
                    }
                }

            }
        });
    }

    /**
     * Precondition: companyInfo must be non-null, since the StartupEngine step below calls its
     * getters without a check; userInfo may be null, which stores null for each of its fields.
     */
    public final void saveUserSession(UserInfo userInfo, CompanyInfoNew companyInfo) {
        // The preference writes go to ThreadPools.executor as one task, and the returned future is
        // ignored, so the StartupEngine, AccountManager, privacy check and event steps below do
        // not wait for them.
        ThreadPools.executor.submit(new Runnable() {
            @Override
            public final void run() {
                UserSp userSp = userPrefs;
                if (userSp != null) {
                    // The phone number fills both latestPhone and accountNum.
                    Preference<String> preference = userSp.latestPhone();
                    if (preference != null) {
                        preference.set(userInfo != null ? userInfo.getPhone() : null);
                    }
                }

                UserSp userSp1 = userPrefs;
                if (userSp1 != null) {
                    Preference<String> preference = userSp1.accountNum();
                    if (preference != null) {
                        preference.set(userInfo != null ? userInfo.getPhone() : null);
                    }
                }


                UserSp userSp2 = userPrefs;
                if (userSp2 != null) {
                    // utoken receives the login tickets, while token below receives the separate
                    // token field.
                    Preference<String> preference = userSp2.utoken();
                    if (preference != null) {
                        preference.set(userInfo != null ? userInfo.getTickets() : null);
                    }
                }


                UserSp userSp3 = userPrefs;
                if (userSp3 != null) {
                    Preference<String> preference = userSp3.businessScope();
                    if (preference != null) {
                        preference.set(userInfo != null ? userInfo.getBusiness_scope() : null);
                    }
                }


                UserSp userSp4 = userPrefs;
                if (userSp4 != null) {
                    Preference<String> preference = userSp4.token();
                    if (preference != null) {
                        preference.set(userInfo != null ? userInfo.getToken() : null);
                    }
                }


                UserSp userSp5 = userPrefs;
                if (userSp5 != null) {
                    // The logged-in flag is set unconditionally, even when userInfo is null.
                    Preference<Boolean> preference = userSp5.isLogined();
                    if (preference != null) {
                        preference.set(Boolean.valueOf(true));
                    }
                }

                UserSp userSp6 = userPrefs;
                if (userSp6 != null) {
                    Preference<String> preference = userSp6.passportId();
                    if (preference != null) {
                        preference.set(userInfo != null ? userInfo.getPassport_id() : null);
                    }
                }


                UserSp userSp7 = userPrefs;
                if (userSp7 != null) {
                    Preference<String> preference = userSp7.areaId();
                    if (preference != null) {
                        preference.set(companyInfo != null ? companyInfo.getSale_area_id() : null);
                    }
                }


                UserSp userSp8 = userPrefs;
                if (userSp8 != null) {
                    Preference<String> preference = userSp8.cityId();
                    if (preference != null) {
                        preference.set(companyInfo != null ? companyInfo.getCity_id() : null);
                    }
                }


                UserSp userSp9 = userPrefs;
                if (userSp9 != null) {
                    Preference<String> preference = userSp9.companyId();
                    if (preference != null) {
                        preference.set(companyInfo != null ? companyInfo.getCompany_id() : null);
                    }
                }


                UserSp userSp10 = userPrefs;
                if (userSp10 != null) {
                    Preference<String> preference = userSp10.companyName();
                    if (preference != null) {
                        preference.set(companyInfo != null ? companyInfo.getCompany_name() : null);
                    }
                }
            }
        });


        StartupEngine startupEngine = StartupEngine.getInstance();
        Intrinsics.checkNotNullExpressionValue(startupEngine, "StartupEngine.getInstance()");
        // The CompanyInfo combines the company fields with the passport id and phone taken from
        // userInfo.
        startupEngine.setCompanyInfo(
                new CompanyInfo(companyInfo.getAddress(), companyInfo.getCity_id(), companyInfo.getCity_name(),
                        companyInfo.getCompany_id(), companyInfo.getCompany_name(), companyInfo.getExpect_period(),
                        companyInfo.getStatus(), userInfo != null ? userInfo.getPassport_id() : null,
                        userInfo != null ? userInfo.getPhone() : null, 0, companyInfo.getCurrent_store_pic()));
        AccountManager.getInstance().setAccount(null);

        // Starts an independent request that reads the stored privacy dialog version itself.
        checkPrivacyPolicyVersion();

        // Subscribers are notified of the store change, then the login is tracked.
        EventBus.post(new ChangeStoreEvent());
        TrackHelper.trackLogin();
    }

    /**
     * Sends the locally stored privacy dialog version to the server. Null or empty stored text
     * gives 0, and text that Integer.valueOf cannot parse throws, is caught and also gives 0; for
     * example "3" sends 3 and "v3" sends 0.
     */
    public final void checkPrivacyPolicyVersion() {
        int privacyVersion;
        try {
            MainApp app = MainApp.getInstance();
            Intrinsics.checkNotNullExpressionValue(app, "MainApp.getInstance()");
            if (!TextUtils.isEmpty((CharSequence) app.getUserSp().privacyDialogVer().get())) {

                MainApp app1 = MainApp.getInstance();
                Intrinsics.checkNotNullExpressionValue(app1, "MainApp.getInstance()");
                Integer savedVersion = Integer.valueOf(app1.getUserSp().privacyDialogVer().get());
                Intrinsics.checkNotNullExpressionValue(savedVersion, "Integer.valueOf(MainApp.\u2026privacyDialogVer().get())");
                privacyVersion = savedVersion;
            } else {
                privacyVersion = 0;
            }
        } catch (Exception e) {
            Log.i("e", "");
            privacyVersion = 0;
        }

        // Without a registered ServiceFactory this throws NullPointerException instead of sending
        // the request.
        Object defaultInstance = RouterService.createDefault(ServiceFactory.class);
        if (defaultInstance != null) {
            // The response goes to SearchHistoryCallback, which stores keywords only when ret is
            // 1.
            RequestHelper.request(((ServiceFactory) defaultInstance).createService(PrivacyPolicyApi.class).checkVersion(
                    new PrivacyPolicyCurVersionParam(privacyVersion)), new SearchHistoryCallback());
        } else {
            Intrinsics.throwNpe();
            throw new NullPointerException();
        }
    }
}
