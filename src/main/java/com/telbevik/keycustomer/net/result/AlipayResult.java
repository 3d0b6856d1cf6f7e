/*
 * Parses the raw string Alipay returns into its status, result and memo parts. It splits on
 * semicolons and, for each key, takes the text between that key's opening brace and the last
 * closing brace. Empty or null input leaves all three fields null.
 */
package com.telbevik.keycustomer.net.result;

import android.text.TextUtils;

/**
 * 支付宝 PayTask.pay 的返回串：resultStatus={9000};result={...};memo={...}
 */
public class AlipayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = gatValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = gatValue(resultParam, "memo");
            }
        }
    }

    private static String gatValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        // Returns an empty string when the prefix is missing or no closing brace follows it. For
        // "memo={ok}", start is 0, the prefix length is 6 and end is 8, which gives "ok".
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
