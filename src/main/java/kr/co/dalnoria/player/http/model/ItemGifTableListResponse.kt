package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** GET v1/item/item_giftable_list: the items the member can give, to BJs and to users, by item type. */
@Parcelize
class ItemGifTableListResponse(
    @JsonProperty("itemList") val itemList: ItemList = ItemList()
) : BaseResponse(), Parcelable {
    @Parcelize
    data class ItemList(
        @JsonProperty("bjList") val bjList: Map<String, List<Type>> = emptyMap(),
        @JsonProperty("userList") val userList: Map<String, List<Type>> = emptyMap()
    ) : Parcelable {
        @Parcelize
        data class Type(
            @JsonProperty("itemCode") val itemCode: String = "",
            @JsonProperty("name") val name: String = "",
            @JsonProperty("itemType") val itemType: String = "",
            @JsonProperty("itemCnt") val itemCnt: Long = 0,
            @JsonProperty("giftAbleCnt") val giftAbleCnt: Long = 0,
            @JsonProperty("etcItemCount") val etcItemCount: Long = 0
        ) : Parcelable
    }

    /** How many items the member can give to a user, over all item types. */
    val giftAbleAllCnt: Long get() = itemList.userList.values.sumOf { types -> types.sumOf { it.giftAbleCnt } }
}
