/*
 * A one-shot receiver that passes the received Intent to the handler and then unregisters itself
 * from the local broadcast manager, so later broadcasts no longer reach it.
 */
package com.navercorp.nid.oauth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager as ReceiverController

class CallbackReceiver(
    handler: ActivityResultHandler,
    val controller: ReceiverController
) : BroadcastReceiver() {
    val callback: (Intent?) -> Unit = handler

    override fun onReceive(context: Context, intent: Intent?) {
        callback(intent)
        controller.unregisterReceiver(this)
    }
}
