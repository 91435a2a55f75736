/*
 * Stores the arguments for the app-main request and, when invoked with an API client and an
 * ObjectMapper, sends them in one getAppMain call whose reply ApiClient.ApiCallback handles as an
 * AppMainResponse, reporting to the given success or failure callback.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.AppMainResponse
import kr.co.dalnoria.player.http.model.ImageResizeRequest
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.vm.AppMainFailureCallback
import kr.co.dalnoria.player.vm.AppMainResponseCallback

class AppMainCall(
    private val tag: String, 
    private val liveCustomList: ImageResizeRequest, 
    private val popularList: ImageResizeRequest, 
    private val liveList: ImageResizeRequest, 
    private val recommend: ImageResizeRequest, 
    private val adultShowYN: ENUMYN, 
    private val apiClient: ApiClient, 
    private val successCallback: AppMainResponseCallback, 
    private val errorCallback: AppMainFailureCallback
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) { // IAPIClient, ObjectMapper
        // The four ImageResizeRequest values travel as separate JSON strings; if Jackson cannot
        // serialize one, writeValueAsString throws here and nothing is enqueued.
        api.getAppMain(tag, parser.writeValueAsString(liveCustomList), parser.writeValueAsString(popularList), parser.writeValueAsString(liveList), parser.writeValueAsString(recommend), adultShowYN).enqueue(
            ApiClient.ApiCallback(apiClient.handler, parser, 
                AppMainResponse::class.java, successCallback, errorCallback))
    }
}
