package com.telbevik.keycustomer.view.widget;

import com.telbevik.keycustomer.CartManager;
import com.telbevik.keycustomer.o73;
import com.telbevik.keycustomer.s43;
import com.telbevik.keycustomer.x83;

/**
 * Supplies the shared CartManager singleton to the lazy holder in BottomCartInfoWidget.
 */
@s43
public final class CartEngineFactory extends x83<CartManager> implements o73<CartManager> {

    public static final CartEngineFactory INSTANCE = new CartEngineFactory();

    @Override
    public final CartManager invoke() {
        return CartManager.getInstance();
    }

    public CartEngineFactory() {
        // The 0 passed up is the number of arguments invoke takes.
        super(0);
    }
}
