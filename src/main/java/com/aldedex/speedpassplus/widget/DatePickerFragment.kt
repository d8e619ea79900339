/*
 * A dialog fragment that shows a date picker preset from a date string given to newInstance, and
 * passes the chosen date to the callback set with setOnDateSelected. The default date is parsed as
 * month-day-year. If it cannot be parsed, the picker opens on January 1 of the year YEARS_BACK
 * years before the current one. The picker's zero-based month is made one-based before the
 * callback runs.
 */
package com.aldedex.speedpassplus.widget

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.aldedex.speedpassplus.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    /**
     * Kept only as a field, not in the arguments bundle; onDateSet does nothing when it is null.
     */
    private var onDataSelectedCallback: ((Int, Int, Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val (year, month, day) = getDefaultDate()

        return DatePickerDialog(activity!!, R.style.Widget_Exxon_DatePicker, this, year, month, day)
    }

    private fun getDefaultDate(): Triple<Int, Int, Int> {
        return try {
            val defaultDate = arguments?.getString(ARG_DEFAULT_DATE, "") ?: ""
            val calendar = Calendar.getInstance()
            // An empty or badly formed string makes parse throw ParseException, which leads to the
            // fallback date below.
            val date = SimpleDateFormat("MM-dd-yyyy", Locale.US).parse(defaultDate)
            if (date != null) {
                calendar.time = date
            }

            // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects.
            Triple(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
        } catch (e: ParseException) {
            Triple(Calendar.getInstance().get(Calendar.YEAR) - YEARS_BACK, Calendar.JANUARY, DAY_OF_MONTH)
        }
    }

    fun setOnDateSelected(callback: ((Int, Int, Int) -> Unit)) {
        onDataSelectedCallback = callback
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // For example, picking March gives month 2 from the picker and passes 3 to the callback.
        onDataSelectedCallback?.invoke(year, month + 1, day)
    }

    companion object {
        private const val ARG_DEFAULT_DATE = "arg.default.date"

        fun newInstance(defaultDate: String): DatePickerFragment {
            val fragment = DatePickerFragment()
            val args = Bundle()
            args.putString(ARG_DEFAULT_DATE, defaultDate)
            fragment.arguments = args

            return fragment
        }
    }
}
