package app.callbacks

import androidx.core.util.Consumer as Callback

/**
 * Accepts listeners for trim-memory events.
 *
 * @see [Callback]
 */
interface TrimMemoryListenerRegistry {

    /**
     * Adds a [listener] to be notified of trim-memory events.
     *
     * @param [listener] a [Callback] to receive memory event.
     */
    fun addOnTrimMemoryListener(listener: Callback<Int>)

    /**
     * Removes a callback, previously added by `addOnTrimMemoryListener` method.
     *
     * @param [listener] a [Callback] to receive memory event.
     */
    fun removeOnTrimMemoryListener(listener: Callback<Int>)

}
