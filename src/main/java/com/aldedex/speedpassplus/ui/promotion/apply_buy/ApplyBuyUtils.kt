/*
 * Maps an application URL to a SmartCardStatus by the tag it contains.
 */
package com.aldedex.speedpassplus.ui.promotion.apply_buy

import com.aldedex.speedpassplus.data.remote.model.SmartCardStatus

/**
 * The first match wins, and null or unmatched URLs give EXPIRED. For example, a URL containing
 * both "#kiq" and "#decisiondecline" yields PENDING.
 */
fun getSmartCardStatusFromUrl(url: String?): SmartCardStatus = when {
    url == null -> SmartCardStatus.EXPIRED
    url.lowercase().contains(ApplicationUrlTags.DECISION_APPROVE.tag) -> SmartCardStatus.APPROVED
    url.lowercase().contains(ApplicationUrlTags.DECISION_PENDING.tag) || url.lowercase()
        .contains(ApplicationUrlTags.KIQ.tag) -> SmartCardStatus.PENDING
    url.lowercase().contains(ApplicationUrlTags.DECISION_DECLINE.tag) -> SmartCardStatus.DECLINED
    else -> SmartCardStatus.EXPIRED
}
