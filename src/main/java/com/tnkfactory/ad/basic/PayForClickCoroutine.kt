/*
 * Requests a pay-for-click reward for the dialog's appId and shows the outcome in the dialog. On
 * success it marks the user joined, notifies the dialog's callback, sets pay_yn in the arguments
 * and shows a message. On error it shows a toast and the error text. Only the UI writes switch to
 * the main thread.
 */
package com.tnkfactory.ad.basic

import android.widget.Toast

import com.tnkfactory.ad.rwd.Settings
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.ad.rwd.data.constants.ErrorCodes
import com.tnkfactory.framework.vo.ValueObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PayForClickCoroutine(
    private val dialog: AdDetailNewsDialog,
) {
    suspend fun run() {
        // The appId is passed as both of the first two arguments.
        val state: ResultState<ValueObject> = TnkCore.getServiceTask().reqeustPayForClick(dialog.appId, dialog.appId, dialog.cnts_type)
        // If the dialog has no activity, the request has still been sent but nothing is shown.
        dialog.activity?.let { activity ->
            when (state) {
                is ResultState.Success -> {
                    try {
                        Settings.setUserJoined(activity, dialog.appId, null)
                        dialog.onRequestPayForClick?.invoke(true)
                        dialog.arguments?.putBoolean("pay_yn", true)
                        val msg = "적립 되었습니다."
                        // UI updates run on the main thread
                        withContext(Dispatchers.Main) {
                            dialog.tvNewsResult.text = msg
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                is ResultState.Error -> {
                    // When the exception has no message, the text comes from the error code.
                    val errMsg = state.e.message ?: ErrorCodes.getErrorMessage(state.e.code)
                    withContext(Dispatchers.Main) {
                        Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show()
                        withContext(Dispatchers.Main) {
                            dialog.tvNewsResult.text = "${errMsg}적립 실패."
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
