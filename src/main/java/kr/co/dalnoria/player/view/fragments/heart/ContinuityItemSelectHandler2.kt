/*
 * Follows the same flow as the header handler, but writes the chosen pair to footerMap on the
 * HeartContinuityDialog binding before dismissing the picker sheet.
 */
package kr.co.dalnoria.player.view.fragments.heart

import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.dalnoria.player.view.dialog.CategorySetupAdapter

class ContinuityItemSelectHandler2(private val fragment: HeartContinuityDialog, private val dialog: BottomSheetDialog) : CategorySetupAdapter.OnCategoryClickListener {
    override fun onCategoryClick(pair: Pair<String, String>) {
        fragment.requireBinding().apply {
            footerMap = pair
        }
        dialog.dismiss()
    }
}
