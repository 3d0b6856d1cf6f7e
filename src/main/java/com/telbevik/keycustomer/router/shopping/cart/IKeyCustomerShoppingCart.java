/*
 * Declares the one route call that opens the shopping cart page.
 */
package com.telbevik.keycustomer.router.shopping.cart;

/**
 * 购物车二级页面
 */
public interface IKeyCustomerShoppingCart {
    void shoppingCart();
}
