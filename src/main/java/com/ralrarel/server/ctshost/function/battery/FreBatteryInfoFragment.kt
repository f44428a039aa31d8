/*
 * Shows the battery scan result and sends the user on to either the finish page or the
 * optimization page. initView reads BatteryPrefs once to set isInCd, and that flag picks the
 * bottom button's label and target. loadData forwards monitor readings to the shared
 * FreBatteryViewModel. That view model posts the info list, the level and the prolong text back to
 * the observers set up in initObserver, which fill the recycler, the animation and the text views.
 * isInCd is set in initView and read by initBottom, resetContent and the prolong-time observer, so
 * those reads expect initView to have run first.
 */
package com.ralrarel.server.ctshost.function.battery

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseParentVMFragment
import com.ralrarel.server.ctshost.databinding.FreFragmentBatteryInfoBinding
import lib.mobile.android.app.info.device.battery.BatteryModel
import battery.prefs.BatteryPrefs
import lib.sdk.util.DisplayUtils
import shared.sdk.stats.AnalyticsTracker
import app.signal2.ViewUtils.Helper.show
import lib.module.app.main.util.text.appendWithSpans

class FreBatteryInfoFragment :
    FreBaseParentVMFragment<FreBatteryViewModel, FreBatteryViewModel, FreFragmentBatteryInfoBinding>() {

    private val mAdapter = FreBatteryInfoAdapter()

    /**
     * Stays false until initView copies the result of wasCheckedRecently into it.
     */
    private var isInCd = false

    /**
     * Both branches log the same click event; only the label and the navigation call differ.
     */
    private fun initBottom() {
        if (isInCd){
            binding.tvBottom.setText(R.string.h_s_s_b_i_nv)
            binding.tvBottom.setOnClickListener {
                AnalyticsTracker.track("event_battery_saving_scan_click")
                activityViewModel.toFinishPage()
            }
        }else{
            binding.tvBottom.setText(R.string.h_s_s_b_i_s)
            binding.tvBottom.setOnClickListener {
                AnalyticsTracker.track("event_battery_saving_scan_click")
                activityViewModel.toOptPage()
            }
        }
    }

    private fun initRecyclerView() {
        binding.recycler.adapter = mAdapter
    }

    private fun resetContent(progress: Int) {
        // Returns without changing the text when the fragment has no context.
        val context = context ?: return
        if (isInCd) {
            val spanStr = SpannableStringBuilder("当前电量：")
            // Appends the level enlarged to dp_34 and in bold, so a level of 73 reads as the
            // label, a large bold "73", then "%".
            spanStr.appendWithSpans(
                "$progress",
                arrayOf<Any>(
                    AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.dp_34)),
                    StyleSpan(Typeface.BOLD)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanStr.append("%")
            binding.tvContent.text = spanStr
        } else {
            // The progress value is ignored in this branch.
            binding.tvContent.text = "电池状态：待优化"
        }
    }

    override fun initObserver() {
        super.initObserver()
        activityViewModel.mBatteryInfo.observe(this) {
            // An empty list is skipped, so the recycler keeps the visibility its layout gives it.
            if (it.isNotEmpty()) {
                binding.recycler.show()
                mAdapter.setNewData(it)
            }
        }
        activityViewModel.mBatteryProgress.observe(this) {
            // Maps the 0–100 level onto the animation's 0–1 range, e.g. 73 becomes 0.73.
            binding.lottie.progress = it / 100f
            resetContent(it)
        }
        activityViewModel.mOptProlongTimeContent.observe(this) {
            // The prolong-time text only appears when no recent check was recorded.
            if (!isInCd)
                binding.tvProlongTime.apply {
                    show()
                    text = it
                }
        }
    }

    override fun initView() {
        val context = context ?: return
        isInCd = BatteryPrefs.instance.wasCheckedRecently(context)
        AnalyticsTracker.track("event_battery_saving_scan_result")
        initBottom()
        initRecyclerView()
        // The cast requires the animation view to sit directly in a ConstraintLayout.
        val lp = binding.lottie.layoutParams as ConstraintLayout.LayoutParams
        // Push the animation below the status bar.
        lp.topMargin += (DisplayUtils.getStatusBarHeight(requireContext()) +
                resources.getDimension(R.dimen.dp_24)).toInt()
        binding.lottie.layoutParams = lp
    }

    override fun loadData() {
        super.loadData()
        // Every reading is forwarded, but the view model only uses the first one.
        BatteryModel.Monitor.getInstance().batteryInfo.observe(this) {
            activityViewModel.onBatteryInfoChange(it)
        }
    }

    override fun getBindLayoutId(): Int = R.layout.fre_fragment_battery_info

    override fun getViewModelClass(): Class<FreBatteryViewModel> =
        FreBatteryViewModel::class.java

    override fun getParentViewModelClass(): Class<FreBatteryViewModel> =
        FreBatteryViewModel::class.java
}
