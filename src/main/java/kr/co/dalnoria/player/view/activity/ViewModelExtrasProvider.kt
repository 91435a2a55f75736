/*
 * Supplies CreationExtras for ViewModel creation. It falls back to the owner activity's
 * defaultViewModelCreationExtras whenever extrasProducer is absent or returns null.
 */
package kr.co.dalnoria.player.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val owner: ComponentActivity
) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
