/*
 * Stores the keywords from a response in SearchHistoryDb when ret equals 1; other results and
 * failures are ignored, though a null throwable on failure fails the parameter check.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;

import com.telbevik.keycustomer.net.result.SearchHistoryKeyWord;

public final class SearchHistoryCallback implements RequestCallback2<SearchHistoryKeyWord> {


    @Override
    public void onRequestOk(SearchHistoryKeyWord result) {
        if (result != null && result.getRet() == 1) {
            SearchHistoryDb sd = SearchHistoryDb.getInstance(MainApp.getInstance());
            sd.saveKeywords(result.getData());
        }
    }

    @Override
    public void onRequestFailure(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
    }

}
