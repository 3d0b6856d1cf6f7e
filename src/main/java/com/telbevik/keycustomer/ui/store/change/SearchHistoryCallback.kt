/*
 * Request callback for a SearchHistoryKeyWord response. A non-null result with ret 1 has its data
 * saved to SearchHistoryDb, and failures are dropped without notice.
 */
package com.telbevik.keycustomer.ui.store.change

import com.telbevik.keycustomer.MainApp
import com.telbevik.keycustomer.RequestCallback2
import com.telbevik.keycustomer.SearchHistoryDb
import com.telbevik.keycustomer.net.result.SearchHistoryKeyWord

class SearchHistoryCallback : RequestCallback2<SearchHistoryKeyWord> {
	override fun onRequestOk(t: SearchHistoryKeyWord?) {
		if (t != null && t.ret == 1) {
			SearchHistoryDb.getInstance(MainApp.getInstance()).save(t.data)
		}
	}

	override fun onRequestFailure(t: Throwable) {
	}

}
