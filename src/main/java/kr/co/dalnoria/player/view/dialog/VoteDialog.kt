/*
 * Bottom-sheet dialog that shows a vote passed through navigation arguments, lets the user check
 * options and submits them. onViewCreated maps the vote's stat to a VOTEDIALOGTYPE and calls
 * bindVoteInfo. bindVoteInfo configures the shared adapter, builds the title with leading image
 * spans and submits one row per item, plus a withdraw row when withdrawYN is Y. The
 * ReportDialogActions callbacks drive later changes: confirming toggles the dialog type, and
 * dismissing posts the checked items and may reload the vote. The binding's voteType and viewModel
 * are the state each rebind reads.
 */
package kr.co.dalnoria.player.view.dialog

import android.app.AlertDialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.ThumbnailBinding
import app.databinding.VoteDialogBinding2
import util.ResourceUtils
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.bindable.VoteRemainTime
import kr.co.dalnoria.player.bindable.VoteWrapper
import kr.co.dalnoria.player.http.model.VoteGetResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.model.base.VOTESTATTYPE
import kr.co.dalnoria.player.http.model.base.VOTETYPE
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.BindingAdapters.CenteredImageSpan
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.adapter.VoteAdapter
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment

class VoteDialog : BaseBottomSheetFragment<VoteDialogBinding2>
    (R.layout.dialog_vote_popup, R.style.BottomBJInfoSheetDialogTheme), ReportDialogActions {
    /**
     * The type argument selects how the vote is reloaded, and response holds the first vote data
     * to bind.
     */
    private val args: VoteDialogArgs by navArgs()
    /**
     * One instance is reused across rebinds, and bindVoteInfo resets its dialog type, selection
     * modes and listener each time.
     */
    val adapter: VoteAdapter by lazy {
        VoteAdapter(VOTEDIALOGTYPE.VOTE)
    }
    /**
     * Initializes the shared socket holder on first access if needed, then returns its view model;
     * it is read only when reloading a LIVE vote.
     */
    private val sessionInfo by lazy {
        if (!SocketVmHolder.isSocketVmInitialized()){
            SocketVmHolder.initSocketVm(
                requireActivity().application,
                requireActivity().applicationContext
            )
        }
        SocketVmHolder.getSocketVm()
    }
    enum class VOTEDIALOGTYPE { VOTE, VOTE_ING, VOTE_END }
    companion object {
        const val NO_VALUE = 0
    }
    /**
     * Requires an earlier bindVoteInfo because viewModel is read with !!. Any type other than
     * VOTE, including VOTE_END or null, becomes VOTE.
     */
    override fun onReportConfirmed() {
        requireBinding().voteType = requireBinding().voteType.let {
            if (it == VOTEDIALOGTYPE.VOTE) {
                VOTEDIALOGTYPE.VOTE_ING
            } else {
                VOTEDIALOGTYPE.VOTE
            }
        }
        bindVoteInfo(requireBinding().viewModel!!)
    }
    /**
     * Does nothing before a viewModel is bound. Otherwise the checked rows are taken from the
     * adapter's current list.
     */
    override fun onReportDismissed() {
        val vm = requireBinding().viewModel ?: return
        val checkedItems = adapter.currentList.filter(VoteRemainTime.VoteItem::checked)

        // Sends the vote idx plus each checked row's item idx as varargs. For example, rows with
        // idx 3 and 7 checked send 3 and 7, and a checked withdraw row sends 0.
        getMainViewModel().postVote(
            VoteDialog::class.java.name,
            vm.createRemainTimer().data.idx,
            *checkedItems.map(VoteRemainTime.VoteItem::item).map(VoteGetResponse.Data.Item::idx).toLongArray()
        ) { response, _ ->
            // Reload the vote on success, or when the server reports it ended or was edited
            if (response?.result == true
                || response?.errorData?.code == "voteEnd"
                || response?.errorData?.code == "voteEdit"
            ) {
                // The BJ idx and roomId are sent only for LIVE votes; other vote types pass null for
                // both.
                getMainViewModel().requestVote(
                    VoteDialog::class.java.name,
                    args.type,
                    if (args.type == VOTETYPE.LIVE) sessionInfo.bjIdx else null,
                    if (args.type == VOTETYPE.LIVE) sessionInfo.roomId else null,
                    vm.createRemainTimer().data.idx
                ) { res, voteRes ->
                    if (res != null && res.result && voteRes != null) {
                        // The choice uses the post response's error code. voteEnd gives VOTE_END,
                        // voteEdit gives VOTE, and a success with previewYN Y gives VOTE_ING. Any
                        // other success keeps the current type.
                        requireBinding().voteType = when (response?.errorData?.code) {
                            "voteEnd" -> VOTEDIALOGTYPE.VOTE_END
                            "voteEdit" -> VOTEDIALOGTYPE.VOTE
                            else -> if (vm.createRemainTimer().data.previewYN == ENUMYN.Y) {
                                VOTEDIALOGTYPE.VOTE_ING
                            } else {
                                requireBinding().voteType
                            }
                        }
                        // Rebinds from the freshly loaded vote, which replaces the binding's
                        // viewModel.
                        bindVoteInfo(VoteWrapper(voteRes))
                    }
                }
            }
            // Shown for every post result, whether or not a reload was requested.
            Utility.showSnackActionBarMessageShow(
                dialog?.window?.decorView ?: requireBinding().root,
                response?.message ?: ""
            )
        }
    }
    /**
     * Reads voteType from the binding with !!, so every caller sets it before calling.
     */
    fun bindVoteInfo(info: VoteWrapper) {
        val interval = info.createRemainTimer()
        adapter.dialogType = requireBinding().voteType!!
        adapter.setMultiSelect(
            interval.data.multipleYN == ENUMYN.Y)
        // A withdraw row is added below whenever withdrawYN is Y, so the adapter's none-exclusive
        // mode follows the same flag.
        adapter.setNoneExclusive(interval.data.withdrawYN == ENUMYN.Y)
        // Replaces any listener from a previous bind.
        adapter.setListener(object : VoteAdapter.VoteListener {
            override fun onTextEntered(s: String) {
                // Pops up a dialog showing the entered text, whose icon closes it.
                AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme).apply {
                    val imageBinding = ThumbnailBinding.inflate(
                        layoutInflater, requireBinding().root as ViewGroup, false
                    ).apply {
                        text = s
                    }
                    setView(imageBinding.root)
                    // The shown dialog is kept so the icon's click listener can dismiss it.
                    val shownDialog = show()
                    imageBinding.icon.setOnClickListener {
                        shownDialog.dismiss()
                    }
                }
            }
            override fun onVoteListUpdated(list: List<VoteRemainTime.VoteItem>) {
                // Copies the list so the adapter receives a new instance rather than the caller's
                // list.
                adapter.submitList(list.toList())
            }
        })
        // Both report callbacks read this viewModel later.
        requireBinding().viewModel = info
        // Builds the title from HTML. Up to two non-breaking-space placeholders are inserted at
        // the front and covered by image spans: a status icon, then padding.
        requireBinding().actionView.text = SpannableStringBuilder(
            Utility.asHtmlString(interval.data.title)
        ).also {
            val drawable = ResourceUtils.getDrawable(
                requireBinding().root.context,
                when (interval.data.stat) {
                    VOTESTATTYPE.SUCCESS ->
                        R.drawable.selector_right
                    else ->
                        R.drawable.selector_loading
                }
            )
            val index = when (drawable?.apply {
                it.insert(0, "\u00A0")
                // The status icon is 55dp wide for an ended vote and 44dp otherwise, and always
                // 22dp tall.
                setBounds(
                    0,
                    0,
                    Utility.dpToPx(
                        requireBinding().root.context,
                        if (info.createRemainTimer().data.stat == VOTESTATTYPE.END) {
                            55
                        } else {
                            44
                        }
                    ).toInt(),
                    Utility.dpToPx(requireBinding().root.context, 22).toInt()
                )
                it.setSpan(
                    CenteredImageSpan(this),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }) {
                null -> 0
                else -> 1
            }

            ResourceUtils.getDrawable(requireBinding().root.context, R.drawable.chat_nickname_padding)?.let { padding ->
                it.insert(index, "\u00A0")
                // The padding keeps its intrinsic height but is widened by 7dp.
                val width = padding.intrinsicWidth + Utility.dpToPx(requireBinding().root.context, 7).toInt()
                val height = padding.intrinsicHeight
                padding.setBounds(0, 0, width, height)
                it.setSpan(
                    ImageSpan(padding),
                    index,
                    index + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // Each row carries the vote's totalCount. A row starts checked when its idx appears in
        // attendItemIdx, so the withdraw row (idx 0) is checked when attendItemIdx contains 0.
        adapter.submitList(
            interval.data.items
                .map {
                    VoteRemainTime.VoteItem(it, interval.data.totalCount)
                }.toMutableList()
                .also {

                    // The withdraw row is appended last, using withdrawCount as its count.
                    if (interval.data.withdrawYN == ENUMYN.Y){
                        it.add(
                            VoteRemainTime.VoteItem(
                                VoteGetResponse.Data.Item(
                                    idx = 0,
                                    imageUrl = "",
                                    contents = "기권",
                                    totalCount = interval.data.withdrawCount,
                                    keyword = "",
                                ),
                                interval.data.totalCount,
                            )
                        )
                    }
                }.onEach { item ->
                    item.checked = info.response.data.attendItemIdx.any { it == item.item.idx }
                }.toList()
        )
        // Reassigned on every bind, though it is always the same adapter instance.
        requireBinding().optionsList.adapter = adapter
    }
    override fun onStart() {
        super.onStart()
        // The sheet view is this fragment view's parent, and it is forced fully expanded each time
        // the dialog starts.
        BottomSheetBehavior.from(requireView().parent as View)
            .let { sheetBehavior ->
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding listener is this dialog. The initial type comes from stat: END gives
        // VOTE_END, SUCCESS gives VOTE and any other stat gives VOTE_ING.
        args.let {
            requireBinding().listener = this
            requireBinding().voteType = when (it.response.data.stat) {
                VOTESTATTYPE.END ->
                    VOTEDIALOGTYPE.VOTE_END
                VOTESTATTYPE.SUCCESS ->
                    VOTEDIALOGTYPE.VOTE
                else ->
                    VOTEDIALOGTYPE.VOTE_ING
            }
            bindVoteInfo(VoteWrapper(it.response))
        }
    }
}
