package app.util2

/** The callback type of a listener set: an event sent to each listener. */
class ListenerRegistry {
    fun interface ListenerAction {
        fun invoke(listener: Any?)
    }
}
