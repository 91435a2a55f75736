// Stand-in for the TNK offerwall SDK's ad server requests (com.tnkfactory.ad.rwd.api.ServiceTask, an ad SDK
// no registry serves): it reaches no server; a placement lists the ads of the ad store (TnkCore's
// offRepository), and a reward request is answered unpaid.
package com.tnkfactory.ad.rwd.api

import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.ad.rwd.data.constants.ErrorCodes
import com.tnkfactory.framework.vo.ValueObject

class ServiceTask {
    /** result.ret_cd 0, pub_info with the placement's id, ad_list with the ads ("list"). */
    fun getPlacementAdList(placementId: String): ResultState<ValueObject> = ResultState.Success(
        ValueObject("result" to ValueObject("ret_cd" to 0), "pub_info" to ValueObject("plcmt_id" to placementId),
            "ad_list" to ValueObject("list" to TnkCore.offRepository.adList))
    )

    fun reqeustPayForClick(appId: Long, campaignId: Long, cntsType: Int): ResultState<ValueObject> =
        ResultState.Error(TnkError(ErrorCodes.NOT_PAID, ErrorCodes.getErrorMessage(ErrorCodes.NOT_PAID)))
}
