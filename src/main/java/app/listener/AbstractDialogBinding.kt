package app.listener

import android.animation.Animator
import android.view.View

/**
 * The animations of a player's control bars: [animator] hides all bars; a click on the overflow
 * show button slides the extra controls in, a click on the other overflow button slides them out.
 */
class AbstractDialogBinding(
    @JvmField val animator: Animator,
    private val overflowShowButton: View?,
    private val overflowShowAnimator: Animator,
    private val overflowHideAnimator: Animator
) {
    companion object {
        @JvmStatic
        fun handleClick(binding: AbstractDialogBinding, v: View?) {
            if (v === binding.overflowShowButton) binding.overflowShowAnimator.start() else binding.overflowHideAnimator.start()
        }
    }
}
