/*
 * Dispatches clicks to one of four actions, picked by kind when the listener is built. The target
 * and second objects belong to that action and are cast only when a click arrives, so a mismatched
 * pair throws ClassCastException at that point. Kinds 0 and 1 pass the pair and the view to ad-SDK
 * helpers. Kind 2 opens the keyboard on a form field, and any other kind unblocks a user.
 */
package app.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.databinding.FormBinding
import com.tnkfactory.ad.basic.TnkBasicBannerItem
import com.tnkfactory.ad.basic.TnkListBannerItem
import kr.co.dalnoria.player.bindable.AppMainInfo
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.fragments.main.HomeFragment
import kr.co.dalnoria.player.R

class BannerClickListener(
    val kind: Int,
    val target: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> TnkBasicBannerItem.AdListItem.a(
                target as TnkBasicBannerItem,
                second as TnkBasicBannerItem.AdListItem,
                view
            )
            1 -> TnkListBannerItem.HorizontalHolder.AdListItem.a(
                target as TnkListBannerItem,
                second as TnkListBannerItem.HorizontalHolder.AdListItem,
                view
            )
            2 -> {
                val formBinding = target as FormBinding
                val activity = second as MainActivity
                // Focus is requested first because the input method shows the keyboard for the
                // focused view; the flag value 0 asks for no extra show behaviour.
                formBinding.inputText.requestFocus()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(formBinding.inputText, 0)
            }
            else -> {
                val fragment = target as HomeFragment
                val mainInfo = second as AppMainInfo
                fragment.mainViewModel.blockList(mainInfo.userIdx, false)
                Utility.showSnackbar(
                    fragment.requireBinding().root,
                    fragment.getString(R.string.block_bj_clear)
                )
            }
        }
    }
}
