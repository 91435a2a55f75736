package app.log

import androidx.annotation.RestrictTo

/**
 * Both arguments are ignored. A call only evaluates its arguments where it is made.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
fun logMessage(tag: String?, msg: String) : Unit {
    // The message is discarded.
}
