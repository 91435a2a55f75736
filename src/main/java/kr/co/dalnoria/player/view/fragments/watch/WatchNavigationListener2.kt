package kr.co.dalnoria.player.view.fragments.watch

import android.view.View

interface WatchNavigationListener2 {
    fun onSheetDismiss()
    fun onStartLive()
    fun onBackBtnClick(v: View)
}
