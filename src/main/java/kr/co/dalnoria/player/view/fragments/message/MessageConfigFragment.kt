/*
 * Shows a bottom sheet for a message reception setting that arrives as a PostConfigResponse
 * navigation argument. The response, the shared SocketVmHolder state and the fragment itself are
 * bound to the layout, with the fragment set as its viewModel. showLoading opens a second bottom
 * sheet listing five fan level names. hideLoading flips limitYN and sends the new setting to the
 * main view model. Requests tagged with this class name are cancelled when the view is destroyed.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.MessageConfigBinding
import app.databinding.MessageListBinding
import kotlinx.parcelize.Parcelize
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.dialog.MessageCategoryAdapter
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class MessageConfigFragment : BaseBottomSheetFragment<MessageConfigBinding>(
    R.layout.fragment_message_config, R.style.BottomBJInfoSheetDialogTheme
), MessageDetailActions {

    /**
     * Parcelable so it can travel as the info navigation argument, and BaseObservable so the
     * binding can be notified after limitYN changes; both fields default to null.
     */
    @Parcelize
    data class PostConfigResponse(
       var limitYN: ENUMYN? = null,
       var limitLevel: Int? = null
    ): BaseObservable(), Parcelable

    override fun showLoading() {
        val ctx = requireContext()
        val inflater = LayoutInflater.from(ctx)
        // Inflated against the root only for layout params; attachToRoot false keeps it out of
        // this fragment's view, since it becomes another dialog's content.
        val dataBinding = MessageListBinding.inflate(inflater, requireBinding().root as ViewGroup, false)
        // fan level name to its resource id
        val items = mapOf(
            requireBinding().bindable!!.userInfo?.fanLv1Name!! to 2131231409,
            requireBinding().bindable!!.userInfo?.fanLv2Name!! to 2131231436,
            requireBinding().bindable!!.userInfo?.fanLv3Name!! to 2131231423,
            requireBinding().bindable!!.userInfo?.fanLv4Name!! to 2131231417,
            requireBinding().bindable!!.userInfo?.fanLv5Name!! to 2131231442
        )
        val selectedItem = Pair(requireBinding().firstLabel.text.toString(), requireBinding().postConfig?.limitLevel)
        // Two equal fan level names collapse into one map entry that keeps the later id, so the
        // list would then have fewer than five rows.
        val adapter = MessageCategoryAdapter().apply {
            this.selectedItem = selectedItem
            this.items = items.toList()
        }
        dataBinding.messageList.adapter = adapter

        val dialog = BottomSheetDialog(ctx, R.style.BottomBJInfoSheetDialogTheme).apply {
            setContentView(dataBinding.root)
            show()
        }

        dataBinding.viewModel = DismissBottomSheetAction(dialog)

        adapter.listener = PostConfigSelectListener(this, dialog)
    }

    override fun hideLoading() {
        // Needs postConfig with non-null limitYN and limitLevel, or a !! throws. For example, Y
        // becomes N, BR.limitYN refreshes bound views, and N is sent with the unchanged
        // limitLevel.
        requireBinding().postConfig!!.apply {
            val reverse = when(requireBinding().postConfig!!.limitYN!!) {
                ENUMYN.Y -> ENUMYN.N
                ENUMYN.N -> ENUMYN.Y
            }
            if(limitYN != reverse) {
                limitYN = reverse
                notifyPropertyChanged(BR.limitYN)
            }
        }
        // The class name is the tag that onDestroyView passes to cancelRequests.
        mainViewModel.updateReceptionSetting(MessageConfigFragment::class.java.name, "write", requireBinding().postConfig!!.limitYN!!, requireBinding().postConfig!!.limitLevel!!)
    }

    override fun onDestroyView() {
        getMainViewModel().cancelRequests(MessageConfigFragment::class.java.name)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The root sits inside the sheet container, whose behavior is forced to expanded so the
        // sheet opens at full height rather than its peek height.
        val bottomSheet =  requireView().parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: MessageConfigFragmentArgs by navArgs()
        requireBinding().postConfig = args.info

        requireBinding().bindable = SocketVmHolder.bindableState
        requireBinding().viewModel = this
    }
}
