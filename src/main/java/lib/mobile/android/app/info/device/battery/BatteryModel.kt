package lib.mobile.android.app.info.device.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.LiveData
import app.signal2.resources.getAppContext

/** The battery's state, read from the sticky ACTION_BATTERY_CHANGED broadcast and BatteryManager. */
object BatteryModel {

    /**
     * [capacity] and [remaining] in mAh, [temperature] in °C, [voltage] with its unit.
     * [remainingTimeMinutes] is the remaining charge over the present current draw; 0 where the
     * device does not report the current.
     */
    data class BatteryInfo(
        val level: Int,
        val temperature: Float,
        val voltage: String,
        val technology: String?,
        val capacity: Double,
        val remaining: Double,
        val remainingTimeMinutes: Double
    )

    class Monitor private constructor() {

        /** Listens for battery changes while observed. */
        val batteryInfo: LiveData<BatteryInfo> = object : LiveData<BatteryInfo>() {
            private val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    value = read(context, intent)
                }
            }

            override fun onActive() {
                // The sticky intent comes back at once; it gives the first value.
                getAppContext().registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                    ?.let { value = read(getAppContext(), it) }
            }

            override fun onInactive() {
                getAppContext().unregisterReceiver(receiver)
            }
        }

        companion object {
            private val monitor by lazy { Monitor() }

            fun getInstance(): Monitor = monitor
        }
    }

    private fun read(context: Context, intent: Intent): BatteryInfo {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 /
                intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Both in µA(h); 0 or Int.MIN_VALUE where the device does not report them.
        val counter = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
        val current = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
        val design = designCapacity(context)
        val capacity = when {
            design > 0 -> design
            counter > 0 && level > 0 -> counter / 10.0 / level
            else -> 0.0
        }
        val remaining = if (counter > 0) counter / 1000.0 else capacity * level / 100
        val drawMa = if (current == 0 || current == Int.MIN_VALUE) 0.0 else Math.abs(current / 1000.0)
        return BatteryInfo(
            level,
            intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f,
            "${intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f}V",
            intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY),
            capacity,
            remaining,
            if (drawMa > 0) remaining / drawMa * 60 else 0.0
        )
    }

    /** The design capacity in mAh from the hidden PowerProfile; 0 where it can't be read. */
    private fun designCapacity(context: Context): Double = try {
        val profile = Class.forName("com.android.internal.os.PowerProfile")
            .getConstructor(Context::class.java).newInstance(context)
        profile.javaClass.getMethod("getBatteryCapacity").invoke(profile) as Double
    } catch (e: Exception) {
        0.0
    }
}
