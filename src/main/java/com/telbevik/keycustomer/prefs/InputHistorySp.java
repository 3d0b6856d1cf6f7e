/*
 * Declares a single string preference accessor for entered input text under the InputHistoryPrefs
 * table name.
 */
package com.telbevik.keycustomer.prefs;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.Preference;
import com.telbevik.keycustomer.TableName;

@Keep
@TableName(tableName = "InputHistoryPrefs")
public interface InputHistorySp {
    Preference<String> inputText();

}
