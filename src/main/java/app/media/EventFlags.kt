package app.media

/** The flags of the events sent in one round to a listener set. */
class EventFlags(val flags: Set<Int>) {
}
