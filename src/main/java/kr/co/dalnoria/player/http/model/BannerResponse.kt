package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse

/** GET v1/config/app_banner: the banners for logged-in members. */
class BannerResponse(
    @JsonProperty("banner") val banner: ConfigAppResponse.Banner = ConfigAppResponse.Banner()
) : BaseResponse()
