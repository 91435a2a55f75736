/*
 * Returns the owner activity's default ViewModelProvider factory, typed as Any, on each call.
 */
package kr.co.dalnoria.player.view.activity

import androidx.activity.ComponentActivity

class ViewModelFactoryProvider(
    private val owner: ComponentActivity
) : () -> Any {
    override fun invoke(): Any {
        return owner.defaultViewModelProviderFactory
    }
}
