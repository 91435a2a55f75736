package kr.co.dalnoria.player.view.fragments.watch

import android.animation.Animator
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView

/**
 * 애니메이션이 끝나거나 취소되면 FrameLayout에서 View를 제거하는 리스너
 */
class AnimatorCleanupListener(
    private val layout: FrameLayout,
    private val view: LottieAnimationView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        layout.removeView(view)  // 애니메이션 종료 시 레이아웃에서 View 제거
    }

    /**
     * A cancel is followed by an end callback, so removeView runs twice, and the second call finds
     * no child to remove.
     */
    override fun onAnimationCancel(animation: Animator) {
        layout.removeView(view)  // 애니메이션 취소 시 레이아웃에서 View 제거
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
