/*
 * Collects package-to-installed flags in insertion order and renders them as a comma-joined
 * report. Re-adding a package replaces its flag but keeps its first position, e.g. add(a,true),
 * add(b,false), add(a,false) gives "a=0,b=0".
 */
package com.telbevik.keycustomer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 启动时上报的本机应用安装情况：包名 -> 是否安装，按加入顺序拼成 "包名=1,包名=0"
 */
public final class InstalledAppsReport {
    private final Map<String, Boolean> apps = new LinkedHashMap<>();

    public void add(String packageName, boolean installed) {
        apps.put(packageName, installed);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Boolean> e : apps.entrySet()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(e.getKey()).append('=').append(e.getValue() ? 1 : 0);
        }
        return sb.toString();
    }
}
