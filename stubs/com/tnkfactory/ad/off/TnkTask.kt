// Stand-in for the TNK offerwall SDK's request task (what TnkOffRepository's requests hand back, an ad
// SDK no registry serves): runs its work on execute and hands the answer or the error on.
package com.tnkfactory.ad.off

import com.tnkfactory.ad.TnkError

class TnkTask<T>(private val work: () -> T) {
    private var onSuccess: (T) -> Unit = {}
    private var onError: (TnkError) -> Unit = {}

    fun setOnSuccess(action: (T) -> Unit) = apply { onSuccess = action }

    fun setOnError(action: (TnkError) -> Unit) = apply { onError = action }

    fun execute() {
        val result = try { work() } catch (e: TnkError) { return onError(e) }
        onSuccess(result)
    }
}
