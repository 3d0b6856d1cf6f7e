/*
 * Declares four string preference accessors for advert ids and advert JSON, grouped under the
 * AdvertPrefs table name and kept through code shrinking.
 */
package com.telbevik.keycustomer.prefs;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.Preference;
import com.telbevik.keycustomer.TableName;

@Keep
@TableName(tableName = "AdvertPrefs")
public interface AdvertSp {
    //启屏广告id
    Preference<String> mainAdvertId();

    Preference<String> dialogAdvertJson();

    Preference<String> adIds();

    Preference<String> mainAdvertJson();
}
