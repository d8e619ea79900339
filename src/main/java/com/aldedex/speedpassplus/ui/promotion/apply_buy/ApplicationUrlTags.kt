/*
 * Markers searched for inside application URLs. Matching lowercases the URL first, so each tag is
 * written in lowercase.
 */
package com.aldedex.speedpassplus.ui.promotion.apply_buy

enum class ApplicationUrlTags(val tag: String) {
    APPLY("#apply"),
    KIQ("#kiq"),
    Opt("#opt"),
    TIMEOUT("#timeout"),
    ERROR("#error"),
    ERROR_MULTI_TAB("#errormultitab"),
    DECISION_APPROVE("#decisionapprove"),
    DECISION_PENDING("#decisionpending"),
    DECISION_DECLINE("#decisiondecline"),
    PROCESSING("#processing"),
    FINISHED("exxon-api")
}
