/*
 * The vote response wraps a single Data object holding its Item list. All three types use
 * @Parcelize, so the whole vote can be written to a Parcel. Jackson fills the fields, and any
 * missing field keeps its default. A response without "data" still yields an empty Data.
 */
package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import org.joda.time.DateTime
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.model.base.VOTESTATTYPE

/** POST v1/vote/get: a room's vote, its items and counts. */
@Parcelize
class VoteGetResponse(
    @JsonProperty("data") val data: Data = Data()
) : BaseResponse(), Parcelable {
    /**
     * WatchInfoResponse.voteInfo uses this type too. stat has no default constant, so an absent
     * stat stays null. totalCount here and Item.totalCount are separate fields that nothing in
     * this code adds up.
     */
    @Parcelize
    data class Data(
        @JsonProperty("idx") val idx: Long = 0,
        @JsonProperty("title") val title: String = "",
        @JsonProperty("stat") val stat: VOTESTATTYPE? = null,
        @JsonProperty("endDateTime") val endDateTime: DateTime? = null,
        @JsonProperty("multipleYN") val multipleYN: ENUMYN = ENUMYN.N,
        @JsonProperty("withdrawYN") val withdrawYN: ENUMYN = ENUMYN.N,
        @JsonProperty("previewYN") val previewYN: ENUMYN = ENUMYN.N,
        @JsonProperty("withdrawCount") val withdrawCount: Long = 0,
        @JsonProperty("totalCount") val totalCount: Long = 0,
        @JsonProperty("attendItemIdx") val attendItemIdx: List<Long> = emptyList(),
        @JsonProperty("items") val items: List<Item> = emptyList(),
        @JsonProperty("insertDateTime") val insertDateTime: DateTime? = null
    ) : Parcelable {
        /**
         * This is one vote option. Its totalCount is read per item and is never derived from Data.
         */
        @Parcelize
        data class Item(
            @JsonProperty("idx") val idx: Long = 0,
            @JsonProperty("imageUrl") val imageUrl: String = "",
            @JsonProperty("contents") val contents: String = "",
            @JsonProperty("totalCount") val totalCount: Long = 0,
            @JsonProperty("keyword") val keyword: String = ""
        ) : Parcelable
    }
}
