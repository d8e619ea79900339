/*
 * Holds string constants used as event attribute values: two action words and four enrollment
 * stage labels.
 */
package com.pelsania.speedpassplus.lib.analytics;

public class TuneEventAttributes {
    public static final String ADD = "add";
    public static final String GET = "get";

    public static final String PENDING = "pending";
    public static final String APPROVED = "approved";
    public static final String DECLINED = "declined";
    public static final String FINISH_ENROLLMENT = "finish-enrollment";
}
