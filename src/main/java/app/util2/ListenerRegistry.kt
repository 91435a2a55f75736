package app.util2

import app.media.EventFlags

/** The callback types of a listener set: an event sent to each listener, and the end of one round of events. */
class ListenerRegistry {
    fun interface ListenerAction {
        fun invoke(listener: Any?)
    }

    fun interface IterationFinishedAction {
        fun onEvent(listener: Any?, flags: EventFlags)
    }
}
