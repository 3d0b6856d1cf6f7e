/*
 * Defines a RecyclerView adapter base bound to ItemViewHolder2, whose subclasses must report
 * through hasContent whether they currently hold anything to show.
 */
package com.telbevik.keycustomer;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractItemAdapter extends RecyclerView.Adapter<ItemViewHolder2>{

    public abstract boolean hasContent();

    public class StateListener {
        public void onStateChanged(boolean hasContent) {
            throw null;
        }
    }
}
