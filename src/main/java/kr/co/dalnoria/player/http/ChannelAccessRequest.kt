/*
 * Builds a refreshChatToken call for a channel and token but does not run it. The caller owns the
 * returned Call and decides how to execute it.
 */
package kr.co.dalnoria.player.http

import retrofit2.Call

internal class ChannelAccessRequest(
        private val tag: String?,
        private val channel: String,
        private val token: String
) : (IAPIClient) -> Call<String> {

    override fun invoke(api: IAPIClient): Call<String> {
        // A null tag is sent as an empty string.
        return api.refreshChatToken(
                tag = tag ?: "",
                channel = channel,
                token = token
        )
    }
}
