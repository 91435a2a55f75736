/*
 * Applies fetched watch information to the media and the watch fragment. It copies the bookmark
 * and media data into MediaInfo and stops the socket view model. It then resets the fragment to
 * unmuted and not full screen, and passes it the response together with a room built from the chat
 * server fields and the supplied password. It returns Unit when the information was applied and
 * null when no WatchFragment is found.
 */
package kr.co.dalnoria.player.view.activity

import kotlin.jvm.internal.Lambda
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.http.model.WatchInfoResponse
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.vm.SocketVm
import kr.co.dalnoria.player.R

class WatchInfoHandler(
    private val activity: MainActivity,
    private val media: MediaInfo,
    private val pw: String?
) : Lambda<Unit?>(1), (WatchInfoResponse) -> Unit? {
    override fun invoke(body: WatchInfoResponse): Unit? {
        val fragment =
            activity.supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment
        // MediaInfo is updated and the socket stopped even when no fragment is present.
        media.bookmark = body.isBookmark
        media.info = body.media
        // The current socket is stopped before the fragment receives the new room info.
        SocketVmHolder.socketVm.unbindAndStop()
        fragment?.resetWatchState()
        fragment?.onMuteVideo(false)
        fragment?.isFullScreen = false
        // Without a watch fragment there is nothing to apply; null tells the caller so.
        if (fragment == null) return null
        // reload is always true here. ivsThumbnail and watchInfo are read from media.info, which
        // was just set from body.media.
        fragment.applyWatchInfo(
            watchInfo = media.info, html5 = body.html5,
            list = body.playList, eventList = body.eventRank, fanList = body.fanList,
            freezeInfo = body.roomFreezeInfo, blindInfo = body.roomBlindInfo,
            banList = body.banUserList, adultOut = body.adultOut,
            room = SocketVm.RoomInfo(
                body.roomInfo, body.chatServer.t, body.chatServer.token,
                pw, body.fan
            ),
            bookmark = media.bookmark, vipDeco = body.vipDeco, sessionToken = body.token,
            enterChat = body.enterChat, reload = true, excelBroadcast = body.excelBroadcast,
            ivsThumbnail = media.info.ivsThumbnail, voteInfo = body.voteInfo,
            mission = body.mission
        )
        return Unit
    }
}
