/*
 * On click, starts fetching ad info and, once that task succeeds, hands the result to a
 * ResultHandlerLambda built from every stored constructor value; no failure or cancel listener is
 * attached.
 */
package kr.co.dalnoria.player.view.activity

import advertising.AdvertisingIdClient2
import android.view.View
import kr.co.dalnoria.player.bindable.MediaInfo

class AuthSuccessClickListener(
    private val activity: MainActivity
    , private val media: MediaInfo
    , private val flag: Boolean
    , private val callback: ((Boolean) -> Unit)?
    , private val password: String?
    , private val action: String
    , private val idx: Long?
): View.OnClickListener {

    override fun onClick(view: View?) {
        val adInfo = AdvertisingIdClient2.getClient(activity).fetchInfo()

        // Passing the activity scopes the listener to its lifecycle, so a result that arrives
        // after the activity stops is not delivered.
        adInfo.addOnSuccessListener(
            activity,
            TaskSuccessListener(0, ResultHandlerLambda(
                activity
                , media
                , flag
                , callback
                , password
                , action
                , idx
            ))
        )
    }
}
