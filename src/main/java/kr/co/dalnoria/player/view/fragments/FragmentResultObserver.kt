/*
 * Passes a LiveData value to one of two fragments, picked by the type value. With type 0 the value
 * must be a BaseEvent, and its result's message and error data go to IntroFragment.showError. With
 * any other type the value is ignored and MessageBlockFragment.onBlockAllDone runs.
 */
package kr.co.dalnoria.player.view.fragments

import androidx.lifecycle.Observer
import kr.co.dalnoria.player.eventbus.BaseEvent
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.fragments.message.MessageBlockFragment

// type 0 handles IntroFragment events, any other value MessageBlockFragment ones
class FragmentResultObserver(val fragment: BaseFragment<*>, val type: Int) : Observer<Any> {

    override fun onChanged(t: Any) {
        when (type) {
            0 -> {
                val introFragment = fragment as IntroFragment
                val event = t as BaseEvent
                introFragment.showError(event.result().message, event.result().errorData)
            }
            else -> {
                val blockFragment = fragment as MessageBlockFragment
                blockFragment.onBlockAllDone()
            }
        }
    }
}
