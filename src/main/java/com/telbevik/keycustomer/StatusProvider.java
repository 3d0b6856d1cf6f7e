/*
 * Supplies observable view state, a title and a colour for each state.
 */
package com.telbevik.keycustomer;

import androidx.lifecycle.LiveData;

public interface StatusProvider {

  LiveData<ViewState> getStateLiveData();

  String getTitle();

  int getColorFor(int state);

}
