/*
 * Describes how a balloon is placed: an anchor view with extra anchors, an alignment, x and y
 * offsets, a placement type and a size.
 */
@file:OptIn(com.skydoves.balloon.annotations.InternalBalloonApi::class)

package app.balloon

import android.view.View
import android.widget.ImageView
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.PlacementType

data class BalloonPlacement(
    val anchor: View,
    val subAnchors: List<View>,
    val align: BalloonAlign,
    val xOff: Int,
    val yOff: Int,
    val type: PlacementType,
    val width: Int,
    val height: Int
) {
    /**
     * Single image anchor, no sub-anchors, ALIGNMENT placement, width and height 0.
     */
    constructor(anchor: ImageView, align: BalloonAlign, xOff: Int, yOff: Int)
        : this(anchor, emptyList(), align, xOff, yOff, PlacementType.ALIGNMENT, 0, 0)
}
