// Stand-in for the TNK offerwall SDK's join answer (com.tnkfactory.ad.off.data.AdJoinInfoVo, an ad SDK
// no registry serves): whether the ad server paid the joined action ("Y"/"N").
package com.tnkfactory.ad.off.data

class AdJoinInfoVo(val pay_yn: String)
