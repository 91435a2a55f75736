/*
 * Handles a category pick in the enquiry type sheet: it sets the write screen binding's text,
 * stores the pair as errorPair, then dismisses the sheet.
 */
package kr.co.dalnoria.player.view.fragments.enquiry

import android.os.Build
import com.google.android.material.bottomsheet.BottomSheetDialog
import html.HtmlSpanBuilder
import kr.co.dalnoria.player.view.dialog.CategorySetupAdapter

class EnquiryTypeSelectListener(
    val fragment: WriteEnquiryFragment,
    val bottomSheet: BottomSheetDialog
): CategorySetupAdapter.OnCategoryClickListener {
    override fun onCategoryClick(pair: Pair<String, String>) {
        fragment.requireBinding().apply {
            // If the store's category contents hold a template under the pair's second value, the
            // template goes through HtmlSpanBuilder after the device model, OS release and app
            // version placeholders are replaced.
            this.text = if (this@EnquiryTypeSelectListener.fragment.storeLazy.value.boardQnaCategoryContents?.contains(pair.second) == true) {
                HtmlSpanBuilder().build(this@EnquiryTypeSelectListener.fragment.storeLazy.value.boardQnaCategoryContents?.get(pair.second)
                    ?.replace("{deviceType}", Build.MODEL)
                    ?.replace("{osVersion}", Build.VERSION.RELEASE)
                    ?.replace("{appVersion}", "3.1.51"))
            } else
                when {
                    // Otherwise the earlier errorPair decides, since it is overwritten only
                    // afterwards: refund, receipt or bug give empty text, and anything else gives
                    // the subject field's text.
                    errorPair?.second == "refund" -> {
                        ""
                    }
                    errorPair?.second == "receipt" -> {
                        ""
                    }
                    errorPair?.second == "bug" -> {
                        ""
                    }
                    else -> {
                        subjectEt.text
                    }
                }
            errorPair = pair
            bottomSheet.dismiss()
        }
    }
}
