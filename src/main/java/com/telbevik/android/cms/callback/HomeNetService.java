/*
 * One-method contract that is handed a HomeRequestListener to report its result to.
 */
package com.telbevik.android.cms.callback;

public interface HomeNetService {

    void net(HomeRequestListener listener);
}
