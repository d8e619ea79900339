/*
 * Shows one Announcement in a bottom sheet dialog that the user can close only through its primary
 * button. newInstance puts the announcement into the fragment arguments, onCreate reads it back,
 * onCreateView binds it into the inflated layout, and onViewCreated wires the button to dismiss.
 * Creating the fragment any other way leaves the arguments empty, so onCreate throws.
 */
package com.aldedex.speedpassplus.widget.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.model.Announcement
import com.aldedex.speedpassplus.databinding.AnnouncementBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

class AnnouncementBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(announcement: Announcement): AnnouncementBottomSheetFragment {
            val announcementFragment = AnnouncementBottomSheetFragment()
            val args = Bundle()
            // This key must match the one read in onCreate.
            args.putParcelable("ARG_ANNOUNCEMENTS", announcement)

            announcementFragment.arguments = args
            return announcementFragment
        }
    }


    lateinit var announcement: Announcement


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading from arguments rather than a field lets the announcement be restored when the
        // fragment is recreated.
        announcement = arguments?.getParcelable<Announcement>("ARG_ANNOUNCEMENTS")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = AnnouncementBottomSheetBinding.inflate(inflater, container, false)
        view.announcement = announcement
        return view.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(context!!, R.style.BottomSheetDim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This blocks back-press and outside-tap dismissal, leaving the button below as the only
        // exit.
        isCancelable = false
        /*Handle Primary action*/

        val primaryAction = requireView().findViewById<MaterialButton>(R.id.bsPrimaryButton)
        primaryAction.setOnClickListener {
            dismiss()
        }

    }
}
