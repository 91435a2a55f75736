package app.window

import androidx.core.util.Consumer as Callback

/**
 * Host that reports picture-in-picture mode changes to its registered listeners.
 */
interface PictureInPictureHost {
    fun addOnPictureInPictureModeChangedListener(listener: Callback<PictureInPictureModeChange>)
    fun removeOnPictureInPictureModeChangedListener(listener: Callback<PictureInPictureModeChange>)
}
