/*
 * Fetches a vote: invoking it enqueues getVote with the vote type, media code and optional user
 * and vote indexes, and ApiClient.ApiCallback decodes the reply as VoteGetResponse for the
 * MainRetrofitVm callbacks.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.VoteGetResponse
import kr.co.dalnoria.player.http.model.base.VOTETYPE
import kr.co.dalnoria.player.vm.MainRetrofitVm

class VoteGetCall(
    private val tag: String, 
    private val type: VOTETYPE, 
    private val userIdx: Long?, 
    private val mediaCode: String, 
    private val voteIdx: Long?, 
    private val apiClient: ApiClient, 
    private val successCallback: MainRetrofitVm.VoteGetSuccessCallback, 
    private val errorCallback: MainRetrofitVm.VoteGetFailureCallback
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) { // IAPIClient, ObjectMapper
        // userIdx and voteIdx may be null and are passed through unchanged.
        api.getVote(tag, type, userIdx, mediaCode, voteIdx).enqueue(
            ApiClient.ApiCallback(apiClient.handler, parser, 
                VoteGetResponse::class.java, successCallback, errorCallback))
    }
}
