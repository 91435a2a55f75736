package apicompat

/** The compatibility hook the notification code calls before it makes a channel; it does nothing. */
object HookChecker {
    @JvmStatic
    fun doNothingHook() {}
}
