// Stand-in for the TNK offerwall SDK's core (com.tnkfactory.ad.rwd.TnkCore, an ad SDK no registry serves):
// holds the offerwall's ad store and its ad server requests.
package com.tnkfactory.ad.rwd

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
}
