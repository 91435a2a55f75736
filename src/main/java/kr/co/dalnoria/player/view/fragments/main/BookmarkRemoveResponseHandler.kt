package kr.co.dalnoria.player.view.fragments.main

import kr.co.dalnoria.player.bindable.BJRankBindable
import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R
import app.databinding.RankingBinding

class BookmarkRemoveResponseHandler(
	private val item: BJRankBindable,
	private val fragment: RankingFragment
) :
	(BookmarkAddOrDeleteResponse?, BaseResponse?) -> Unit
{
	// The item is marked unbookmarked whatever the responses hold; only the message depends on
	// response2, falling back to the remove-failure string when null.
	override fun invoke(response: BookmarkAddOrDeleteResponse?, response2: BaseResponse?)
	{
		item.setBookmark(false)
		Utility.showMessage(
			(fragment.requireBinding() as RankingBinding).root,
			response2?.message ?: fragment.resources.getString(R.string.str_bookmark_remove_fail)
		)
	}
}
