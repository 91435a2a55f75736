/*
 * On each layout pass it stores the player size. While fanRankVisible is set, it uses the one-shot
 * isCountedEnter flag to apply a top margin at most once, chosen by full-screen state and the
 * video's aspect ratio.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.content.Context
import android.util.SizeF
import android.util.TypedValue
import android.view.ViewTreeObserver

// Records the player size and, on the first pass, moves the chat area below the video.
class LayoutSizeListener(val fragment: WatchFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Runs on every layout pass, so viewSize (what the video is fitted into) always tracks the player container.
     */
    override fun onGlobalLayout() {
        fragment.socketVm.viewSize = SizeF(
            fragment
                .requireBinding()
                .playerContainer
                .width
                .toFloat(),
            fragment
                .requireBinding()
                .playerContainer
                .height
                .toFloat()
        )
        // When fan rank is hidden, isCountedEnter stays untouched, so the one-time margin can
        // still be applied on a later pass.
        if (fragment.fanRankVisible.get()) {
            if (fragment.isFullScreen2.get()) {
                // A videoRect bottom of 0f means no margin is applied. The flag is still cleared
                // below, so the margin is skipped for good.
                if (fragment.isCountedEnter && fragment.socketVm.videoRect.bottom != 0f) {
                    val context: Context = fragment.requireBinding().mainContainer.context
                    // The margin is a fixed 250dp converted to pixels and truncated by toInt. At
                    // density 3.0 that gives 750px.
                    fragment.applyTopMargin(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            250.0f,
                            context.resources.displayMetrics
                        ).toInt()
                    )
                }
                // The flag is cleared after the first pass with fan rank visible, whether or not a
                // margin was applied.
                fragment.isCountedEnter = false
            } else {
                if (fragment.isCountedEnter && fragment.socketVm.videoRect.bottom != 0f) {
                    // A square ratio, where numerator equals denominator, matches neither case and
                    // gets no margin.
                    when {
                        // For a wide video such as 16:9, 16 > 9, so the margin is videoRect.bottom
                        // in pixels; for example, 608.7f becomes 608.
                        fragment.socketVm.aspectRatio.numerator > fragment.socketVm.aspectRatio
                            .denominator -> fragment.applyTopMargin(
                            fragment.socketVm.videoRect.bottom
                                .toInt()
                        )
                        // A tall video such as 9:16 uses the same 250dp margin as full screen.
                        fragment.socketVm.aspectRatio.numerator < fragment.socketVm.aspectRatio
                            .denominator -> {
                            val context: Context = fragment.requireBinding().mainContainer.context
                            fragment.applyTopMargin(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    250.0f,
                                    context.resources.displayMetrics
                                ).toInt()
                            )
                        }
                    }
                }
                fragment.isCountedEnter = false
            }
        }
    }
}
