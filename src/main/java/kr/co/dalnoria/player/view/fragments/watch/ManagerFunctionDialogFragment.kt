/*
 * Offers moderation actions for one chat member in a bottom sheet. onViewCreated fills the binding
 * from the navigation argument's member and stores the socket user's idx in progress.
 * onOverlayClick marks at most one of the header, body or footer sections by setting showControls,
 * muted or fullscreen. refreshChat then reads those flags, logs an analytics event and sends the
 * matching request through mainViewModel with the room id, and it pops the back stack afterwards
 * in every case. The binding must therefore be populated in onViewCreated before refreshChat runs.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.WatchFragmentBinding
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.R

class ManagerFunctionDialogFragment : BaseBottomSheetFragment<WatchFragmentBinding>(R.layout.dialog_manager_function, R.style.BottomBJInfoSheetDialogTheme), WatchViewCallback {
    private val socketVmLazy = lazy { SocketVmHolder.getSocketVm() }

    private val socketVm
        get() = socketVmLazy.value

    override fun refreshChat() {
        // Branches are tried in order, so fullscreen wins over muted and muted wins over live.
        // Live is set in onViewCreated and is never cleared by onOverlayClick, so when neither
        // footer nor body is chosen, live alone decides whether the "ban" request with 1 is sent.
        when {
            requireBinding().isFullscreen == true -> {
                // isPlaying holds whether the screen was landscape when the view was created, and
                // it chooses between the two "mute5" requests.
                if(requireBinding().isPlaying == true) {
                    logAnalyticsEvent("시청자클릭_채팅금지")
                    mainViewModel.requestLiveEnter(
                        this::class.java.name, requireBinding().progress, "mute5", null, socketVm.roomId, { }
                    )
                }else{
                    logAnalyticsEvent("시청자클릭_채팅금지해제")
                    mainViewModel.requestBookmarkList(
                        this::class.java.name, emptyArray<Long>(), requireBinding().progress, "mute5", socketVm.roomId, { }
                    )
                }
            }
            requireBinding().isMuted == true -> {
                logAnalyticsEvent("시청자클릭_영구강퇴")
                mainViewModel.requestLiveEnter(
                    this::class.java.name, requireBinding().progress, "ban", 0, socketVm.roomId, { }
                )
            }
            requireBinding().isLive == true -> {
                logAnalyticsEvent("시청자클릭_1일강퇴")
                mainViewModel.requestLiveEnter(
                    this::class.java.name, requireBinding().progress, "ban", 1, socketVm.roomId, { }
                )
            }
        }

        // Runs even when no branch matched, so the sheet closes either way.
        popBackStack()
    }

    override fun onStart() {
        super.onStart()

        val bottomSheet = requireView().parent as View
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args by navArgs<ManagerFunctionDialogFragmentArgs>()

        val userId = args.member.userId
        // Masks the user id: "abcdef" becomes "abc***", while an id shorter than three characters,
        // such as "ab", gives an empty title.
        requireBinding().setTitle(if(userId.length>=3) userId.substring(0,3) + "***" else "")
        // Throws if the member argument arrives without a socket user.
        requireBinding().setDescription(args.member.socketUser!!.nick)
        requireBinding().progress = args.member.socketUser!!.idx

        // true when no time is stored for this user or the stored time has already passed
        requireBinding().setLive(socketVm.bannedUsers[args.member.socketUser!!.idx]?.let {
            // The difference is zero or positive once the stored millis lie in the past; a time
            // 5000 ms ahead gives -5000 and so false.
            System.currentTimeMillis() - it.millis >=0
        }?: true)

        requireBinding().setShowControls(false)
        requireBinding().setMuted(false)
        requireBinding().setFullscreen(false)
        requireBinding().setViewModel(this)

        requireBinding().setPlaying(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /**
     * Clears all three flags first so that only the tapped section stays selected; a null view or
     * an unmatched id leaves none selected.
     */
    override fun onOverlayClick(view: View?) {
        requireBinding().setShowControls(false)
        requireBinding().setMuted(false)
        requireBinding().setFullscreen(false)

        when (view?.id) {
            requireBinding().headerLayout.id -> requireBinding().setShowControls(true)
            requireBinding().bodyLayout.id -> requireBinding().setMuted(true)
            requireBinding().footerLayout.id -> requireBinding().setFullscreen(true)
        }
    }


    private fun logAnalyticsEvent(event: String){
        val contentId = if(socketVm.isAdult == true) getString(R.string.str_analytics_content_id_watch_adult) else getString(R.string.str_analytics_content_id_watch_not_adult)
        val contentGroup = getString(R.string.str_analytics_content_group_watch)
        Utility.logEvent(analytics, contentId, contentGroup, event)
    }
}
