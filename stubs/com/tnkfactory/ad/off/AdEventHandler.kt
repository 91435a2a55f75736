// Stand-in for the TNK offerwall SDK's ad event handler (com.tnkfactory.ad.off.AdEventHandler, an ad SDK
// no registry serves): keeps the listener that the offerwall's views set; an ad selected in a placement
// is joined through the SDK's own action coroutine (ProcessActionCoroutine): the join is recorded in the
// ad store and grants nothing; an attendance reward pays nothing.
package com.tnkfactory.ad.off

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tnkfactory.ad.event.ProcessActionCoroutine
import com.tnkfactory.ad.off.data.AdJoinInfoVo
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.TnkCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdEventHandler(val activity: AppCompatActivity) {
    interface OnAdEventListener {
        fun onClick(adid: String, appName: String)
    }

    var onAdEventListener: OnAdEventListener? = null
        private set

    fun setOnAdEventListener(listener: OnAdEventListener?) {
        onAdEventListener = listener
    }

    @Suppress("UNCHECKED_CAST")
    fun onItemSelected(adItem: AdListVo, listener: AdEventListener) {
        activity.lifecycleScope.launch(block = ProcessActionCoroutine(this, adItem, AdJoinInfoVo("N"), listener, null) as suspend CoroutineScope.() -> Unit)
    }

    fun requestJoin(adList: AdListVo, joinInfo: AdJoinInfoVo, listener: AdEventListener) {
        TnkCore.offRepository.join(adList)
        listener.onComplete(adList, joinInfo.pay_yn == "Y")
    }

    /** An attendance reward: the stand-in's ad server pays nothing, and the listener hears so. */
    suspend fun sendPayForAttend(adList: AdListVo?, listener: AdEventListener?) {
        if (adList != null) listener?.onComplete(adList, false)
    }
}
