/*
 * Handles a header pick in HeartDialogLandFragment before closing the picker sheet.
 */
package kr.co.dalnoria.player.view.fragments.heart

import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.dialog.CategorySetupAdapter
import kr.co.dalnoria.player.view.fragments.heart.base.ViewType

/**
 * Sets headerMap and then works out loading again from the new selection.
 */
class LandItemSelectHandler(private val fragment: HeartDialogLandFragment, private val dialog: BottomSheetDialog) : CategorySetupAdapter.OnCategoryClickListener {
    override fun onCategoryClick(pair: Pair<String, String>) {
        val binding = fragment.requireBinding()

        binding.headerMap = pair

        if(binding.viewType == ViewType.Heart) {
            // Commas and minus signs are stripped before parsing, so "1,000" reads as 1000 and
            // "-5" as 5; any other non-digit left, or a value past the Long range, makes toLong
            // throw.
            val editText = binding.heartGiftCountEt.text.trim().toString().replace(",", "").replace("-", "")
            val amount = if(editText.isNotEmpty()) editText.toLong() else 0L
            // With a heartCount of 500, an entry of 300 gives true and 600 gives false.
            val isValid = (amount > 0) && (amount <= SocketVmHolder.bindableState.heartCount) && binding.headerMap != null
            binding.loading = isValid
        } else {
            // Other view types need a non-empty keyword instead of a heart amount.
            binding.loading = (binding.keyword?.length ?: 0) > 0 && binding.headerMap != null
        }

        dialog.dismiss()
    }
}
