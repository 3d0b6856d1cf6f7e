/*
 * Backs a list of suggestion words as a BaseAdapter whose rows are single TextViews. setWords
 * copies the given list into its own words list, and setKeyword stores the current input. Both
 * call notifyDataSetChanged so the list redraws. getView then colors the first place the keyword
 * occurs inside each word and leaves rows without a match plain.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联想词列表：每行一个联想词，其中与输入相同的部分高亮
 */
public class FuzzyWordAdapter extends BaseAdapter {
    public final Context context;
    /**
     * The adapter's own copy of the suggestions, changed only through setWords, so later changes
     * to the caller's list do not reach the adapter.
     */
    public final List<String> words = new ArrayList<>();
    public String keyword;

    public FuzzyWordAdapter(List<String> words, Context context) {
        this.context = context;
        setWords(words);
    }

    public void setWords(List<String> list) {
        words.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            words.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public String getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they stay the same only until the next setWords.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled row is reused only when it is a TextView, because each row is expected to
        // inflate to a single TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_popup_line, parent, false);
        String word = getItem(position);
        SpannableString text = new SpannableString(word);
        if (!TextUtils.isEmpty(keyword)) {
            // Only the first occurrence is highlighted. With keyword "米" and word "大米米粉", indexOf
            // gives 1 and the span covers [1, 2), so the second "米" stays plain.
            int start = word.indexOf(keyword);
            if (start >= 0) {
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#0DAF52")), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(text);
        return view;
    }
}
