/*
 * Handles a click in one of two ways, picked by the type value, and casts its two untyped
 * arguments to what that branch needs. With type 0 it stores a web URL on IntroFragment and opens
 * a web view on the page URL. With any other type it builds a bottom-sheet category picker for the
 * declaration form. The picker is seeded from a state flow, and its callbacks update that flow and
 * the form binding and close the sheet.
 */
package kr.co.dalnoria.player.view.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.BaseNoticeWriteBinding
import app.databinding.CategoryDialogBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.dialog.CategorySetupAdapter
import kr.co.dalnoria.player.view.fragments.watch.DeclarationReasonCallback
import kr.co.dalnoria.player.view.fragments.watch.DialogDismissCallback
import kr.co.dalnoria.player.view.fragments.watch.UserDeclarationDialogFragment
import kr.co.dalnoria.player.R

// type 0 handles IntroFragment clicks, any other value UserDeclarationDialogFragment ones
class FragmentClickListener(val fragment: Fragment, val first: Any, val second: Any, val type: Int) : View.OnClickListener {

    /**
     * The casts are only checked here, so arguments that don't match the type fail with
     * ClassCastException when the view is clicked, not when the listener is built.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val introFragment = fragment as IntroFragment
                val webUrl = first as String
                val pageUrl = second as String
                // The web URL is stored on the fragment before the page activity starts, so the
                // fragment already holds it when it is paused or resumed.
                introFragment.webUrl = webUrl
                introFragment.startActivity(WebViewActivity.create(pageUrl))
            }
            else -> {
                val declarationFragment = fragment as UserDeclarationDialogFragment
                val binding = first as BaseNoticeWriteBinding
                @Suppress("UNCHECKED_CAST")
                val curCategory = second as MutableStateFlow<Pair<String, String>>
                // mapOf keeps insertion order, so toList passes the picker five key-and-label
                // pairs in the order written here, with "etc" last.
                val categoryMap = mapOf(
                        "block" to declarationFragment.resources.getString(R.string.str_block_list),
                        "gift" to declarationFragment.resources.getString(R.string.str_side_gift),
                        "post" to declarationFragment.resources.getString(R.string.note),
                        "fanLevel" to declarationFragment.resources.getString(R.string.str_fan_rank),
                        "etc" to declarationFragment.resources.getString(R.string.str_etc)
                )
                val context: Context = declarationFragment.requireContext()
                val dialogBinding = CategoryDialogBinding.inflate(LayoutInflater.from(context), binding.root as ViewGroup)
                // The adapter is given the current key-and-label pair from the flow and the full
                // list of choices.
                val dialog = CategorySetupAdapter(curCategory.value, categoryMap.toList())
                dialogBinding.recyclerView.adapter = dialog
                val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomBJInfoSheetDialogTheme)
                bottomSheetDialog.setContentView(dialogBinding.root)
                bottomSheetDialog.show()
                // The listeners are attached after show(). They take the flow, the form binding
                // and the sheet, so one choice can update the selection and close the sheet.
                dialog.categoryClickListener = DeclarationReasonCallback(curCategory, binding, bottomSheetDialog)
                // The dialog layout's category variable holds a callback that only closes this
                // sheet.
                dialogBinding.category = DialogDismissCallback(bottomSheetDialog)
                dialogBinding.title = context.resources.getString(R.string.str_pick_category)
            }
        }
    }
}
