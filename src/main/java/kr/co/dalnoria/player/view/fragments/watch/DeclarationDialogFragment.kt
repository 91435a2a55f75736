/*
 * Shows a bottom sheet where the user files a report against a notice, a broadcast, a user or a
 * post, picks a category and types a reason. onViewCreated fills the header and preselects the
 * category for posts. It also keeps the typed length in binding.scrollY. onOptionClick builds a
 * subject and detail text for each POLICETYPE and sends them as an InquiryRequest, and
 * DeclarationResponseHandler handles the reply. onReportClick opens a second sheet listing
 * categories, with DeclarationSelectCallback as its click listener. On teardown, requests tagged
 * with this class name are cancelled and the watch settings sheet may be reopened.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.CategoryDialogBinding
import app.databinding.WatchFragmentBinding2
import html.HtmlSpanBuilder
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.http.InquiryRequest
import kr.co.dalnoria.player.http.model.base.POLICETYPE
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.dialog.CategorySetupAdapter
import kr.co.dalnoria.player.view.fragments.enquiry.FocusChangeHandler
import kr.co.dalnoria.player.vm.WatchErrorForwarder
import kr.co.dalnoria.player.vm.WatchResponseForwarder
import org.joda.time.format.DateTimeFormat

class DeclarationDialogFragment :
    BaseBottomSheetFragment<WatchFragmentBinding2>(
        R.layout.dialog_declaration,
        R.style.BottomBJInfoSheetDialogTheme,
    ),
    WatchDialogActions {

    val args by navArgs<DeclarationDialogFragmentArgs>()

    val socketVm by lazy { SocketVmHolder.socketVm }

    override fun onStart() {
        super.onStart()
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // The sheet expands fully only for a known, non-landscape orientation. Otherwise the peek
        // height follows the video: a video height of 540 gives 540 / 1.3 = 415.38, which
        // truncates to 415.
        if (resources.configuration.orientation != Configuration.ORIENTATION_UNDEFINED &&
            Configuration.ORIENTATION_LANDSCAPE != resources.configuration.orientation) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            behavior.peekHeight = (socketVm.videoSize.height / 1.3).toInt()
        }
    }

    override fun onDestroyView() {
        // The settings sheet is reopened only when args ask for it and the watch fragment is
        // found, is a WatchFragment and is not buffering; any other case skips navigation.
        if (args.isBeforeWatchSettingDialogFragment) {
            (requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment)
                ?.takeIf { it.isBuffering.get().not() }
                ?.let { findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_watchSettingDialogFragment)) }
        }
        // This uses the same class-name tag that InquiryRequest receives below.
        mainViewModel.cancelRequests(DeclarationDialogFragment::class.java.name)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentModel = this
        // scrollY holds the comment length, not a scroll position. Starting at 0 keeps
        // onOptionClick from sending until text is typed.
        binding.scrollY = 0
        val focusChangeHandler = FocusChangeHandler(this, 4)
        binding.commentInput.onFocusChangeListener = focusChangeHandler
        // The id is masked unless bjIdx is nonzero and equals userIdx. For example, "abcdef" shows
        // as "abc***", and an id shorter than three characters shows as empty text.
        val userId = if (args.bjIdx == 0L || args.userIdx != args.bjIdx) {
            if (args.userId.length >= 3) args.userId.substring(0, 3) + "***" else ""
        } else {
            args.userId
        }
        binding.title = userId
        binding.subtitle = args.userNick
        // No category starts selected; only POST reports get one preset below.
        binding.pairValue = null

        binding.commentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // The field tracks the length after each change, so typing "spam" gives 4, and
                    // clearing the text in onShareClick brings it back to 0.
                    binding.scrollY = it.length
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        if(args.policeType == POLICETYPE.POST){
            val post = getString(R.string.str_post)
            binding.pairValue = "post" to post
        }
    }

    override fun onOptionClick() {
        // The report needs both a chosen category and non-empty text; otherwise the click does
        // nothing.
        if (binding.pairValue != null && binding.scrollY > 0) {
            // The property is copied to a local so that a non-null pair is used for the request
            // below.
            val pairValue = binding.pairValue ?: return
            var declarationTitle : String
            // Any type other than BJNOTICE, CAST or USER, POST included, gets the post title.
            if(args.policeType == POLICETYPE.BJNOTICE)declarationTitle =getString(R.string.report_bjNotice_title)
            else if(args.policeType == POLICETYPE.CAST)declarationTitle =getString(R.string.report_cast_title)
            else if(args.policeType == POLICETYPE.USER)declarationTitle =getString(R.string.report_user_title)
            else declarationTitle =getString(R.string.report_post)
            // The title and comment are joined directly, with no separator.
            val subject = declarationTitle + binding.commentInput.text
            showProgressDialog()

                // The detail is the typed comment followed by a context string formatted from args
                // for the given report type.
                val detailInfo: String
                    if(args.policeType == POLICETYPE.BJNOTICE){

                        detailInfo = binding.commentInput.text.toString() + getString(R.string.report_bjNotice_context,args.boardIdx )
                    }
                    else if(args.policeType == POLICETYPE.CAST) {
                        detailInfo = binding.commentInput.text.toString() + getString(R.string.report_bj_contents, args.broadcastName ?: "-", args.userNick, args.userId)
                    }
                    else if(args.policeType == POLICETYPE.USER) {
                        detailInfo = binding.commentInput.text.toString() + getString(R.string.report_user_contents, args.broadcastName ?: "-", args.bjNick, args.bjId, args.userNick, args.userId)
                    }

                    else {
                        // A post report without postInfo sends only the typed comment as its
                        // detail.
                        var context: String? = null
                        args.postInfo?.let{
                            context = getString(R.string.report_post_context
                                ,HtmlSpanBuilder().build(it.postInfo.contents),DateTimeFormat.forPattern("yy.MM.dd hh:mm").print(it.postInfo.insertDate), it.postInfo.sendUser.userNick + "(${it.senderId()})" )
                        }
                        detailInfo = binding.commentInput.text.toString() + (context ?: "")

                    }

                // The response and error forwarders wrap the same DeclarationResponseHandler, and
                // the error forwarder also receives the view model.
                val vm = mainViewModel
                val callback = DeclarationResponseHandler(this)
                val onResponse = WatchResponseForwarder(callback)
                val onError = WatchErrorForwarder(callback, vm)
                val api = vm.apiClient
                // Sends the chosen category key (pairValue.first), the reported user, the socket
                // room and the board index. The request runs on the api client's service and
                // scope.
                InquiryRequest(
                    DeclarationDialogFragment::class.java.name, subject, detailInfo, args.policeType, pairValue.first,
                    args.userIdx, socketVm.roomId, args.boardIdx, api, onResponse, onError,
                ).invoke(api.service, api.scope)
            }
    }

    override fun onReportClick() {
        // Keys are the category codes that end up in pairValue.first, and values are the labels
        // shown. mapOf keeps insertion order, so toList lists them in this order.
        val declarationList = mapOf(
            "cast" to getString(R.string.str_bad_cast),
            "user" to getString(R.string.str_bad_user),
            "copyright" to getString(R.string.str_copy_right),
            "youth" to getString(R.string.str_harmfulness),
            "force" to getString(R.string.str_force),
            "illegal_sexual" to getString(R.string.str_illegal_sexual),
            "illegal_sexual_child" to getString(R.string.str_illegal_sexual_child),
            "illegal_sexual_fake" to getString(R.string.str_illegal_sexual_fake),
            "post" to getString(R.string.str_post),
            "bad_chat" to getString(R.string.str_bad_chat),
            "etc" to getString(R.string.str_etc)
        )
        val inflater = LayoutInflater.from(requireContext())
        val binding = CategoryDialogBinding.inflate(inflater, this.binding.root as ViewGroup)

        // The adapter receives the current selection and the category entries as pairs.
        val adapter = CategorySetupAdapter(
            this.binding.pairValue, declarationList.toList()
        )
        binding.recyclerView.adapter = adapter
        val sheet = BottomSheetDialog(requireContext(), R.style.BottomBJInfoSheetDialogTheme)
        sheet.setContentView(binding.root)
        sheet.show()

        // The selection callback receives the sheet as well as this fragment.
        adapter.categoryClickListener = DeclarationSelectCallback(this, sheet)
        binding.category = BottomSheetDismissListener(sheet)
        binding.title = getString(R.string.str_declaration_category)
    }

    override fun onShareClick() {
        // Clearing the text fires the TextWatcher, which resets scrollY to 0 and so blocks sending
        // again.
        binding.commentInput.setText("")
    }
}
