/*
 * Shows a full-screen list of in-store offers that arrive in the launching Intent under
 * ARG_OFFERS. Tapping a row opens that offer's detail bottom sheet.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.fueling.cstore

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.ui.promotion.Offer
import com.aldedex.speedpassplus.ui.promotion.OfferAdapter
import com.aldedex.speedpassplus.ui.promotion.OfferBottomSheet
import com.aldedex.speedpassplus.util.convertDpToPx
import com.aldedex.speedpassplus.widget.VerticalMarginItemDecoration
import kotlinx.android.synthetic.main.activity_cstore.*

const val ARG_OFFERS = "ARG_OFFERS"

class CStoreActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cstore)

        setSupportActionBar(toolbar)
        toolbarTitle.text = getString(R.string.in_store_offers)

        // If the extra is absent, getParcelableArrayListExtra returns null, and the fallback gives
        // the adapter an empty list instead.
        val offers = intent.getParcelableArrayListExtra<Offer>(ARG_OFFERS) ?: listOf()
        val adapter = OfferAdapter(offers, ::onOfferClicked)

        with(recyclerView) {
            // Tells RecyclerView that adapter changes do not resize the list itself, so it can
            // skip re-measuring.
            setHasFixedSize(true)
            // Adds 20dp of vertical spacing, converted to pixels for this screen's density.
            addItemDecoration(
                VerticalMarginItemDecoration(
                    convertDpToPx(
                        this@CStoreActivity,
                        20.0f
                    )
                )
            )
            this.adapter = adapter
        }

    }

    private fun onOfferClicked(offer: Offer) {
        val bottomSheet = OfferBottomSheet.newInstance(offer, true)
        bottomSheet.show(supportFragmentManager, null)
    }

    /**
     * Ends this screen and returns to the one that launched it. The View parameter is ignored.
     */
    fun backButtonPressed(view: View) {
        finish()
    }
}
