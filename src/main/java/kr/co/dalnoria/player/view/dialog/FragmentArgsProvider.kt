/*
 * Exposes a fragment's arguments as a no-argument function and throws IllegalStateException when
 * no arguments are set.
 */
package kr.co.dalnoria.player.view.dialog

import androidx.fragment.app.Fragment

class FragmentArgsProvider(private val fragment: Fragment) : () -> Any {
    override operator fun invoke(): Any {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
