/*
 * Holds four nullable text values for a card details screen as a data-binding observable. Each
 * setter stores the new value and then calls notifyPropertyChanged with that property's generated
 * BR id, so bound views re-read it through the getter.
 */
package com.aldedex.speedpassplus.ui.emr.emr_card_details.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.aldedex.speedpassplus.BR

class EMRCardDetailsFields : BaseObservable(){

    @get:Bindable
    var loyaltyDetailsCardNumber: String? = null
        set(loyaltyDetailsCardNumber) {
            field = loyaltyDetailsCardNumber
            // Notify only after the field is stored, so the bound getter returns the new value.
            // Setting an equal value still notifies.
            notifyPropertyChanged(BR.loyaltyDetailsCardNumber)
        }

    @get:Bindable
    var detailsCardPoint: String? = null
        set(detailsCardPoint) {
            field = detailsCardPoint
            notifyPropertyChanged(BR.detailsCardPoint)
        }

    @get:Bindable
    var toDayDate: String? = null
        set(toDayDate) {
            field = toDayDate
            notifyPropertyChanged(BR.toDayDate)
        }

    @get:Bindable
    var rewardsMessage: String? = null
    set(rewardsMessage) {
        field = rewardsMessage
        notifyPropertyChanged(BR.rewardsMessage)
    }
}
