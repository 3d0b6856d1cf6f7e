/*
 * Receives login results and updates to the set of available keys.
 */
package com.telbevik.keycustomer;

import java.util.Set;

public interface LoginStateListener {

    void onResultReceived(LoginState result);

    void onKeysUpdated(Set<String> availableKeys);
}
