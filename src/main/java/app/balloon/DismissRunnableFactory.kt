package app.balloon

import com.skydoves.balloon.a_2

/**
 * Each call builds a new DismissRunnable bound to the same balloon.
 */
class DismissRunnableFactory(private val balloon: a_2) : () -> DismissRunnable {
    override fun invoke() = DismissRunnable(balloon)
}
