package com.telbevik.keycustomer.view.widget;

import com.telbevik.keycustomer.CartRemindManager;
import com.telbevik.keycustomer.o73;
import com.telbevik.keycustomer.s43;
import com.telbevik.keycustomer.x83;

/**
 * Supplies the shared CartRemindManager singleton to the lazy holder in BottomCartInfoWidget.
 */
@s43
public final class CartEngineFactory extends x83<CartRemindManager> implements o73<CartRemindManager> {

    public static final CartEngineFactory INSTANCE = new CartEngineFactory();

    @Override
    public final CartRemindManager invoke() {
        return CartRemindManager.getInstance();
    }

    public CartEngineFactory() {
        // The 0 passed up is the number of arguments invoke takes.
        super(0);
    }
}
