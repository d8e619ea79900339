/*
 * Holds rewards points and user name as bindable strings; each setter stores the value, then calls
 * notifyPropertyChanged with its own integer so that bound views refresh.
 */
package com.aldedex.speedpassplus.ui.rewardsCenter.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class RewardsFields : BaseObservable() {
    @get:Bindable
    var rewardsPoints: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(43)
        }

    @get:Bindable
    var userName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(50)
        }
}
