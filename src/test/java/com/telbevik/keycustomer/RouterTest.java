package com.telbevik.keycustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.main.IKeyCustomerMain;
import com.telbevik.keycustomer.router.main.KeyCustomerMainImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 路由：MainApp 启动时登记的服务与路由表
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /**
     * The application of the running test; its shadow records every activity started through it,
     * in order.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tabUrlWithoutPathOpensMainActivityOnThatTab() {
        // A link with a host and no path names a tab, so the main tab activity should start with
        // the whole link kept as intent data.
        ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrl("mall://market?class1=12");

        Intent started = shadowOf(app).getNextStartedActivity();
        Class<?> main = ServiceLocator.get(MainTabProvider.class).getActivityClass();
        assertEquals(main.getName(), started.getComponent().getClassName());
        // resolveTab reads the tab back from the started intent; here it is the host, market.
        assertEquals("market", DeepLinkRouter.resolveTab(started));
        // Query parameters survive on the intent data, so the tab can still read class1 = 12.
        assertEquals("12", started.getData().getQueryParameter("class1"));
    }

    @Test
    public void unknownRouteEndsInNotFoundWithoutStartingAnything() {
        // build only prepares the request; nothing is resolved or started until navigate is
        // called.
        RouterRequest request = RouterNavigator.build(app, "mall://nowhere/page");
        request.navigate();
        // A known host with an unknown path must fail in the same way as an unknown host.
        RouterRequest badPath = RouterNavigator.build(app, "mall://order/nothing");
        badPath.navigate();

        assertEquals(404, request.getResultCode());
        assertEquals(404, badPath.getResultCode());
        // Neither failed request may leave a started activity behind.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void serviceLocatorGivesOneRegisteredImplementation() {
        IKeyCustomerMain main = ServiceLocator.get(IKeyCustomerMain.class);
        assertTrue(main instanceof KeyCustomerMainImpl);
        // Both lookup methods must hand back the very same object, so the service exists only
        // once.
        assertSame(main, ServiceLocator.getService(IKeyCustomerMain.class));
        assertSame(app, ServiceLocator.get(Context.class));
        // A name with nothing registered gives null; it does not fall back to the unnamed
        // implementation.
        assertNull(ServiceLocator.getService(IKeyCustomerMain.class, "nobody"));
    }

    @Test
    public void wxmpLinkReachesTheMiniProgramLauncher() {
        RouterRequest request = RouterNavigator.build(app, "wxmp://gh_mini/0#pages/index");
        request.navigate();
        // 200 means the wxmp route was found and its launcher ran, even though the only thing it
        // shows is the toast checked below.
        assertEquals(200, request.getResultCode());
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }
}
