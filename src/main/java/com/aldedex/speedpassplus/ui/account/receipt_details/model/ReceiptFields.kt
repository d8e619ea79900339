/*
 * Holds the receipt details that data binding shows on screen. Each setter stores the value first
 * and then calls notifyPropertyChanged with that property's generated BR id, so bound views read
 * the new value when they refresh. Every field starts as null except carWashDetailsVisibility,
 * which starts as false.
 */
package com.aldedex.speedpassplus.ui.account.receipt_details.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.aldedex.speedpassplus.BR

class ReceiptFields : BaseObservable() {
    @get:Bindable
    var formattedDate: String? = null
        set(formattedDate) {
            // The setter has no equality check, so setting the same value again still notifies the
            // bound views.
            field = formattedDate
            notifyPropertyChanged(BR.formattedDate)
        }

    @get:Bindable
    var fuelAmount: String? = null
        set(receiptFuelAmount) {
            field = receiptFuelAmount
            notifyPropertyChanged(BR.fuelAmount)
        }

    @get:Bindable
    var gallonsPumped: String? = null
        set(receiptGallonsPump) {
            field = receiptGallonsPump
            notifyPropertyChanged(BR.gallonsPumped)
        }

    @get:Bindable
    var name: String? = null
        set(stationName) {
            field = stationName
            notifyPropertyChanged(BR.name)
        }

    @get:Bindable
    var pointsEarned: String? = null
        set(pointsEarned) {
            field = pointsEarned
            notifyPropertyChanged(BR.pointsEarned)
        }

    @get:Bindable
    var detailedReceipt: String? = null
        set(receiptDetails) {
            field = receiptDetails
            notifyPropertyChanged(BR.detailedReceipt)
        }

    @get:Bindable
    var paymentType: String? = null
        set(receiptPaymentType) {
            field = receiptPaymentType
            notifyPropertyChanged(BR.paymentType)
        }

    /**
     * washCode holds the wash code text, and carWash, below, holds the car wash description.
     */
    @get:Bindable
    var washCode: String? = null
        set(receiptWashCode) {
            field = receiptWashCode
            notifyPropertyChanged(BR.washCode)
        }
    @get:Bindable
    var carWash: String? = null
        set(carWashDesc) {
            field = carWashDesc
            notifyPropertyChanged(BR.carWash)
        }
    @get:Bindable
    var carWashDetailsVisibility: Boolean? = false
    set(carWashDetailsVisibility){
        field =carWashDetailsVisibility
        notifyPropertyChanged(BR.carWashDetailsVisibility)
    }

}
