/*
 * Acts as the bottom sheet menu shown when a viewer in a watch room is tapped, taking the target
 * user from navigation arguments and room state from the shared SocketVm. The WatchControls
 * handlers usually check login state through SocketVmHolder.bindableState and confirm that this
 * sheet is still the current destination. They then pop the sheet and navigate elsewhere, start a
 * web view, or call the gift list service. Block state lives in chatBlockDao, keyed by broadcaster
 * idx and user idx. onViewCreated reads it to choose which button to show, and the block and
 * unblock handlers write it on the IO dispatcher.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.block.ChatBlockEntity
import app.databinding.BaseNoticeWriteBinding
import app.databinding.ProfileMenuBinding
import helpers.CommonHelpers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import kr.co.dalnoria.player.DeclarationDialogArgs
import kr.co.dalnoria.player.ManagerFunctionArgs
import kr.co.dalnoria.player.bindable.RoomUserInfo
import kr.co.dalnoria.player.http.ItemGifTableListCall
import kr.co.dalnoria.player.http.model.base.POLICETYPE
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.fragments.FragmentClickListener
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.vm.GifTableListFailureHandler
import kr.co.dalnoria.player.vm.GifTableListSuccessHandler
import kr.co.dalnoria.player.vm.SocketVm
import kr.co.dalnoria.player.R

import org.joda.time.DateTime

import html.HtmlSpanBuilder
import app.util.Helpers

/**
 * 시청자 클릭 메뉴
 * 메시지 보내기
 * 선물하기
 * 차단하기 / 차단 해제
 * 신고하기
 * PICK
 * */
