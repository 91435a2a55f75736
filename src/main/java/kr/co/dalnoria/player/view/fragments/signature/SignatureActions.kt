package kr.co.dalnoria.player.view.fragments.signature

import android.view.View

/** What the signature list layout binds: pull to refresh, the guide and back. */
interface SignatureActions {
    fun onRefresh()
    fun openGuide()
    fun onBackBtnClick(view: View?)
}
