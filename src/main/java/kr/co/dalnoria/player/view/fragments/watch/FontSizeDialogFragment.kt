/*
 * Shows an expanded bottom sheet with a slider for the chat font size. The slider is bound to an
 * ObservableFloat seeded from AppPreferences. Slider moves go to FontSizeSliderListener, and
 * preference changes go to MainFragmentPrefListener, which is registered in onViewCreated and
 * unregistered in onDestroyView. onWatchClick resets the size to 13. Closing the sheet reopens the
 * watch settings sheet when the watch fragment exists and is not buffering.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.databinding.ObservableFloat
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.SliderBinding
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.fragments.main.MainFragmentPrefListener

class FontSizeDialogFragment :
    BaseBottomSheetFragment<SliderBinding>(
        R.layout.dialog_font_size,
        R.style.BottomBJInfoSheetDialogTheme
    ),
    WatchBackActions {

    val prefs by lazy { AppPreferences.getInstance(requireContext().applicationContext) }

    val fontSize = ObservableFloat(13f)

    val prefListener: MainFragmentPrefListener

    init {
        prefListener = MainFragmentPrefListener(this, 3)
    }

    override fun onWatchClick() {
        // The reset writes only when the size differs from 13. It sets the in-memory property and
        // also commits CHAT_FONT_SIZE synchronously.
        if(prefs.chatFontSize != 13f){
            prefs.chatFontSize = 13.0f
            prefs.prefs.edit(commit = true) {
                putFloat("CHAT_FONT_SIZE", 13.0F)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        // The listener is removed first, balancing the registration made in onViewCreated.
        prefs.unregisterListener(prefListener)
        (requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment)
            ?.takeIf { it.isBuffering.get().not() }
            ?.let { findNavController().navigate(R.id.action_global_watchSettingDialogFragment, null) }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fontSize = prefs.chatFontSize

        // The value is set before binding, so the slider opens at the stored size instead of the
        // initial 13.
        this.fontSize.set(fontSize)
        binding.progress = this.fontSize
        binding.sharedViewModel = this
        val slideListener = FontSizeSliderListener(this)
        binding.volumeSlider.addOnChangeListener(slideListener)
        prefs.registerListener(prefListener)
    }
}
