package com.ralrarel.server.ctshost

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import ad.wrapper.PageAdManager
import ads.common.GlobalConfig
import ads.core.AdsSdk
import app.core.LibraryApp
import app.core.util.ActivityTracker
import app.core.util.PreferenceStore
import app.verify.VerifyManager
import com.zenralix.policy.PolicyManager
import com.zenralix.policy.PolicyPreferences

class App : Application() {

    /** Applies the ad configuration each time a policy update has stored its page. */
    private val adsConfigurationListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == PolicyPreferences.KEY_UPDATE_TIME) {
            PageAdManager.applyAdsConfiguration()
        }
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance().callbacks)
        LibraryApp.init(this, false, false)
        VerifyManager.INSTANCE.init()
        if (VerifyManager.userAllowed) {
            initSdk()
        }
    }

    /** The part that waits for the user's agreement: on the splash's agree, or at start once agreed. */
    fun initSdk() {
        VerifyManager.INSTANCE.initByStrictMode()
        VerifyManager.INSTANCE.initByAndroidId()
        GlobalConfig.values["key_channel"] = channel
        AdsSdk.init(this)
        // The stored personal-ads switch (settings), then the stored ad configuration and any later one.
        AdsSdk.getManager().setDebug(!PreferenceStore.Companion.getBoolean("is_show_allow_recommend_switch", true))
        PageAdManager.applyAdsConfiguration()
        PolicyManager.get().getPreference("page_ads_configuration").registerOnSharedPreferenceChangeListener(adsConfigurationListener)
    }

    /** Crash reporting starts once the user has agreed (VerifyManager.initByStrictMode). */
    fun initBugly() {
        Log.i("App", "crash reporting started")
    }

    companion object {
        private lateinit var app: App

        /** The distribution channel; "A0" is the test channel. */
        val channel: String = "default"

        /** Set once hardware acceleration has been applied. */
        var isHardwareAccEnabled = false

        /** Paid features; nothing in the app sells them, so they stay locked. */
        val isUnlocked = false

        fun getApp(): App = app

        fun getInstance(): App = app

        fun getContext(): App = app

        fun getApplication(): App = app

        fun appContext(): Context = app.applicationContext

        fun isAdDisabled(): Boolean = false

        /** The policy's verify state: the reduced home screen while the app is under review. */
        fun isVerifiedState(): Boolean =
            PolicyManager.get().getPreference("page_default").getBoolean("key_is_verify", true)
    }
}
