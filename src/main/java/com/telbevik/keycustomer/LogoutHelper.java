/*
 * Resets the stored session when asked to. In the relogin path it then calls login again and posts
 * a ClassChangeEvent.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.prefs.UserSp;
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin;

public class LogoutHelper {
    public static void clearUserData(boolean shouldClearUserData) {
        if (shouldClearUserData) {
            UserSp sp = MainApp.getInstance().getUserSp();
            // Tokens, ids and company fields become empty strings and isLogined becomes false. The
            // uid is set to null, and the user cache and search history are emptied.
            sp.utoken().set("");
            sp.token().set("");
            sp.tickets().set("");
            sp.isLogined().set(false);
            sp.passportId().set("");
            sp.companyId().set("");
            sp.companyName().set("");
            sp.businessScope().set("");
            KvUid.getInstance().setUid(null);
            GlobalConfig.userCache = "";
            // Unlike the other fields, applyjoincount is reset to -1 rather than to zero or empty.
            sp.applyjoincount().set(-1);
            SearchHistoryDb.getInstance(MainApp.getInstance()).clear();
            sp.companyToken().set("");
        } else {
            Logger2.d("Non emptying data.");
        }
    }

    public static void logoutAndRelogin(boolean shouldClearUserData, BaseParams params) {
        clearUserData(shouldClearUserData);
        // Login and the event run only after the clearing, so when the flag is false neither
        // happens and the only effect is the debug log from clearUserData.
        if (shouldClearUserData) {
            // 进入登录方法
            IKeyCustomerLogin keyCustomerLogin = ServiceLocator.getService(IKeyCustomerLogin.class);
            keyCustomerLogin.login();
            EventBus.post(new ClassChangeEvent());
        }
    }
}
