package kr.co.dalnoria.player.view.fragments.heart

import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.dalnoria.player.view.dialog.CategorySetupAdapter

/**
 * Stores the chosen heart type pair as heartMap and then closes the picker sheet.
 */
class HeartDialogFragmentItemHandler(private val fragment: HeartDialogFragment, private val dialog: BottomSheetDialog) : CategorySetupAdapter.OnCategoryClickListener {
    override fun onCategoryClick(pair: Pair<String, String>) {
        fragment.requireBinding().apply {
            heartMap = pair
        }

        dialog.dismiss()
    }
}
