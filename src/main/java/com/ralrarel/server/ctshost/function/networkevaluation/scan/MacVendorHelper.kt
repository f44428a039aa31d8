package com.ralrarel.server.ctshost.function.networkevaluation.scan

import java.io.InputStream

import app.wifi.ScanEnvironment
import kotlinx.coroutines.CoroutineScope

/** The MAC vendor tables: prefix to vendor, and vendor to its Chinese display name. */
object MacVendorHelper {
    val VENDORS = HashMap<String, String>()
    val MY_VENDORS = HashMap<String, String>()
}

/** Reads the bundled vendor table asset into [MacVendorHelper.VENDORS]. */
val loadVendorStream: suspend CoroutineScope.() -> Unit = {
    try {
        // The path is relative to the app's assets folder. A missing file throws and is handled
        // below.
        val `in`: InputStream = ScanEnvironment.appContext.assets.open("vendor.txt")
        VendorFileReader.read(MacVendorHelper.VENDORS, `in`)
        `in`.close()
    } catch (e: Throwable) {
        // Any Throwable is only logged here and never reaches the caller. VENDORS keeps whatever
        // was read before the failure.
        e.printStackTrace()
    }
}

/** Fills [MacVendorHelper.MY_VENDORS] with the Chinese display name of each known vendor. */
val loadVendorNames: suspend CoroutineScope.() -> Unit = {
    MacVendorHelper.MY_VENDORS.put("XiaoMi", "小米")
    MacVendorHelper.MY_VENDORS.put("Apple", "苹果")
    MacVendorHelper.MY_VENDORS.put("HuaWei", "华为")
    MacVendorHelper.MY_VENDORS.put("MeiZu", "魅族")
    MacVendorHelper.MY_VENDORS.put("SamSung", "三星")
    MacVendorHelper.MY_VENDORS.put("sony", "索尼")
    MacVendorHelper.MY_VENDORS.put("Smartisan", "锤子手机")
    MacVendorHelper.MY_VENDORS.put("OnePlus", "一加手机")
    MacVendorHelper.MY_VENDORS.put("Nubia", "努比亚")
    MacVendorHelper.MY_VENDORS.put("Honor", "荣耀")
    MacVendorHelper.MY_VENDORS.put("BlackShark", "黑鲨")
    MacVendorHelper.MY_VENDORS.put("Dell", "戴尔")
    MacVendorHelper.MY_VENDORS.put("ASUSTek", "华硕")
    MacVendorHelper.MY_VENDORS.put("Lenovo", "联想")
    MacVendorHelper.MY_VENDORS.put("Hewlett", "惠普")
    MacVendorHelper.MY_VENDORS.put("Unknown", "未知设备")
}
