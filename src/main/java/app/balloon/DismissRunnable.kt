package app.balloon

import com.skydoves.balloon.a_2

/**
 * One instance is kept so that the same object can later be removed from a Handler.
 */
class DismissRunnable(private val balloon: a_2) : Runnable {

    override fun run() {
        balloon.c()
    }
}
