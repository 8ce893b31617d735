/*
 * Holds HTTP-related constants: a status code, a business result code, an intent action string and
 * a header name.
 */
package com.allarel.dawn.aigc.base.http;

public class HttpConst {
    public static final int HTTP_ERROR_429 = 429;
    public static final int CODE_MEMBER_RIGHT_OVERTIME = 607;
    public static final String INTENT_MEMBER_OVERTIME_ACTION = "intent.member.over.time";
    public static final String HEADER_CUSTOM_TOKEN = "custom-token";
}
