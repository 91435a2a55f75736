/*
 * Observes a value and, whatever it is, calls onBlockAllDone on the fragment it was built for.
 */
package kr.co.dalnoria.player.view.fragments.message

import androidx.lifecycle.Observer
import kr.co.dalnoria.player.view.base.BaseFragment

class ListRefreshObserver<T>(private val fragment: BaseFragment<*>, private val type: Int) : Observer<T> {

    override fun onChanged(value: T) {

        // A type of 0 expects a MessageBlockFragment; any other type expects a MessageFragment.
        when (type) {
            0 -> {
                (fragment as MessageBlockFragment).onBlockAllDone()
            }
            else -> {
                (fragment as MessageFragment).onBlockAllDone()
            }
        }
    }
}
