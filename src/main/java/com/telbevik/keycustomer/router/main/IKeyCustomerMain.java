/*
 * Declares navigation calls that open the main screens and market categories.
 */
package com.telbevik.keycustomer.router.main;

public interface IKeyCustomerMain {
    void home();

    void category();

    void category(String class1, String class2);

    void shoppingart();

    void mine();
}
