/*
 * Callback for province, city and district choices: a selection flows from onCitySelected through
 * dispatchCities to onCityDataLoaded, so implementers supply only onCityDataLoaded and may
 * override dispatchCities to change that routing.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.ui.store.add.bean.AddStoreCity;

import java.util.List;

public interface CitySelectCallback {

   default void dispatchCities(List<AddStoreCity> list1, List<AddStoreCity> list2, List<AddStoreCity> list3, int... index) {
      onCityDataLoaded(list1, list2, list3, index);
   }

   /**
    * 选完省、市、区后由选择框回调
    */
   default void onCitySelected(List<AddStoreCity> list1, List<AddStoreCity> list2, List<AddStoreCity> list3, int... index) {
      dispatchCities(list1, list2, list3, index);
   }

   void onCityDataLoaded(List<AddStoreCity> list1, List<AddStoreCity> list2, List<AddStoreCity> list3, int... index);

}
