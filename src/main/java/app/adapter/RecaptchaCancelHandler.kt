package app.adapter

import android.view.ViewGroup
import app.listener.AdAndPlayerClickListener
import app.media.EventFlags
import app.media.PlaybackPlayer
import app.media.VideoDimensions
import app.util2.ListenerRegistry
import com.google.android.gms.tasks.OnCanceledListener
import kotlin.jvm.internal.Ref
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.R

/**
 * One object serves several callback roles, and accountId and client are cast to a different type
 * in each role. Construct it only with the values that match the method that will be called.
 */
class RecaptchaCancelHandler(
    val kind: Int,
    val accountId: Any?,
    val client: Any?,
) : ListenerRegistry.ListenerAction, ListenerRegistry.IterationFinishedAction, OnCanceledListener {

    /**
     * The flags and the collector's event times are wrapped into one Events batch for the
     * listener.
     */
    override fun onEvent(listener: Any?, flags: EventFlags) {
        val collector = accountId as PlaybackAnalyticsCollector
        val player = client as PlaybackPlayer
        (listener as AnalyticsListener).onEvents(
            player,
            AnalyticsListener.Events(flags, collector.eventTimes)
        )
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> (listener as AnalyticsListener).onPlaybackSignal()
            2 -> (listener as AnalyticsListener).onStatusSignal()
            else -> {
                val eventTime = accountId as AnalyticsListener.EventTime
                val videoSize = client as VideoDimensions
                val analyticsListener = listener as AnalyticsListener
                analyticsListener.onVideoSizeChanged(eventTime, videoSize)
                val width = videoSize.width
                // The current size callback always runs before the legacy one.
                analyticsListener.onLegacyVideoSizeChanged()
            }
        }
    }

    override fun onCanceled() {
        val callbackedSuccess = accountId as Ref.BooleanRef
        val activity = client as WebViewActivity
        // The popup is suppressed when another callback sharing this flag has already set it. This
        // handler reads the flag but never sets it.
        if (!callbackedSuccess.element) {
            try {
                val alertPopup = AlertPopup(
                    activity,
                    activity.binding.root as ViewGroup
                )
                alertPopup.setMessage(
                    activity.resources.getString(R.string.str_failed_recaptcha)
                )
                alertPopup.setConfirmButton(
                    activity.resources.getString(R.string.confirm),
                    AdAndPlayerClickListener(
                        activity,
                        11
                    )
                )
                alertPopup.show()
            } catch (e: Exception) {
                // Failing to show the popup is ignored
            }
        }
    }
}
