/*
 * Predicate over item map entries that keeps only "onceCoin" items whose option coin equals the
 * given amount; an item with no option never matches.
 */
package kr.co.dalnoria.player.view.fragments.heart

import kr.co.dalnoria.player.http.model.base.MyUserInfo

class OnceCoinItemFilter(private val coin: Int) : (MutableMap.MutableEntry<*, *>) -> Boolean {
    override fun invoke(entry: MutableMap.MutableEntry<*, *>): Boolean {
        val itemInfo = entry.value as MyUserInfo.ItemInfo.HaveItemInfo

        return if(itemInfo.itemType == "onceCoin") {
            (itemInfo.option?.coin) == coin
        } else { false }
    }
}
