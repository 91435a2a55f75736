/*
 * Builds a getAppConfig call without running it, sending a null tag as an empty string. The caller
 * executes the returned Call.
 */
package kr.co.dalnoria.player.http

import retrofit2.Call

internal class ChannelTagRequest(
        private val tag: String?
) : (IAPIClient) -> Call<String> {

    override fun invoke(api: IAPIClient): Call<String> {
        return api.getAppConfig(
                tag = tag ?: ""
        )
    }
}
