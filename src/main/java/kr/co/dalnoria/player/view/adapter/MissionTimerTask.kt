/*
 * On each Timer tick, refreshes every holder in a copy of boundHolders.
 */
package kr.co.dalnoria.player.view.adapter

import java.util.TimerTask

class MissionTimerTask (private val adapter: MissionListAdapter) : TimerTask() {
    override fun run() {
        adapter.boundHolders.toList().forEach {
            it.updateStatus()
        }
    }
}
