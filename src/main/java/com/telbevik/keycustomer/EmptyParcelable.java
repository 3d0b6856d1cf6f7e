/*
 * A remote object that carries no state across a Parcel: nothing is written, nothing is read, and
 * CREATOR builds a fresh empty instance.
 */
package com.telbevik.keycustomer;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptyParcelable extends RemoteObjects.BaseRemoteObject implements Parcelable {

    public EmptyParcelable() {

    }

    /**
     * Reads nothing, matching writeToParcel, so the parcel position is left unchanged.
     */
    public EmptyParcelable(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<EmptyParcelable> CREATOR = new Creator<EmptyParcelable>() {
        @Override
        public EmptyParcelable createFromParcel(Parcel in) {
            return new EmptyParcelable(in);
        }

        @Override
        public EmptyParcelable[] newArray(int size) {
            return new EmptyParcelable[size];
        }
    };
}
