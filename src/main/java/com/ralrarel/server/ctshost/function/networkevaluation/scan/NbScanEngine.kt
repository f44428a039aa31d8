/*
 * Process-wide scan engine, created lazily under synchronization, that holds the current scanner
 * and its scan callback for shared use.
 */
package com.ralrarel.server.ctshost.function.networkevaluation.scan

import app.wifi.ScanCallback
import app.wifi.ScanTask as NetworkScanner

class NbScanEngine {

    var scanner: NetworkScanner? = null

    var callback: ScanCallback? = null

    companion object {
        private val instance: Lazy<NbScanEngine> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NbScanEngine()
        }

        fun getInstance(): NbScanEngine {
            return instance.value
        }
    }

}
