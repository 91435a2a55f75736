/*
 * Runnable that dismisses its Balloon when run, for example when posted to a Handler.
 */
package app.balloon

import com.skydoves.balloon.Balloon

class DismissRunnable(private val balloon: Balloon) : Runnable {

    override fun run() {
        balloon.dismiss()
    }
}
