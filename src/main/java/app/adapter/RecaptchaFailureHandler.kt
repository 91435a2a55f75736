package app.adapter

import android.database.sqlite.SQLiteDatabase
import android.view.ViewGroup
import androidx.media3.common.Metadata
import app.eventstore.EventLogStore
import app.reactive.ValueFunction
import app.realtime.RealtimeClient
import app.transport.EventContext
import app.util2.ListenerRegistry
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.OnFailureListener
import io.github.centrifugal.centrifuge.internal.protocol.Protocol.Command
import kotlin.jvm.internal.Ref
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.R

/**
 * As in the other multi-role handlers, client and context are cast per role. In apply, kind 2
 * selects the database query and any other kind selects the realtime error path. In invoke, kind 0
 * selects metadata and any other kind selects decoder events.
 */
class RecaptchaFailureHandler(
    val kind: Int,
    val client: Any?,
    val context: Any?,
) : ListenerRegistry.ListenerAction, EventLogStore.CursorFunction, ValueFunction, OnFailureListener {

    override fun apply(value: Any?): Any? {
        when (kind) {
            2 -> {
                val store = client as EventLogStore
                val eventContext = context as EventContext
                val database = value as SQLiteDatabase
                val id = EventLogStore.findContextId(database, eventContext)
                val found: Boolean
                // With no context row, no event can reference it, so the events table is not
                // queried.
                if (id == null) {
                    found = false
                } else {
                    // LIMIT 1 is used because only existence matters, not the count.
                    val cursor2 = store.database.rawQuery(
                        "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                        arrayOf<String>(id.toString())
                    )
                    // The cursor is closed even if moveToNext throws.
                    try {
                        found = cursor2.moveToNext()
                    } finally {
                        cursor2.close()
                    }
                }
                return found
            }
            else -> {
                val realtimeClient = client as RealtimeClient
                val command = context as Command
                val error = value as Throwable
                // The pending call is dropped before closing, so it does not linger after the
                // connection is torn down.
                realtimeClient.pendingCalls.remove(command.t())
                // The close reason asks the client to reconnect after this connect error.
                realtimeClient.handleClose("{\"reason\": \"connect error\", \"reconnect\": true}", true)
                return null
            }
        }
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> {
                val eventTime = client as AnalyticsListener.EventTime
                val metadata = context as Metadata
                (listener as AnalyticsListener).onMetadata(eventTime, metadata)
            }
            else -> {
                val eventTime = client as AnalyticsListener.EventTime
                val counters = context as androidx.media3.exoplayer.g_2
                (listener as AnalyticsListener).onDecoderEvent(eventTime, counters)
            }
        }
    }

    override fun onFailure(exception: Exception) {
        val callbackedSuccess = client as Ref.BooleanRef
        val activity = context as WebViewActivity
        // The message is built but not logged
        if (exception is ApiException) {
            "Error message: " + CommonStatusCodes.getStatusCodeString(exception.statusCode)
        } else {
            "Unknown type of error: " + exception.message
        }

        // The popup shows only if no earlier callback sharing this flag has set it.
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
                    com.google.android.material.textfield.v_2(
                        activity,
                        9
                    )
                )
                alertPopup.show()
            } catch (e: Exception) {
                // Failing to show the popup is ignored
            }
        }

        // The flag is set whether or not the popup appeared. A later cancel or failure callback
        // sharing this Ref therefore shows nothing.
        callbackedSuccess.element = true
    }
}
