/*
 * Answers permission questions without prompting: runtime permission checks, the usage-stats
 * app-op, and whether a policy screen is still due.
 */
package app.core.util

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.core.LibraryApp

object PermissionChecker {

    fun hasPhoneStatePermission(): Boolean {
        // Below Android M permissions are granted at install time, so the check is skipped.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) true
        else ContextCompat.checkSelfPermission(LibraryApp.context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
    }

    internal fun hasUsageStatsPermission(context: Context): Boolean {
        return try {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), context.packageName)
            // When the op mode is not allowed, for example the default mode, the code falls back
            // to the manifest permission check, which only exists from M; any exception reports
            // not granted.
            val granted = mode == AppOpsManager.MODE_ALLOWED
            if (granted) true
            else Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    context.checkSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) ==
                    PackageManager.PERMISSION_GRANTED
        } catch (exception: Exception) {
            false
        }
    }

    fun shouldShowPolicy(cxt: Context): Boolean {
        return cxt.getSharedPreferences("splash", Context.MODE_PRIVATE).let {
            // True only until something stores has_shown_policy in the splash preferences, and
            // only for apps targeting API 23 or higher.
            !it.getBoolean("has_shown_policy", false) &&
                    cxt.applicationInfo.targetSdkVersion >= 23
        }
    }

    /** True while any of the permissions is not granted. */
    @JvmStatic
    fun needsRequest(activity: Activity, permissions: Array<String>): Boolean =
        permissions.any { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
}
