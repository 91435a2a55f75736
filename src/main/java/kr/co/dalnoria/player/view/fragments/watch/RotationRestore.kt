/*
 * Clears the isFullScreen2 flag on the fragment when rotation is restored.
 */
package kr.co.dalnoria.player.view.fragments.watch

internal suspend fun rotationRestore(fragment: WatchFragment) {
    fragment.isFullScreen2.set(false)
}
