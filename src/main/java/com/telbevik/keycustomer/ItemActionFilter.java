/*
 * Callback that decides, per cart item, acceptance, removability and selectability.
 */
package com.telbevik.keycustomer;

public interface ItemActionFilter {
    boolean accept(CartItem cartItem);

    boolean isRemovable(CartItem cartItem);

    boolean isSelectable(CartItem cartItem);
}
