/*
 * Supplies view-model creation extras on demand, using a producer when one is set and otherwise
 * the activity's default creation extras.
 */
package kr.co.dalnoria.player.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasProvider(private val thisViewModels: ComponentActivity) : Lambda<CreationExtras>(0), () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        // With extrasProducer null, the elvis operator falls through to the activity's defaults.
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
