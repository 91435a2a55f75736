/*
 * Builds the PickAdapter for a PickFragment from its view type and the app config's thumbnail
 * flag, which counts as false while no config is stored.
 */
package kr.co.dalnoria.player.view.fragments.main

import kr.co.dalnoria.player.view.adapter.PickAdapter

class PickAdapterFactory(fragment: PickFragment) : () -> PickAdapter {
  private val f = fragment

  override fun invoke(): PickAdapter {
    val appConfig = f.preferenceStore.configApp
    return PickAdapter(f.viewType, appConfig?.isAndroidThumb() ?: false)
  }
}
