package app.callbacks

import android.content.res.Configuration
import androidx.core.util.Consumer as Callback

/**
 * Accepts listeners for [Configuration] changes.
 *
 *  @see [Callback]
 */
interface ConfigurationListenerRegistry {

    /**
     * Adds a [listener] to be notified of [Configuration] changes.
     *
     *  @param [listener] a [Callback] of [Configuration] to listen for.
     */
    fun addOnConfigurationChangedListener(listener: Callback<Configuration>)

    /**
     * Removes a callback, previously added by `addOnConfigurationChangedListener` method.
     *
     *  @param [listener] a [Callback] of [Configuration] to listen for.
     */
    fun removeOnConfigurationChangedListener(listener: Callback<Configuration>)
}
