// Stand-in for the TNK offerwall SDK's offerwall (com.tnkfactory.ad.TnkOfferwall, an ad SDK no registry
// serves): it reaches no ad server, so a load succeeds at once with the list's "no ads" view.
package com.tnkfactory.ad

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.tnkfactory.ad.rwd.TnkCore

class TnkOfferwall(val context: Context) {
    /** The name under which the ad server knows the user. */
    private var userName: String? = null
    private var coppa = false

    /** The offerwall's list, shown once it has loaded. */
    val adListView: View by lazy { LayoutInflater.from(context).inflate(R.layout.com_tnk_offerwall_no_item, null) }

    fun setUserName(name: String) {
        userName = name
    }

    fun setCOPPA(value: Boolean) {
        coppa = value
    }

    fun load(listener: TnkResultListener) {
        listener.onSuccess()
    }

    /** The ads changed (e.g. one was joined outside the list): the list redraws. */
    fun dataChanged() {
        TnkCore.getOffRepository().dataChanged.postValue(true)
    }
}
