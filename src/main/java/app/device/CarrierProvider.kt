package app.device

import android.content.Context
import android.telephony.TelephonyManager
import com.ralrarel.server.ctshost.App

/** The name of the mobile network operator the phone is registered with. */
object CarrierProvider {
    @JvmStatic
    fun getCarrierName(): String {
        val tm = App.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm.networkOperatorName
    }
}
