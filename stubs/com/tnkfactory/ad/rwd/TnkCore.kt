// Stand-in for the TNK offerwall SDK's core (com.tnkfactory.ad.rwd.TnkCore, an ad SDK no registry serves):
// holds the offerwall's ad store, its ad server requests and the session's screen scale.
package com.tnkfactory.ad.rwd

import android.content.res.Resources
import com.tnkfactory.ad.off.TnkOffRepository
import com.tnkfactory.ad.rwd.api.ServiceTask

object TnkCore {
    @JvmField
    val offRepository = TnkOffRepository()

    @JvmStatic
    fun getOffRepository(): TnkOffRepository = offRepository

    private val serviceTask = ServiceTask()

    @JvmStatic
    fun getServiceTask(): ServiceTask = serviceTask

    /** The session's screen: its scale turns the SDK's dp sizes into pixels. */
    class SessionInfo {
        val screenScale: Float get() = Resources.getSystem().displayMetrics.density
    }

    @JvmField
    val sessionInfo = SessionInfo()
}
