/*
 * Closed set of apply-screen events: a details click carrying a preferred flag, a singleton web
 * success, and a web message that may be null.
 */
package com.p97.pelsania.more.ui.setting.wallets.citiapplyandbuy

sealed class CitiApplyScreenEvent {
    data class OnMoveToDetailsClicked(val isPreferred: Boolean) : CitiApplyScreenEvent()
    object SuccessFromWeb : CitiApplyScreenEvent()
    data class OnWebMessage(val message: String?) : CitiApplyScreenEvent()
}
