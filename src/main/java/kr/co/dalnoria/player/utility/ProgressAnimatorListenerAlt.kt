/*
 * Implements Animator.AnimatorListener by forwarding only two events. On end it calls endAction
 * with endAnimator and endProgressBar, on cancel it calls cancelAction with cancelAnimator and
 * cancelProgressBar, and it ignores start and repeat.
 */
package kr.co.dalnoria.player.utility

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ProgressBar

class ProgressAnimatorListenerAlt(
    private val endAction: (Animator, View) -> Unit,
    private val endAnimator: ObjectAnimator?,
    private val endProgressBar: ProgressBar,
    private val cancelAction: (Animator, View) -> Unit,
    private val cancelAnimator: ObjectAnimator?,
    private val cancelProgressBar: ProgressBar,
): Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        endAction.invoke(endAnimator!!, endProgressBar)
    }

    override fun onAnimationStart(animation: Animator) {
        // NOP
    }

    override fun onAnimationCancel(animation: Animator) {
        // Uses the stored cancelAnimator rather than the animation argument; a null stored value
        // makes !! throw here.
        cancelAction.invoke(cancelAnimator!!, cancelProgressBar)
    }

    override fun onAnimationRepeat(animation: Animator) {
        // NOP
    }
}
