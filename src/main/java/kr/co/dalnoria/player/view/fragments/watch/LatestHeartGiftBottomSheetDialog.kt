/*
 * Shows recent heart gifts in a bottom sheet. onViewCreated attaches one LatestHeartGiftAdapter to
 * the binding's list and feeds it every update of the socket view model's recentChatsFlow through
 * submitList. onStart forces the sheet to open fully expanded.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.HeartGiftSheetBinding
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.adapter.LatestHeartGiftAdapter
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.R

class LatestHeartGiftBottomSheetDialog : BaseBottomSheetFragment<HeartGiftSheetBinding>(R.layout.dialog_lastest_heart_gift, R.style.BottomBJInfoSheetDialogTheme) {

    private val socketVmLazy = lazy { SocketVmHolder.getSocketVm() }
    private val adapterLazy = lazy { LatestHeartGiftAdapter() }

    lateinit var navController: NavController
    /**
     * The as cast throws if the activity has no fragment at navHostFragmentContainer, or if that
     * fragment is not a NavHostFragment.
     */
    private val navHostFragmentLazy = lazy { requireActivity().supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment }

    override fun onStart() {
        super.onStart()

        // The parent of the fragment's view is the sheet container; BottomSheetBehavior.from
        // throws if that container carries no bottom sheet behavior.
        val bottomSheet = requireView().parent as View
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = navHostFragmentLazy.value.navController

        requireBinding().list.adapter = adapterLazy.value
        requireBinding().dialog = this

        //최근하트목록에 변화가 있을시 어댑터를 업데이트 시켜준다.
        FlowObserver(viewLifecycleOwner, socketVmLazy.value.recentChatsFlow) { adapterLazy.value.submitList(it) }

    }
}
