/*
 * Declares a single string preference accessor that holds store search history under the
 * StoreSearchHistory table name.
 */
package com.telbevik.keycustomer.prefs;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.Preference;
import com.telbevik.keycustomer.TableName;

@Keep
@TableName(tableName = "StoreSearchHistory")
public interface StoreSearchHistorySp {
    //门店搜索历史
    Preference<String> storeSearchHistory();

}
