/*
 * Wraps a vote response and creates remaining-time objects bound to its data. Each call to
 * `createRemainTimer` returns a new instance.
 */
package kr.co.dalnoria.player.bindable

import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.http.model.VoteGetResponse

class VoteWrapper(
    val response: VoteGetResponse
) : BaseObservable() {

    fun createRemainTimer(): VoteRemainTime {
        return VoteRemainTime().apply { this.data = response.data }
    }
}
