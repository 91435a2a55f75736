/*
 * Resizes the overlay window on pinch gestures by multiplying an accumulated scale factor by each
 * gesture step and applying it to the overlay's base rectangle. The new size goes into the window
 * layout params, is copied to loadingLayout, and the window manager then relayouts the root view.
 */
package kr.co.dalnoria.player.view.service

import android.util.DisplayMetrics
import android.view.ScaleGestureDetector
import androidx.core.view.ViewCompat
import kotlin.math.min

class ScaleListener(
    val overlayService: OverLayViewService
): ScaleGestureDetector.SimpleOnScaleGestureListener() {

    var scaleFactor = 1.0

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val maxW:Double; val maxH:Double
        DisplayMetrics().also {
            overlayService.binding.root.display.getRealMetrics(it)
            maxW = it.widthPixels.toDouble()
            maxH = it.heightPixels.toDouble()
        }

        scaleFactor *= detector.scaleFactor

        val overlayRect = overlayService.overlayRect
        // The longer side sets the limit: a 400-wide, 300-high rect on a 1080-pixel-wide display
        // allows at most 2.7.
        val realScaleLimit = if (overlayRect.width() > overlayRect.height()) maxW / overlayRect.width()
        else maxH / overlayRect.height()
        scaleFactor = scaleFactor.coerceIn(1.0, realScaleLimit)
        overlayService.wmLayoutParams.also { param ->
            param.width = min(overlayRect.width() * scaleFactor, maxW).toInt()
            param.height = min(overlayRect.height() * scaleFactor, maxH).toInt()
        }
        overlayService.binding.loadingLayout.layoutParams.width = overlayService.wmLayoutParams.width
        overlayService.binding.loadingLayout.layoutParams.height = overlayService.wmLayoutParams.height

        overlayService.windowManager.value.updateViewLayout(overlayService.binding.root, overlayService.wmLayoutParams)
        ViewCompat.postInvalidateOnAnimation(overlayService.binding.root)
        return true
    }

}
