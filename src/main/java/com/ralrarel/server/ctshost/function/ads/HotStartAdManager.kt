/*
 * Shares one lazily created HotStartAdManager holding the last ad time.
 */
package com.ralrarel.server.ctshost.function.ads

/**
 * 热启动广告位管理
 */
class HotStartAdManager {

    var lastAdTime = 0L

    companion object {

        val instance: Lazy<HotStartAdManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HotStartAdManager()
        }

    }

}
