package kr.co.dalnoria.player.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.bindable.YesNoOptions
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.BJInfoRequest
import kr.co.dalnoria.player.http.BlockUsersRequest
import kr.co.dalnoria.player.http.BookmarkAddOrDeleteRequest
import kr.co.dalnoria.player.http.BookmarkUserIdxRequest
import kr.co.dalnoria.player.http.DeleteMessagesRequest
import kr.co.dalnoria.player.http.FanInfoRequest
import kr.co.dalnoria.player.http.GooglePaymentCall
import kr.co.dalnoria.player.http.LiveUrlRequest
import kr.co.dalnoria.player.http.LoadRequest
import kr.co.dalnoria.player.http.LoginCall
import kr.co.dalnoria.player.http.LogoutRequest
import kr.co.dalnoria.player.http.NicknameRequest
import kr.co.dalnoria.player.http.PoliceReportRequest
import kr.co.dalnoria.player.http.PushSettingsRequest
import kr.co.dalnoria.player.http.ReceptionSettingRequest
import kr.co.dalnoria.player.http.RegisterRequest
import kr.co.dalnoria.player.http.RoomUserActionRequest
import kr.co.dalnoria.player.http.SignUpRequest
import kr.co.dalnoria.player.http.SnsLoginCall
import kr.co.dalnoria.player.http.TokenCall
import kr.co.dalnoria.player.http.UserInfoRequest
import kr.co.dalnoria.player.http.UserMissionRequest
import kr.co.dalnoria.player.http.VoteGetCall
import kr.co.dalnoria.player.http.WatchInfoRequest
import kr.co.dalnoria.player.http.model.BJInfoResponse
import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.LiveUrlResponse
import kr.co.dalnoria.player.http.model.UserGetMissionResponse
import kr.co.dalnoria.player.http.model.VoteGetResponse
import kr.co.dalnoria.player.http.model.WatchInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.model.base.GETMISSIONTYPE
import kr.co.dalnoria.player.http.model.base.GOOGLEPAYMENTTYPE
import kr.co.dalnoria.player.http.model.base.POLICETYPE
import kr.co.dalnoria.player.http.model.base.VOTETYPE
import kr.co.dalnoria.player.view.fragments.message.ReceptionSettingHandler
import kr.co.dalnoria.player.utility.SocketVmHolder
import app.block.BjBlockRepository
import app.block.BlockUserRepository
import org.joda.time.DateTime

/**
 * Holds the shared ApiClient and the two block repositories. Each request method builds a request
 * object and runs it on httpClient.apiService inside httpClient.scope, not viewModelScope, so how
 * long a request lives follows that scope rather than this ViewModel.
 */
