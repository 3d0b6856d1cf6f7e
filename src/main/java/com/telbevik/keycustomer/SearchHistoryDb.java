/*
 * Keeps one list of search-history keyword beans as a JSON array under a single SharedPreferences
 * key. getInstance hands out one shared instance; save overwrites the whole list, getKeywords
 * parses it back, and clear removes the key so later reads return an empty list.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telbevik.keycustomer.net.result.SearchHistoryKeyWord;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史关键词的本地存储（SharedPreferences 中的一段 JSON）
 */
public final class SearchHistoryDb {
    private static final String PREFS = "search_history_db";
    private static final String KEY = "keywords";
    private static volatile SearchHistoryDb instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private SearchHistoryDb(Context context) {
        // Uses the application context, so the shared instance keeps no reference to the activity
        // or view that first asked for it.
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static SearchHistoryDb getInstance(Context context) {
        if (instance == null) {
            synchronized (SearchHistoryDb.class) {
                if (instance == null) {
                    instance = new SearchHistoryDb(context);
                }
            }
        }
        return instance;
    }

    /**
     * 用服务端返回的关键词替换本地记录
     */
    public void save(List<SearchHistoryKeyWord.DataBean> keywords) {
        // A null list is stored as an empty JSON array; apply writes to disk in the background
        // while the in-memory value changes at once, so getKeywords sees it immediately.
        prefs.edit().putString(KEY, gson.toJson(keywords == null ? new ArrayList<SearchHistoryKeyWord.DataBean>() : keywords)).apply();
    }

    public void saveKeywords(List<SearchHistoryKeyWord.DataBean> keywords) {
        save(keywords);
    }

    public void saveKeyWords(List<SearchHistoryKeyWord.DataBean> keywords) {
        save(keywords);
    }

    public List<SearchHistoryKeyWord.DataBean> getKeywords() {
        String json = prefs.getString(KEY, null);
        // No key yet, either never saved or cleared, yields a new empty list.
        if (json == null) {
            return new ArrayList<>();
        }
        List<SearchHistoryKeyWord.DataBean> list = gson.fromJson(json, new TypeToken<List<SearchHistoryKeyWord.DataBean>>() {
        }.getType());
        return list == null ? new ArrayList<SearchHistoryKeyWord.DataBean>() : list;
    }

    public void clear() {
        prefs.edit().remove(KEY).apply();
    }
}
