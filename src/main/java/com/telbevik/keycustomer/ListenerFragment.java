/*
 * Base fragment holding an insertion-ordered set of selection-change listeners, so each listener
 * is kept once.
 */
package com.telbevik.keycustomer;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.OnSelectionChangedListener;

import java.util.LinkedHashSet;

public abstract class ListenerFragment<S> extends Fragment {
    public final LinkedHashSet<OnSelectionChangedListener<S>> listeners = new LinkedHashSet<>();

}
