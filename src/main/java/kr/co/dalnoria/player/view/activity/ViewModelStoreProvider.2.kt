package kr.co.dalnoria.player.view.activity

import androidx.activity.ComponentActivity

class ViewModelStoreProvider(
    private val owner: ComponentActivity
) : () -> Any {
    /**
     * Read on each call. The owner's store keeps view models across configuration changes.
     */
    override fun invoke(): Any {
        return owner.viewModelStore
    }
}
