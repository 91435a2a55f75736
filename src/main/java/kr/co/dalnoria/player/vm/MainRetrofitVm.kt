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
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.bindable.YesNoOptions
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.BJInfoRequest
import kr.co.dalnoria.player.http.BlockUsersRequest
import kr.co.dalnoria.player.http.BookmarkAddOrDeleteRequest
import kr.co.dalnoria.player.http.BookmarkUserIdxRequest
import kr.co.dalnoria.player.http.DeleteMessagesRequest
import kr.co.dalnoria.player.http.FanInfoRequest
import kr.co.dalnoria.player.http.GooglePaymentCall
import kr.co.dalnoria.player.http.LiveInfoRequest
import kr.co.dalnoria.player.http.LiveUrlRequest
import kr.co.dalnoria.player.http.RecaptchaVerifyRequest
import kr.co.dalnoria.player.http.ChannelTagRequest
import kr.co.dalnoria.player.http.LoginCall
import kr.co.dalnoria.player.http.LoginRequest
import kr.co.dalnoria.player.http.LogoutRequest
import kr.co.dalnoria.player.http.LogoutSuccessCallback
import kr.co.dalnoria.player.http.NicknameRequest
import kr.co.dalnoria.player.http.PoliceReportRequest
import kr.co.dalnoria.player.http.PushSettingsRequest
import kr.co.dalnoria.player.http.PostConfigRequest
import kr.co.dalnoria.player.http.RegisterRequest
import kr.co.dalnoria.player.http.RoomUserActionRequest
import kr.co.dalnoria.player.http.SignUpRequest
import kr.co.dalnoria.player.http.SnsLoginCall
import kr.co.dalnoria.player.http.TokenCall
import kr.co.dalnoria.player.http.UserInfoRequest
import kr.co.dalnoria.player.http.UserIdxArrayRequest
import kr.co.dalnoria.player.http.UserIdxArrayRequest2
import kr.co.dalnoria.player.http.UserIdxListRequest
import kr.co.dalnoria.player.http.UserListRequest
import kr.co.dalnoria.player.http.UserMissionRequest
import kr.co.dalnoria.player.http.VoteGetCall
import kr.co.dalnoria.player.http.VoteItemCall
import kr.co.dalnoria.player.http.WatchInfoRequest
import kr.co.dalnoria.player.http.ConfigBlockRequest
import kr.co.dalnoria.player.http.HeartIndexCall
import kr.co.dalnoria.player.http.SendChatRequest
import kr.co.dalnoria.player.http.SponsorHeartRequest
import kr.co.dalnoria.player.http.model.BJInfoResponse
import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.ConfigAppResponse
import kr.co.dalnoria.player.http.model.LiveUrlResponse
import kr.co.dalnoria.player.http.model.UserGetMissionResponse
import kr.co.dalnoria.player.http.model.UserInfoResponse
import kr.co.dalnoria.player.http.model.VoteGetResponse
import kr.co.dalnoria.player.http.model.WatchInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.model.base.GETMISSIONTYPE
import kr.co.dalnoria.player.http.model.base.GOOGLEPAYMENTTYPE
import kr.co.dalnoria.player.http.model.base.POLICETYPE
import kr.co.dalnoria.player.http.model.base.VOTETYPE
import kr.co.dalnoria.player.http.model.base.CONFIGBLOCKTYPE
import kr.co.dalnoria.player.http.model.base.SIGNATURETYPE
import kr.co.dalnoria.player.http.model.base.SPONHEARTTYPE
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.dialog.VoteRequestCallback
import kr.co.dalnoria.player.view.fragments.main.DeleteFanResponseHandler
import kr.co.dalnoria.player.view.fragments.main.DeleteGiftResponseHandler
import kr.co.dalnoria.player.view.fragments.main.DeleteWatchResponseHandler
import kr.co.dalnoria.player.view.fragments.main.HideFanResponseHandler
import kr.co.dalnoria.player.view.fragments.message.ReceptionSettingHandler
import kr.co.dalnoria.player.view.fragments.watch.BaseResponseCallbackAdapter
import kr.co.dalnoria.player.view.fragments.watch.ConfigBlockHandler
import kr.co.dalnoria.player.view.fragments.watch.HeartResponseHandler
import kr.co.dalnoria.player.utility.SocketVmHolder
import app.block.BjBlockEntity
import app.block.BjBlockRepository
import app.block.BlockUserRepository
import org.joda.time.DateTime
import retrofit2.Call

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
    val sharedEvents: MutableSharedFlow<Pair<Long, Boolean>> = MutableSharedFlow(
        replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val modeState: MutableStateFlow<String> = MutableStateFlow("자동")
    val flagState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showMarketingAgree: StateFlow<Boolean> = flagState.asStateFlow()
    /**
     * CONFLATED keeps only the newest value not yet received, and send never suspends.
     */
    val signalChannel: Channel<String> = Channel(Channel.CONFLATED)
    val missionFlow: Flow<String> = signalChannel.receiveAsFlow()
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
            requestWithRetry(tag, { retryResponse -> callback?.invoke(retryResponse ?: response) })// 결과가 false면 재시도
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

    /** The stored block of this BJ, or null when the user hasn't blocked them. */
    suspend fun getBlockedBj(bjIdx: Long): BjBlockEntity? = repository.dao.findByBjIdx(bjIdx)

    /**
     * On failure the listener gets (null, null). A null response means the call failed, not that
     * the body was empty.
     */
    fun requestBjInfo(mediaCode: String?, useridx: Long, info: String, listener: ((BaseResponse?, BJInfoResponse?) -> Unit)?) {
        BJInfoRequest(mediaCode ?: "", useridx, info,
            httpClient,
            { response, data, _ -> listener?.invoke(response, data) },
            { _, _ ->  listener?.invoke(null, null) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * Success and failure both call the same listener, so callers must check the response to tell
     * them apart; a failed call gives a BaseResponse whose result is false.
     */
    fun requestLiveEnter(mediaCode: String?, useridx: Long, token: String?, code: Int?, roomid: String, listener: ((BaseResponse) -> Unit)?) {
        RoomUserActionRequest(mediaCode ?: "", useridx, token ?: "", code, roomid,
            httpClient,
            { response, _, _ ->  listener?.invoke(response) },
            { _, _ ->  listener?.invoke(BaseResponse()) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun requestBookmarkList(socketGuid: String?, idx: Array<Long>, fanClubIdx: Long?, order: String?, bjIdx: String?, listener: ((BaseResponse) -> Unit)?) {
        // The array is copied, so the caller can change idx after this call without changing the
        // request.
        BlockUsersRequest(socketGuid ?: "", idx.copyOf(), fanClubIdx, order ?: "", bjIdx ?: "",
            httpClient,
            { _, _ ->  listener?.invoke(BaseResponse()) },
            { response, _, _ ->  listener?.invoke(response) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * This request class takes its failure callback before the prepared response, and its success
     * callback last. The prepared response marks an ADD of just this one user. Failure gives
     * (null, null).
     */
    fun addBookmark(mediaCode: String?, userIdx: Long, listener: ((BookmarkAddOrDeleteResponse?, BaseResponse?) -> Unit)?) {
        BookmarkAddOrDeleteRequest(mediaCode ?: "", userIdx,
            httpClient,
            { _, _ ->  listener?.invoke(null, null) },
            BookmarkAddOrDeleteResponse(
                BookmarkAddOrDeleteResponse.Action.ADD, listOf(userIdx)),
            { response, data, _ ->  listener?.invoke(data, response) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * Builds a DELETE entry with every index in userIdx. An empty array sends an empty list.
     */
    fun deleteBookmarks(socketGuid: String?, userIdx: LongArray, listener: ((BookmarkAddOrDeleteResponse?, BaseResponse?) -> Unit)?) {
        BookmarkUserIdxRequest(socketGuid ?: "", BookmarkAddOrDeleteResponse(
            BookmarkAddOrDeleteResponse.Action.DELETE, userIdx.toList()),
            httpClient,
            { _, _ ->  listener?.invoke(null, null) },
            { response, data, _ ->  listener?.invoke(data, response) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun changeNickname(mediaCode: String?, nick: String, listener: ((BaseResponse?) -> Unit)?) {
        NicknameRequest(mediaCode ?: "", nick,
            httpClient,
            { response, _, _ ->  listener?.invoke(response) },
            { _, _ ->  listener?.invoke(null) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * Passes the eleven Y/N flags of options (numbered as SettingAlarmFragment fills them) in the
     * order the request constructor expects; an unset flag is sent as N.
     */
    fun updatePushSettings(mediaCode: String?, options: YesNoOptions, listener: ((BaseResponse?, BaseResponse?) -> Unit)?) {
        PushSettingsRequest(
            mediaCode ?: "", options.option1 ?: ENUMYN.N, options.option9 ?: ENUMYN.N,
            options.option2 ?: ENUMYN.N, options.option7 ?: ENUMYN.N, options.option3 ?: ENUMYN.N,
            options.option11 ?: ENUMYN.N, options.option4 ?: ENUMYN.N, options.option10 ?: ENUMYN.N,
            options.option5 ?: ENUMYN.N, options.option8 ?: ENUMYN.N, options.option6 ?: ENUMYN.N,
            httpClient,
            { response, data, _ ->  listener?.invoke(response, data) },
            { _, _ -> listener?.invoke(null, null) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun requestWithCache(apiVersion: String?, streamId: Long, pagingOption: Int, noCache: ENUMYN, listener: ((Any?, Any?) -> Unit)?) {
        FanInfoRequest(apiVersion ?: "", streamId, pagingOption, noCache,
            httpClient,
            FanInfoResponseHandler { response, data ->  listener?.invoke(response, data) },
            MainRetrofitFanInfoFailureHandler(this) { _, _ ->  listener?.invoke(null, null) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * token and productId come from the Google Play purchase. action chooses which payment step
     * the server runs.
     */
    fun requestGooglePayment(mediaCode: String?, action: GOOGLEPAYMENTTYPE, token: String, productId: String, listener: ((BaseResponse?) -> Unit)?) {
        GooglePaymentCall(mediaCode ?: "", action, token, productId,
            httpClient,
            GooglePaymentSuccessCallback(listener),
            GooglePaymentFailureCallback(listener),
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /** Joins with id and password (v1/member/join); partner, adid and recaptcha may be absent. */
    fun requestSignUp(mediaCode: String?, id: String, pw: String, pwConfirm: String, nick: String, agreeSmsYN: ENUMYN, partner: String?, adid: String?, recaptcha: String?, listener: ((BaseResponse?) -> Unit)?) {
        RegisterRequest(mediaCode, id, pw, pwConfirm, nick, agreeSmsYN, partner ?: "", adid ?: "", recaptcha ?: "",
            httpClient,
            { response, _, _ ->  listener?.invoke(response) },
            { _, _ ->  listener?.invoke(null) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun requestLiveUrl(callPageName: String?, liveIdx: String, liveToken: String, liveTime: Long, listener: ((LiveUrlResponse?, BaseResponse?) -> Unit)?) {
        LiveUrlRequest(callPageName ?: "", liveIdx, liveToken, liveTime,
            httpClient,
            { response, data, _ ->  listener?.invoke(data, response) },
            { _, _ ->  listener?.invoke(null, null) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /** Logs in with id and password (v1/member/login); the listener gets null when no reply came. */
    fun requestLogin(mediaCode: String?, id: String, pw: String, recaptcha: String?, listener: ((BaseResponse?) -> Unit)?) {
        LoginRequest(mediaCode ?: "", id, pw, recaptcha ?: "",
            LoginFailureCallback(listener),
            LoginSuccessCallback(listener),
            httpClient).invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * Only the second callback goes through onLogoutSuccess. The first forwards the failure
     * unchanged, with no retry and no cleanup.
     */
    fun requestLogout(tag: String, listener: ((BaseResponse) -> Unit)?) {
        LogoutRequest(tag,
            LogoutFailureCallback { listener?.invoke(BaseResponse()) },
            LogoutSuccessCallback { response ->  onLogoutSuccess(tag, response, listener) },
            httpClient,
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun requestMission(mediaCode: String?, userIdx: Long, type: GETMISSIONTYPE, promotionIdx: Long?, listener: ((BaseResponse?, UserGetMissionResponse?) -> Unit)?) {
        UserMissionRequest(mediaCode ?: "", userIdx, type, promotionIdx,
            httpClient,
            { response, data, _ ->  listener?.invoke(response, data) },
            { _, _ ->  listener?.invoke(null, null) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /** Asks whether this member already reported the board item or room (v1/bbs/police/check). */
    fun reportViolation(mediaCode: String?, type: POLICETYPE, boardIdx: Long?, roomMediaCode: String?, listener: ((BaseResponse?) -> Unit)?) {
        PoliceReportRequest(mediaCode ?: "", type, boardIdx, roomMediaCode ?: "",
            httpClient,
            ResponseCallback(listener),
            ErrorCallback(listener),
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /** Deletes the member's messages (v1/post/delete). */
    fun deleteMessages(tag: String?, vararg idx: Long, callback: ((BaseResponse?) -> Unit)?) {
        DeleteMessagesRequest(tag, idx.toList(),
            httpClient,
            { _, _ ->  callback?.invoke(null) },
            { response, _, _ ->  callback?.invoke(response) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * Sets who may send the member messages (v1/post/config). With the defaults the request is
     * still sent (limit N, count 0). With no handler, the result is thrown away.
     */
    fun updateReceptionSetting(tag: String?, target: String?, limitYN: ENUMYN = ENUMYN.N, count: Int = 0, handler: ReceptionSettingHandler? = null) {
        PostConfigRequest(tag ?: "", target ?: "", limitYN, count,
            httpClient,
            { response, data, _ -> handler?.invoke(response, data) },
            { _, _ -> handler?.invoke(null, null) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /** Joins with an SNS account (v1/member/socialJoin). */
    fun requestSnsSignUp(mediaCode: String?, sns: String, token: String, tokenExpire: Long, tokenType: String, code: String, agreeSmsYN: ENUMYN, partner: String?, adid: String?, recaptcha: String?, listener: ((BaseResponse?) -> Unit)?) {
        SnsLoginCall(mediaCode ?: "", sns, token, tokenExpire, tokenType, code, agreeSmsYN, partner ?: "", adid ?: "", recaptcha ?: "",
            httpClient,
            SnsLoginFailureCallback(listener),
            SnsLoginSuccessCallback(listener),
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /** Logs in with an SNS account's token (v1/member/social). */
    fun requestSnsLogin(mediaCode: String?, sns: String, token: String, tokenExpire: Long, tokenType: String, code: String?, listener: ((BaseResponse?) -> Unit)?) {
        LoginCall(mediaCode ?: "", sns, token, tokenExpire, tokenType, code ?: "",
            httpClient,
            LoginFailureCallback(listener),
            LoginSuccessCallback(listener),
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /** Edits the member's profile (v1/member/edit_info). */
    fun updateProfile(mediaCode: String?, nick: String, pw: String, pwRe: String, pwOld: String, agreeSmsYN: ENUMYN, andPushMarketing: ENUMYN?, genderHide: ENUMYN, overseaLoginBlock: ENUMYN, recaptcha: String?, listener: ((BaseResponse?) -> Unit)?) {
        SignUpRequest(mediaCode, nick, pwOld, pw, pwRe, agreeSmsYN, andPushMarketing ?: ENUMYN.N, genderHide, overseaLoginBlock, recaptcha ?: "",
            httpClient,
            { response, _, _ ->  listener?.invoke(response) },
            { _, _ ->  listener?.invoke(null) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    fun requestVote(tag: String?, type: VOTETYPE, userIdx: Long?, mediaCode: String?, voteIdx: Long?, listener: ((BaseResponse?, VoteGetResponse?) -> Unit)?) {
        VoteGetCall(tag ?: "", type, userIdx, mediaCode ?: "", voteIdx,
            httpClient,
            VoteGetSuccessCallback(listener),
            VoteGetFailureCallback(listener),
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /** Casts the member's vote: the chosen items of the vote (v1/vote/attend). */
    fun postVote(tag: String, voteIdx: Long, vararg itemIdx: Long, listener: VoteRequestCallback?) {
        VoteItemCall(tag, voteIdx, itemIdx, httpClient, DialogResponseForwarder(listener), DialogErrorForwarder(listener))
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /** Opens a room to watch, or gives hearts or an item in it (v1/live/play; action "watch", "spon", …). */
    fun requestWatchInfo(tag: String, action: String, mediaCode: String, password: String?, heart: Long?, itemCode: String?, recaptcha: String?, listener: ((WatchInfoResponse?, BaseResponse?) -> Unit)?) {
        WatchInfoRequest(tag, action, mediaCode, password ?: "", heart, itemCode ?: "", recaptcha ?: "",
            httpClient,
            { response, data, _ ->  listener?.invoke(data, response) },
            { _, _ ->  listener?.invoke(null, null) },
        )
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * Loads the member's info again (v1/member/info), after anything that changes it. Both outcomes
     * go to the same callback, and this method does not retry again by itself.
     */
    fun requestWithRetry(tag: String, triggerResult: ((BaseResponse?) -> Unit)?) {
        UserInfoRequest(tag,
            { _, _ -> triggerResult?.invoke(null) },
            { response, _, _ -> triggerResult?.invoke(response) },
            httpClient,
        ).invoke(httpClient.apiService, httpClient.scope)
    }

    /** Loads the member's info; a server that asks for a new login drops the session (LoginCheckCallback). */
    fun getMemberInfo(tag: String, callback: ((BaseResponse?) -> Unit)?) = requestWithRetry(tag, LoginCheckCallback(callback, this))

    fun requestUserInfo(tag: String, callback: ((BaseResponse, UserInfoResponse?, ApiClient.ApiResponse) -> Unit)) {
        UserInfoRequest(tag, { _, _ -> }, callback, httpClient).invoke(httpClient.apiService, httpClient.scope)
    }

    /** The daily check: loads the member's info again, then runs callback. */
    fun checkTime(tag: String, callback: () -> Unit) = requestWithRetry(tag) { callback() }

    /** Gets the app's settings (v1/config/app); the listener gets (null, null) when no reply came. */
    fun fetchConfig(tag: String, listener: (ConfigAppResponse?, BaseResponse?) -> Unit) {
        ChannelTagRequest(tag).invoke(httpClient.apiService).enqueue(ApiClient.ApiCallback(httpClient.handler, httpClient.scope,
            ConfigAppResponse::class.java, { response, data, _ -> configAppResponse = data; listener(data, response) }, { _: Call<String>, _: Throwable -> listener(null, null) }))
    }

    /** Registers this device's push token for the member (v1/member/app_token). */
    fun registerPushToken(tag: String, token: String?) {
        httpClient.tokenFlow.value = token
        TokenCall(tag, token, httpClient, ResponseCallback2(null), MainRetrofitGenericFailureHandler(this, null))
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /**
     * Withdraws this device's push token (v1/member/app_token with no token): TokenCall then sends
     * the one registerPushToken stored. Runs only for its effect on the server.
     */
    fun requestLoad(mediaCode: String?, serialKey: String? = null) {
        TokenCall(mediaCode ?: "", serialKey, httpClient, ResponseCallback2(null), MainRetrofitGenericFailureHandler(this, null))
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /** Confirms a Google Play purchase with the server, then runs callback whatever the answer. */
    fun verifyPurchase(tag: String, productId: String, purchaseToken: String, orderId: String?, callback: () -> Unit) =
        requestGooglePayment(tag, GOOGLEPAYMENTTYPE.AUTH_TOKEN, purchaseToken, productId) { callback() }

    /** The shared client, for screens that run a request class themselves. */
    val apiClient: ApiClient get() = httpClient

    /** The quality the viewer chose for the room's stream (by its name in the play list). */
    val selectedQualityName = MutableStateFlow<String?>(null)

    fun deleteBookmarkPick(tag: String, vararg userIdx: Long, onSuccess: ((BookmarkAddOrDeleteResponse?, BaseResponse?) -> Unit)?) = deleteBookmarks(tag, userIdx, onSuccess)

    /** Gets who may send the member messages (v1/post/config with no change). */
    fun getMessageList(tag: String, action: String, listener: ((Any?, Any?) -> Unit)?) {
        PostConfigRequest(tag, action, ENUMYN.N, 0, httpClient,
            { response, data, _ -> listener?.invoke(response, data) },
            { _, _ -> listener?.invoke(null, null) },
        ).invoke(httpClient.apiService, httpClient.scope)
    }

    /** Changes the member's settings (v1/member/edit_info), in edit_info's own order. */
    fun updateMember(tag: String, nick: String, pwOld: String, pw: String, pwRe: String, agreeSmsYN: ENUMYN, andPushMarketing: ENUMYN, genderHide: ENUMYN, overseaLoginBlock: ENUMYN, recaptcha: String?, listener: ((BaseResponse?) -> Unit)?) =
        updateProfile(tag, nick, pw, pwRe, pwOld, agreeSmsYN, andPushMarketing, genderHide, overseaLoginBlock, recaptcha, listener)

    /** Hides the chosen fans from the member's fan pick list (v1/pick/fan_hide_add). */
    fun hidePick(tag: String, vararg userIdx: Long, onSuccess: HideFanResponseHandler?) =
        UserIdxListRequest(tag, userIdx, httpClient, MainFragmentSuccessHandler(onSuccess), PickFanHideAddFailureHandler(this))
            .invoke(httpClient.apiService, httpClient.scope)

    /** Shows hidden fans again (v1/pick/fan_hide_delete). */
    fun unhidePick(tag: String, vararg userIdx: Long, onSuccess: DeleteFanResponseHandler?) =
        UserIdxArrayRequest2(tag, userIdx, httpClient, MainFragmentSecondarySuccessHandler(onSuccess), RequestPickFanHideDeleterErrorLogger(this))
            .invoke(httpClient.apiService, httpClient.scope)

    /** Removes BJs from the member's gift list (v1/gift/delete). */
    fun deleteGiftPick(tag: String, vararg userIdx: Long, onSuccess: DeleteGiftResponseHandler?) =
        UserListRequest(tag, userIdx, httpClient, kr.co.dalnoria.player.vm.ResponseCallback(onSuccess), VmFailureCallback(onSuccess, this))
            .invoke(httpClient.apiService, httpClient.scope)

    /** Removes BJs from the member's watch history (v1/watch/delete). */
    fun deleteWatchPick(tag: String, vararg userIdx: Long, onSuccess: DeleteWatchResponseHandler?) =
        UserIdxArrayRequest(tag, userIdx, httpClient, MainResponseForwarder(onSuccess), MainErrorForwarder(onSuccess, this))
            .invoke(httpClient.apiService, httpClient.scope)

    /** Gets a BJ's live room (v1/live/info) and hands it to [onMedia]; nothing comes when the BJ isn't live. */
    fun requestLiveInfo(tag: String, userIdx: Long, onMedia: (MediaInfo) -> Unit) {
        val callback = MainActivity.LiveInfoCallback(onMedia)
        LiveInfoRequest(userIdx, tag, LiveInfoErrorForwarder(this, callback), LiveInfoSuccessHandler(callback), httpClient)
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /** The screens' asks for the adult verification (the tag of each): MainActivity opens the verification page. */
    val adultAuthFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /**
     * Without a session, leads the member to the verification page (through [adultAuthFlow]); with the
     * session that page gave, confirms the verification (v1/member/auth).
     */
    fun requestAdultAuth(tag: String, session: String? = null, adid: String? = null, recaptcha: String? = null, callback: ((BaseResponse?) -> Unit)? = null) {
        if (session == null) {
            adultAuthFlow.tryEmit(tag)
            return
        }
        RecaptchaVerifyRequest(tag, session ?: "", adid ?: "", recaptcha ?: "", WebViewFailureHandler(callback, this), BaseResponseSuccessHandler(callback), httpClient)
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /** Blocks ([block] true) or unblocks a BJ on this device; [sharedEvents] then tells the lists (bjIdx, block). */
    fun blockList(bjIdx: Long, block: Boolean) {
        if (block) viewModelScope.launch { saveBJBlockList(BjBlockEntity(null, bjIdx, DateTime())) }
        else viewModelScope.launch(block = DeleteBjBlockListCoroutine(this, bjIdx))
    }

    /** Whether to offer the marketing consent popup ([showMarketingAgree]). */
    fun setShowMarketingAgree(show: Boolean) = viewModelScope.launch(block = SetIsSnsPopUpCoroutine(this, show))

    /** A signature was registered: the signature lists reload ([messageFlow]). */
    fun onSignatureRegistered() = viewModelScope.launch(block = SetSignatureIndexUpdateCoroutine(this))

    /** The last settings fetchConfig got. */
    var configAppResponse: ConfigAppResponse? = null

    /** The web links of those settings, by name. */
    val linkMap: Map<String, String> get() = configAppResponse?.link ?: emptyMap()

    /** Hands a reply to a listener of the screen, and null in place of a reply that never came. */
    open class ResultCallback(private val listener: ((BaseResponse?) -> Unit)?) : (BaseResponse, Any?, ApiClient.ApiResponse) -> Unit {
        override fun invoke(response: BaseResponse, data: Any?, res: ApiClient.ApiResponse) { listener?.invoke(response) }
    }

    open class FailureResult(private val listener: ((BaseResponse?) -> Unit)?) : (Call<String>, Throwable) -> Unit {
        override fun invoke(call: Call<String>, t: Throwable) { listener?.invoke(null) }
    }

    class LoginSuccessCallback(listener: ((BaseResponse?) -> Unit)?) : ResultCallback(listener)
    class LoginFailureCallback(listener: ((BaseResponse?) -> Unit)?) : FailureResult(listener)
    class SnsLoginSuccessCallback(listener: ((BaseResponse?) -> Unit)?) : ResultCallback(listener)
    class SnsLoginFailureCallback(listener: ((BaseResponse?) -> Unit)?) : FailureResult(listener)
    class LogoutFailureCallback(listener: ((BaseResponse?) -> Unit)?) : FailureResult(listener)
    class GooglePaymentSuccessCallback(listener: ((BaseResponse?) -> Unit)?) : ResultCallback(listener)
    class GooglePaymentFailureCallback(listener: ((BaseResponse?) -> Unit)?) : FailureResult(listener)
    class ResponseCallback(listener: ((BaseResponse?) -> Unit)?) : ResultCallback(listener)
    class ErrorCallback(listener: ((BaseResponse?) -> Unit)?) : FailureResult(listener)

    class VoteGetSuccessCallback(private val listener: ((BaseResponse?, VoteGetResponse?) -> Unit)?) : (BaseResponse, VoteGetResponse?, ApiClient.ApiResponse) -> Unit {
        override fun invoke(response: BaseResponse, data: VoteGetResponse?, res: ApiClient.ApiResponse) { listener?.invoke(response, data) }
    }

    class VoteGetFailureCallback(private val listener: ((BaseResponse?, VoteGetResponse?) -> Unit)?) : (Call<String>, Throwable) -> Unit {
        override fun invoke(call: Call<String>, t: Throwable) { listener?.invoke(null, null) }
    }

    companion object {
        // true only while the given time is still in the future
        fun checkTime(vm: MainRetrofitVm, time: DateTime?) {
            // For example, a time 1000 ms from now gives true. A time equal to now or earlier
            // gives false.
            vm.timeAhead = time != null && DateTime().millis < time.millis
        }
    }
    /** Gives hearts in a room (v1/live/spon); the callback gets the reply, or null when none came. */
    fun requestLiveSpon(tag: String, mediaCode: String, userIdx: Long, heart: Int, itemCode: String?, signatureType: SIGNATURETYPE?,
                        excelBj: String?, excelType: String?, heartType: SPONHEARTTYPE, heartRange: String, heartCount: Int?,
                        message: String, token: String, callback: ((BaseResponse?) -> Unit)?) {
        val adapter = BaseResponseCallbackAdapter(callback)
        SponsorHeartRequest(tag, mediaCode, userIdx, heart, itemCode ?: "", signatureType, excelBj, excelType, heartType,
            heartRange, heartCount, message, token, httpClient, WatchResponseHandler(adapter), RequestLiveSponErrorHandler(this, adapter))
            .invoke(httpClient.apiService, httpClient.scope)
    }

    /** The chat's forbidden words (v1/config/block). */
    fun requestConfigBlock(tag: String, type: CONFIGBLOCKTYPE, handler: ConfigBlockHandler) =
        ConfigBlockRequest(tag, type, httpClient, ConfigBlockResponseCallback(handler), ConfigBlockFailureCallback(this, handler))
            .invoke(httpClient.apiService, httpClient.scope)

    /** The room's heart icons (v1/heart/index). */
    fun requestHeartIndex(tag: String, userIdx: Long, handler: HeartResponseHandler) =
        HeartIndexCall(userIdx, tag, HeartIndexFailureCallback(this, handler), HeartIndexResponseCallback(handler), httpClient)
            .invoke(httpClient.apiService, httpClient.scope)

    /** Sends a chat message to the room (v1/chat/message); the callback gets the reply, or null when none came. */
    fun sendChat(tag: String, message: String, roomid: String, chatToken: String, t: Long?, channel: String, token: String, callback: (BaseResponse?) -> Unit) =
        SendChatRequest(tag, message, roomid, chatToken, t, channel, token, httpClient,
            { response, _, _ -> callback(response) }, { _, _ -> callback(null) })
            .invoke(httpClient.apiService, httpClient.scope)

    /** Recommends (likes) the broadcast (v1/livePick/add, type "recom"). */
    fun requestRecommend(tag: String, mediaCode: String, bjIdx: Long, handler: (BaseResponse?, BaseResponse?) -> Unit) =
        httpClient.apiService.addLivePick(tag, mediaCode, "recom", bjIdx).enqueue(
            ApiClient.ApiCallback(httpClient.handler, httpClient.scope, BaseResponse::class.java,
                { response, _, _ -> handler(response, response) }, { _: Call<String>, _: Throwable -> handler(null, null) })
        )

    /** The quality name of the stream that plays; the watch settings show it beside the chosen one. */
    val playingQualityName = MutableStateFlow<String?>(null)

    /** Whether the member has VIP status, which opens signatures whatever the coin use. */
    var isVip = false
}
