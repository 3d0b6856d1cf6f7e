/*
 * Declares a single boolean preference accessor, isVertifyShowGuide, under the VertifyPrefs table
 * name.
 */
package com.telbevik.keycustomer.prefs;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.Preference;
import com.telbevik.keycustomer.TableName;

@Keep
@TableName(tableName = "VertifyPrefs")
public interface VertifySp {
    Preference<Boolean> isVertifyShowGuide();

}
