/*
 * Declares a single string preference accessor that holds purchase search history, grouped under
 * the PurchaseSearchHistory table name.
 */
package com.telbevik.keycustomer.prefs;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.Preference;
import com.telbevik.keycustomer.TableName;

@Keep
@TableName(tableName = "PurchaseSearchHistory")
public interface PurchaseSearchHistorySp {
    //进货搜索历史
    Preference<String> purchaseSearchHistory();

}
