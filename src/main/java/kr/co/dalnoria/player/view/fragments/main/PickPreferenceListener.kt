/*
 * Keeps a PickFragment's view model in step with the adult-content preference: when ADULT_SHOW_YN
 * changes and the stored value differs from the view model's, it copies the value across and
 * refreshes the list.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener

class PickPreferenceListener(fragment: PickFragment) : OnSharedPreferenceChangeListener {
  private val f = fragment

  override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
    if (key == "ADULT_SHOW_YN") {
      // The comparison prevents a refresh when the preference is rewritten with the value the view
      // model already has.
      if (f.viewModel.adultShowYN != f.preferenceStore.adultShowYn) {
        f.viewModel.adultShowYN = f.preferenceStore.adultShowYn
        f.refresh()
      }
    }
  }
}
