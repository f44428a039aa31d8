/*
 * Connects the main activity's bottom navigation bar to its ViewPager2 and reports tab changes.
 * init must run before any other method because it fills the lateinit binding and activity and
 * reads the verified state once. In the verified state the bar is hidden and the adapter has one
 * page; otherwise it shows two. Selecting a different item switches the pager without animation,
 * sends that tab's analytics event, and passes the position and this helper, as an IntFilter, to
 * every registered listener.
 */
package com.ralrarel.server.ctshost.function.main

import android.view.MenuItem

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrarel.server.ctshost.App
import com.ralrarel.server.ctshost.databinding.FreActivityMainBinding
import com.ralrarel.server.ctshost.function.news.FreInformationFragment

import shared.sdk.stats.AnalyticsTracker
import app.signal2.ViewUtils.Helper.hide
import app.signal2.ViewUtils.Helper.show
import app.signal.ui.IntFilter

class FreMainBottomHelper:IntFilter{

    private lateinit var mBinding: FreActivityMainBinding
    private lateinit var mActivity: FreMainActivity

    /**
     * This value is read once in init and drives both the bar's visibility and the adapter's page
     * count; later changes are not picked up unless init runs again.
     */
    private var isVerify:Boolean = false

    private val listeners = arrayListOf<(position: Int,helper:IntFilter)->Unit>()
    fun init(binding: FreActivityMainBinding , activity: FreMainActivity){
        this.mBinding = binding
        this.mActivity = activity
        this.isVerify = App.isVerifiedState()

        // Swiping is disabled, so pages change only through the navigation listener below.
        binding.viewPager.isUserInputEnabled = false
        setupViews()
    }

    fun setupViews(){
        // A null tint list keeps the menu icons' own colours instead of tinting them.
        mBinding.navigation.itemIconTintList = null
        if (isVerify){
            mBinding.navigation.hide()
            mBinding.vBottomSplit.hide()
        }else{
            mBinding.navigation.show()
            mBinding.vBottomSplit.show()
        }

        mBinding.viewPager.adapter = MainNavigationAdapter(mActivity.supportFragmentManager, mActivity.lifecycle,isVerify)
        mBinding.navigation.setOnNavigationItemSelectedListener {
            onBottomNavItemSelected(it)
        }
    }

    fun onBottomNavItemSelected(item:MenuItem): Boolean {
        // The index is the item's position among the menu's children, so the menu order must match
        // the adapter's page order.
        val index = mBinding.navigation.findMenuItemIndex(item);

        // Reselecting the current tab skips tracking and listener calls but still returns true.
        if (mBinding.viewPager.currentItem != index) {
            mBinding.viewPager.setCurrentItem(index,false)
            trackTabClick(index)
            notifyTabSelected(index,this)
        }
        return true
    }

    fun trackTabClick(position:Int){
        (mBinding.viewPager.adapter as MainNavigationAdapter).trackClickEvent(position)
    }

    /**
     * Only position 0, the page createFragment fills with FreToolManagerFragment, is accepted.
     */
    override fun accept(value: Int): Boolean {
        return value == 0
    }

    /**
     * 底部添加监听
     */
    fun addListener(listener:((position: Int,helper:IntFilter)->Unit)?){
        if (listener != null) {
            listeners.add(listener)
        }
    }

    fun notifyTabSelected(position: Int,helper:IntFilter){
        // Listeners run in the order they were added, on the caller's thread.
        listeners.forEach {
            it.invoke(position,helper)
        }
    }

    fun BottomNavigationView.findMenuItemIndex(menuItem: MenuItem):Int{
        return this.menu.children.indexOf(menuItem)
    }

    inner class MainNavigationAdapter(manger:FragmentManager,lifecycle: Lifecycle,private val isVerify: Boolean):FragmentStateAdapter(manger,lifecycle){
        /**
         * This array both names each page's analytics event and sets the page count: one page when
         * verified, two otherwise.
         */
        private val tdEvent :Array<String> = if (isVerify){
            arrayOf(
                "event_home_tab_click")
        }else{
            arrayOf(
                "event_home_tab_click",
                "event_video_tab_click")
        }
        /**
         * Position 1 and any other position both produce FreInformationFragment.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position){
                0 ->{
                    FreToolManagerFragment()
                }
                1 ->{
                    FreInformationFragment()
                }
                else ->{
                    FreInformationFragment()
                }
            }
        }

        override fun getItemCount(): Int {
            return tdEvent.size
        }

        fun trackClickEvent(position :Int){
            // Positions at or beyond the page count are ignored; in the verified state only
            // position 0 is tracked.
            if (position >= itemCount) return
            AnalyticsTracker.trackEvent(tdEvent[position])
        }

        override fun onBindViewHolder(
            holder: FragmentViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
