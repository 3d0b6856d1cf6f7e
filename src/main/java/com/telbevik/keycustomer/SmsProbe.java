/*
 * Checks whether the SMS content provider answers a query: a non-null cursor is passed to
 * CursorReader.read, then closed, and the check passes; a null cursor fails it.
 */
package com.telbevik.keycustomer;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.Telephony;

public class SmsProbe implements ConditionChecker {

    public ContentResolver resolver;

    public SmsProbe(Context context) {
        this.resolver = context.getContentResolver();
    }

    @Override
    public boolean test() {
        String[] projection = {"_id", "address", "person", "body"};
        // Passes no selection, arguments or sort order, so the query covers every row the provider
        // exposes.
        Cursor query = this.resolver.query(Telephony.Sms.CONTENT_URI, projection, null, null, null);
        if (query != null) {
            try {
                ConditionChecker.CursorReader.read(query);
            } finally {
                query.close();
            }
            return true;
        }
        return false;
    }
}
