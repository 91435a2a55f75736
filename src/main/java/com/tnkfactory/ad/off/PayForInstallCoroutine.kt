/*
 * Requests the install reward for an ad's first unpaid install action, marks it paid if the server
 * answers "Y", then reports completion or error to the listener.
 */
package com.tnkfactory.ad.off

import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.TnkCore

/**
 * Throws NoSuchElementException before any request if no unpaid install action exists.
 */
suspend fun payForInstallCoroutine(
    adList: AdListVo,
    listener: AdEventListener
) {
    // The first install action (action id 0) that has not been paid yet
    val installAction = adList.campaignItems.first { it.actionId == 0 && !it.payYn }
    TnkCore.offRepository.requestRewardForInstall(
        adList.appId,
        installAction.campaignId
    )
        .setOnSuccess {
            if (it.pay_yn == "Y") {
                installAction.payYn = true
            }
            // Runs after any successful response, whether or not pay_yn was "Y".
            listener.onComplete(adList, true)
        }
        .setOnError { listener.onError(it) }
        .execute()
}
