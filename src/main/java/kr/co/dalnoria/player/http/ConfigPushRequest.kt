/*
 * Wraps a single getNotiConfig call. Invoking it with the API interface and an ObjectMapper
 * enqueues the call asynchronously, and ApiCallback passes the outcome to the failure or success
 * handler. Nothing is sent until invoke runs.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.ConfigPushResponse
import kr.co.dalnoria.player.vm.ConfigPushFailureHandler
import kr.co.dalnoria.player.vm.ConfigPushSuccessHandler

class ConfigPushRequest(
    private val tag: String, private val errorCallback: ConfigPushFailureHandler, private val successCallback: ConfigPushSuccessHandler,
    private val apiClient: ApiClient,
): Function2<IAPIClient, ObjectMapper, Unit> {
    /**
     * Each invoke asks the interface for a new Retrofit Call, so invoking twice sends two
     * requests.
     */
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // The reply is parsed into ConfigPushResponse on apiClient.handler.
        api.getNotiConfig(tag).enqueue(
            ApiClient.ApiCallback(
                apiClient.handler, parser, ConfigPushResponse::class.java, successCallback, errorCallback
            )
        )
    }
}
