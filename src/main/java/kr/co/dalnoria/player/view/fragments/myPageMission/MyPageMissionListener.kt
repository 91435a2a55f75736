/*
 * Actions the mission page implements: refreshing, closing and scrolling back to top.
 */
package kr.co.dalnoria.player.view.fragments.myPageMission

import android.view.View

interface MyPageMissionListener {
    fun onRefresh()
    fun onCloseBtnClick(view: View?)
    fun scrollToTop()
}
