/*
 * Process-wide store for environment configs: a list and the selected entry, kept in memory and
 * mirrored to SharedPreferences as Gson JSON. The constructor loads both once, and every mutating
 * method rewrites both keys through persist. All access is synchronized on the single instance.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 环境配置的存储（切换环境页面维护）。保存在 SharedPreferences 中：环境列表与当前选中的环境。
 * 没有选过环境时，当前环境的 env 为 0，由 UrlMap 取默认环境。
 */
public final class EnvDatabase implements EnvDao {
    private static final String PREFS = "env_database";
    private static final String KEY_LIST = "env_list";
    private static final String KEY_CURRENT = "env_current";

    private static volatile EnvDatabase instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private final List<EnvConfig> items = new ArrayList<>();
    private EnvConfig current;

    private EnvDatabase(Context context) {
        // The application context is used so the singleton holds no activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        List<EnvConfig> stored = gson.fromJson(prefs.getString(KEY_LIST, "[]"), new TypeToken<List<EnvConfig>>() {
        }.getType());
        // The default "[]" parses to an empty list; the null check covers a stored JSON null.
        if (stored != null) {
            items.addAll(stored);
        }
        // With no saved key the JSON string is null and Gson returns null, so nothing is selected.
        current = gson.fromJson(prefs.getString(KEY_CURRENT, null), EnvConfig.class);
    }

    public static EnvDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (EnvDatabase.class) {
                if (instance == null) {
                    instance = new EnvDatabase(context);
                }
            }
        }
        return instance;
    }

    public synchronized EnvConfig getCurrentEnv() {
        // Returns a fresh placeholder with env 0 when nothing is selected. The placeholder is not
        // stored, whereas current() returns null in that case.
        return current != null ? current : new EnvConfig("", 0, "");
    }

    public synchronized void setCurrentEnv(EnvConfig env) {
        current = env;
        persist();
    }

    public synchronized List<EnvConfig> getEnvList() {
        // Returns a copy, so callers cannot change the stored list.
        return new ArrayList<>(items);
    }

    @Override
    public synchronized List<EnvConfig> getItems() {
        return getEnvList();
    }

    @Override
    public synchronized void addItem(EnvConfig item) {
        items.add(item);
        persist();
    }

    @Override
    public synchronized EnvConfig current() {
        return current;
    }

    @Override
    public synchronized void removeItem(EnvConfig item) {
        // Removes only the first equal entry, since addItem allows duplicates; the selection is
        // cleared if it equals the removed item.
        items.remove(item);
        if (current != null && current.equals(item)) {
            current = null;
        }
        persist();
    }

    @Override
    public synchronized void selectItem(EnvConfig item) {
        setCurrentEnv(item);
    }

    @Override
    public synchronized void clear() {
        items.clear();
        current = null;
        persist();
    }

    private void persist() {
        // Rewrites both keys on every change. A null current is written as null, which removes
        // that key, and apply saves to disk asynchronously.
        prefs.edit()
                .putString(KEY_LIST, gson.toJson(items))
                .putString(KEY_CURRENT, current == null ? null : gson.toJson(current))
                .apply();
    }
}
