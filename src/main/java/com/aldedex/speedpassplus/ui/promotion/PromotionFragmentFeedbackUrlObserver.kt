/*
 * Turns each URL emitted for the promotion screen into a leave-the-app prompt, and on Yes into an
 * ACTION_VIEW intent for another app.
 */
package com.aldedex.speedpassplus.ui.promotion

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity

/**
 * Observer for a URL; it asks for confirmation before opening that URL outside the app.
 */
internal class PromotionFragmentFeedbackUrlObserver<T>(private val fragment: PromotionFragment) : Observer<String?> {
    /**
     * Each non-null emission opens a new sheet, so the same URL emitted again asks again.
     */
    override fun onChanged(url: String?) {
        // A null URL shows nothing.
        url?.let {
            // activity is null once the fragment is detached, and then nothing is shown. Inside
            // the block, packageManager and startActivity belong to that activity, and Uri.parse
            // does not validate the string, so a malformed URL simply resolves to no app.
            fragment.activity?.apply {
                // The Yes action only runs after the user confirms in the bottom sheet.
                fragment.baseActivity.showDefaultBottomSheetFragment(
                    title = fragment.getString(R.string.you_are_leaving_app),
                    content = fragment.getString(R.string.survey_description_bottom_sheet_leave),
                    positiveButtonText = fragment.getString(R.string.yes),
                    negativeButtonText = fragment.getString(R.string.no),
                    clickAction = {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        if (intent.resolveActivity(packageManager) != null) {
                            // Started only when some app resolves ACTION_VIEW for the URL, so an
                            // unhandled link is skipped instead of throwing.
                            startActivity(intent)
                        }
                    }
                )
            }
        }
    }
}
