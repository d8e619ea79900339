package com.aldedex.speedpassplus.data.remote.model

/**
 * One question of the help section (HelpSqlAdapterV2.getFaqs): its group (type), the question
 * and the answer. Read with Gson, so the names follow the JSON keys.
 */
data class Faq(
    var faqId: String? = null,
    var type: String? = null,
    var question: String? = null,
    var answer: String? = null
)
