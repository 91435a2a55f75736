/*
 * Handles a pick in the heart dialog's category sheet. It stores the chosen pair as the gift heart
 * map, recomputes the binding's loading flag from the current input, and then dismisses the sheet.
 */
package kr.co.dalnoria.player.view.fragments.heart

import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.dalnoria.player.utility.UserSessionHolder
import kr.co.dalnoria.player.view.dialog.CategorySetupAdapter
import kr.co.dalnoria.player.view.fragments.heart.base.ViewType

class HeartDialogInputListener(
    val fragment: HeartDialogFragment,
    val dialog: BottomSheetDialog
) : CategorySetupAdapter.OnCategoryClickListener {


    override fun onCategoryClick(item: Pair<String, String>) {
        fragment.binding.setGiftHeartMap(item)
        when (fragment.binding.viewType) {
            ViewType.Heart -> {
                // Strips commas and hyphens, so "1,000" becomes 1000 and "-5" becomes 5. toLong
                // can still throw on other non-digit text or values beyond Long range.
                val amount = fragment.binding.searchInput.text.toString().trim().replace(",", "").replace("-", "")
                // True only for a nonzero amount within the heart balance and a non-null map.
                fragment.binding.setLoading(
                    amount.isNotEmpty() && amount.toLong() <= UserSessionHolder.instance.heartBalance() && amount.toLong() != 0L && fragment.binding.giftHeartMap != null)
            } else -> {
                // Other view types need only non-empty search text and a map.
                val searchText = fragment.binding.searchText
                fragment.binding.setLoading(!searchText.isNullOrEmpty() && fragment.binding.giftHeartMap != null)
            }
        }
        dialog.dismiss()
    }
}
