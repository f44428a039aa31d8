package shared.sdk.policy

/** Marks the policy client as started once the user has agreed to the policy. */
object PolicyGate {
    @Volatile
    var isActive = false
        private set

    fun activate() {
        isActive = true
    }
}
