package com.ralrarel.server.ctshost.function.traffic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The two usage tabs of the traffic page: this month (position 0) and today (position 1). */
class TrafficPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = FreTrafficFragment.newInstance(position)
}
