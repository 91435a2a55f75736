package kr.co.dalnoria.player.view.fragments.heart

import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.dalnoria.player.view.dialog.CategorySetupAdapter

/** 카테고리 클릭 리스너 */
class ContinuityGiftListener(
    val this_: HeartContinuityDialogHorizon,
    val dialog: BottomSheetDialog) : CategorySetupAdapter.OnCategoryClickListener {
    /**
     * Stores the picked pair as the binding's attributes, then closes the picker sheet.
     */
    override fun onCategoryClick(item: Pair<String, String>) {
        this_.binding.setAttributes(item)
        dialog.dismiss()
    }
}
