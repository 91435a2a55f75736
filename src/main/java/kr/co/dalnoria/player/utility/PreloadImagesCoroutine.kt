/*
 * Walks each group map of the icon info and queues a HeartLoader load for every non-blank json and
 * image URL, then preloads the default entry, and only then publishes the response as
 * HeartLoader.heartIconInfo. In each key, the first argument is bjIdx or 0, the next two are a
 * lower and upper bound, and the fourth marks JSON versus image. The fifth is set only for
 * onceCoin.
 */
package kr.co.dalnoria.player.utility

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import kr.co.dalnoria.player.http.model.HeartIndexResponse
import kr.co.dalnoria.player.utility.HeartLoader.HeartKey

class PreloadImagesCoroutine(
    private val response: HeartIndexResponse.HeartIconInfo,
    private val bjIdx: Long
) {
    suspend fun run() {

        // A single donIdx is passed as both bounds, so one value is keyed as a range one wide.
        response.oneBj.forEach { (donIdx, group) ->
            group.json?.takeIf { it.isNotBlank() }?.let {
                HeartLoader.launchLoad(
                    HeartKey(bjIdx,donIdx,donIdx,true,false), it
                )
            }
            group.image.takeIf { it.isNotBlank() }?.let {
                HeartLoader.launchLoad(
                    HeartKey(bjIdx,donIdx,donIdx,false,false), it
                )
            }
        }
        // A key such as "100~200" splits into bounds 100 and 200. A key without '~' or with a
        // non-numeric side throws, and no later loads in this run are queued.
        response.rangeBj.forEach { (range,group) ->
            val rangeValues = range.split('~')
            group.json?.takeIf { it.isNotBlank() }?.let {
                HeartLoader.launchLoad(
                    HeartKey(bjIdx,rangeValues[0].toLong(),rangeValues[1].toLong(),true,false), it
                )
            }
            group.image.takeIf { it.isNotBlank() }?.let {
                HeartLoader.launchLoad(
                    HeartKey(bjIdx,rangeValues[0].toLong(),rangeValues[1].toLong(),false,false), it
                )
            }
        }
        // The one and range groups repeat the bjIdx groups with 0 in place of bjIdx.
        response.one.forEach { (donIdx, group) ->
            group.json?.takeIf { it.isNotBlank() }?.let {
                HeartLoader.launchLoad(
                    HeartKey(0,donIdx,donIdx,true,false), it
                )
            }
            group.image.takeIf { it.isNotBlank() }?.let {
                HeartLoader.launchLoad(
                    HeartKey(0,donIdx,donIdx,false,false), it
                )
            }
        }
        response.range.forEach { (range,group) ->
            val rangeValues = range.split('~')
            group.json?.takeIf { it.isNotBlank() }?.let {
                HeartLoader.launchLoad(
                    HeartKey(0,rangeValues[0].toLong(),rangeValues[1].toLong(),true,false), it
                )
            }
            group.image.takeIf { it.isNotBlank() }?.let {
                HeartLoader.launchLoad(
                    HeartKey(0,rangeValues[0].toLong(),rangeValues[1].toLong(),false,false), it
                )
            }
        }
        // onceCoin is the only group whose keys have the fifth argument true.
        response.onceCoin.forEach { (donIdx, group) ->
            group.json?.takeIf { it.isNotBlank() }?.let {
                HeartLoader.launchLoad(
                    HeartKey(0,donIdx,donIdx,true,true), it
                )
            }
            group.image.takeIf { it.isNotBlank() }?.let {
                HeartLoader.launchLoad(
                    HeartKey(0,donIdx,donIdx,false,true), it
                )
            }
        }
        // Blocks until the default loads are queued, so they come before the info is published.
        runBlocking {
            PreloadDefaultImageCoroutine(response).run()
        }

        // The assignment is made under the shared mutex, after every launchLoad call above.
        HeartLoader.mutex.withLock      {
            HeartLoader.heartIconInfo = response
        }

    }
}
