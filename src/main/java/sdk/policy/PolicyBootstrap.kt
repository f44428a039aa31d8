package sdk.policy

/** Marks the policy client as started before the first policy update. */
object PolicyBootstrap {
    @Volatile
    var isStarted = false
        private set

    @JvmStatic
    fun init() {
        isStarted = true
    }
}
