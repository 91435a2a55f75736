/*
 * Dispatches LiveData changes to one of four handlers chosen by branch, casting target and data to
 * the types that branch needs. Branch 0 finishes the bridge activity after a successful refresh or
 * hands failure to onRefreshFailed. Branch 1 refreshes an ad dialog's adapter, and branch 2
 * resubmits an enquiry. Any other value marks bookmark items for the users listed in a bookmark
 * response.
 */
package com.navercorp.nid.oauth

import android.app.Activity
import androidx.lifecycle.Observer
import app.databinding.EnquiryBinding
import app.oauth.OAuthSession
import com.tnkfactory.ad.basic.TnkCpsMyDialog
import kr.co.dalnoria.player.eventbus.BookmarkEvent
import kr.co.dalnoria.player.eventbus.IdxEvent
import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.view.fragments.enquiry.EnquiryFragment
import kr.co.dalnoria.player.view.fragments.search.SearchBJFragment

// One observer class shared by several targets; branch selects the handler for the target.
class SwitchingObserver(
    val target: Any?,
    val branch: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (branch) {
            0 -> {
                val activity = target as NidOAuthBridgeActivity
                val isSuccess = data as Boolean
                if (isSuccess) {
                    // The in-progress flag is cleared first. Then the session's login callback, if
                    // any, is told of success before the activity returns RESULT_OK.
                    activity.viewModel().isInProgress = false
                    OAuthSession.loginCallback?.let {
                        it.onSuccess()
                    }
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                    // Passing zero for both animations removes the closing transition.
                    activity.overridePendingTransition(0, 0)
                } else {
                    activity.onRefreshFailed()
                }
            }
            1 -> {
                val dialog = target as TnkCpsMyDialog
                if (data as Boolean? == true) dialog.adapter.notifyDataSetChanged()
            }
            2 -> {
                val f = target as EnquiryFragment
                val event = data as IdxEvent
                // An ERROR loading type is kept; any other type is reset to EMPTY before onSubmit
                // runs.
                if ((f.requireBinding() as EnquiryBinding).loadingType != EnquiryFragment.LoadingType.ERROR) {
                    f.requireBinding().loadingType = EnquiryFragment.LoadingType.EMPTY
                }
                f.onSubmit()
            }
            else -> {
                val f = target as SearchBJFragment
                val event = data as BookmarkEvent
                // Every user index is checked against every loaded item. For example, indexes [3,
                // 7] mark each item whose userIdx is 3 or 7: pending becomes true for ADD and
                // false for DELETE.
                for (idx in event.response.userIdx) {
                    for (item in f.adapter.snapshot().items) {
                        if (item.info.userIdx == idx.toLong()) {
                            when (event.response.action) {
                                BookmarkAddOrDeleteResponse.Action.ADD -> {
                                    item.pending = true
                                }
                                BookmarkAddOrDeleteResponse.Action.DELETE -> {
                                    item.pending = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
