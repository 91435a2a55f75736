package kr.co.dalnoria.player.view.fragments.main

import kr.co.dalnoria.player.bindable.BJRankBindable
import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R
import app.databinding.RankingBinding

class BookmarkAddResponseHandler(
	private val item: BJRankBindable,
	private val fragment: RankingFragment
) :
	(BookmarkAddOrDeleteResponse?, BaseResponse?) -> Unit
{
	// A confirmed add (response set) marks the item bookmarked; the message is response2's,
	// falling back to the add-failure string when null.
	override fun invoke(response: BookmarkAddOrDeleteResponse?, response2: BaseResponse?)
	{
		if (response != null) item.setBookmark(true)
		Utility.showMessage(
			(fragment.requireBinding() as RankingBinding).root,
			response2?.message
				?: fragment.resources.getString(R.string.str_bookmark_add_fail)
		)
	}
}
