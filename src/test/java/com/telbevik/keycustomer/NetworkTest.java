/*
 * These Robolectric tests send KeyCustomerApi calls with the logged-in session from
 * MallSessionRule and check what the app reads back. They cover the store list, an error reply
 * delivered as a normal result, a logout followed by a request that posts one LoginRequiredEvent,
 * and a closed port that reaches the failure callback as an IOException.
 */
package com.telbevik.keycustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telbevik.keycustomer.ui.store.select.bean.ChangeCompanyParam;
import com.telbevik.keycustomer.ui.store.select.bean.CompanyGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 商城接口：登录态随请求发往替代服务端，应用读到服务端的回答；服务端的错误与登录失效码按应用的处理走
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Rule
    public final MallSessionRule session = new MallSessionRule();

    @Test
    public void companyListGoesWithTheSessionAndTheAppReadsIt() throws Throwable {
        StoreListResult result = MallSessionRule.await(MallSessionRule.service(KeyCustomerApi.class).getCompanyList());

        assertEquals(1, result.getRet());
        List<String> stores = new ArrayList<>();
        for (CompanyGroup group : result.getData().getList()) {
            group.getStores().forEach(s -> stores.add(s.getStore_id() + " " + s.getName()));
        }
        // The list is flattened group by group into "id name" strings in the order the server
        // returns them.
        assertEquals("[20001 张记东门店, 20002 张记西门店, 20003 张记南门店]", stores.toString());
        // The selected store is the company that the ticket login chose.
        assertEquals(session.login.getCOMPANY_INFO().getCompany_id(), result.getData().getSelected_store().getStore_id());
    }

    @Test
    public void serverErrorReachesTheAppAndExpiredSessionAsksForLogin() throws Throwable {
        KeyCustomerApi api = MallSessionRule.service(KeyCustomerApi.class);
        // An unknown store id comes back as ret 0 with an error code and message. This is a normal
        // result, so await returns and does not throw.
        ChangeCompanyResult wrong = MallSessionRule.await(api.changeCompany(new ChangeCompanyParam("20004")));
        assertEquals(0, wrong.getRet());
        assertEquals(1012005, wrong.getError().getCode().intValue());
        assertEquals("门店不存在或无权限", wrong.getError().getMsg());

        // The listener is registered only after the first call, so the counts below measure just
        // the logout and the request that follows it.
        LoginRequiredListener listener = new LoginRequiredListener();
        EventBus.register(listener);
        try {
            assertEquals("success", MallSessionRule.await(api.logout()).getData());
            // A count of 0 shows that logout itself posts no login-required event; the next
            // request, made after the session is gone, posts exactly one.
            assertEquals(0, listener.count);

            StoreListResult expired = MallSessionRule.await(api.getCompanyList());
            assertEquals(1012002, expired.getError().getCode().intValue());
            assertNull(expired.getData());
            assertEquals(1, listener.count);
        } finally {
            EventBus.unregister(listener);
        }
    }

    @Test
    public void noNetworkGivesTheFailureCallback() throws Throwable {
        String base = UrlMap.mallApiUrl;
        // Only the base URL is swapped, with port 1 used as a closed port, and it is restored in
        // finally so after() and later tests use the real server.
        UrlMap.mallApiUrl = "http://127.0.0.1:1/";
        try {
            MallSessionRule.await(MallSessionRule.service(KeyCustomerApi.class).getCompanyList());
            fail("a request to a closed port must fail");
        } catch (IOException expected) {
            // Only the presence of a message is checked, not its wording.
            assertTrue(expected.getMessage(), expected.getMessage() != null);
        } finally {
            UrlMap.mallApiUrl = base;
        }
    }

    /**
     * Matches the onEvent(Type) method that greenrobot EventBus delivers to. count is volatile so
     * the test thread sees the write from whichever thread delivers the event.
     */
    public static class LoginRequiredListener {
        volatile int count;

        public void onEvent(LoginRequiredEvent event) {
            count++;
        }
    }
}
