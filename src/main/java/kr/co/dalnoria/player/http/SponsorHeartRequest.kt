/*
 * Sends a heart sponsorship for a live stream. Thirteen values captured at construction go to
 * sponsorLive in one call. The BaseResponse outcome reaches WatchResponseHandler or
 * RequestLiveSponErrorHandler on apiClient.handler.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.SIGNATURETYPE
import kr.co.dalnoria.player.http.model.base.SPONHEARTTYPE
import kr.co.dalnoria.player.vm.RequestLiveSponErrorHandler
import kr.co.dalnoria.player.vm.WatchResponseHandler

/**
 * signatureType, excelBj, excelType and heartCount may be null and are then forwarded as null;
 * every other value is required. The class is internal to its module.
 */
internal class SponsorHeartRequest(
    private val tag: String, private val mediaCode: String, private val userIdx: Long, private val heart: Int, private val itemCode: String,
    private val signatureType: SIGNATURETYPE?, private val excelBj: String?, private val excelType: String?, private val heartType: SPONHEARTTYPE,
    private val heartRange: String, private val heartCount: Int?, private val message: String, private val token: String,
    private val apiClient: ApiClient, private val successCallback: WatchResponseHandler, private val errorCallback: RequestLiveSponErrorHandler,
): Function2<IAPIClient, ObjectMapper, Unit> {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // Arguments are positional, and several share the String type, so their order must match
        // sponsorLive's parameters exactly, because a swap would still compile.
        api.sponsorLive(
            tag,
            mediaCode,
            userIdx,
            heart,
            itemCode,
            signatureType,
            excelBj,
            excelType,
            heartType,
            heartRange,
            heartCount,
            message,
            token
        ).enqueue(
            ApiClient.ApiCallback(
                apiClient.handler, parser, BaseResponse::class.java, successCallback, errorCallback
            )
        )
    }
}
