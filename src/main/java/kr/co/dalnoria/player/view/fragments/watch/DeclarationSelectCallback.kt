/*
 * Stores the category chosen in a bottom sheet into the declaration dialog's binding as pairValue,
 * then closes the sheet.
 */
package kr.co.dalnoria.player.view.fragments.watch

import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.dalnoria.player.view.dialog.CategorySetupAdapter

class DeclarationSelectCallback(private val fragment: DeclarationDialogFragment, private val sheet: BottomSheetDialog)
    : CategorySetupAdapter.OnCategoryClickListener {
    override fun onCategoryClick(pair: Pair<String, String>) {
        fragment.requireBinding().pairValue = pair
        sheet.dismiss()
    }
}
