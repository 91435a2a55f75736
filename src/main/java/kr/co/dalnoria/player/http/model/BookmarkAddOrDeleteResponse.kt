package kr.co.dalnoria.player.http.model


/** Not a server reply: what v1/bookmark/add or v1/bookmark/delete changed, posted as the BOOKMARK event. */
data class BookmarkAddOrDeleteResponse(val action: Action, val userIdx: List<Long>) {
    enum class Action { ADD, DELETE }
}
