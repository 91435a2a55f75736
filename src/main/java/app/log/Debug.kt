package app.log

import annotations.HiddenApi

/**
 * Both arguments are ignored. A call only evaluates its arguments where it is made.
 */
@HiddenApi
fun logMessage(tag: String?, msg: String) : Unit {
    // The message is discarded.
}
