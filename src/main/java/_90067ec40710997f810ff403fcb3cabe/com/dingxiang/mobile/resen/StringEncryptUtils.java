/*
 * Passes its value and index, with a leading 0, straight to x.l and returns whatever that call
 * returns.
 */
package _90067ec40710997f810ff403fcb3cabe.com.dingxiang.mobile.resen;

import _90067ec40710997f810ff403fcb3cabe.com.dingxiang.mobile.annotation.JXCStub;

import com.security.inner._5b95dc9.x;

public class StringEncryptUtils {
    public StringEncryptUtils() {
    }

    @JXCStub
    public static Object _dx_data_decrypt(Object value, int index) {
        return x.l(0, value, index);
    }
}
