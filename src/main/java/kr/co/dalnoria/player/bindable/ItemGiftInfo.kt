/*
 * Bindable wrapper for one giftable item entry. It copies code, name, type, giftable count and
 * extra count from the entry when constructed. Equality and hash depend only on `itemInfo`.
 */
package kr.co.dalnoria.player.bindable

import android.content.Context
import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.http.model.ItemGifTableListResponse

class ItemGiftInfo(
    context: Context,
    obj: ItemGifTableListResponse.ItemList.Type
) : BaseObservable() {
    /**
     * `itemInfo` can be reassigned, but the copied vals keep the values read at construction.
     * Reassigning therefore changes equality and not those fields.
     */
    var itemInfo = obj
    val itemCode = itemInfo.itemCode
    val itemName = itemInfo.name
    init {
        itemInfo.itemCnt
    }
    val itemType = itemInfo.itemType
    val giftableCount = itemInfo.giftAbleCnt
    val etcCount = itemInfo.etcItemCount

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ItemGiftInfo

        if (itemInfo != other.itemInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return itemInfo.hashCode()
    }
}
