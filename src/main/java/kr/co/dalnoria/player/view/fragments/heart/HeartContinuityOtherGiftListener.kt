package kr.co.dalnoria.player.view.fragments.heart

import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.dalnoria.player.view.dialog.CategorySetupAdapter

/** 카테고리 클릭 리스너 */
class HeartContinuityOtherGiftListener(
    val this_: HeartContinuityDialogHorizon,
    val dialog: BottomSheetDialog
) : CategorySetupAdapter.OnCategoryClickListener {
    override fun onCategoryClick(item: Pair<String, String>) {
        // Same flow as HeartContinuityGiftListener, but the heart type pair goes to the binding's
        // attribute map.
        this_.binding.setAttributeMap(item)
        dialog.dismiss()
    }
}
