// Stand-in for the TNK offerwall SDK's request result (com.tnkfactory.ad.rwd.data.ResultState, an ad SDK no
// registry serves): the answer, or the error it failed with.
package com.tnkfactory.ad.rwd.data

import com.tnkfactory.ad.TnkError

sealed class ResultState<out T> {
    class Success<T>(val value: T) : ResultState<T>()

    class Error(val e: TnkError) : ResultState<Nothing>()
}
