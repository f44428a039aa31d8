/*
 * Gathers the device's launcher activities and its share-capable packages in the background and
 * publishes both through LiveData. fetchInstallApps starts a coroutine that first runs
 * loadShareTargets and then queries launcher activities. It passes them to buildAppList, which
 * reads the locked entries from LockerRepository and flags the matching apps. The built list is
 * copied into the cache and posted on the main dispatcher. The shared instance keeps the last
 * list, so a caller gets it at once while a fresh load runs.
 */
package app.apps.controller

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lock.db.AppData
import app.lock.db.LockedApp
import app.lock.db.LockerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppDataProvider {

    private val installedAppsLive = MutableLiveData<List<AppData>>()

    /**
     * Holds the last loaded list so that fetchInstallApps can replay it to observers before a
     * reload finishes.
     */
    private val installedApps = mutableListOf<AppData>()

    /**
     * Each buildAppList run replaces this with the repository's locked entries.
     */
    var lockedApps: List<LockedApp> = arrayListOf()
        private set

    private val shareTargetsLive = MutableLiveData<List<String>>()

    val shareTargets = mutableListOf<String>()
    /**
     * Stays true while a load runs and is reset when the result is posted, so every later call
     * starts a fresh load.
     */
    private var loaded = false

    val installedAppsLiveData: LiveData<List<AppData>>
        get() = installedAppsLive

    val shareTargetsLiveData: LiveData<List<String>>
        get() = shareTargetsLive

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AppDataProvider() }
    }

    fun fetchInstallApps(context: Context) {
        // Replays the cached list first so a screen shows old data during the reload; on the first
        // call the cache is empty and nothing is posted.
        if (installedApps.isNotEmpty()) {
            installedAppsLive.value = installedApps.toList()
        }

        if (!loaded) {
            loaded = true
            GlobalScope.launch {
                val apps = withContext(Dispatchers.Default) {
                    // Runs before the launcher query and posts its own result to the main thread,
                    // so share targets can arrive before the app list.
                    loadShareTargets(context)
                    val homeIntent = Intent(Intent.ACTION_MAIN)
                    homeIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    val result = context.packageManager.queryIntentActivities(homeIntent, 0)
                    mutableListOf<AppData>().also { buildAppList(result, context, it) }
                }

                withContext(Dispatchers.Main) {
                    loaded = false
                    installedApps.clear()
                    installedApps.addAll(apps)
                    installedAppsLive.value = apps
                }
            }
        }

    }

    /**
     * Resolves activities for the action on an empty URI of the scheme, such as smsto:, and
     * returns each package name once in first-seen order, so two activities of one package give
     * one entry.
     */
    fun queryPackagesForIntent(context: Context, action: String, scheme: String): List<String> {
        val packageStrList = arrayListOf<String>()
        val pmIntent = Intent(action, Uri.fromParts(scheme, "", null))
        val resolveInfo = context.packageManager.queryIntentActivities(pmIntent, 0)
        resolveInfo.forEach {
            if (!packageStrList.contains(it.activityInfo.packageName)) {
                packageStrList.add(it.activityInfo.packageName)
            }
        }
        return packageStrList
    }
    @SuppressLint("WrongConstant")
    suspend fun loadShareTargets(context: Context) {
        val targets = mutableListOf<String>()
        val smsSchemes = listOf(
            "smsto",
            "mailto",
            "sms",
            "mms",
            "mmsto",
            "fb-messenger-sametask",
        )
        // These fixed package names are appended after the scheme results, and a name already
        // found is not added again.
        val tencentShareAppList = listOf(
            "com.sina.weibo", // 新浪微博
            "com.tencent.mm", // 微信
            "com.weico.international", // 微博国际版
            "com.tencent.qqlite", // QQ精简版
            "com.tencent.mobileqq", // QQ
            "com.tencent.mobileqqi", // QQi国际版
            "com.facebook.katana", // facebook
            "com.facebook.orca", // Messenger
            "com.facebook.mlite", // Messenger lite
            "com.instagram.android", // Instagram
            "jp.naver.line.android", // Line
            "com.twitter.android", // Twitter
            "org.telegram.messenger", // Telegram
        )
        smsSchemes.forEach { scheme ->
            val packageStrList = queryPackagesForIntent(context, Intent.ACTION_SENDTO, scheme)
            packageStrList.forEach { s ->
                if (!targets.contains(s)) {
                    targets.add(s)
                }
            }
        }
        tencentShareAppList.forEach {
            if (!targets.contains(it)) {
                targets.add(it)
            }
        }
        // LiveData.value must be set on the main thread, so the list is swapped and posted there.
        withContext(Dispatchers.Main) {
            shareTargets.clear()
            shareTargets.addAll(targets)
            shareTargetsLive.value = targets
        }
    }

    /**
     * Locks on the provider and calls getLockedApps, which throws on the main thread and blocks
     * until the database is open, so this must run in the background.
     */
    @Synchronized
    private fun buildAppList(result: List<ResolveInfo>, context: Context, appList: MutableList<AppData>) {
        appList.clear()
        lockedApps = LockerRepository.instance.getLockedApps()
        for (ri in result) {
            if (ri.activityInfo.packageName == context.packageName) continue
            // Keeps the text after the last dot, so com.example.ui.MainActivity gives
            // MainActivity; with no dot, lastIndexOf gives -1 and the whole name is kept.
            val activity = ri.activityInfo.name.substring(ri.activityInfo.name.lastIndexOf(".") + 1)
            val label = ri.loadLabel(context.packageManager).toString()
            val icon = ri.loadIcon(context.packageManager)
            val name = ri.activityInfo.packageName + "/" + activity
            val appData = AppData(label, name, icon)
            // Flags the app as locked when any locked entry's packageName matches; a duplicate
            // entry just sets the flag again.
            for (la in lockedApps) {
                if (la.packageName == appData.packageName)
                    appData.setLocked(true)
            }
            appList.add(appData)
        }
    }
}
