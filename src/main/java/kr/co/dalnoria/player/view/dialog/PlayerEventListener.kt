/*
 * Reacts to playback state changes for a VideoDialogFragment. When the player is ready, it writes
 * a value derived from the stream duration into the binding's thumbnailUrl field. When playback
 * ends, it logs an analytics event through Utility, using the fragment's string resources and the
 * "v2_" prefix.
 */
package kr.co.dalnoria.player.view.dialog

import androidx.media3.common.Player
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class PlayerEventListener(private val dialog: VideoDialogFragment) : Player.Listener {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                dialog.requireBinding().thumbnailUrl =
                    (dialog.player.duration / 1000 / 60).run {
                        toString().takeLast(2)
                    }
            }
            Player.STATE_ENDED -> {
                Utility.logEvent(
                    dialog.analytics,
                    dialog.getString(R.string.str_analytics_content_id_air_time_event),
                    dialog.getString(R.string.str_analytics_content_group_air_time_event),
                    dialog.getString(R.string.str_analytics_watch_end),
                    "v2_"
                )
            }
        }
    }
}
