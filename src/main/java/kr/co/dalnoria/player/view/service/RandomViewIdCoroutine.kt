/*
 * Endlessly moves statusText to a random spot inside loadingLayout every five seconds, checking
 * every half second until the layout has a size.
 */
package kr.co.dalnoria.player.view.service

import kotlinx.coroutines.delay
import java.util.Random

class RandomViewIdCoroutine (private val overLayViewService: OverLayViewService) {

    suspend operator fun invoke() {
        while (true) {
            val bind = overLayViewService.binding
            val viewW = bind.loadingLayout.width
            val viewH = bind.loadingLayout.height
            if (viewW > 0 && viewH > 0) {
                val rander = Random()
                var posY = rander.nextInt(viewH)
                var posX = rander.nextInt(viewW)
                // Clamping keeps the text inside the layout: with viewH 800 and a text height of
                // 50, a draw of 790 becomes 750.
                if (posY > (viewH - bind.statusText.height)) posY = (viewH - bind.statusText.height)
                if (posX > (viewW - bind.statusText.width)) posX = (viewW - bind.statusText.width)
                bind.statusText.x = posX.toFloat()
                bind.statusText.y = posY.toFloat()
                delay(5000L)
            } else { delay(500L) }
        }
    }
}
