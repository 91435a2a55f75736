// Stand-in for the TNK offerwall SDK's list model (com.tnkfactory.ad.TnkAdListModel, an ad SDK no
// registry serves): what the offerwall header shows and the header's actions. No ads are loaded.
package com.tnkfactory.ad

import androidx.lifecycle.MutableLiveData

class TnkAdListModel {
    class PubInfo(val pnt_unit: String?)
    class JoinItem(val pnt_amt: Long, val pnt_unit: String?)

    var headerTitle: String? = null
    var earnPoint: Long = 0
    var pubInfo = PubInfo(null)
    val rwdFilter = TnkRwdFilter()

    /** The ads joined at once and not yet rewarded. */
    val multiJoinItems = MutableLiveData<List<JoinItem>>()
    val showJoinListItem = MutableLiveData<Boolean>()

    /** The close action, set by the offerwall that shows the list. */
    var onClose: (() -> Unit)? = null

    /** The "my" menu (tab [tab]): nothing in the build opens that screen, so a tap does nothing. */
    fun onClickMy(tab: Int) {
    }

    fun onClickClose() {
        onClose?.invoke()
    }
}
