/*
 * Holds an email string that data binding can observe, notifying listeners each time the setter
 * assigns a value.
 */
package com.aldedex.speedpassplus.ui.account.updateEmailAddress.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class EmailField : BaseObservable() {
    @get:Bindable
    var email: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(15)
        }
}
