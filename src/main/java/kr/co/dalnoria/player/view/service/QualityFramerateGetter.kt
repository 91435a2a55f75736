/*
 * A function object that reads an IVS player Quality's framerate, for use as a selector.
 */
package kr.co.dalnoria.player.view.service

import com.amazonaws.ivs.player.Quality

@Suppress("unused")
internal object QualityFramerateGetter : (Quality) -> Float {
    override fun invoke(quality: Quality): Float = quality.framerate
}
