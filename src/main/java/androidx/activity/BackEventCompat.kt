package androidx.activity

import android.window.BackEvent

/**
 * Holds the values read from a platform [BackEvent].
 */
public class BackEventCompat(backEvent: BackEvent) {
    /**
     * X location of the touch point of this event.
     */
    @JvmField
    public val touchX: Float
    /**
     * Y location of the touch point of this event.
     */
    @JvmField
    public val touchY: Float

    /**
     * How far along the back gesture is.
     */
    @JvmField
    public val progress: Float

    /**
     * Indicates which edge the back gesture is coming from.
     */
    @JvmField
    public val swipeEdge: Int

    /**
     * All four values are read once here; backEvent itself is not kept.
     */
    init {
        touchX = backEvent.touchX
        touchY = backEvent.touchY
        progress = backEvent.progress
        swipeEdge = backEvent.swipeEdge
    }

    override fun toString(): String {
        // For example: BackEventCompat{touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=0}.
        return "BackEventCompat{touchX=${touchX}, touchY=${touchY}" +
                ", progress=${progress}, swipeEdge=${swipeEdge}}"
    }
}
