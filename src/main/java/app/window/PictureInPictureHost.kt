package app.window

import callback.Callback

/**
 * Host that reports picture-in-picture mode changes to its registered listeners.
 */
interface PictureInPictureHost {
    fun addOnPictureInPictureModeChangedListener(listener: Callback<PictureInPictureModeChange>)
    fun removeOnPictureInPictureModeChangedListener(listener: Callback<PictureInPictureModeChange>)
}
