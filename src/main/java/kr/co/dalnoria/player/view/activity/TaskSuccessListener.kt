/*
 * Forwards each successful task result to the callback; every kind value leads to the same call.
 */
package kr.co.dalnoria.player.view.activity

import com.google.android.gms.tasks.OnSuccessListener

class TaskSuccessListener(val kind: Int, val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(o: Any?) {
        val callback = callback
        when (kind) {
            0 -> callback.invoke(o)
            1 -> callback.invoke(o)
            else -> {
                callback.invoke(o)
            }
        }
    }
}
