/*
 * Supplies the pager's pages, creating a new GetStartedFragment for each requested position.
 */
package com.aldedex.speedpassplus.ui.login.getstarted.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.aldedex.speedpassplus.ui.login.getstarted.GetStartedFragment

class GetStartedPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return GetStartedFragment.newInstance(position)
    }

    override fun getCount(): Int {
        // This count of three matches the three illustration cases in GetStartedFragment.
        return 3
    }
}
