/*
 * Halts the animator silently, since its listeners are dropped before cancel and end run, and then
 * empties the view's tag.
 */
package kr.co.dalnoria.player.utility

import android.animation.Animator
import android.view.View

object ClearAnimatorActionAlt : (Animator, View) -> Unit {
    override fun invoke(animator: Animator, v: View) {
        animator.removeAllListeners()
        animator.cancel()
        animator.end()
        v.tag = null
    }
}
