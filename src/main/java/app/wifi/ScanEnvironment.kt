package app.wifi

import android.content.Context
import com.ralrarel.server.ctshost.function.networkevaluation.scan.loadVendorNames
import com.ralrarel.server.ctshost.function.networkevaluation.scan.loadVendorStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The nearby-device scan's environment: the app context and the MAC vendor tables, loaded once. */
object ScanEnvironment {
    lateinit var appContext: Context

    fun init() {
        appContext = AppContextHolder.appContext
        GlobalScope.launch(Dispatchers.IO) {
            loadVendorStream()
            loadVendorNames()
        }
    }
}
