/*
 * Collects a flow only while a lifecycle owner is started. The observer registered at construction
 * launches collection in the owner's lifecycleScope on ON_START and cancels it on ON_STOP. Each
 * start begins a fresh collection, so a cold flow runs again from its beginning.
 */
package kr.co.dalnoria.player.utility

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FlowObserver<T>(
    lifecycleOwner: LifecycleOwner,
    private val flow: Flow<T>,
    private val onEmit: suspend (T) -> Unit
) {
    private var collectJob: Job? = null
    init{
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    collectJob = source.lifecycleScope.launch {
                        flow.collect {
                            onEmit(it)
                        }
                    }
                }
                Lifecycle.Event.ON_STOP -> {
                    // Nulling the reference lets the next ON_START store a new job.
                    collectJob?.cancel()
                    collectJob = null
                }
                else -> Unit
            }
        })
    }

}
