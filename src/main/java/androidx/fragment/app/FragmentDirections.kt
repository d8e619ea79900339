/*
 * Builds the navigation directions for the update-passcode action. The companion factory wraps a
 * string in a NavDirections whose arguments carry that string under the key "action".
 */
package androidx.fragment.app

import android.os.Bundle
import androidx.navigation.NavDirections
import com.aldedex.speedpassplus.R

class FragmentDirections private constructor() {
    private data class ActionPlaceholderToUpdatePasscode(val action: String) : NavDirections {
        override val actionId: Int = R.id.action_placeholder_to_update_passcode

        /**
         * A new Bundle is built on every read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("action", this.action)
                return result
            }
    }

    companion object {
        fun actionPlaceholderToUpdatePasscode(action: String): NavDirections =
            ActionPlaceholderToUpdatePasscode(action)
    }
}
