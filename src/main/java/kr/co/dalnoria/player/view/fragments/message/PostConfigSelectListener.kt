package kr.co.dalnoria.player.view.fragments.message

import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.view.dialog.MessageCategoryAdapter

/**
 * 선택한 레벨을 postConfig 에 반영해 요청을 보낸 뒤 바텀시트를 닫는다.
 */
class PostConfigSelectListener(
    private val fragment: MessageConfigFragment,
    private val sheet: BottomSheetDialog
) : MessageCategoryAdapter.OnPositionSelectedListener {

    override fun onPositionSelected(position: Int) {
        // Throws if the binding has no postConfig; the level is written, and the sheet's label
        // told, only when it differs from the current one.
        with(fragment.requireBinding().postConfig!!) {
            if (limitLevel == null || limitLevel!! != position) {
                limitLevel = position
                notifyPropertyChanged(BR.limitLevel)
            }
        }

        // limitYN must already be non-null, or this throws before the sheet is dismissed.
        fragment.mainViewModel.updateReceptionSetting(
            MessageConfigFragment::class.java.name,
            "write",
            fragment.requireBinding().postConfig!!.limitYN!!,
            fragment.requireBinding().postConfig!!.limitLevel!!
        )
        sheet.dismiss()
    }
}
