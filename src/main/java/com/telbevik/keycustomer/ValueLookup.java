package com.telbevik.keycustomer;

public interface ValueLookup {

    /**
     * Looks up a value by string key; behaviour for an absent key is left to implementations.
     */
    public Object lookup(String key);

}
