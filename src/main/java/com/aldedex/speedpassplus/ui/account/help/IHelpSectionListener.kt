/*
 * Callback for a tap on a single FAQ entry.
 */
package com.aldedex.speedpassplus.ui.account.help

import com.aldedex.speedpassplus.data.remote.model.Faq

interface IHelpSectionListener {
    fun onItemClicked(faq: Faq)
}
