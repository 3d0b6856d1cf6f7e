/*
 * Handles a tap on the store guide entry: it sends a click tracking event for the tapped view,
 * then asks the IKeyCustomerStore service for its add-store guide.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import android.view.View;

import com.telbevik.keycustomer.router.store.IKeyCustomerStore;

@Metadata

public final class AddStoreGuideClickListener implements View.OnClickListener {
    public static final AddStoreGuideClickListener INSTANCE = new AddStoreGuideClickListener();

    public final void onClick(View it) {
        ClickTrackEvent createClickEvent = TrackHelper.createClickEvent(it);
        createClickEvent.setSpm("n.3927.7810.0");
        createClickEvent.send();
        Object createDefault = ServiceLocator.createDefault(IKeyCustomerStore.class);
        // If no store service is registered, this throws a NullPointerException and addStoreGuide
        // is never called.
        if (createDefault == null) {
            Intrinsics.throwNpe();
        }
        ((IKeyCustomerStore) createDefault).addStoreGuide();
    }


}
