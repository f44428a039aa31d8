/*
 * A screen where the user types an 11-character phone number and sees its region and carrier,
 * looked up through FrePhoneNumberViewModel. Each time the activity starts with an empty field, a
 * delayed clipboard check may surface a tappable hint that fills the field. The action button is
 * enabled only once the field reaches MAX_PHONE_NUMBER characters, and the Enter key triggers it
 * too. A bottom native ad goes into adLayout and is torn down through closeAndRecycleAd on
 * dislike, dismissal, reload or destroy. Back navigation loads a cached back ad and finishes from
 * its callback.
 */
package com.ralrarel.server.ctshost.function.phonenumber

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseTaskRunActivity
import com.ralrarel.server.ctshost.databinding.FreActivityPhoneNumberLayoutBinding
import app.signal2.ViewUtils
import ad.wrapper.AdScene
import ad.wrapper.PageAdManager
import app.signal2.ViewUtils.Helper.hide
import app.signal2.ViewUtils.Helper.show
import ads.core.AdsExtensions
import ads.core.AdsHandle
import ads.core.AdsLoadCallback
import ads.core.AdsSdk
import ads.core.ViewAds
import shared.sdk.stats.AnalyticsParams
import shared.sdk.stats.AnalyticsTracker
import lib.sdk.util.DisplayUtils
import lib.app.core.main.ui.ActivitySetup

