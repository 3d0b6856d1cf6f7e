/*
 * Singleton action that checks its Context is non-null and passes one fixed URL string to
 * navigateWithUrl on the IKeyCustomerRouterCenter proxy.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import android.content.Context;

import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.RouterClassHelperKt;

@Metadata
public final class WeChatMiniProgramAction extends Lambda implements Function1 {
    public static final WeChatMiniProgramAction INSTANCE = new WeChatMiniProgramAction();

    public WeChatMiniProgramAction() {
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        // The string is passed as it stands, with no building or encoding here, and the
        // implementation of navigateWithUrl decides how it is handled.
        RouterClassHelperKt.newProxy(IKeyCustomerRouterCenter.class).navigateWithUrl("wxmp://gh_MINI_PROGRAM_ID/0#plugin-private://wx2b03c6e691cd7370/pages/live-player-plugin?room_id=10");
    }

    @Override
    public Object invoke(Object o) {
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
