/*
 * Records the current time in MainActivity.lastCheckDate whenever a response arrives, ignoring its
 * content; the shared instance lets callers reuse one stateless callback.
 */
package kr.co.dalnoria.player.view.activity

import kotlin.jvm.internal.Lambda
import kr.co.dalnoria.player.http.model.base.BaseResponse
import java.util.Date

class TimestampCallback : Lambda<Unit>(1), (BaseResponse?) -> Unit {
    override fun invoke(body: BaseResponse?) {
        MainActivity.lastCheckDate = Date()
    }

    companion object {
        val instance = TimestampCallback()
    }
}