class UserDeclarationDialogFragment :
    BaseBottomSheetFragment<ProfileMenuBinding>(
        R.layout.dialog_declaration_user,
        R.style.BottomBJInfoSheetDialogTheme
    ),
    WatchControls {


    /**
     * Supplies userId, userNick, userIdx, bjIdx, isManager and isPickMenu, and every handler reads
     * the target user from here.
     */
    val navArgs by navArgs<UserDeclarationDialogFragmentArgs>()

    /**
     * Resolved on first use, so the holder must already have a SocketVm by then; it supplies
     * bjIdx, bjId, the broadcast title, the adult flag and the room user list.
     */
    val socketVm: SocketVm by lazy {
        SocketVmHolder.getSocketVm()
    }

    /**
     * Taken from the activity's fragment manager, so the currentDestination checks below look at
     * the app's main graph rather than at a controller inside this sheet.
     */
    private val navHostFragment by lazy {
        requireActivity().supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment
    }

    /**
     * Reads configApp, which decides whether the shop and gift buttons show and which shop link is
     * built.
     */
    private val utility by lazy {
        AppPreferences.getInstance(requireContext().applicationContext)
    }

    /**
     * Opens message writing for the tapped user; a user without login state is sent to the
     * provision screen instead, with the dialog closed.
     */
    override fun hideKeyboard() {
        logAnalyticsEvent("시청자클릭_쪽지쓰기")

        val isUserMissing = SocketVmHolder.bindableState.isUserMissing()
        if(isUserMissing){
            CommonHelpers.simpleNavController(this).navigateToProvision(
                provisionType = ProvisionType.DEFAULT,
                isCloseDialog = true
            )
            return
        }

        // Does nothing if the message dialog is already on top, and goes ahead only while this
        // sheet is current; the sheet is popped first so it does not stay under the message
        // dialog.
        if (navHostFragment.navController.currentDestination?.id != R.id.messageWriteDialog) {
            if (navHostFragment.navController.currentDestination?.id == R.id.userDeclarationDialog) {
                popBackStack()
                val navController = CommonHelpers.simpleNavController(this)

                val userId: String = navArgs.userId
                val userNick: String = navArgs.userNick

                // True only when the tapped user is the broadcaster: with bjIdx 42 and userIdx 42
                // this gives true, and with userIdx 43 it gives false.
                val isBJ = if(socketVm.bjIdx == navArgs.userIdx) {
                    true
                } else {
                    false
                }

                // These keys must match the ones the message write destination reads from its
                // arguments.
                val bundle = bundleOf(
                    Pair("id", userId),
                    Pair("nick", userNick),
                    Pair("isBJ", isBJ),
                    Pair("isEditId", false)
                )

                navController.navigate(R.id.action_global_message_write_Dialog, bundle)
            }
        }
    }

    /**
     * Unblocks the user: the row is deleted in viewModelScope on IO, so the delete outlives this
     * sheet, which is popped right after the snackbar is shown.
     */
    override fun showChatView() {
        val viewModel = mainViewModel
        val bjIdx: Long = navArgs.bjIdx
        val userIdx: Long = navArgs.userIdx

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.settings.chatBlockDao.deleteByBjIdxAndUserIdx(bjIdx, userIdx)
        }

        // Shown on the parent fragment's view when there is one, because this sheet's own root is
        // removed by the pop below.
        Utility.showSnackBar((
                this.parentFragment?.view ?: binding.root),
            navArgs.userNick + "님을 차단 해제하셨습니다."
            )

        popBackStack()
    }

    /**
     * Iterates over a clone of the room user list, so changes to the live list do not affect the
     * loop; a manager or host target returns without popping the sheet.
     */
    override fun resumeChat() {
        for (candidate in socketVm.roomUserItems.clone() as ArrayList<RoomUserInfo>) {
            if(candidate.user!!.idx == navArgs.userIdx) {
                if(candidate.isManager() || candidate.isHost()){
                    return
                }
                popBackStack()

                CommonHelpers.simpleNavController(this@UserDeclarationDialogFragment)
                    .navigate(ManagerFunctionArgs(candidate))
            }
        }
    }


    /**
     * Opens the web shop for gifting to the tapped user; it needs login and needs this sheet to be
     * the current destination.
     */
    override fun showSettings() {
        logAnalyticsEvent("시청자클릭_선물하기_상점")
        val userState = SocketVmHolder.bindableState
        if (userState.isUserMissing()) {
            CommonHelpers.simpleNavController(this).navigateToProvision(
                provisionType = ProvisionType.DEFAULT,
                isCloseDialog = true
            )
            return
        }
        if (navHostFragment.navController.currentDestination?.id != R.id.userDeclarationDialog) {
            return
        }
        val webShopFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment
        // When the watch screen shows the fan rank, its chat is hidden and the player overlay is
        // hidden before the web view opens.
        if (webShopFragment != null && webShopFragment.fanRankVisible.get()) {
            webShopFragment.chatVisible.set(false)
            (requireActivity() as? MainActivity)?.hidePlayerOverlay()
        }

        popBackStack()
        // The URL is built from configApp, the link stored under "chargeHeart", the current user's
        // info and the target userIdx as text.
        val webViewArgs = WebViewActivity.createIntent(
            requireActivity(),
            Utility.buildUrl(
                utility.configApp,
                Helpers.findLink(utility.configApp, "chargeHeart") as String,
                userState.userInfo,
                navArgs.userIdx.toString()
            ),
            getString(R.string.str_web_view_shop)
        )

        startActivity(webViewArgs)
    }

    /**
     * Gifting from owned items needs login, then adult birthday authentication.
     */
    override fun showQuality() {
        logAnalyticsEvent("시청자클릭_선물하기_보유아이템")
        val userState = SocketVmHolder.bindableState
        if (userState.isUserMissing()) {
            CommonHelpers.simpleNavController(this).navigateToProvision(
                provisionType = ProvisionType.DEFAULT,
                isCloseDialog = true
            )
            return
        }

        if(userState.isAuthBirthdayAdult().not()) {
            // Confirm goes to the authentication screen and cancel only closes the popup; the menu
            // stays open in both cases.
            AlertPopup(requireContext(), binding.root as? ViewGroup).apply {
                setMessage(R.string.watch_auth_use)
                setConfirmButton("확인") {
                    CommonHelpers
                        .simpleNavController(this@UserDeclarationDialogFragment)
                        .navigateToAuthentication()
                }
                setCancelButton("취소") { }
                show()
            }
            return
        }

        if (navHostFragment.navController.currentDestination?.id != R.id.userDeclarationDialog) {
            return
        }
        // UserDeclarationGiftCheck receives both outcomes of the gift table request through the
        // two handlers; this sheet is not popped here.
        val className = MainActivity::class.java.getName()
        val callback = UserDeclarationGiftCheck(this)
        val onSuccess = GifTableListSuccessHandler(callback)
        val onFailure = GifTableListFailureHandler(callback)
        val httpClient = mainViewModel.httpClient

        ItemGifTableListCall(className, onFailure, onSuccess, httpClient).invoke(httpClient.service, httpClient.scope)
    }

    /**
     * Opens the PICK dialog; unlike the other actions, it leaves this sheet open underneath.
     */
    override fun showVoteDialog() {
        logAnalyticsEvent("시청자클릭_PICK")
        if (navHostFragment.navController.currentDestination?.id != R.id.userDeclarationDialog) {
            return
        }

        // Holds the chosen category pair and stays null until one is picked; the submit listener
        // and the category listener share this same flow.
        val curCategory = MutableStateFlow<Pair<String, String>?>(null)
        val dialog: AlertDialog.Builder =
            AlertDialog.Builder (
                requireContext(), R.style.AlertDialogTheme
            )

        val layoutInflater: LayoutInflater = layoutInflater

        val dialogView: BaseNoticeWriteBinding = BaseNoticeWriteBinding
            .inflate (
                layoutInflater,
                (binding.root as ViewGroup),
                false
            )

        // The title shows a masked id and the nickname; for example, "abcdef" becomes "abc***"
        // because 0..2 is an inclusive range of three characters, and an id shorter than three
        // characters becomes an empty string.
        HtmlSpanBuilder().build (
            String.format (
                this.resources.getString (
                    R.string.str_pick_content
                ),
                // 아이디는 앞 세 글자만 보여 준다
                (if (navArgs.userId.length < 3) "" else {
                    navArgs.userId.substring(0..2).plus("***")
                }),
                navArgs.userNick
            )
        ).let(dialogView.titleView::setText)

        dialog.setView(dialogView.root)
        // No category yet: the layout shows its placeholder and keeps the OK control disabled.
        dialogView.setTitle(null)
        // show() returns the AlertDialog that the submit and close listeners need in order to
        // dismiss it.
        val alertDialog = dialog.show()
        // okCallback sends the pick with the chosen category.
        dialogView.setBackClickListener(DeclarationSubmitClickListener(this, curCategory, dialogView, alertDialog))

        // closeCallback
        dialogView.setRetryClickListener(View.OnClickListener{
            alertDialog.dismiss()
        })

        // pickMoreCallback opens the category list; a pick shows as the title.
        dialogView.setWriteClickListener(FragmentClickListener(this, dialogView, curCategory, 1))
    }

    /**
     * Blocks the user by inserting a row with a null first field, the two indexes and the current
     * time; the insert runs on IO while the sheet is popped straight away.
     */
    override fun hideVoteDialog() {
        val viewModel = mainViewModel
        val chatBlockEntity = ChatBlockEntity (
            null,
            navArgs.bjIdx,
            navArgs.userIdx,
            DateTime()
        )

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.settings.chatBlockDao.insert(chatBlockEntity)
        }

        Utility.showSnackBar((
                this.parentFragment?.view ?: this.binding.root),
            navArgs.userNick + "님을 차단하셨습니다."
            )

        popBackStack()
    }

    /**
     * Reports the tapped user; when the current user is the broadcaster, the report is refused.
     */
    override fun showDrawer() {
        logAnalyticsEvent("시청자클릭_신고하기")
        val userState = SocketVmHolder.bindableState

        if (userState.getUserIdx() == socketVm.bjIdx) {
            // The snackbar goes on the dialog window's decor view, because the sheet stays open on
            // this path.
            val view = (dialog?.window?.decorView ?: binding.root)
            Utility.showSnackBar(view, getString(R.string.str_police_me_fail))
            return
        }

        // The sheet is popped before the login check, so both branches below leave it closed.
        popBackStack()

        if (userState.isUserMissing()) {
            CommonHelpers.simpleNavController(this).navigateToProvision(
                provisionType = ProvisionType.DEFAULT,
                isCloseDialog = true
            )
        } else {
            val navController = CommonHelpers.simpleNavController(this)
             // A user report passes policeType USER together with boardIdx 0 and a null postInfo,
             // since no post is involved.
             navController.navigate(
                 DeclarationDialogArgs(
                    false,
                    navArgs.userId,
                    navArgs.userNick,
                    navArgs.userIdx,
                    bjId = socketVm.bjId,
                    broadcastName = socketVm.broadcastTitle,
                    bjNick = socketVm.bjNick,
                    bjIdx = socketVm.bjIdx,
                    policeType = POLICETYPE.USER,
                    boardIdx = 0L,
                    postInfo = null
            ))
        }
    }

    override fun onStart() {
        super.onStart()
        // 바텀시트를 펼친 상태로 연다
        val bottomSheet: View = requireView().parent as View
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvNick = navArgs.userNick
        binding.fragment = this
        // Both buttons stay hidden when configApp is null.
        binding.isShopBtnVisible = utility.configApp?.isGoWebShop() ?: false
        binding.isSendHeartBtnVisible = utility.configApp?.isItemGift() ?: false
        binding.isPickMenu = navArgs.isPickMenu

        (socketVm.roomUserItems.clone() as ArrayList<RoomUserInfo>).filter {
            it.user!!.idx == navArgs.userIdx

        }.forEach { candidate ->
            binding.isChatBtnVisible = navArgs.isManager && !candidate.isManager() && !candidate.isHost()
        }

        // Runs in the view lifecycle scope, so the lookup is cancelled with the view; a stored
        // block row makes the unblock button visible.
        viewLifecycleOwner.lifecycleScope.launch {
            showProgressDialog()

            binding.isChatLeaveBtnVisible = mainViewModel.settings.chatBlockDao.findByBjIdxAndUserIdx(
                    navArgs.bjIdx, navArgs.userIdx
                ) != null

            dismissProgressDialog()
        }
    }

    /**
     * Logs an event whose content id depends on whether the room is an adult room; the group is
     * always the watch group.
     */
    private fun logAnalyticsEvent(eventName: String) {
        Utility.logEvent (
            analytics,
            if (socketVm.isAdultRoom) {
                getString(R.string.str_analytics_content_id_watch_adult)
            } else {
                getString(R.string.str_analytics_content_id_watch_not_adult)
            },
            getString(R.string.str_analytics_content_group_watch),
            eventName
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
