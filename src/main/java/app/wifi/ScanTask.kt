package app.wifi

import android.os.Handler
import android.os.Looper
import app.util.network.WifiController
import com.ralrarel.server.ctshost.function.networkevaluation.model.FreDeviceBean
import com.ralrarel.server.ctshost.function.networkevaluation.scan.MacVendorHelper
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * One scan of the Wi-Fi LAN: probes every other address of the connected /24 subnet, takes each
 * answering host's MAC from the ARP table (where the system lets it be read) and its vendor from
 * the MAC prefix, and reports to the listener on the main thread. Nothing is reported after stop.
 */
class ScanTask {
    private var listener: ScanCallback? = null
    private var job: Job? = null

    @Volatile
    private var stopped = false
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setListener(listener: ScanCallback?) {
        this.listener = listener
    }

    fun start() {
        job = GlobalScope.launch(Dispatchers.IO) {
            // WifiInfo holds the first octet in the lowest byte; 0 means no address.
            val own = WifiController.getInstance().activeConnection?.ipAddress ?: 0
            val ips = if (own == 0) emptyList() else {
                val prefix = "${own and 255}.${own shr 8 and 255}.${own shr 16 and 255}."
                (1..254).filter { it != (own shr 24 and 255) }.map { prefix + it }
            }
            post { it.scanStart(ips) }
            val found = ips.map { ip ->
                async { ip.takeIf { runCatching { InetAddress.getByName(it).isReachable(PROBE_TIMEOUT) }.getOrDefault(false) } }
            }.awaitAll().filterNotNull()
            val macs = readArpTable()
            val devices = found.map { ip ->
                val mac = macs[ip] ?: ""
                val vendor = MacVendorHelper.VENDORS[mac.replace(":", "").take(6).uppercase()] ?: "Unknown"
                FreDeviceBean(mac, ip, vendor, 0, "", false).also { device -> post { it.scanOne(device) } }
            }
            post { it.scanOver(devices) }
        }
    }

    fun stop() {
        stopped = true
        job?.cancel()
    }

    private fun post(call: (ScanCallback) -> Unit) {
        mainHandler.post { if (!stopped) listener?.let(call) }
    }

    /** IP to MAC from /proc/net/arp; empty where the file cannot be read (Android 10 and later). */
    private fun readArpTable(): Map<String, String> = runCatching {
        File("/proc/net/arp").readLines().drop(1).map { it.trim().split(Regex("\\s+")) }
            .filter { it.size >= 4 && it[3] != "00:00:00:00:00:00" }
            .associate { it[0] to it[3].uppercase() }
    }.getOrDefault(emptyMap())

    private companion object {
        const val PROBE_TIMEOUT = 300
    }
}
