/*
 * Contract for a host that lets callers add and remove consumers of multi-window mode change info.
 */
package app.window

import androidx.core.util.Consumer as Callback
import androidx.core.app.MultiWindowModeChangedInfo as MultiWindowModeChange

interface MultiWindowHost {
    fun addOnMultiWindowModeChangedListener(listener: Callback<MultiWindowModeChange>)
    fun removeOnMultiWindowModeChangedListener(listener: Callback<MultiWindowModeChange>)
}
