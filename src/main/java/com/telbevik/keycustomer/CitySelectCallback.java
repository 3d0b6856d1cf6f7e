package com.telbevik.keycustomer;

import com.telbevik.keycustomer.ui.store.add.bean.AddStoreCity;

import java.util.List;

public interface CitySelectCallback {

   /**
    * The three lists are passed alongside any number of selected indices; the interface fixes
    * neither the count nor their meaning.
    */
   void dispatchCities(List<AddStoreCity> list1, List<AddStoreCity> list2, List<AddStoreCity> list3, int... index);

}
