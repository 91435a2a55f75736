package kr.co.dalnoria.player.view.fragments.heart

import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.dalnoria.player.view.dialog.CategorySetupAdapter

/** 카테고리 클릭 리스너 */
class HeartContinuityGiftListener(
    val this_: HeartContinuityDialogHorizon,
    val dialog: BottomSheetDialog) : CategorySetupAdapter.OnCategoryClickListener {
    /**
     * Stores the picked BJ pair as the binding's extra map, then closes the picker sheet.
     */
    override fun onCategoryClick(item: Pair<String, String>) {
        this_.binding.setExtraMap(item)
        dialog.dismiss()
    }
}
