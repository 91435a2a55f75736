// Stand-in for the TNK offerwall SDK's offerwall (com.tnkfactory.ad.TnkOfferwall, an ad SDK no registry
// serves): it reaches no ad server; a load puts the stand-ins' ads into the ad store and succeeds at
// once, with the list of those ads (TnkAdListImpl), or the list's "no ads" view when there are none.
package com.tnkfactory.ad

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tnkfactory.ad.off.TnkAdItemRepository
import com.tnkfactory.ad.off.TnkAdListImpl
import com.tnkfactory.ad.rwd.TnkCore

class TnkOfferwall(val context: Context) {
    /** The name under which the ad server knows the user. */
    private var userName: String? = null
    private var coppa = false

    /** The offerwall's list, shown once it has loaded. */
    val adListView: View by lazy {
        if (TnkAdItemRepository.adList.value.isEmpty()) LayoutInflater.from(context).inflate(R.layout.com_tnk_offerwall_no_item, null)
        else TnkAdListImpl(TnkContext(context as AppCompatActivity)).showListview()
    }

    fun setUserName(name: String) {
        userName = name
    }

    fun setCOPPA(value: Boolean) {
        coppa = value
    }

    /** The ads of the stand-ins' data file go into the ad store. */
    fun load(listener: TnkResultListener) {
        TnkAdItemRepository._adList.clear()
        TnkAdItemRepository._adList.addAll(TnkCore.getOffRepository().adList)
        listener.onSuccess()
    }

    /** The ads changed (e.g. one was joined outside the list): the list redraws. */
    fun dataChanged() {
        TnkCore.getOffRepository().dataChanged.postValue(true)
    }
}
