/*
 * Acts as one Observer whose reaction is fixed by kind. Kinds 0 and the fallback ignore the
 * emitted value, kind 1 reads it as a BookmarkEvent and kind 2 reads it as an IdxEvent. The
 * lifecycle owner is cast to the screen that kind expects, so owner, kind and emitted type must
 * match or onChanged throws ClassCastException.
 */
package app.listeners

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tnkfactory.ad.basic.TnkBasicHeaderNoTitle
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.eventbus.BookmarkEvent
import kr.co.dalnoria.player.eventbus.IdxEvent
import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.view.fragments.enquiry.DetailEnquiryFragment
import kr.co.dalnoria.player.view.fragments.main.PickFragment

class ObserverAdapter(
    val target: LifecycleOwner,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> (target as TnkBasicHeaderNoTitle).setJoinItem()
            1 -> {
                val fragment = target as BJInfoFragment
                val event = o as BookmarkEvent
                // Updates the bookmark state and count of the shown BJ.
                for (number in event.response.userIdx) {
                    val longValue = number.toLong()
                    if (fragment.navArgs.bjInfo.userIdx == longValue) {
                        if (event.response.action == BookmarkAddOrDeleteResponse.Action.ADD) {
                            val info = fragment.navArgs.bjInfo
                            if (!info.isBookmark) {
                                info.isBookmark = true
                                // notifyPropertyChanged with the generated BR id tells data
                                // binding to rebind the views that show this property.
                                info.notifyPropertyChanged(BR.bookmark)
                            }
                            val countInfo = fragment.navArgs.bjInfo
                            // On ADD the count always rises by one, for example 5 becomes 6, so
                            // the inequality below always holds and only wraps the notify call.
                            val count = fragment.navArgs.bjInfo.bookmarkCnt + 1L
                            if (countInfo.bookmarkCnt != count) {
                                countInfo.bookmarkCnt = count
                                countInfo.notifyPropertyChanged(BR.bookmarkCnt)
                            }
                            continue
                        }
                        if (event.response.action == BookmarkAddOrDeleteResponse.Action.DELETE) {
                            val info = fragment.navArgs.bjInfo
                            if (info.isBookmark) {
                                info.isBookmark = false
                                info.notifyPropertyChanged(BR.bookmark)
                            }
                            // A DELETE never takes the count below zero: a bookmarkCnt of 0 stays
                            // 0, while 3 becomes 2.
                            if (fragment.navArgs.bjInfo.bookmarkCnt > 0L) {
                                val countInfo = fragment.navArgs.bjInfo
                                val count = fragment.navArgs.bjInfo.bookmarkCnt - 1L
                                if (countInfo.bookmarkCnt != count) {
                                    countInfo.bookmarkCnt = count
                                    countInfo.notifyPropertyChanged(BR.bookmarkCnt)
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                val fragment = target as DetailEnquiryFragment
                val event = o as IdxEvent
                val viewModel = fragment.requireBinding().viewModel
                // The screen closes only when its binding holds a view model and the event's idx
                // equals the shown enquiry's idx; otherwise the event is ignored.
                if (viewModel != null && event.payload.idx == viewModel.info.idx) {
                    fragment.close()
                }
            }
            else -> (target as PickFragment).refresh()
        }
    }
}
