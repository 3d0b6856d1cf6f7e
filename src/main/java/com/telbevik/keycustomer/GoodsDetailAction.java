/*
 * Singleton action that checks the Context is non-null and calls goodsDetail on the
 * IKeyCustomerGoods proxy with three fixed string arguments.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import android.content.Context;

import com.telbevik.keycustomer.router.RouterClassHelperKt;
import com.telbevik.keycustomer.router.goods.IKeyCustomerGoods;

@Metadata
public final class GoodsDetailAction extends Lambda implements Function1 {
    public static final GoodsDetailAction INSTANCE = new GoodsDetailAction();

    public GoodsDetailAction() {
        super(1);
    }

    public final void invoke(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "it");
        // All three arguments are constants, so each invocation makes the same call; they must be
        // edited here to make a different one.
        RouterClassHelperKt.newProxy(IKeyCustomerGoods.class).goodsDetail("110354", "555", "1");
    }

    @Override
    public Object invoke(Object o) {
        invoke((Context) o);
        return Unit.INSTANCE;
    }
}
