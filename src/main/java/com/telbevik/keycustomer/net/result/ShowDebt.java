/*
 * Wraps a single showDebt value, kept as a String rather than a boolean, with accessors and a
 * toString that prints it in quotes.
 */
package com.telbevik.keycustomer.net.result;

public class ShowDebt {
    private String showDebt;

    public String getShowDebt() {
        return showDebt;
    }

    public void setShowDebt(String showDebt) {
        this.showDebt = showDebt;
    }

    @Override
    public String toString() {
        return "ShowDebt{" +
                "showDebt='" + showDebt + '\'' +
                '}';
    }
}
