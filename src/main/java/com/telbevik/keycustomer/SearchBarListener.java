package com.telbevik.keycustomer;

/**
 * 搜索页：键盘上点“搜索”时由 SearchEditorActionListener 回调
 */
public interface SearchBarListener extends SearchController.SearchCallback {
}
