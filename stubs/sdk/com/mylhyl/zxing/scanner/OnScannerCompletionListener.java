/*
 * Stand-in for com.mylhyl.zxing.scanner.OnScannerCompletionListener (mylhyl zxing scanner), which
 * can't be had: no registry serves it. Told of each decoded code.
 */
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
