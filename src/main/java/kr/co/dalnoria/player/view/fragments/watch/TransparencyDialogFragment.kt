/*
 * Shows a bottom sheet with a slider for the chat background transparency preference.
 * onViewCreated loads the stored value into the observable bound to the layout, attaches
 * TransparencySliderListener and registers a preference listener, which onDestroyView removes.
 * onDeleteAction resets the value to 30. Closing the sheet reopens the watch settings sheet
 * whenever the watch fragment is present and not buffering.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableFloat
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.VolumeSliderBinding
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.R

class TransparencyDialogFragment :
    BaseBottomSheetFragment<VolumeSliderBinding>(
        R.layout.dialog_transparency, R.style.BottomBJInfoSheetDialogTheme
    ), WatchInteractionListener {

    companion object {
        const val INITIAL_INDEX = 0
    }

    private val preferencesLazy = lazy {
        AppPreferences.getInstance(requireContext().applicationContext)
    }
    val preferences get() = preferencesLazy.value

    /**
     * Holds 13 only until onViewCreated replaces it with the stored value.
     */
    val transparency = ObservableFloat(
        13f
    )
    private val preferenceListener = TransparencyPrefsListener(this)

    override fun onDeleteAction() {
        val prefs = preferences
        // Skipped when the value is already 30, so nothing is written. Otherwise the value is set
        // through the property and also written under its key with commit, which writes
        // synchronously.
        if (prefs.chatBackgroundTransparency != 30f) {
            prefs.chatBackgroundTransparency = 30f
            val editor = prefs.prefs.edit()
            editor.putFloat("CHAT_BACKGROUND_TRANSPARENCY", 30f)
            editor.commit()
        }
    }
    override fun onDestroyView() {
        preferences.unregisterListener(preferenceListener)

        val f = requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment)
        // Unlike the quality sheet, there is no flag here, so every close under this condition
        // returns to settings.
        if (f is WatchFragment && !f.bufferingState.get()) {
            findNavController().navigate(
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
        BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val initialPref = preferences.chatBackgroundTransparency
        // Set before binding so the slider starts at the stored value.
        transparency.set(initialPref)
        binding.volume = transparency
        binding.viewModel = this@TransparencyDialogFragment
        binding.volumeSlider.addOnChangeListener(TransparencySliderListener(this))
        preferences.registerListener(preferenceListener)
    }
}
