// Stand-in for the TNK offerwall SDK's answer parser (com.tnkfactory.ad.repository.rpc.parser.AdListParser,
// an ad SDK no registry serves): reads a placement's record and ads from the stand-in ServiceTask's answer.
package com.tnkfactory.ad.repository.rpc.parser

import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.PlacementPubInfo
import com.tnkfactory.framework.vo.ValueObject

object AdListParser {
    @JvmStatic
    fun parsePlacementPubInfo(vo: ValueObject) = PlacementPubInfo().apply { plcmt_id = vo["plcmt_id"] as String }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun parseAdListItem(vo: ValueObject) = vo["list"] as List<AdListVo>
}
