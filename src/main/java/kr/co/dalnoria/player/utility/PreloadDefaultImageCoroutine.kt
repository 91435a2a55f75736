/*
 * Queues HeartLoader loads for the default entry's JSON and image URLs, skipping null or blank
 * ones; the fourth HeartKey argument is true for the JSON load and false for the image load.
 */
package kr.co.dalnoria.player.utility

import kr.co.dalnoria.player.http.model.HeartIndexResponse
import kr.co.dalnoria.player.utility.HeartLoader.HeartKey

class PreloadDefaultImageCoroutine(
    private val response: HeartIndexResponse.HeartIconInfo
) {
    suspend fun run() {
        response.default.json?.takeIf { it.isNotBlank() }?.let {
            HeartLoader.launchLoad(HeartKey(0,0,0,true,false), it)
        }
        response.default.image.takeIf { it.isNotBlank() }?.let {
            HeartLoader.launchLoad(HeartKey(0,0,0,false,false), it)
        }
    }
}
