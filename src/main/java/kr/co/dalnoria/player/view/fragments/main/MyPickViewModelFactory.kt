/*
 * Supplies a PickFragment with its MyPickViewModel, scoped to the fragment through
 * ViewModelProvider, after making sure the shared ApiClient exists. The view model receives the
 * fragment's view type, the ALL filter, the client, the main view model and the stored adult
 * setting.
 */
package kr.co.dalnoria.player.view.fragments.main

import androidx.lifecycle.ViewModelProvider
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.ENUMALLYN
import kr.co.dalnoria.player.http.vm.MyPickViewModel

class MyPickViewModelFactory(fragment: PickFragment) : () -> MyPickViewModel {
  private val f = fragment

  override fun invoke(): MyPickViewModel {
    val context = f.requireContext().applicationContext
    // Creates the ApiClient singleton on first use from the application context, so the client
    // does not hold on to the fragment's activity.
    if (ApiClient.instance == null) {
      synchronized(ApiClient::class) {
        ApiClient.instance = ApiClient(context)
      }
    }
    val api = ApiClient.instance!!
    val factory = MyPickViewModel.Factory(
      when (f.viewType) {
        PickFragment.ViewType.GIFT -> PickFragment.ViewType.GIFT
        PickFragment.ViewType.WATCH -> PickFragment.ViewType.WATCH
        PickFragment.ViewType.FAN -> PickFragment.ViewType.FAN
        else -> PickFragment.ViewType.BOOKMARK
      },
      ENUMALLYN.ALL,
      api,
      f.mainViewModel,
      f.preferenceStore.adultShowYn
    )
    // ViewModelProvider returns the instance already stored for this fragment if there is one, so
    // the factory only builds a new view model the first time.
    return ViewModelProvider(f, factory).get(MyPickViewModel::class.java)
  }
}
