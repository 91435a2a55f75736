/*
 * Picks a click action by the flag given at construction and casts the three untyped values to
 * what that branch expects, so a mismatched value throws ClassCastException on click. Flag 0
 * fetches ad info and completes a JS bridge auth, flag 1 logs a forced update and opens its link,
 * and any other flag submits the listed block entries.
 */
package kr.co.dalnoria.player.view.activity

import advertising.AdvertisingIdClient2
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapter.RecaptchaCancelHandler
import app.adapter.RecaptchaFailureHandler
import kotlin.jvm.internal.Ref
import kr.co.dalnoria.player.bindable.BlockInfo
import kr.co.dalnoria.player.http.model.ConfigAppResponse
import kr.co.dalnoria.player.view.fragments.IntroFragment
import kr.co.dalnoria.player.view.fragments.message.DeleteResultCallback
import kr.co.dalnoria.player.view.fragments.message.MessageBlockFragment
import kr.co.dalnoria.player.view.fragments.message.MessageFragment
import kr.co.dalnoria.player.R
import androidx.recyclerview.selection.Selection

class MultiActionClickListener2(
    private val flag: Int
    , private val any: Any?
    , private val any2: Any?
    , private val any3: Any?
): View.OnClickListener {

    override fun onClick(view: View?) {
        when (flag) {
            0 -> { // JavascriptBridge: fetch the info, then complete the auth session
                val bridge = any as WebViewActivity.JavascriptBridge
                val authSession = any2 as String
                val adId = any3 as String?
                val callbackedSuccess = Ref.BooleanRef()
                val activity = bridge.activity

                AdvertisingIdClient2.getClient(activity)
                    .fetchInfo()
                    .addOnSuccessListener(activity, SuccessCallbackListener(0) {
                        callbackedSuccess.element = true
                        // Sends both the adId given at construction and the freshly fetched
                        // advertising id.
                        bridge.authSuccess(authSession, adId, it.advertisingId())
                    })
                    .addOnFailureListener(activity, RecaptchaFailureHandler(4, callbackedSuccess, activity))
                    .addOnCanceledListener(activity, RecaptchaCancelHandler(5, callbackedSuccess, activity))
            }
            1 -> { // IntroFragment: log the forced update and open the update link
                val fragment = any as IntroFragment
                val info = any2 as ConfigAppResponse.Update.AndroidVersionInfo
                fragment.logEvent(fragment.getString(R.string.str_analytics_content_id_forcing_update), useFirebase = true)
                fragment.startActivity(WebViewActivity.intent(info.link))
                (any3 as FragmentActivity).finish()
            }
            else -> { // MessageBlockFragment: send the ids of the listed entries
                val selections = any as Selection<*>
                val info = any2 as List<BlockInfo>
                val fragment = any3 as MessageBlockFragment

                // The selection only gates the request: the ids sent come from every entry in the
                // list, not only the selected ones, and an empty selection sends nothing.
                if (!selections.isEmpty()) info
                    .map { it.info.idx }
                    .toLongArray()
                    .let {
                        fragment.showProgressDialog()
                        // A progress dialog is shown first; the request is tagged with
                        // MessageFragment's class name and "postban", and its result goes to
                        // DeleteResultCallback.
                        fragment.mainViewModel.requestBookmarkList(MessageFragment::class.java.name, it.toTypedArray(), null, "postban", null, DeleteResultCallback(fragment))
                    }
            }
        }
    }
}
