package app.core.clean.apps

import android.app.ActivityManager
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import app.signal2.resources.contextOf
import com.ralrarel.server.ctshost.cleanlib.function.locker.data.AppInfo

/** Running apps for the deep speed-up: their cache sizes, and ending them. */
object AppScanner {

    /** Launchable apps that are not stopped (force-stopped or never started), one per package. */
    fun getInstalledApps(context: Context): List<AppInfo> {
        val pm = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return pm.queryIntentActivities(intent, 0)
            .filter { it.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_STOPPED == 0 }
            .distinctBy { it.activityInfo.packageName }
            .map {
                // Component as the locker builds it: "package/SimpleClassName".
                val component = "${it.activityInfo.packageName}/${it.activityInfo.name.substringAfterLast('.')}"
                AppInfo(it.loadLabel(pm).toString(), component, it.loadIcon(pm))
            }
    }

    /** Cache bytes of the package (needs usage access); 0 where the system can't tell. */
    fun getCacheSize(packageName: String, pm: PackageManager): Long {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return 0L
        return try {
            val uuid = pm.getApplicationInfo(packageName, 0).storageUuid
            val stats = contextOf().getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            stats.queryStatsForPackage(uuid, packageName, Process.myUserHandle()).cacheBytes
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Another app's cache can only be cleared by the system, so its background processes are
     * ended instead, which frees what it holds in memory.
     */
    fun clearCache(context: Context, packageName: String) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.killBackgroundProcesses(packageName)
    }
}
