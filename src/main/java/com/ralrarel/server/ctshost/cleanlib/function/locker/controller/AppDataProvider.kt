/*
 * Builds a list of launchable apps and the subset that handle messaging, then publishes both
 * through LiveData on the main thread. Messaging packages are gathered from activities that
 * resolve ACTION_SENDTO for several URI schemes, plus a fixed package list. Launcher activities
 * become AppInfo entries whose component is "package/shortClassName". An installed messaging app
 * counts as risky unless a saved LockedApp row has the same package. The singleton's shared lists
 * are changed under a lock on the instance, and loadAppList throws if it runs on the main thread.
 */
package com.ralrarel.server.ctshost.cleanlib.function.locker.controller

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ralrarel.server.ctshost.cleanlib.function.locker.data.AppInfo
import app.lock.db.LockedApp
import com.ralrarel.server.ctshost.cleanlib.function.locker.model.DatabaseModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so all callers share the one object reached through instance.
 */
class AppDataProvider private constructor() {

    var installAppsLiveData = MutableLiveData<List<AppInfo>>()
    /**
     * Cleared and refilled on every load; installAppsLiveData is given this same list object.
     */
    var installApps: MutableList<AppInfo> = mutableListOf()

    var riskPackageNames: MutableList<String> = mutableListOf()
    /**
     * Replaced by a fresh database read inside each loadAppList call.
     */
    var savedApps: List<LockedApp> = mutableListOf()
    var riskAppsLiveData = MutableLiveData<List<String>>()
    val messagingPackages = mutableListOf<String>()

    @SuppressLint("WrongConstant")
    suspend fun collectMessagingPackages(context: Context) {
        // Locks on the singleton. The lock is reentrant, so the nested locks in fetchRiskApps and
        // loadAppList on the same thread do not block.
        synchronized(instance) {
        messagingPackages.clear()
        val urlSchemes = listOf("smsto", "mailto", "sms", "mms", "mmsto", "fb-messenger-sametask")
        // Each scheme becomes an intent with an empty scheme-specific part. Duplicates are dropped
        // per scheme and again across schemes, so a package that handles both sms and smsto
        // appears once.
        val urlSchemesResolveInfo = urlSchemes.flatMap { urlScheme ->
            Intent(Intent.ACTION_SENDTO, Uri.fromParts(urlScheme, "", null)).run {
                val result = mutableListOf<String>()
                context.packageManager.queryIntentActivities(this, 0).forEach() {
                    if (!result.contains(it.activityInfo.packageName)) {
                        result.add(it.activityInfo.packageName)
                    }
                }
                result
            }
        }
        urlSchemesResolveInfo.forEach {
            if (!messagingPackages.contains(it)) {
                messagingPackages.add(it)
            }
        }

        val messagingApps = listOf(
            "com.sina.weibo",
            "com.tencent.mm",
            "com.weico.international",
            "com.tencent.qqlite",
            "com.tencent.mobileqq",
            "com.tencent.mobileqqi",
            "com.facebook.katana",
            "com.facebook.orca",
            "com.facebook.mlite",
            "com.instagram.android",
            "jp.naver.line.android",
            "com.twitter.android",
            "org.telegram.messenger"
        )

        messagingApps.forEach {
            if (!messagingPackages.contains(it)) {
                messagingPackages.add(it)
            }
        }
        }
    }
    suspend fun fetchInstallApps(context: Context) {
        // The Default dispatcher keeps package manager and database work off the main thread,
        // which loadAppList requires.
        withContext(Dispatchers.Default) {
            collectMessagingPackages(context)
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
            val resolveInfoList = context.packageManager.queryIntentActivities(intent, 0)
            loadAppList(resolveInfoList, context, installApps)
        }
        // LiveData.value may only be assigned on the main thread.
        withContext(Dispatchers.Main) {
            installAppsLiveData.value = installApps
        }
    }

    suspend fun fetchRiskApps(context: Context) {
        withContext(Dispatchers.Default) {
            collectMessagingPackages(context)
            val intent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
            val resolveInfoList = context.packageManager.queryIntentActivities(intent, 0)
            synchronized(instance) {
            loadAppList(resolveInfoList, context, installApps)

            riskPackageNames.clear()
            // For example, an installed messaging package "p" with no saved row whose component
            // starts with "p/" is added once.
            messagingPackages.forEach { risk ->
                installApps.forEach { info ->
                    if (risk == info.packageName && !riskPackageNames.contains(risk) && !savedApps.any {
                            // Each saved component must contain "/". Otherwise indexOf returns -1
                            // and substring throws.
                            val index = it.component.indexOf("/")
                            val packageName = it.component.substring(0, index)
                            packageName == info.packageName
                        }) {
                        riskPackageNames.add(risk)
                    }
                }
            }
            }
        }
        withContext(Dispatchers.Main) {
            riskAppsLiveData.value = riskPackageNames
            installAppsLiveData.value = installApps
        }
    }

    companion object {
        /**
         * The instance is created lazily, and only once across threads.
         */
        val instance: AppDataProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppDataProvider() }

        private fun loadAppList(
            list: List<ResolveInfo>,
            context: Context,
            installApps: MutableList<AppInfo>
        ) {
            synchronized(instance) {
                installApps.clear()
                val database = DatabaseModule.instance
                // Room forbids database queries on the main thread
                if (Looper.getMainLooper().thread == Thread.currentThread()) {
                    throw Exception("can not access database on main thread")
                }
                // Refreshed here so that fetchRiskApps filters against the current database rows.
                instance.savedApps = database.appsDao.getAll()
                list.forEach { info ->
                    if (info.activityInfo.packageName != context.packageName) {
                        // Keeps the text after the last dot, so "a.b.MainActivity" becomes
                        // "MainActivity". A name without a dot stays whole, because -1 + 1 is 0.
                        val label = info.activityInfo.name.substring(
                            info.activityInfo.name.lastIndexOf(".") + 1
                        )
                        val name = info.loadLabel(context.packageManager).toString()
                        val component = "${info.activityInfo.packageName}/$label"

                        val icon = info.loadIcon(context.packageManager)
                        val appInfo = AppInfo(name, component, icon)
                        instance.savedApps.forEach {
                            it.component == appInfo.component
                        }
                        installApps.add(appInfo)
                    }
                }
            }
        }
    }
}
