/*
 * Builds a SoundPool that plays at most one stream at a time.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.media.SoundPool

internal object SoundPoolFactory : Function0<SoundPool> {
    override fun invoke(): SoundPool = SoundPool.Builder().setMaxStreams(1).build()
}
