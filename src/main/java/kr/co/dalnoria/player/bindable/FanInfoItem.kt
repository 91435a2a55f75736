package kr.co.dalnoria.player.bindable

import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.http.model.FanInfoResponse

/** A row of a BJ's fan ranking. The list adapter swaps in a newer copy and notifies what changed. */
class FanInfoItem(@JvmField var info: FanInfoResponse.FanInfo) : BaseObservable() {
    override fun equals(other: Any?): Boolean = other is FanInfoItem && info == other.info

    override fun hashCode(): Int = info.hashCode()
}
