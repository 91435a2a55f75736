package kr.co.dalnoria.player.bindable

import android.os.Parcelable
import androidx.databinding.BaseObservable
import kotlinx.parcelize.Parcelize
import kr.co.dalnoria.player.http.model.BlockListResponse
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/** One member of the message block list (v1/block/index); the selection keeps it as its key. */
@Parcelize
class BlockInfo(var block: BlockListResponse.BlockUser) : BaseObservable(), Parcelable {
    val model: BlockListResponse.BlockUser get() = block
    val info: BlockListResponse.BlockUser get() = block

    fun detailText(): String = "${block.toUserNick}(${block.toUserId})"

    companion object {
        @JvmField val dateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yy.MM.dd")
    }
}
