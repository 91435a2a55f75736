/*
 * Maps an IVS Quality to its pixel width, for picking among qualities.
 */
package kr.co.dalnoria.player.view.fragments.watch

import com.amazonaws.ivs.player.Quality

internal object WidthSelector : Function1<Quality, Int> {
    override fun invoke(it: Quality): Int = it.width
}
