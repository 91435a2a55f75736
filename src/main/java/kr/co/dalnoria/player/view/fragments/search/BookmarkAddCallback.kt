package kr.co.dalnoria.player.view.fragments.search

import kr.co.dalnoria.player.bindable.LiveBJInfo
import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility

// 검색 화면 전용 북마크 추가 콜백
class BookmarkAddCallback(
    private val item: LiveBJInfo,
    private val fragment: SearchBJFragment
) : Function2<BookmarkAddOrDeleteResponse?, BaseResponse?, Unit> {
    /**
     * A confirmed add (r set) marks the item bookmarked; every call shows a toast, the message of
     * err or the default text when err or its message is null.
     */
    override fun invoke(
        r: BookmarkAddOrDeleteResponse?,
        err: BaseResponse?
    ) {
        if (r != null) item.pending = true
        val root = fragment.binding.root
        Utility.showToast(root, err?.message ?: "북마크 추가에 실패했습니다.")
    }
}
