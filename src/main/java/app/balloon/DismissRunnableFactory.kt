/*
 * Function that builds a new DismissRunnable for the same balloon on each call.
 */
package app.balloon

import com.skydoves.balloon.Balloon

class DismissRunnableFactory(private val balloon: Balloon) : () -> DismissRunnable {
    override fun invoke() = DismissRunnable(balloon)
}
