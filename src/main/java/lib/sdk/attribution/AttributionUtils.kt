package lib.sdk.attribution

import android.content.Context
import lib.sdk.attribution.data.AttributionInfo
import lib.track.attribution.AdInfoProvider

/** The same attribution that the key-event reports carry (AdInfoProvider), in the dialog's terms. */
object AttributionUtils {
    @JvmStatic
    fun getAttribution(ctx: Context): AttributionInfo? =
        AdInfoProvider.getAdInfo(ctx)?.let { AttributionInfo(it.channel, it.accountId, it.planId) }
}
