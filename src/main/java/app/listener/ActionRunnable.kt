/*
 * Runs one deferred action on the object in context_result, picked by actionType. Each case casts
 * context_result to the type it expects, so a wrong pairing throws ClassCastException only when
 * the runnable runs. The ZoomSurfaceView branch catches every value outside 0–7, including
 * negatives. It releases the view's GL and surface objects and tells listeners when a texture
 * existed.
 */
package app.listener

import androidx.room.q_2
import androidx.room.s_2

import com.tnkfactory.ad.basic.AdDetailWebView
import com.tnkfactory.ad.basic.TnkCpsSearchDialog

import app.databinding.MainListBinding2

import kr.co.dalnoria.player.view.fragments.main.HomeFragment
import kr.co.dalnoria.player.zoom.ZoomSurfaceView

class ActionRunnable(val context_result: Any, val actionType: Int) : Runnable {

    override fun run() {
        when (actionType) {
            0 -> (context_result as androidx.media3.ui.b_2).f(false)
            1 -> (context_result as AbstractDialogBinding).animator.start()
            2 -> (context_result as q_2).also {
                throw NullPointerException()
            }
            3 -> (context_result as s_2).also {
                throw NullPointerException()
            }
            4 -> (context_result as AdDetailWebView).also {
                AdDetailWebView.b(it)
            }
            5 -> (context_result as TnkCpsSearchDialog).also {
                TnkCpsSearchDialog.a(it)
            }

            6 -> (context_result as io.selvedex.sdk.r.b_2).also {
                it.a()
            }

            7 -> (context_result as HomeFragment).also {
                (it.requireBinding() as MainListBinding2).thirdList.i0(0)
            }

            else -> (context_result as ZoomSurfaceView).also {

                // Read before anything is released or nulled, because afterwards the field is
                // always null. A second run therefore sees null and notifies nobody.
                val wasAlive = it.surfaceTexture != null

                it.surfaceTexture?.release()
                it.frameProgram?.e()
                it.overlayProgram?.e()
                it.surface?.release()

                // Notify listeners only if a surface texture was released
                if (wasAlive) {
                    it.listeners.forEach { listener ->
                        listener.onReleased(it)
                    }
                }

                // Nulling comes after the listeners run, so onReleased still sees the released
                // objects on the view. Clearing the fields also lets a repeated run find nothing
                // to release.
                it.surfaceTexture = null
                it.frameProgram = null
                it.overlayProgram = null
                it.surface = null
            }
        }
    }
}
