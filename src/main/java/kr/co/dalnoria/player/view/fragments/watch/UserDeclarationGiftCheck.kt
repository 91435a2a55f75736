/*
 * Handles the reply to a gift-item lookup made from the user-declaration dialog. When the result
 * flag is true and a list came back, it either warns that nothing can be gifted or swaps the
 * declaration dialog for the item-gift dialog aimed at the same user. A false or null flag, or a
 * null list, does nothing.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import kr.co.dalnoria.player.ItemGiftDialogArgs
import kr.co.dalnoria.player.http.model.ItemGifTableListResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.activity.ProfileActionClickListener
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.R
import app.listener.ViewClickListener

class UserDeclarationGiftCheck (private val fragment: UserDeclarationDialogFragment): (BaseResponse?, ItemGifTableListResponse?) -> Unit {
    override fun invoke(p1: BaseResponse?, p2: ItemGifTableListResponse?) {
        if (p1?.result == true && p2 != null) {
            val itemGiftTierRankList = p2

            //선물 아이템 체크
            if (itemGiftTierRankList.giftAbleAllCnt <= 0) {
                // The popup gets the fragment's binding root when that root is a ViewGroup,
                // otherwise null.
                val alert = AlertPopup(fragment.requireContext(), fragment.requireBinding().root as? ViewGroup)
                alert.setMessage(fragment.getString(R.string.str_no_item_show_gift_menu))
                alert.setConfirmButton(ViewClickListener(fragment, 20))

                alert.setCancelButton(ProfileActionClickListener(6))
                alert.show()
            } else {
                // Popping inclusively removes the declaration dialog itself, so the gift dialog
                // takes its place on the back stack.
                fragment.findNavController().popBackStack(R.id.userDeclarationDialog, true)
                // The user id and nick come from the declaration dialog's own nav arguments.
                fragment.findNavController().navigate(ItemGiftDialogArgs(itemGiftTierRankList, fragment.navArgs.userId, fragment.navArgs.userNick))
            }
        }
    }
}
