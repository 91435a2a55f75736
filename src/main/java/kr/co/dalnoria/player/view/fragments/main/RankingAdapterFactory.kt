/*
 * Creates the RankingAdapter for a RankingFragment from that fragment's view type.
 */
package kr.co.dalnoria.player.view.fragments.main

import adapters.RankingAdapter

class RankingAdapterFactory(fragment: RankingFragment) : () -> RankingAdapter {
  private val f = fragment

  override fun invoke(): RankingAdapter {
    return RankingAdapter(f.viewType)
  }
}
