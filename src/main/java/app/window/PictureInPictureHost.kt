/*
 * Contract for a host that lets callers add and remove consumers of picture-in-picture mode change
 * info, mirroring the multi-window host.
 */
package app.window

import androidx.core.util.Consumer as Callback
import androidx.core.app.PictureInPictureModeChangedInfo as PictureInPictureModeChange

interface PictureInPictureHost {
    fun addOnPictureInPictureModeChangedListener(listener: Callback<PictureInPictureModeChange>)
    fun removeOnPictureInPictureModeChangedListener(listener: Callback<PictureInPictureModeChange>)
}