class MainRetrofitVm(app: Application) : AndroidViewModel(app) {
    // 로그
    val logTag: String = "MainRetrofitVm"
    val httpClient: ApiClient
    val settings: BlockUserRepository
    val repository: BjBlockRepository
    /**
     * receiveAsFlow hands each event to only one collector. With the default BUFFERED capacity,
     * send suspends once the buffer is full.
     */
    val eventChannel: Channel<Any> = Channel(Channel.BUFFERED)
    val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()
    val messageChannel: Channel<Any> = Channel(Channel.BUFFERED)
    val messageFlow: Flow<Any> = messageChannel.receiveAsFlow()
    /**
     * With replay 1 a new collector gets the latest event at once. DROP_OLDEST means emit never
     * suspends, so a slow collector can miss older events.
     */
    val sharedEvents: MutableSharedFlow<Any> = MutableSharedFlow(
        replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val modeState: MutableStateFlow<String> = MutableStateFlow("자동")
    val flagState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val readonlyFlag: StateFlow<Boolean> = flagState.asStateFlow()
    /**
     * CONFLATED keeps only the newest value not yet received, and send never suspends.
     */
    val signalChannel: Channel<Any> = Channel(Channel.CONFLATED)
    val signalFlow: Flow<Any> = signalChannel.receiveAsFlow()
    /**
     * Written only by checkTime. It turns false after a logout.
     */
    var timeAhead: Boolean = false

    init {
        val applicationContext = app.applicationContext
        // Creates the process-wide ApiClient once. It uses the application context so the
        // singleton does not hold on to an Activity.
        if (ApiClient.instance == null) {
            synchronized(ApiClient::class) {
                ApiClient.instance = ApiClient(applicationContext)
            }
        }
        // instance is assigned in the block above whenever it was null.
        this.httpClient = ApiClient.instance!!
        this.settings = BlockUserRepository(app)
        this.repository = BjBlockRepository(app)
    }

    /**
     * Runs when logout succeeds. If result is false, the same tag is sent again through
     * requestWithRetry, the callback gets that second response, and no local state is reset.
     */
    private fun onLogoutSuccess(tag: String, response: BaseResponse, callback: ((BaseResponse) -> Unit)?) {
        if (!response.result) {
            requestWithRetry(tag, { retryResponse -> callback?.invoke(retryResponse) })// 결과가 false면 재시도
        } else {
            // The callback runs before the cache, socket flag and time flag are reset, so it still
            // sees the old state.
            callback?.invoke(response)// 성공 콜백
            httpClient.clearCache(0L)
            SocketVmHolder.socketStarted = false
            reloadData(false)
            // Passing null always sets timeAhead to false.
            checkTime(this, null)
        }
    }

    fun reloadData(forceClearCache: Boolean) {
        viewModelScope.launch {
            loadAsyncInternal(forceClearCache)
        }
    }

    private suspend fun loadAsyncInternal(forceClearCache: Boolean) {
    }

    // true only while the given time is still in the future
    private fun checkTime(vm: MainRetrofitVm, time: DateTime?) {
        // For example, a time 1000 ms from now gives true. A time equal to now or earlier gives
        // false.
        vm.timeAhead = time != null && DateTime().millis < time.millis
    }

    private suspend fun clearSessionInternal() {
    }

    /**
     * Cancels the requests that were started with this tag.
     */
    fun cancelRequests(tag: String) = httpClient.cancel(tag)

    fun clearSession() {
        viewModelScope.launch { clearSessionInternal() }
    }

    fun checkLiveStatus(streamid: Long) {
        // Runs on Dispatchers.IO, so checkLiveStatusInternal does not run on the main thread.
        viewModelScope.launch(Dispatchers.IO) { checkLiveStatusInternal(streamid) }
    }

    private suspend fun checkLiveStatusInternal(streamid: Long) {

    }

    /**
     * This is a suspend function, so callers must be in a coroutine. The result type is not
     * narrowed here.
     */
    suspend fun loadAsync(streamid: Long): Any? = repository.source.load(streamid)

    /**
     * On failure the listener gets (null, null). A null response means the call failed, not that
     * the body was empty.
     */
    fun requestBjInfo(mediaCode: String?, useridx: Long, info: String, listener: ((BaseResponse?, BJInfoResponse?) -> Unit)?) {
        BJInfoRequest(mediaCode, useridx, info,
            httpClient,
            { response, data -> listener?.invoke(response, data) },
            { _, _ ->  listener?.invoke(null, null) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * Success and failure both call the same listener, so callers must check the response to tell
     * them apart.
     */
    fun requestLiveEnter(mediaCode: String?, useridx: Long, token: String?, code: Int?, roomid: String, listener: ((BaseResponse) -> Unit)?) {
        RoomUserActionRequest(mediaCode, useridx, token, code, roomid,
            httpClient,
            { response ->  listener?.invoke(response) },
            { response ->  listener?.invoke(response) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun requestBookmarkList(socketGuid: String?, idx: Array<Long>, fanClubIdx: Long?, order: String?, bjIdx: String?, listener: ((BaseResponse) -> Unit)?) {
        // The array is copied, so the caller can change idx after this call without changing the
        // request.
        BlockUsersRequest(socketGuid, idx.copyOf(), fanClubIdx, order, bjIdx,
            httpClient,
            { response ->  listener?.invoke(response) },
            { response ->  listener?.invoke(response) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * This request class takes its failure callback before the prepared response, and its success
     * callback last. The prepared response marks an ADD of just this one user. Failure gives
     * (null, null).
     */
    fun addBookmark(mediaCode: String?, userIdx: Long, listener: ((BookmarkAddOrDeleteResponse?, BaseResponse?) -> Unit)?) {
        BookmarkAddOrDeleteRequest(mediaCode, userIdx,
            httpClient,
            { _, _ ->  listener?.invoke(null, null) },
            BookmarkAddOrDeleteResponse(
                BookmarkAddOrDeleteResponse.Action.ADD, listOf(userIdx)),
            { response, data ->  listener?.invoke(response, data) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * Builds a DELETE entry with every index in userIdx. An empty array sends an empty list.
     */
    fun deleteBookmarks(socketGuid: String?, userIdx: LongArray, listener: ((BookmarkAddOrDeleteResponse?, BaseResponse?) -> Unit)?) {
        BookmarkUserIdxRequest(socketGuid, BookmarkAddOrDeleteResponse(
            BookmarkAddOrDeleteResponse.Action.DELETE, userIdx.toList()),
            httpClient,
            { _, _ ->  listener?.invoke(null, null) },
            { response, data ->  listener?.invoke(response, data) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun changeNickname(mediaCode: String?, nick: String, listener: ((BaseResponse) -> Unit)?) {
        NicknameRequest(mediaCode, nick,
            httpClient,
            { response ->  listener?.invoke(response) },
            { response ->  listener?.invoke(response) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * Passes the eleven Y/N flags from options in a fixed order that the request constructor
     * expects. Keep that order if a flag is added.
     */
    fun updatePushSettings(mediaCode: String?, options: YesNoOptions, listener: ((BaseResponse?, BaseResponse?) -> Unit)?) {
        PushSettingsRequest(
            mediaCode, options.bjLivePushYN, options.bjLiveAlarmYN,
            options.bjNoticePushYN, options.bjNoticeAlarmYN, options.postPushYN,
            options.postAlarmYN, options.giftPushYN, options.giftAlarmYN,
            options.eventPushYN, options.eventAlarmYN, options.eventNightlyYN,
            httpClient,
            { response, data ->  listener?.invoke(response, data) },
            { _, _ -> listener?.invoke(null, null) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun requestWithCache(apiVersion: String?, streamId: Long, pagingOption: Int, noCache: ENUMYN, listener: ((Any?, Any?) -> Unit)?) {
        FanInfoRequest(apiVersion, streamId, pagingOption, noCache,
            httpClient,
            { response, data ->  listener?.invoke(response, data) },
            { _, _ ->  listener?.invoke(null, null) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * token and productId come from the Google Play purchase. action chooses which payment step
     * the server runs.
     */
    fun requestGooglePayment(mediaCode: String?, action: GOOGLEPAYMENTTYPE, token: String, productId: String, listener: ((BaseResponse) -> Unit)?) {
        GooglePaymentCall(mediaCode, action, token, productId,
            httpClient,
            { response ->  listener?.invoke(response) },
            { response ->  listener?.invoke(response) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun requestSignUp(mediaCode: String?, id: String, pw: String, pwConfirm: String, nick: String, agreeSmsYN: ENUMYN, deviceType: String?, deviceUid: String?, appPushToken: String?, listener: ((BaseResponse) -> Unit)?) {
        RegisterRequest(mediaCode, id, pw, pwConfirm, nick, agreeSmsYN, deviceType, deviceUid, appPushToken,
            httpClient,
            { it: BaseResponse ->  listener?.invoke(it) },
            { it: BaseResponse ->  listener?.invoke(it) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun requestLiveUrl(tag: String?, mediaCode: String, token: String, userIdx: Long, listener: ((LiveUrlResponse?, BaseResponse?) -> Unit)?) {
        LiveUrlRequest(tag, mediaCode, token, userIdx,
            httpClient,
            { response, data ->  listener?.invoke(response, data) },
            { _, _ ->  listener?.invoke(null, null) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * LoginCall takes httpClient as its last argument, unlike most requests here, so keep the
     * order when editing.
     */
    fun requestLogin(mediaCode: String?, id: String, pw: String, appPushToken: String?, listener: ((BaseResponse) -> Unit)?) {
        LoginCall(mediaCode, id, pw, appPushToken,
            { response ->  listener?.invoke(response) },
            { response ->  listener?.invoke(response) },
            httpClient).invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * Only the second callback goes through onLogoutSuccess. The first forwards the response
     * unchanged, with no retry and no cleanup.
     */
    fun requestLogout(tag: String, listener: ((BaseResponse) -> Unit)?) {
        LogoutRequest(tag,
            { it: BaseResponse ->  listener?.invoke(it) },
            { response, _, _ ->  onLogoutSuccess(tag, response, listener) },
            httpClient,
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun requestMission(mediaCode: String?, userIdx: Long, type: GETMISSIONTYPE?, promotionIdx: Long?, listener: ((BaseResponse?, UserGetMissionResponse?) -> Unit)?) {
        UserMissionRequest(mediaCode, userIdx, type, promotionIdx,
            httpClient,
            { response, data ->  listener?.invoke(response, data) },
            { _, _ ->  listener?.invoke(null, null) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun reportViolation(mediaCode: String?, type: POLICETYPE, memidx: Long?, memo: String?, listener: ((BaseResponse) -> Unit)?) {
        PoliceReportRequest(mediaCode, type, memidx, memo,
            httpClient,
            { response ->  listener?.invoke(response) },
            { response ->  listener?.invoke(response) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun removeItems(props: String?, idx: LongArray, listener: ((BaseResponse) -> Unit)?) {
        DeleteMessagesRequest(props, idx.toList(),
            httpClient,
            { response ->  listener?.invoke(response) },
            { response ->  listener?.invoke(response) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * With the defaults the request is still sent (limit N, count 0). With no handler, the result
     * is thrown away.
     */
    fun updateReceptionSetting(tag: String?, target: String?, limitYN: ENUMYN = ENUMYN.N, count: Int = 0, handler: ReceptionSettingHandler? = null) {
        ReceptionSettingRequest(tag, target, limitYN, count,
            httpClient,
            { response -> handler?.invoke(response) },
            { response -> handler?.invoke(response) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun requestSnsSignUp(mediaCode: String?, sns: String, token: String, affiliateRecommendedCode: Long, tokenType: String, code: String, agreeSmsYN: ENUMYN, deviceType: String?, deviceUid: String?, appPushToken: String?, listener: ((BaseResponse) -> Unit)?) {
        SnsLoginCall(mediaCode, sns, token, affiliateRecommendedCode, tokenType, code, agreeSmsYN, deviceType, deviceUid, appPushToken,
            httpClient,
            { response ->  listener?.invoke(response) },
            { response ->  listener?.invoke(response) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun requestSnsLogin(mediaCode: String?, sns: String, token: String, affiliateRecommendedCode: Long, tokenType: String, code: String, listener: ((BaseResponse) -> Unit)?) {
        TokenCall(mediaCode, sns, token, affiliateRecommendedCode, tokenType, code,
            httpClient,
            { response ->  listener?.invoke(response) },
            { response ->  listener?.invoke(response) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun updateProfile(mediaCode: String?, nick: String, pw: String, pwRe: String, pwOld: String, agreeSmsYN: ENUMYN, agreeEmailYN: ENUMYN?, genderHide: ENUMYN, overseaLoginBlock: ENUMYN, membershipToPayMonth: String?, listener: ((BaseResponse) -> Unit)?) {
        UserInfoRequest(mediaCode, nick, pw, pwRe, pwOld, agreeSmsYN, agreeEmailYN, genderHide, overseaLoginBlock, membershipToPayMonth,
            httpClient,
            { response ->  listener?.invoke(response) },
            { response ->  listener?.invoke(response) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun requestVote(contentKey: String?, type: VOTETYPE, mNo: Long?, subContentKey: String?, targetidx: Long?, listener: ((BaseResponse?, VoteGetResponse?) -> Unit)?) {
        VoteGetCall(contentKey, type, mNo, subContentKey, targetidx,
            httpClient,
            { response, data -> listener?.invoke(response, data) },
            { _, _ -> listener?.invoke(null, null) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun requestWatchInfo(contentKey: String?, action: String, mediaCode: String, subContentKey: String?, mNo: Long?, platform: String?, utmCampaign: String?, listener: ((WatchInfoResponse?, BaseResponse?) -> Unit)?) {
        WatchInfoRequest(contentKey, action, mediaCode, subContentKey, mNo, platform, utmCampaign,
            httpClient,
            { response, data ->  listener?.invoke(response, data) },
            { _, _ ->  listener?.invoke(null, null) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * Sends SignUpRequest with the given tag. Both outcomes go to the same callback, and this
     * method does not retry again by itself.
     */
    fun requestWithRetry(tag: String, callback: ((BaseResponse) -> Unit)?) {
        SignUpRequest(tag,
            { response -> callback?.invoke(response) },
            { response -> callback?.invoke(response) },
            httpClient,
        ).invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * Runs only for its effect on the server. Both callbacks are empty, so the caller never sees
     * success or failure.
     */
    fun requestLoad(mediaCode: String?, serialKey: String? = null) {
        val b1 = LoadRequest(mediaCode, serialKey, httpClient, { }, { })
        b1.invoke(httpClient.apiService, httpClient.scope)
    }

}