class FrePhoneNumberActivity :
    FreBaseTaskRunActivity<FrePhoneNumberViewModel, FreActivityPhoneNumberLayoutBinding>() {

    override fun getMAdsPage() = AdScene.PHONE_NUMBER
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the native ad currently placed in adLayout so it can be recycled later; null when no
     * ad is shown.
     */
    private var expressAdsCache: ViewAds? = null // 信息流广告

    override fun getTaskFinishRunnableInfo(context: Context): FreBaseTaskRunActivity.RunnableInfo {
        // Supplies an empty runnable with a 0 ms delay, tagged with this page's key.
        return FreBaseTaskRunActivity.RunnableInfo({}, 0L, "mobile_number_query_page")
    }

    override fun getBindLayoutId(): Int {
        return R.layout.fre_activity_phone_number_layout
    }

    override fun getViewModelClass(): Class<FrePhoneNumberViewModel> {
        return FrePhoneNumberViewModel::class.java
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        super.initObserver()
        // Only non-null values reveal the hint, so it stays hidden until postFillClipboardContent
        // finds a qualifying number.
        viewModel.mClipboardPhone.observe(this) {
            it?.let {
                binding.tvProlongTime.show()
                binding.tvProlongTime.text = "点击输入：${it}"
            }
        }
    }

    override fun initView() {
        initLayout()
        initLayoutListener()
        viewModel.loadStandaloneAd(getMAdsPage().getResultInsert(), this, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.releaseData()
        closeAndRecycleAd()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        // Waits 600 ms after every start, and skips the clipboard check if the user has already
        // typed something.
        binding.root.postDelayed({
            if (binding.etPhoneText.text.isEmpty()) {
                viewModel.postFillClipboardContent()
            }
        }, 600)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Enter only acts while the button is enabled, meaning 11 characters are present; the
        // event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_ENTER && binding.tvActionBut.isEnabled) {
            binding.tvActionBut.callOnClick()
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun back() {
        // finish is passed as the callback of the back-ad load, so the page closes through that
        // path rather than directly.
        viewModel.loadBackAdFromCache(
            getMAdsPage().getBackDialog(), this, { finish() }
        )
    }

    private fun checkEnabledButState() {
        // Matches the button's visibility to its enabled state; this runs once at layout time and
        // after every edit.
        if (binding.tvActionBut.isEnabled) {
            ViewUtils.showViewWithAnim(binding.tvActionBut)
        } else {
            ViewUtils.hideViewWithAnim(binding.tvActionBut)
        }
    }

    private fun initLayout() {
        // The source extra may be null and is forwarded unchanged into the analytics params.
        val pageSource = intent.getStringExtra(EXTRA_SOURCE)
        val params = AnalyticsParams().apply {
            put("source", pageSource)
        }.build()
        AnalyticsTracker.trackWithParams("event_mobile_number_query_page_show", params)

        ActivitySetup.apply(this)
        checkEnabledButState()
        loadBottomNativeAd()
        binding.etPhoneText.requestFocus()
    }

    @SuppressLint("SetTextI18n")
    private fun initLayoutListener() {
        binding.toolbar.setOnBackCallBack { onBackPressed() }
        binding.tvProlongTime.setOnClickListener {
            binding.etPhoneText.setText(viewModel.mClipboardPhone.value)
            binding.tvProlongTime.hide()
        }

        binding.etPhoneText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Input longer than 11 characters is cut back to 11. The delete re-enters this
                    // watcher, which then sees exactly 11 characters and makes no further change.
                    // For example, pasting 13 digits keeps the first 11.
                    if (it.length >= MAX_PHONE_NUMBER) {
                        binding.tvActionBut.isEnabled = true
                        it.delete(MAX_PHONE_NUMBER, it.length)
                    } else {
                        binding.tvActionBut.isEnabled = false
                    }
                    checkEnabledButState()

                    // 有文字时和无文字时 控制 text size 大小
                    if (it.isNotEmpty()) {
                        binding.etPhoneText.setTextSize(16.0f)
                    } else {
                        binding.etPhoneText.setTextSize(14.0f)
                    }
                }
            }

        })

        binding.tvActionBut.setOnClickListener {
            AnalyticsTracker.track("event_mobile_query_now_click")
            val phoneText = binding.etPhoneText.text.toString()
            binding.tvContent.setTextSize(22.0f)
            binding.tvContent.text = phoneText
            binding.tvPhoneMess.show()

            val geo = viewModel.getGeo(this, phoneText)
            val carrier = viewModel.getCarrier(phoneText)
            // Joins region and carrier with a space; trim drops that space when one part is empty,
            // and an all-empty result shows a fixed placeholder instead.
            val description = "$geo $carrier".trim()
            binding.tvPhoneMess.text =
                if (TextUtils.isEmpty(description)) "未知" else description
        }
        ViewUtils.setupViewAnim(binding.tvActionBut)
    }


    /************************************
    广告相关
     ************************************/
    fun closeAndRecycleAd() {
        // Once the ad is recycled, the cache is null, so a second call only clears the
        // already-empty layout.
        binding.adLayout.removeAllViews()
        expressAdsCache?.recycle()
        expressAdsCache = null
    }

    /**
     * 页面底部的原生广告
     */
    fun loadBottomNativeAd() {
        // Returns silently when this page's ad slot is disabled or when no loader exists for it.
        if (!PageAdManager.isPageAdEnabled("mobile_number_native_express")) {
            return
        }
        val loader = AdsSdk.getManager().getVideoLoader(
            "mobile_number_native_express"
        ) ?: return

        // The ad is sized to the screen width minus 32 dp, with -1 passed as the height.
        val widthPx: Int = DisplayUtils.getScreenWidth(this) - DisplayUtils.dp2px(this, 32)
        loader.setScreenSize(widthPx, -1)
        loader.putExtra(AdsExtensions.DISLIKE_DIALOG, object : AdsExtensions.ExtensionHost {
            override fun getActivity(): Activity {
                return this@FrePhoneNumberActivity
            }

            // Any event from the dislike dialog removes and recycles the ad.
            override fun dispatchEvent(name: String) {
                closeAndRecycleAd()
            }
        })
        loader.setLoadCallback(object : AdsLoadCallback<ViewAds> {
            override fun onLoadSuccess(handle: AdsHandle<ViewAds>?) {
                // The activity may be gone by the time loading finishes, so the handle is released
                // instead of being attached.
                if (!DisplayUtils.isActivityValid(this@FrePhoneNumberActivity)) {
                    handle?.release()
                    return
                }
                // Any previous ad is removed first, so only one ad is held and shown at a time.
                closeAndRecycleAd()
                expressAdsCache = handle?.get()
                expressAdsCache?.let {
                    it.registerCallback(
                        FrePhoneNumberAdDismissListener(
                            this@FrePhoneNumberActivity
                        )
                    )
                    binding.adLayout.addView(it.adsView)
                }
            }

            override fun onLoadFailure() {
                // Ignore
            }

        })
        loader.load()
    }

    companion object {
        const val MAX_PHONE_NUMBER = 11
        private const val EXTRA_SOURCE = "source"
        fun start(context: Context, pageSource: String?) {
            // Tracks the click with its location before launching; pageSource becomes the source
            // extra that initLayout reads.
            AnalyticsTracker.trackWithParam("event_mobile_number_query_click", "location", pageSource)

            val intent = Intent(context, FrePhoneNumberActivity::class.java).apply {
                putExtra(EXTRA_SOURCE, pageSource)
            }
            context.startActivity(intent)
        }
    }
}
