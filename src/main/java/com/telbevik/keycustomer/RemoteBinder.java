/*
 * Wraps an IBinder. Equality and hash code delegate to the binder, so wrappers of equal binders
 * act as one map or set key.
 */
package com.telbevik.keycustomer;

import android.os.IBinder;

public class RemoteBinder implements ao {

    public final IBinder binder;

    public RemoteBinder(IBinder binder) {
        this.binder = binder;
    }

    @Override

    public boolean equals(Object other) {
        return other instanceof RemoteBinder && ((RemoteBinder) other).binder.equals(binder);
    }

    @Override

    public int hashCode() {
        return binder.hashCode();
    }

}
