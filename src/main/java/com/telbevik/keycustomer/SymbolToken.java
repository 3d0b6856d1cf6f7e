/*
 * Token holding a single character, whose isDollar reports whether that character is '$'; the int
 * argument goes unchanged to Token's constructor.
 */
package com.telbevik.keycustomer;

public final class SymbolToken extends Token {
    public final char symbol;

    public SymbolToken(int i, char symbol) {
        super(i);
        this.symbol = symbol;
    }

    public char getSymbol() {
        return this.symbol;
    }

    public boolean isDollar() {
        return this.symbol == '$';
    }
}
