/*
 * Screen subclass that takes its tab items from the service registered under BigCustomersData and
 * the key bigcustomers. It also caches view lookups by id in a map that is created on first use.
 */
package com.telbevik.keycustomer.main;

import android.view.View;

import com.telbevik.keycustomer.BigCustomersData;
import com.telbevik.keycustomer.MainBaseActivity;
import com.telbevik.keycustomer.ServiceLocator;

import java.util.HashMap;
import java.util.List;

public final class MainActivityBigCustomers extends MainBaseActivity {
    public HashMap viewCache2;

    @Override
    public View findViewCached(int id) {
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }
        // A view found earlier comes back without a new lookup. An id whose lookup gave null is
        // stored as null, so it is looked up again on the next call.
        View cachedView = (View) this.viewCache2.get(Integer.valueOf(id));
        if (cachedView != null) {
            return cachedView;
        }
        View view = findViewById(id);
        this.viewCache2.put(Integer.valueOf(id), view);
        return view;
    }

    @Override
    public List<BigCustomersData.Item> createTabItems() {
        Object service = ServiceLocator.getService(BigCustomersData.class, "bigcustomers");
        return ((BigCustomersData) service).getItems();
    }
}
