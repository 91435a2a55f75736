/*
 * Callbacks for a delete action and a back-button click that receives a possibly null view.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.View

interface WatchInteractionListener {
    fun onDeleteAction()
    fun onBackBtnClick(v: View?)
}
