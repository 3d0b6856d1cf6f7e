/*
 * Carries a list of ItemState, a list of tags, an ActionState array, a label and a count across a
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order, and CREATOR
 * uses that constructor to rebuild instances.
 */
package com.telbevik.keycustomer;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressLint("BanParcelableUsage")
public final class ParcelPayload implements Parcelable
{
    public ParcelPayload()
    {
        items = null;
        tags = null;
        actions = null;
        count = 0;
        label = null;
    }

    @Override
    public int describeContents()
    {
        // Zero means no contents need special handling such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, int flags)
    {
        // Write order is items, tags, actions, label, count, and the constructor reads in exactly
        // this order; changing one side alone misaligns every later read.
        parcel.writeTypedList(items);
        parcel.writeStringList(tags);
        parcel.writeTypedArray(actions, flags);
        parcel.writeString(label);
        parcel.writeInt(count);
    }

    public ParcelPayload(final Parcel in)
    {
        items = in.createTypedArrayList(ItemState.CREATOR);
        tags = in.createStringArrayList();
        actions = in.createTypedArray(ActionState.CREATOR);
        label = in.readString();
        count = in.readInt();
    }

    public static final Parcelable.Creator<ParcelPayload> CREATOR = new Parcelable.Creator<ParcelPayload>(){

        @Override
        public ParcelPayload createFromParcel(Parcel parcel){
            return new ParcelPayload(parcel);
        }

        @Override
        public ParcelPayload[] newArray(int size){
            return new ParcelPayload[size];
        }
    };

    public ArrayList<ItemState> items;
    public ArrayList<String> tags;
    public ActionState[] actions;
    public String label = null;
    public int count;
}
