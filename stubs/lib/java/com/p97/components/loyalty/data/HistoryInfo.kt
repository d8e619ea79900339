// Stand-in for the P97 SDK's loyalty history entry, absent from the tree: the rewards activity list
// hands one on, and no compiled code reads a field.
package com.p97.components.loyalty.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class HistoryInfo : Parcelable
