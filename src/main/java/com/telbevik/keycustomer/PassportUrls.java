/*
 * Collects the passport page addresses, each formed by appending a path to baseUrl.
 */
package com.telbevik.keycustomer;

public class PassportUrls {
    /**
     * Not final, so every URL below is computed once when the class initializes. Reassigning
     * baseUrl afterwards does not change them.
     */
    public static String baseUrl = "https://passport.example";

    public static final String passportEnterUrl = baseUrl + "/passport_enter";

    public static final String passportTelUrl = baseUrl + "/passport_tel";

    public static final String passportTelBindUrl = baseUrl + "/passport_tel_bind";

    public static final String passportCodeUrl = baseUrl + "/passport_code";

    public static final String flashCheckUrl = baseUrl + "/flashcheck";

    public static final String intoSdkUrl = baseUrl + "/intoSDK";

    public static final String leaveSdkUrl = baseUrl + "/leaveSDK";

    public static final String passportFailUrl = baseUrl + "/passport_fail";

    public static final String resultPageUrl = baseUrl + "/result_page";

    public static final String safeMessageUrl = baseUrl + "/safe_message";
}
