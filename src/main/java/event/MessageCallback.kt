package event

/** A message-list change posted on the MESSAGE_* bus keys: what changed, and the server's reply body. */
class MessageCallback(val socketResponse: Any?, val echo: Any?)

/** The users a MESSAGE_BLOCK event blocked (idx or id). */
class BlockedUserList(val users: List<Any>)

/** The message idxs of a MESSAGE_SEND event. */
class MessageData(val idx: List<Int>)

/** The message idxs of a MESSAGE_BLOCK_CUT event. */
class MessageBlockCutPayload(val idx: List<Long>)

/** The message idxs of a MESSAGE_DELETE event. */
class DeleteMessagePayload(val idx: List<Long>)
