/*
 * Reacts to a recommendation response: success plays the effect animation, and failure shows a
 * message and clears adultAuthExpiry.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class RecommendResultHandler(
    private val fragment: WatchFragment
) : (BaseResponse?, BaseResponse?) -> Unit {
    override fun invoke(resp: BaseResponse?, respData: BaseResponse?) {
        // An error with code "overlap" counts as success, so the animation plays for it too; a
        // null respData takes the failure branch, and the first argument is never read.
        if (respData != null && (respData.errorData == null || respData.errorData?.code == "overlap")) {
            fragment.showEffectAnimation()
        } else {
            Utility.showMessage(
                fragment.binding.root,
                respData?.message ?: fragment.resources.getString(
                    R.string.str_recom_fail
                )
            )
            fragment.adultAuthExpiry = null
        }
    }
}
