/*
 * Splash screen that shows one of two fragments in a single container, runs a consent and SDK
 * setup chain when the agree fragment reports a click, and then hands off to the main screen. The
 * view model drives this through two LiveData values. agreeClick triggers setup and the switch to
 * the ad fragment, and toMain triggers the move to FreMainActivity. The isPause flag is set in
 * onPause and cleared in onResume. It holds back that move while the activity is in the
 * background, and onResume replays it by reading toMain's current value.
 */
package com.ralrarel.server.ctshost.function.splash

import android.app.ActivityManager
import android.content.Intent
import com.zenralix.policy.PolicyManager
import com.ralrarel.server.ctshost.App
import com.ralrarel.server.ctshost.R
import com.ralrarel.server.ctshost.base.FreBaseActivity
import com.ralrarel.server.ctshost.databinding.FreActivitySplashBinding
import com.ralrarel.server.ctshost.function.main.FreMainActivity
import app.verify.FlagConstants
import app.verify.VerifyManager
import ad.wrapper.PageAdManager
import app.splash.prefs.SplashPrefs
import com.ralrarel.server.ctshost.utils.ReportKeyEventUtils
import app.signal2.ViewUtils
import shared.sdk.consent.ConsentStore
import shared.sdk.policy.PolicyGate
import shared.sdk.policy.PolicyStatus
import shared.sdk.stats.AnalyticsTracker

class FreSplashActivity : FreBaseActivity<FreSplashViewModel, FreActivitySplashBinding>() {

    /**
     * True between onPause and onResume; the toMain observer checks it so navigation is never
     * started from the background.
     */
    private var isPause: Boolean = false

    companion object {
        private const val EXTRA_GOTO_MAIN = "EXTRA_GOTO_MAIN"
        private const val EXTRA_GOTO_MAIN_SOURCE = "GOTO_MAIN_SOURCE"

        /**
         * Starts the splash from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
         * set. The extras are written with literal keys equal to the constants above, and the
         * source string travels under GOTO_MAIN_SOURCE.
         */
        fun launch(source: String) {
            val application = App.getApp()
            val intent = Intent(application, FreSplashActivity::class.java)
            intent.putExtra("EXTRA_GOTO_MAIN", false)
            intent.putExtra("GOTO_MAIN_SOURCE", source)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
        }
    }

    private fun dispatchShowFragment() {
        // When isPermissionMissing returns true, the agree step is skipped and the ad fragment
        // shows at once; otherwise the agreement fragment comes first.
        if (SplashPrefs.instance.isPermissionMissing(this@FreSplashActivity)) {
            showSplashAdFragment()
        } else {
            showAgreeFragment()
        }
    }

    /**
     * Resolves the target class to a component, then returns true only if that component is the
     * base activity of one of up to 10 running tasks. A class that does not resolve yields false.
     */
    private fun isExistMainActivity(targetClass: Class<*>): Boolean {
        val applicationContext = this
        val intent = Intent(this, targetClass)
        val topActivityComponentName = intent.resolveActivity(applicationContext.packageManager)
        if (topActivityComponentName != null) {
            val systemService = applicationContext.getSystemService("activity") as ActivityManager
            val runningTasks = systemService.getRunningTasks(10)
            for (task in runningTasks) {
                if (task.baseActivity == topActivityComponentName) {
                    return true
                }
            }
        }
        return false
    }

    private fun showAgreeFragment() {
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().replace(R.id.frameContainer, FreSplashAgreeFragment())
            .commit()
    }

    private fun showSplashAdFragment() {
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().replace(R.id.frameContainer, FreSplashAdFragment())
            .commit()
    }

    private fun toMainImmediately() {
        // Avoids stacking a second main screen when one already roots a task; the splash finishes
        // in both cases.
        if (!this.isExistMainActivity(FreMainActivity::class.java)) {
            val intent = Intent(this, FreMainActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    override fun getBindLayoutId(): Int
        = R.layout.fre_activity_splash
    override fun getViewModelClass(): Class<FreSplashViewModel>
        = FreSplashViewModel::class.java

    override fun initObserver() {
        super.initObserver()
        viewModel.toMain.observe(this) { result: Boolean ->
            if (!this@FreSplashActivity.isPause) {
                toMainImmediately()
            }
        }
        // All setup steps run in sequence before the ad fragment replaces the agreement fragment,
        // so that fragment starts after consent and the ads configuration are applied.
        viewModel.agreeClick.observe(this) { agree: Boolean ->
            SplashPrefs.instance.markPolicyShown(this@FreSplashActivity)
            // SDK init is skipped when FlagConstants.DEFAULT_OFF is true.
            if (!FlagConstants.DEFAULT_OFF) {
                App.getApp().initSdk()
            }
            PolicyManager.get().updateNow(null)
            VerifyManager.INSTANCE.resetPreferences()
            PolicyGate.activate()
            AnalyticsTracker.init()
            ConsentStore.setConsent(this@FreSplashActivity, true)
            PageAdManager.applyAdsConfiguration()
            // A non-null agreed status reports key event "1"; a null status reports flag 1
            // instead.
            if (PolicyStatus.getAgreed(this@FreSplashActivity) != null) {
                ReportKeyEventUtils.reportKeyEvent("1", this@FreSplashActivity)
            } else {
                ReportKeyEventUtils.reportFlag(1)
            }
            AnalyticsTracker.trackEvent("policy_dialog_confirm")
            showSplashAdFragment()
        }
    }

    override fun initView() {
        dispatchShowFragment()
        ViewUtils.setLightStatusBar(this, true)
    }

    override fun onPause() {
        super.onPause()
        this.isPause = true
    }

    override fun onResume() {
        super.onResume()
        this.isPause = false
        // If toMain became true while paused, navigation happens now; a null value counts as not
        // ready.
        if (viewModel.toMain.value == true) {
            toMainImmediately()
        }
    }
}
