/*
 * Maps an IVS Quality to its framerate, for picking among qualities.
 */
package kr.co.dalnoria.player.view.fragments.watch

import com.amazonaws.ivs.player.Quality

internal object FramerateSelector : Function1<Quality, Float> {
    override fun invoke(it: Quality): Float = it.framerate
}
