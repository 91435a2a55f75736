/*
 * A function object that reads a Quality's width, for use as a sort or selector key.
 */
package kr.co.dalnoria.player.view.service

import com.amazonaws.ivs.player.Quality

internal object QualityWidthGetter : ((Quality) -> Int) {
    override fun invoke(quality: Quality): Int = quality.width
}
