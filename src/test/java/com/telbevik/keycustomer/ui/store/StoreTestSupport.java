/*
 * View-tree and server-state helpers for the store tests. They search a view hierarchy for text
 * recursively, read an uploaded picture back by its URL, add a receiver to the session's store,
 * and lay out a RecyclerView so that a row's view holder exists.
 */
package com.telbevik.keycustomer.ui.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telbevik.keycustomer.MallSessionRule;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StoreArea;

/**
 * 门店测试用：视图树里的文字
 */
public final class StoreTestSupport {
    private StoreTestSupport() {
    }

    /** 视图树中所有 TextView 的文字 */
    public static List<String> texts(View view) {
        // Pre-order: a view's own text comes before its children's, so the list follows the
        // hierarchy from top to bottom.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** 视图树中文字为 text 的第一个视图 */
    public static View withText(View view, String text) {
        // Matches the whole text through toString; the first match in depth-first order wins, and
        // null is returned when nothing matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 读回服务端给出的图片地址上的内容 */
    public static byte[] fetch(String url) throws java.io.IOException {
        // try-with-resources closes the stream even when reading fails.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** 门店再添一个收货人（非默认）：第一个收货人的副本，换上 id 与姓名 */
    public static StoreArea.Store addReceiver(MallSessionRule session, String id, String name) {
        // Uses the store of the logged-in company, which needs at least one receiver; Gson's
        // deepCopy keeps the new receiver's edits off the first one.
        StoreArea.Store store = StoreArea.storeOf(session.server.state, session.login.getCOMPANY_INFO().getCompany_id());
        JsonObject other = store.receivers.get(0).deepCopy();
        other.addProperty("id", id);
        other.addProperty("name", name);
        other.addProperty("is_default", "0");
        store.receivers.add(other);
        return store;
    }

    /** 列表第 position 行的视图（先让列表排好版） */
    public static View row(RecyclerView list, int position) {
        // measure and a fixed 1080x4000 layout create the view holders; a position outside the
        // laid-out rows gives a null holder, and itemView then throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
