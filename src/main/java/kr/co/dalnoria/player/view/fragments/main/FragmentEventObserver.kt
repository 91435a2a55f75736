/*
 * Routes one Observer to one of three fragments by an integer type. For rankings, it applies a
 * bookmark add or delete event to the items already in the adapter. For the two message screens,
 * it only reports that block-all finished. The fragment and the event must match the type passed
 * in, or onChanged throws ClassCastException.
 */
package kr.co.dalnoria.player.view.fragments.main

import androidx.lifecycle.Observer
import kr.co.dalnoria.player.eventbus.BookmarkEvent
import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.fragments.message.MessageBlockFragment
import kr.co.dalnoria.player.view.fragments.message.MessageFragment

/**
 * [RankingFragment], [MessageBlockFragment], [MessageFragment]의 [Observer].
 *  - `RankingFragment` — 0
 *  - `MessageBlockFragment` — 1
 *  - `MessageFragment` — 그 외
 */
class FragmentEventObserver<T>(fragment: BaseFragment<*>, type: Int) : Observer<T> {
  private val fragment: BaseFragment<*> = fragment
  private val type: Int = type

  @Suppress("UNCHECKED_CAST")
  override fun onChanged(obj: T) {
    when (type) {
      0 -> {
        val event = obj as BookmarkEvent

        val f = fragment as RankingFragment
        // Each user index in the response is widened to Long and compared with every item in the
        // adapter's current snapshot, so a user who appears in several items updates all of them;
        // items outside the snapshot are untouched.
        for (idx in event.response.userIdx) {
          val userIdx = idx.toLong()
          for (item in f.adapter.snapshot().items) {
            if (item.mediaInfo.userIdx == userIdx) {
              // An action other than ADD or DELETE leaves the bookmark flag as it is.
              when {
                event.response.action == BookmarkAddOrDeleteResponse.Action.ADD -> {
                  item.setBookmark(true)
                }
                event.response.action == BookmarkAddOrDeleteResponse.Action.DELETE -> {
                  item.setBookmark(false)
                }
              }
            }
          }
        }
      }
      1 -> {
        val f = fragment as MessageBlockFragment
        f.onBlockAllDone()
      }
      else -> {
        val f = fragment as MessageFragment
        f.onBlockAllDone()
      }
    }
  }
}
