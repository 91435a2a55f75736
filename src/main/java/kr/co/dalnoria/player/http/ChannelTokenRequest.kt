/*
 * Builds the getChannelUserCount call from tag, channel and token and returns it unsent, so the
 * caller chooses how to execute it.
 */
package kr.co.dalnoria.player.http

import retrofit2.Call

class ChannelTokenRequest(
    private val tag: String,
    private val channel: String,
    private val token: String
) : (IAPIClient) -> Call<String> {
    override fun invoke(api: IAPIClient): Call<String> {
        return api.getChannelUserCount(
            tag,
            channel,
            token
        )
    }

}
