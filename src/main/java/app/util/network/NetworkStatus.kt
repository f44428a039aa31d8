/*
 * Answers whether the device has a connection, a WiFi connection or a mobile connection by
 * querying ConnectivityManager. On API 23 and above, the first two checks read the transport
 * capabilities of the active network. Older devices use the legacy NetworkInfo state. The mobile
 * check always uses the per-type legacy lookup, and instance exposes the object to Java as a
 * static field.
 */
package app.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkStatus {
    @JvmField val instance = this

    fun isNetworkConnected(context: Context): Boolean {
        val networkConnected: Boolean
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With no active network, or no capabilities for it, the result is false at once.
            val actNw = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            // Only the transport type is checked, so a network on another transport alone counts
            // as not connected.
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            )
                    || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            val networkInfo = cm.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        }
        return networkConnected
    }

    /**
     * 判断WIFI
     */
    fun isWifiConnected(context: Context): Boolean {
        val networkConnected: Boolean
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val actNw = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        } else {
            val networkInfo = cm.activeNetworkInfo
            // The network must be connected and also of WiFi type, so an active mobile network
            // yields false.
            networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI
        }
        return networkConnected
    }

    /**
     * 判断移动网络
     */
    fun isMobileConnected(context: Context): Boolean {
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This looks up the mobile network whatever network is active, so it may report true while
        // WiFi is the active network.
        val networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        return networkInfo != null && networkInfo.isConnected
    }
}
