package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.fragments.myPageMission.MyPageMissionFragment.MissionInfoLoader.MissionInfoDialogHandler

class MissionInfoFailureCallback(
    private val callback: MissionInfoDialogHandler?
): (retrofit2.Call<*>, Throwable) -> Unit {
    override fun invoke(p1: retrofit2.Call<*>, p2: Throwable) {
        // The throwable is not forwarded, so the handler cannot tell failure causes apart.
        callback?.invoke(null, null)
    }
}
