/*
 * Handles a reason picked in a category bottom sheet. It publishes the pair to a shared state
 * flow, shows the pair's second element as the form title, then closes the sheet.
 */
package kr.co.dalnoria.player.view.fragments.watch

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.BaseNoticeWriteBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kr.co.dalnoria.player.view.dialog.CategorySetupAdapter

class DeclarationReasonCallback(private val flow: MutableStateFlow<Pair<String, String>>, private val binding: BaseNoticeWriteBinding, private val sheet: BottomSheetDialog)
    : CategorySetupAdapter.OnCategoryClickListener {
    override fun onCategoryClick(pair: Pair<String, String>) {
        flow.value = pair
        binding.title = pair.second
        sheet.dismiss()
    }
}
