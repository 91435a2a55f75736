/*
 * Runs one of eight click actions, picked by the constructor's kind, after casting target and
 * extra to the types that action needs. Kinds 0 and 1 hand the view and both objects to dialog
 * helpers. Kind 2 reports false to a callback and closes a bottom sheet. Kind 3 leaves the enquiry
 * screen and starts a request by enquiry index. Kinds 4 to 6 pass a user index with false to
 * blockList and show a snackbar. Any other kind toggles a selection flag. Each kind must come with
 * matching target and extra types, or a cast throws when the view is clicked.
 */
package app.listeners

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tnkfactory.ad.basic.TnkCpsSearchDialog
import com.tnkfactory.ad.rwd.common.TAlertDialog
import app.databinding.SummaryBinding

import kr.co.dalnoria.player.bindable.BJRankBindable
import kr.co.dalnoria.player.bindable.EnquiryInfo
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.http.IdxRequestWithEvent
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.fragments.enquiry.DetailEnquiryFragment
import kr.co.dalnoria.player.view.fragments.enquiry.DetailEnquiryFragment.DetailEnquiryCallback
import kr.co.dalnoria.player.view.fragments.main.HomeFragment
import kr.co.dalnoria.player.view.fragments.main.RankingFragment
import kr.co.dalnoria.player.view.fragments.search.SearchLiveFragment
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment
import kr.co.dalnoria.player.vm.DetailEnquiryFailureHandler
import kr.co.dalnoria.player.vm.DetailEnquirySuccessHandler
import kr.co.dalnoria.player.vm.MainRetrofitVm
import kr.co.dalnoria.player.R

// Click listener shared by several screens; [kind] selects which action runs.
class DispatchClickListener(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any kind outside 0 to 6, including a negative one, falls through to the final branch.
        when (kind) {
            // Nullable casts let a null target or extra reach the helper unchanged.
            0 -> TnkCpsSearchDialog.KeywordHolder.b(
                target as TnkCpsSearchDialog?,
                extra as TnkCpsSearchDialog.KeywordHolder?,
                view
            )
            1 -> TAlertDialog.a(
                target as (() -> Unit)?,
                extra as TAlertDialog?,
                view
            )
            2 -> {
                // Extra is cast before the callback runs, so a wrong type throws before the
                // callback has any effect.
                val dialog = extra as BottomSheetDialog
                (target as ((Boolean) -> Unit)?)?.invoke(false)
                // The bottom sheet is dismissed only after the callback has received false.
                dialog.dismiss()
            }
            3 -> (target as DetailEnquiryFragment).apply {
                val item = extra as EnquiryInfo
                navigateUp()
                val vm: MainRetrofitVm = getMainViewModel()
                val name = DetailEnquiryFragment::class.java.name
                val idx = item.info.idx
                val callback = DetailEnquiryCallback(this)
                // Only the failure handler also gets the view model, and both handlers share one
                // callback bound to this fragment.
                val failureHandler = DetailEnquiryFailureHandler(callback, vm)
                val successHandler = DetailEnquirySuccessHandler(callback)
                val client = vm.apiClient
                // The same client supplies both the api and the scope that the request is invoked
                // with.
                IdxRequestWithEvent(idx, name, failureHandler, successHandler, client).invoke(client.api, client.scope)
            }
            4 -> (target as HomeFragment).apply {
                val item = extra as MediaInfo
                // Kinds 4, 5 and 6 run the same steps and differ only in fragment type and where
                // the user index sits; here it is under info.
                mainViewModel.blockList(item.info.userIdx, false)
                val root = requireBinding().root
                Utility.showSnackBar(root, getString(R.string.block_bj_clear))
            }
            5 -> (target as RankingFragment).apply {
                val item = extra as BJRankBindable
                // Ranking items keep the user index under mediaInfo, not info.
                mainViewModel.blockList(item.mediaInfo.userIdx, false)
                val root = requireBinding().root
                Utility.showSnackBar(root, getString(R.string.block_bj_clear))
            }
            6 -> (target as SearchLiveFragment).apply {
                val item = extra as MediaInfo
                mainViewModel.blockList(item.info.userIdx, false)
                val root = requireBinding().root
                Utility.showSnackBar(root, getString(R.string.block_bj_clear))
            }
            else -> (target as SummaryBinding).also {
                val fragment = extra as LoginSignUpFragment
                // The flag is flipped first and the new value is passed on, so a false flag
                // becomes true and setPhoneValid receives true.
                it.setSelected(!it.selected)
                fragment.apply {
                    requireBinding().setPhoneValid(it.selected)
                }
            }
        }
    }
}
