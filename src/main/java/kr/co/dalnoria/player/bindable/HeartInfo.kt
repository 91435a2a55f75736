/*
 * `HeartInfo2` is a bindable entry for one heart option, holding its coin value, icon info, room
 * number, visibility, enabled flag and view type. `ownedItemCount` is not stored. It is recomputed
 * on every read from the current user's held items in `SocketVmHolder.UserSessionHolder`.
 */
package kr.co.dalnoria.player.bindable

import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.http.model.HeartIndexResponse
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.fragments.heart.base.ViewType

class HeartInfo2(
    coin: Long,
    userNo: Long,
    imagePath: HeartIndexResponse.HeartIconInfo.Info,
    visible: Boolean,
    isEnable: Boolean,
    viewType: ViewType
) : BaseObservable() {
    val coin = coin
    val info = imagePath
    val roomNo = userNo
    val visible = visible
    val isEnabled = isEnable
    val viewType = viewType
    /**
     * Keeps only held items whose type is "onceCoin" and whose option coin equals this coin, then
     * returns the held count of the first match. If there is no user info, no items or no match,
     * the result is 0. Example: coin 10 with a held onceCoin item of coin 10 and count 3 gives 3.
     */
    val ownedItemCount: Long
        get() {
        val map =
            SocketVmHolder.UserSessionHolder.myUserInfo?.itemInfo?.haveItem?.filter { entry -> entry.value.itemType == "onceCoin" && entry.value.option?.coin == coin.toInt() }
        val entry = map?.firstNotNullOfOrNull {
            return@firstNotNullOfOrNull it.value
        }
        return entry?.itemHaveCnt ?: 0L
    }

    val isSpecialHeart: Boolean
        get() = viewType == ViewType.SpecialHeart

    /**
     * `roomNo` and `ownedItemCount` are left out, so entries differing only in those compare
     * equal. `isSpecialHeart` is derived from `viewType`.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HeartInfo2
        if (info != other.info) return false
        if (coin != other.coin) return false
        if (viewType != other.viewType) return false
        if (isEnabled != other.isEnabled) return false
        if (isSpecialHeart != other.isSpecialHeart) return false
        if (visible != other.visible) return false
        return true
    }

    /**
     * Hashes exactly the fields `equals` compares, so equal entries always hash alike.
     */
    override fun hashCode(): Int {
        var result = info.hashCode()
        result = 31 * result + coin.hashCode()
        result = 31 * result + viewType.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + isSpecialHeart.hashCode()
        result = 31 * result + visible.hashCode()
        return result
    }

}
