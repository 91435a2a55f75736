/*
 * Routes a click by kind. Kind 0 passes a search dialog, its keyword holder and the view to a
 * static helper, and kind 1 passes a callback lambda, an alert dialog and the view to another
 * helper. Any other kind unblocks the user behind a MediaInfo from HomeFragment.
 */
package app.listeners

import android.view.View
import com.tnkfactory.ad.basic.TnkCpsSearchDialog
import com.tnkfactory.ad.rwd.common.TAlertDialog
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.fragments.main.HomeFragment
import kr.co.dalnoria.player.R

class SearchClickListener(
    val kind: Int,
    val target: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> TnkCpsSearchDialog.KeywordHolder.a(
                target as TnkCpsSearchDialog,
                second as TnkCpsSearchDialog.KeywordHolder,
                view
            )
            1 -> TAlertDialog.b(target as () -> Unit, second as TAlertDialog, view)
            else -> {
                val fragment = target as HomeFragment
                val mainInfo = second as MediaInfo
                // The user id comes from the nested info object here, while the AppMainInfo
                // variant in BannerClickListener reads userIdx directly.
                fragment.mainViewModel.blockList(mainInfo.info.userIdx, false)
                Utility.showSnackbar(
                    fragment.requireBinding().root,
                    fragment.getString(R.string.block_bj_clear)
                )
            }
        }
    }
}
