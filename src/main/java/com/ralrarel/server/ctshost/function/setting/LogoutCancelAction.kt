/*
 * Cancel-button action for the logout dialog; it only logs an analytics event.
 */
package com.ralrarel.server.ctshost.function.setting

import shared.sdk.stats.AnalyticsTracker

object LogoutCancelAction : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.onEvent("event_logout_cancel")
    }
}
