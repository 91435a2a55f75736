package app.util2

import androidx.media3.common.util.Log

/** The player's log lines, handed on to the media3 log. */
object PlayerLog {
    @JvmStatic
    fun log(tag: String, message: String) = Log.d(tag, message)

    @JvmStatic
    fun warn(tag: String, message: String) = Log.w(tag, message)
}
