/*
 * Receives the clicked View, so one method can serve every reason button.
 */
package deleteaccount

import android.view.View

/**
 * Called by the reason radio buttons of FragmentDeleteAccountReasonBinding.
 */
interface ReasonClickListener {
    fun onReasonClicked(view: View)
}
