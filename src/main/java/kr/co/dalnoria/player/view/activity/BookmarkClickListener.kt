/*
 * On click, requests BJ info for bjIdx tagged bookmark, but only if checked was true;
 * BjInfoResponseHandler then navigates.
 */
package kr.co.dalnoria.player.view.activity

import android.view.View

class BookmarkClickListener(private val bjIdx: Long, private val activity: MainActivity, private val checked: Boolean) : View.OnClickListener {

    override fun onClick(view: View) {
        if (checked) {
            activity.viewModel.requestBjInfo(MainActivity::class.java.name, bjIdx, "bookmark", BjInfoResponseHandler(activity))
        }
    }
}
