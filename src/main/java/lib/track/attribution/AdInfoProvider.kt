package lib.track.attribution

import android.content.Context
import com.ralrarel.server.ctshost.App

/** The install's attribution, sent with the key-event reports. */
object AdInfoProvider {

    class AdInfo(
        val channel: String,
        val subChannel: String = "",
        val platform: String = "",
        val accountId: String = "",
        val planId: String = "",
        val groupId: String = "",
        val creativeId: String = "",
    )

    /** The build's channel is the only attribution the app holds; no ad account, plan or creative is known to it. */
    @JvmStatic
    fun getAdInfo(ctx: Context): AdInfo? = AdInfo(App.channel)
}
