/*
 * Factory that forwards both parameters to SearchWordFragment.newInstance.
 */
package com.telbevik.keycustomer;

import androidx.fragment.app.Fragment;

/**
 * 搜索页的搜索词（历史、热词、联想）页面
 */
public class FragmentUtils {

    public static Fragment newInstance(String param1, String param2) {
        return SearchWordFragment.newInstance(param1, param2);
    }
}
