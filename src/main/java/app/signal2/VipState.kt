package app.signal2

/** Paid-feature flag. Nothing in the app sells anything, so no user is VIP. */
object VipState {
    fun isVip(): Boolean = false
}
