/*
 * Wraps the Android location checks: fine-location permission through ContextCompat, permanent
 * denial through EasyPermissions, and whether the system location service is on. It also opens the
 * location settings screen. isLocationUsable needs both the permission and the service check to
 * pass. The service check and the settings launch swallow exceptions instead of throwing.
 */
package app.signal2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import pub.devrel.easypermissions.EasyPermissions

object LocationPermissionHelper {

    /**
     * 检查是否拥有位置权限
     */
    fun hasFineLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检查位置功能是否可用（权限 + 定位服务开启）
     */
    fun isLocationUsable(context: Context): Boolean {
        // Permission is checked first, so a missing grant returns false without looking up
        // LocationManager.
        return hasFineLocationPermission(context) && isLocationServiceEnabled(context)
    }

    /**
     * 检查位置权限是否被永久拒绝
     */
    fun isLocationPermanentlyDenied(activity: FragmentActivity): Boolean {
        return EasyPermissions.permissionPermanentlyDenied(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * 检查系统定位服务是否已开启
     */
    fun isLocationServiceEnabled(context: Context): Boolean {
        return try {
            val locManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // API 28 and later expose a single location switch, and older versions approximate it
            // per provider.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locManager.isLocationEnabled
            } else {
                // Either GPS or the network provider being on counts as enabled.
                locManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            }
        } catch (e: Exception) {
            // Any failure, including a failed cast of the system service, reports location as off.
            false
        }
    }

    /**
     * 跳转到系统定位设置页面
     */
    fun openLocationSettings(context: Context) {
        try {
            context.startActivity(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                    // Needed when the context is not an Activity, such as the application context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        } catch (t: Throwable) {
            // A missing settings screen is logged and ignored rather than crashing the caller.
            t.printStackTrace()
        }
    }
}
