/*
 * Keeps an EditText and a LiveData keyword in two-way sync: the text watcher pushes user edits
 * into the keyword, and the keyword observer writes changes made by the page back into the field.
 * The fromKeyword flag is set while the observer writes, so that echo is not pushed back into the
 * LiveData, and the callback can tell the two sources apart. The constructor registers both
 * listeners, so call release when done.
 */
package com.telbevik.keycustomer;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 把搜索输入框和页面的关键词数据连在一起：输入时写入关键词，关键词被页面改动（如点历史词）时写回输入框；
 * 每次变化都告诉页面（changed 为 true 表示是页面改动的，不是用户输入）。
 */
public final class SearchController {
    public final EditText editText;
    public final MutableLiveData<String> keyword;
    public final SearchCallback callback;
    public final LifecycleOwner owner;
    private String lastText = "";
    /**
     * True only during the observer's setText, which runs the watcher synchronously before the
     * flag is cleared.
     */
    private boolean fromKeyword;

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = callback.toText(s);
            String old = lastText;
            lastText = text;
            // Skipping equal values avoids setting the LiveData again to a value it already holds.
            if (!fromKeyword && !TextUtils.equals(text, keyword.getValue())) {
                keyword.setValue(text);
            }
            callback.onSearchTextChanged(old, text, fromKeyword);
        }
    };

    private final Observer<String> keywordObserver = new Observer<String>() {
        @Override
        public void onChanged(String value) {
            // A null keyword clears the field; the equality check stops the observer from calling
            // setText again for the echo that comes back from the watcher.
            String text = value == null ? "" : value;
            if (!TextUtils.equals(text, editText.getText().toString())) {
                fromKeyword = true;
                editText.setText(text);
                fromKeyword = false;
            }
        }
    };

    public SearchController(LifecycleOwner owner, EditText editText, MutableLiveData<String> keyword, SearchCallback callback) {
        this.owner = owner;
        this.editText = editText;
        this.keyword = keyword;
        this.callback = callback;
        editText.addTextChangedListener(watcher);
        keyword.observe(owner, keywordObserver);
    }

    public void release() {
        editText.removeTextChangedListener(watcher);
        keyword.removeObserver(keywordObserver);
    }

    /**
     * 搜索页的回调。文本转换、提交搜索各页叫法不同，未覆写的名字转给另一个。
     */
    public interface SearchCallback {
        void onSearchTextChanged(String oldText, String text, boolean changed);

        /**
         * toText defaults to editableToString, which defaults to toString; overriding either one
         * changes the text that the controller uses.
         */
        default String toText(Editable editable) {
            return editableToString(editable);
        }

        default String editableToString(Editable editable) {
            return editable.toString();
        }

        /**
         * onSearchSubmit and onEditorSearch call each other by default, so an implementation must
         * override at least one of them, or calling either recurses until the stack overflows.
         */
        default void onSearchSubmit() {
            onEditorSearch();
        }

        default void onEditorSearch() {
            onSearchSubmit();
        }

        default String getSearchText() {
            return null;
        }
    }
}
