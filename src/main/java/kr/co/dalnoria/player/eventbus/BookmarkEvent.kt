package kr.co.dalnoria.player.eventbus

import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse

/** Posted on the BOOKMARK bus key after a bookmark add or delete: the parsed response and the reply body. */
class BookmarkEvent(val response: BookmarkAddOrDeleteResponse, val body: Any?)
