/*
 * Zero-argument Kotlin function object whose only job is returning CartRemindManager.getInstance()
 * when the lazy holder first asks for it.
 */
package com.telbevik.keycustomer.view.widget;

import com.telbevik.keycustomer.CartRemindManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the shared CartRemindManager singleton to the lazy holder in BottomCartInfoWidget.
 */
@Metadata
public final class CartEngineFactory extends Lambda<CartRemindManager> implements Function0<CartRemindManager> {

    /**
     * One stateless instance is shared by every widget's lazy holder.
     */
    public static final CartEngineFactory INSTANCE = new CartEngineFactory();

    @Override
    public final CartRemindManager invoke() {
        return CartRemindManager.getInstance();
    }

    public CartEngineFactory() {
        // Zero is the lambda arity, matching Function0.
        super(0);
    }
}
