package kr.co.dalnoria.player.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Returns the activity's store on each call rather than a captured copy. The owner's store keeps
 * view models across configuration changes.
 */
class ViewModelStoreProvider(private val thisViewModels: ComponentActivity) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
