/*
 * Shows a bottom sheet with one check row per shared filter option and sends the chosen ids to its
 * host. onAttach takes the host context as OnFilterListener, so that host must implement the
 * interface. Each row writes its checked flag straight into the ListFilters objects, so choices
 * stay set after the sheet closes. The submit button collects the checked ids into a set, hands
 * them to the listener and then dismisses the sheet.
 */
package com.aldedex.speedpassplus.ui.stationFinder.search.filter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.widget.CheckMark
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

class SearchFiltersBottomSheet : BottomSheetDialogFragment() {
    /**
     * Receives only the ids of checked filters, or an empty set when nothing is checked.
     */
    interface OnFilterListener {
        fun onFilterSubmitted(filterIds: Set<String>)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.include_search_filters_bottomsheet,
            container,
            false
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(context!!, R.style.BottomSheetDim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and outside taps do not close the sheet, so it is closed through the submit button,
        // which reports a result first.
        isCancelable = false
        // Rows follow the set's iteration order and start from the shared flags, so a reopened
        // sheet shows the earlier choices.
        ListFilters.filters.forEach { filter ->
            (requireView().findViewById(R.id.containerFilters) as LinearLayout).addView(
                CheckMark.Builder().init(context!!)
                    .setTitle(filter.name)
                    .setIsChecked(filter.isChecked)
                    .onClick { isChecked ->
                        filter.isChecked = isChecked
                    }
                    .build()
            )
        }
        (requireView().findViewById(R.id.showResults) as MaterialButton).setOnClickListener {
            filterListener.onFilterSubmitted(ListFilters.filters.filter { it.isChecked }
                .map { it.filterId }
                .toSet())
            dismiss()
        }
    }

    private lateinit var filterListener: OnFilterListener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context does not implement
        // OnFilterListener.
        filterListener = context as OnFilterListener
    }
}
