package kr.co.dalnoria.player.zoom

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

/**
 * The watch screen's video surface (fragment_watch's player view): once its texture is available it
 * becomes the [surface] the player draws on, and each of [listeners] is told it is ready.
 */
class ZoomSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs), TextureView.SurfaceTextureListener {

    interface Listener {
        fun onSurfaceReady(view: ZoomSurfaceView)
    }

    var surface: Surface? = null
    val listeners = ArrayList<Listener>()

    init {
        surfaceTextureListener = this
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(texture)
        for (listener in listeners) listener.onSurfaceReady(this)
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
