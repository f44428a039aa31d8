/*
 * Top clock panel that places the logo and date views under the status bar and hides or shows the
 * logo by policy. Each one-second tick from the base class rewrites the time line as the AM/PM
 * label before the time, e.g. "下午 14:05", and fills the date and weekday line.
 */
package com.ralrarel.server.ctshost.function.god

import android.annotation.SuppressLint
import android.view.View
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseViewModel
import com.ralrarel.server.ctshost.databinding.FreFragmentGod2TopBinding

class FreGod2TopFragment : FreBaseGodFragment<FreBaseViewModel, FreFragmentGod2TopBinding>() {

    override fun initView() {
        fixSystemBar(arrayOf<View>(binding.tvLogo, binding.tvWeakDate, binding.tvDateUnit))
        fixLogoStatus(binding.tvLogo)
    }

    @SuppressLint("SetTextI18n")
    override fun onTimeChange() {
        val todayTime = getTodayTime()
        binding.tvDateUnit.text = "${todayTime.second} ${todayTime.first}"
        val weakTime = getWeakTime()
        // The date and weekday are separated by two spaces.
        binding.tvWeakDate.text = "${weakTime.first}  ${weakTime.second}"
    }

    override fun getBindLayoutId(): Int {
        return R.layout.fre_fragment_god_2_top
    }

    override fun getViewModelClass(): Class<FreBaseViewModel> {
        return FreBaseViewModel::class.java
    }
}
