/*
 * Shows a bottom sheet that lists the playback qualities held in the shared SocketVm's
 * pendingEvents and applies the one the user taps to the WatchFragment in the host activity. A tap
 * saves the quality name to preferences and updates the watch fragment's socket vm, userInfo and
 * mainViewModel. It then either restarts playback or retunes the running player in place, and pops
 * this sheet. A flow observer on selectedQualityName recolours the list items.
 * shouldReturnToSettings carries the tap's outcome to onDestroyView, which decides whether to
 * reopen the watch settings sheet.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.WatchListBinding
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.adapter.QualitySettingAdapter
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.fragments.main.MainFragmentPrefListener
import kr.co.dalnoria.player.vm.SocketVm
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class QualitySettingDialogFragment : BaseBottomSheetFragment<WatchListBinding>(
    R.layout.dialog_quality_setting, R.style.BottomBJInfoSheetDialogTheme
), BackButtonListener {
    companion object {
        const val INITIAL_INDEX = 0
    }

    val selectedQuality = ObservableField<String>("")
    /**
     * Lazy so requireContext runs only once the fragment is attached; the application context
     * keeps the instance from holding the activity.
     */
    private val preferencesLazy = lazy {
        AppPreferences.getInstance(requireContext().applicationContext)
    }
    val preferences get() = preferencesLazy.value

    /**
     * Cleared by a quality tap so that popping after a selection does not reopen the settings
     * sheet in onDestroyView.
     */
    private var shouldReturnToSettings = true

    private val socketVmLazy = lazy { SocketVmHolder.getSocketVm() }

    private val preferenceListener = MainFragmentPrefListener(this, 4)

    override fun onDestroyView() {
        preferences.unregisterListener(preferenceListener)
        val f = requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment)
        // The settings sheet is reopened only when the watch fragment is present and not
        // buffering; otherwise closing this sheet simply dismisses it.
        if (f is WatchFragment && !f.bufferingState.get()) {
            if (shouldReturnToSettings) findNavController().navigate(
                R.id.action_global_watchSettingDialogFragment,
                null
            )
        }

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Open the bottom sheet fully expanded
        val view = requireView().parent as View
        // The fragment's view sits inside the sheet container, so its parent is the view
        // BottomSheetBehavior is attached to.
        BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the saved quality name; its rows are the socket vm's pendingEvents.
        val adapter = QualitySettingAdapter(preferences.videoQualityByName)
        adapter.submitList(socketVmLazy.value.pendingEvents)
        adapter.setListener(object : QualitySettingAdapter.QualitySelectListener {
            override fun onQualitySelected(playInfo: SocketVm.PlaybackInfo) {
                preferences.setVideoQualityByName(playInfo.name)

                // Set before popBackStack below, because popping triggers onDestroyView, which
                // reads this flag.
                shouldReturnToSettings = false
                val f =
                    activity?.supportFragmentManager?.findFragmentById(R.id.watchFragment) as? WatchFragment
                if (f != null) {
                    // Captured before being overwritten, since the IVS check below compares the
                    // old and new entries.
                    val initialPlayInfo = f.socketVm.currentPlayInfo
                    f.socketVm.currentPlayInfo = playInfo
                    f.userInfo.setVideoQualityByName(playInfo.name)
                    f.userInfo.setVideoQualityAuto(playInfo.isAuto)

                    f.mainViewModel.selectedQualityName.value = playInfo.name

                    // In auto mode no fixed height is kept.
                    if (f.userInfo.videoQualityAuto) f.userInfo.setVideoQualityByHeight(null)
                    // A null quality always restarts playback.
                    val newQuality = playInfo.quality
                    if (newQuality != null) {
                        val player = f.playerView?.player
                        // The player is adjusted in place only if the old and new entries are both
                        // IVS and a player exists. For example, switching from a non-IVS entry to
                        // an IVS one restarts playback via startPlayback(false).
                        if (!playInfo.isIvs || initialPlayInfo == null || !initialPlayInfo.isIvs || player == null) {
                            f.startPlayback(false)
                        } else {
                            // The height is stored only for a fixed quality; auto keeps it null.
                            f.userInfo.setVideoQualityByHeight(if (playInfo.isAuto) null else newQuality.height)
                            player.setQuality(newQuality, false)
                            player.setAutoQualityMode(playInfo.isAuto)
                            if (playInfo.isAuto) {
                                // The auto-mode ceiling is applied only when the entry provides
                                // one.
                                playInfo.autoMaxQuality?.let {
                                    player.setAutoMaxQuality(it)
                                }
                            }
                        }
                    } else f.startPlayback(false)
                }
                // Runs even when no watch fragment is found, so the preference change is still
                // kept.
                popBackStack()
            }
        })

        // On each emitted name, the matching item turns orange if the saved preference name
        // contains the literal below, and black otherwise. Every other item is reset to black, and
        // notifyPropertyChanged fires only when a colour actually changes.
        FlowObserver(viewLifecycleOwner, mainViewModel.selectedQualityName) qualityChange@ {
            for (i in adapter.currentList) {
                if (i.name == it) {
                    val initialPref = preferences.videoQualityByName
                    val newColorPref =
                        if (initialPref != null && initialPref.contains("자동")) R.color.colorAccentOrange else R.color.colorBlack
                    if (i.colorResId != newColorPref) {
                        i.colorResId = newColorPref
                        i.notifyPropertyChanged(BR.colorAccent)
                    }
                } else if (i.colorResId != R.color.colorBlack) {
                    i.colorResId = R.color.colorBlack
                    i.notifyPropertyChanged(BR.colorAccent)
                }
            }

        }

        // The layout binds directly against this fragment's fields.
        binding.setViewModel(this@QualitySettingDialogFragment)
        binding.recyclerView.adapter = adapter
        preferences.registerListener(preferenceListener)
    }

}
