/*
 * Submits a vote: invoking it enqueues attendVote with the vote index and the chosen item indexes,
 * and reports the BaseResponse reply through the dialog forwarders.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.DialogErrorForwarder
import kr.co.dalnoria.player.vm.DialogResponseForwarder

class VoteItemCall(
    private val tag: String, 
    private val voteIdx: Long, 
    private val itemIdx: LongArray, 
    private val apiClient: ApiClient, 
    private val successCallback: DialogResponseForwarder, 
    private val errorCallback: DialogErrorForwarder
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) { // IAPIClient, ObjectMapper
        // toList turns the LongArray into a List, e.g. [3, 7] stays [3, 7] and an empty array
        // sends an empty list.
        api.attendVote(tag, voteIdx, itemIdx.toList()).enqueue(
            ApiClient.ApiCallback(apiClient.handler, parser, 
                BaseResponse::class.java, successCallback, errorCallback))
    }
}
