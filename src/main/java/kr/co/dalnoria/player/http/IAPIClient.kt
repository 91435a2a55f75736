/*
 * Declares the Retrofit contract for the app's backend: member accounts and login, live broadcast
 * lists and playback, sponsorship, missions and votes, chat, personal posts, notification and app
 * settings, items, signature emoticons, blocking and Google payment. Retrofit builds the
 * implementation from these annotations. Each method only prepares a Call whose response body
 * comes back as a raw String, so parsing is left to whoever executes or enqueues it. The leading
 * String tag on every method is attached to the OkHttp request, so code that receives that request
 * can read it back or pick out calls by it.
 */
package kr.co.dalnoria.player.http

import kr.co.dalnoria.player.http.model.base.ADDDELETETYPE
import kr.co.dalnoria.player.http.model.base.CONFIGBLOCKTYPE
import kr.co.dalnoria.player.http.model.base.ENUMALLYN
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.model.base.GETMISSIONTYPE
import kr.co.dalnoria.player.http.model.base.GOOGLEPAYMENTTYPE
import kr.co.dalnoria.player.http.model.base.KEYCONTROLTYPE
import kr.co.dalnoria.player.http.model.base.POLICETYPE
import kr.co.dalnoria.player.http.model.base.SIGNATURETYPE
import kr.co.dalnoria.player.http.model.base.SPONHEARTTYPE
import kr.co.dalnoria.player.http.model.base.VOTETYPE
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Tag

interface IAPIClient {
    
    //////// Member ////////

    //회원가입
    @POST("v1/member/join")
    @FormUrlEncoded
    fun joinMember( @Tag tag: String,
                    @Field("id") id: String,
                    @Field("pw") pw: String,
                    @Field("pwRe") pwRe: String,
                    @Field("nick") nick: String,
                    @Field("agreeSmsYN") agreeSmsYN: ENUMYN,
                    @Field("partner") partner: String,
                    @Field("adid") adid: String,
                    @Field("recaptcha") recaptcha: String ): Call<String>

    //캡차 인증
    @POST("v1/member/auth")
    @FormUrlEncoded
    fun authenticateMember( @Tag tag: String,
                            @Field("session") session: String,
                            @Field("adid") adid: String,
                            @Field("recaptcha") recaptcha: String ): Call<String>

    //닉네임비속어 체크
    @GET("v1/member/specialChar")
    fun getSpecialChars( @Tag tag: String ): Call<String>

    //회원 정보 가저오기
    @GET("v1/member/info")
    fun getMemberInfo(@Tag tag: String): Call<String>

    //회원정보 수정
    @POST("v1/member/edit_info")
    @FormUrlEncoded
    fun editMemberInfo( @Tag tag: String,
                        @Field("nick") nick: String,
                        @Field("pwOld") pwOld: String,
                        @Field("pw") pw: String,
                        @Field("pwRe") pwRe: String,
                        @Field("agreeSmsYN") agreeSmsYN: ENUMYN,
                        @Field("AndPushMarketing") andPushMarketing: ENUMYN,
                        @Field("genderHide") genderHide: ENUMYN,
                        @Field("overseaLoginBlock") overseaLoginBlock: ENUMYN,
                        @Field("recaptcha") recaptcha: String ): Call<String>

    //프로필 업로드
    @POST("v1/member/upload_profile")
    @Multipart
    fun uploadProfile( @Tag tag: String,
                       @Part multiPart: MultipartBody.Part? ): Call<String>

    //프로필 삭제
    @POST("v1/member/delete_profile")
    fun deleteProfile(@Tag tag: String): Call<String>

    //닉네임 생성 가능한지 체크
    @POST("v1/member/check_nick")
    @FormUrlEncoded
    fun checkNickAvailable( @Tag tag: String,
                            @Field("nick") nick: String ): Call<String>

    //회원계정 생성 가능한지 체크
    @POST("v1/member/check_id")
    @FormUrlEncoded
    fun checkIdAvailable( @Tag tag: String,
                          @Field("id") id: String ): Call<String>

    //로그인
    @POST("v1/member/login")
    @FormUrlEncoded
    fun loginMember( @Tag tag: String,
                     @Field("id") id: String,
                     @Field("pw") pw: String,
                     @Field("recaptcha") recaptcha: String ): Call<String>

    //소셜 로그인
    @POST("v1/member/social")
    @FormUrlEncoded
    fun loginSocial( @Tag tag: String,
                     @Field("sns") sns: String,
                     @Field("token") token: String,
                     @Field("tokenExpire") tokenExpire: Long,
                     @Field("tokenType") tokenType: String,
                     @Field("code") code: String ): Call<String>

    //소셜 회원가입
    @POST("v1/member/socialJoin")
    @FormUrlEncoded
    fun joinSocial( @Tag tag: String,
                    @Field("sns") sns: String,
                    @Field("token") token: String,
                    @Field("tokenExpire") tokenExpire: Long,
                    @Field("tokenType") tokenType: String,
                    @Field("code") code: String,
                    @Field("agreeSmsYN") agreeSmsYN: ENUMYN,
                    @Field("partner") partner: String,
                    @Field("adid") adid: String,
                    @Field("recaptcha") recaptcha: String ): Call<String>

    //로그아웃
    @GET("v1/member/logout")
    fun logout(@Tag tag: String): Call<String>

    //앱 토큰 등록
    @POST("v1/member/app_token")
    @FormUrlEncoded
    fun registerAppToken( @Tag tag: String,
                          @Field("token") token: String?,
                          @Field("expireDeviceId") expireDeviceId: String? ): Call<String>
    //////// Member ////////


    
    //////// LIVE ////////

    //전체 라이브 가저오기
    @POST("v1/live/index")
    @FormUrlEncoded @JvmSuppressWildcards
    fun getLiveIndex( @Tag tag: String,
                      @Field("imageResize") imageResize: String,
                      @Field("width") width: Int,
                      @Field("height") height: Int,
                      @Field("offset") offset: Int,
                      @Field("limit") limit: Int,
                      @Field("orderBy") orderBy: String,
                      @Field("searchVal") searchVal: String,
                      @Field("liveType") liveType: ENUMYN,
                      @Field("adultShowYN") adultShowYN: ENUMYN,
                      @Field("onlyNewBj") onlyNewBj: ENUMYN ): Call<String>

    //카테고리 별 라이브 가저오기
    @POST("v1/live/cache")
    @FormUrlEncoded @JvmSuppressWildcards
    fun getLiveCache( @Tag tag: String,
                      @Field("type") type: String,
                      @Field("offset") offset: Int,
                      @Field("limit") limit: Int,
                      @Field("imageResize") imageResize: String,
                      @Field("width") width: Int,
                      @Field("height") height: Int,
                      @Field("adultShowYN") adultShowYN: ENUMYN ): Call<String>

    //님 기준 추천 라이브 가저오기
    @POST("v1/live/recom")
    @FormUrlEncoded
    fun getRecommendedLives( @Tag tag: String,
                             @Field("mediaCode") mediaCode: String ): Call<String>

    //최애 BJ 리스트 가저오기
    @POST("v1/live/bj_list")
    @FormUrlEncoded @JvmSuppressWildcards
    fun getLiveBjList( @Tag tag: String,
                       @Field("searchVal") searchVal: String,
                       @Field("offset") offset: Int,
                       @Field("limit") limit: Int ): Call<String>

    //특정 BJ방송 URL 및 정보 가저오기
    @GET("v1/live/info")
    @JvmSuppressWildcards
    fun getLiveInfo( @Tag tag: String,
                     @Query("userIdx") userIdx: Long ): Call<String>

    //특정 BJ방송 CODE 가저오기
    @POST("v1/live/url")
    @FormUrlEncoded
    fun getLiveUrl( @Tag tag: String,
                    @Field("mediaCode") mediaCode: String,
                    @Field("token") token: String,
                    @Field("t") t: Long ): Call<String>

    //BJ 관심있는 회원 랭킹 리스트
    @POST("v1/live/watch")
    @FormUrlEncoded @JvmSuppressWildcards
    fun getLiveWatchList( @Tag tag: String,
                          @Field("isLive") isLive: ENUMALLYN,
                          @Field("orderby") orderby: String,
                          @Field("offset") offset: Int,
                          @Field("limit") limit: Int,
                          @Field("imageResize") imageResize: String,
                          @Field("width") width: Int,
                          @Field("height") height: Int,
                          @Field("adultShowYN") adultShowYN: ENUMYN ): Call<String>

    //시청 기록 삭제
    @POST("v1/watch/delete")
    @FormUrlEncoded
    fun deleteWatches( @Tag tag: String,
                       @Field("userIdx[]") userIdx: List<Long> ): Call<String>

    //BJ 팬 정렬 리스트 가저오기
    @POST("v1/fan/index")
    @FormUrlEncoded @JvmSuppressWildcards
    fun getFanList( @Tag tag: String,
                    @Field("userIdx") userIdx: Long,
                    @Field("offset") offset: Int,
                    @Field("limit") limit: Int,
                    @Field("noCache") noCache: ENUMYN ): Call<String>

    //BJ 선물 정렬 삭제
    @POST("v1/gift/delete")
    @FormUrlEncoded
    fun deleteGifts( @Tag tag: String,
                     @Field("userIdx[]") userIdx: List<Long> ): Call<String>

    //BJ 즐겨찾기 가저오기
    @POST("v1/live/bookmark")
    @FormUrlEncoded
    fun getBookmarks( @Tag tag: String,
                      @Field("isLive") isLive: ENUMALLYN,
                      @Field("offset") offset: Int,
                      @Field("limit") limit: Int,
                      @Field("imageResize") imageResize: String,
                      @Field("width") width: Int,
                      @Field("height") height: Int,
                      @Field("adultShowYN") adultShowYN: ENUMYN ): Call<String>

    //BJ 즐겨찾기 추가
    @POST("v1/bookmark/add")
    @FormUrlEncoded
    fun addBookmark( @Tag tag: String,
                     @Field("userIdx") userIdx: Long ): Call<String>

    //BJ 즐겨찾기  삭제
    @POST("v1/bookmark/delete")
    @FormUrlEncoded
    fun deleteBookmarks( @Tag tag: String,
                         @Field("userIdx[]") userIdx: List<Long> ): Call<String>

    //BJ 공지 가저오기
    @POST("v1/bj_notice/index")
    @FormUrlEncoded @JvmSuppressWildcards
    fun getBjNotices( @Tag tag: String,
                      @Field("userIdx") userIdx: Long,
                      @Field("offset") offset: Int,
                      @Field("limit") limit: Int ): Call<String>

    //팬 숨기기
    @POST("v1/pick/fan_hide_add")
    @FormUrlEncoded
    fun addFanHidePicks( @Tag tag: String,
                         @Field("toUserIdx[]") toUserIdx: List<Long> ): Call<String>

    //팬 숨기기 제거
    @POST("v1/pick/fan_hide_delete")
    @FormUrlEncoded
    fun deleteFanHidePicks( @Tag tag: String,
                            @Field("toUserIdx[]") toUserIdx: List<Long> ): Call<String>

    //BJ 가입 신청하기
    @POST("v1/member/bj")
    @FormUrlEncoded
    fun registerBj( @Tag tag: String,
                    @Field("userIdx") userIdx: Long,
                    @Field("info") info: String ): Call<String>

    //최애 BJ 추가
    @POST("v1/livePick/add")
    @FormUrlEncoded
    fun addLivePick( @Tag tag: String,
                     @Field("mediaCode") mediaCode: String,
                     @Field("type") type: String,
                     @Field("toUserIdx") toUserIdx: Long ): Call<String>

    //BJ 신고
    @POST("v1/bbs/police/write")
    @FormUrlEncoded @JvmSuppressWildcards
    fun writePoliceReport( @Tag tag: String,
                           @Field("subject") subject: String,
                           @Field("contents") contents: String,
                           @Field("type") type: POLICETYPE,
                           @Field("category") category: String,
                           @Field("toUserIdx") toUserIdx: Long,
                           @Field("mediaCode") mediaCode: String,
                           @Field("boardIdx") boardIdx: Long? ): Call<String>

    //신고 내역 확인
    @POST("v1/bbs/police/check")
    @FormUrlEncoded @JvmSuppressWildcards
    fun checkPoliceReport(@Tag tag: String,
                          @Field("type") type: POLICETYPE,
                          @Field("boardIdx") boardIdx: Long?,
                          @Field("mediaCode") mediaCode: String): Call<String>

    //BJ 방송 후원 하기
    @POST("v1/live/spon")
    @FormUrlEncoded @JvmSuppressWildcards
    fun sponsorLive(@Tag tag: String,
                    @Field("mediaCode") mediaCode: String,
                    @Field("userIdx") userIdx: Long,
                    @Field("heart") heart: Int,
                    @Field("itemCode") itemCode: String,
                    @Field("signature") signatureType: SIGNATURETYPE?,
                    @Field("excelBj") excelBj: String?,
                    @Field("excelType") excelType: String?,
                    @Field("heartType") heartType: SPONHEARTTYPE,
                    @Field("heartRange") heartRange: String,
                    @Field("heartCount") heartCount: Int?,
                    @Field("message") message: String,
                    @Field("token") token: String): Call<String>

    //좋아요 획수 가저오기
    @POST("v1/heart/index")
    @FormUrlEncoded @JvmSuppressWildcards
    fun getHeartIndex( @Tag tag: String,
                       @Field("userIdx") userIdx: Long ): Call<String>

    //하트 선물하기
    @POST("v1/gift/heart")
    @FormUrlEncoded @JvmSuppressWildcards
    fun sendGiftHeart(@Tag tag: String,
                      @Field("userIdx") userIdx: Long,
                      @Field("heart") heart: Long): Call<String>

    //미션 추가
    @POST("v1/mission/add")
    @FormUrlEncoded @JvmSuppressWildcards
    fun addMission( @Tag tag: String,
                    @Field("title") title: String,
                    @Field("limitTime") limitTime: Long,
                    @Field("coin") coin: Long,
                    @Field("bjUserIdx") bjUserIdx: Long): Call<String>

    //미션 정보 가저오기
    @POST("v1/mission/mission_info")
    @FormUrlEncoded @JvmSuppressWildcards
    fun getMissionInfo(@Tag tag: String,
                       @Field("missionIdx") missionIdx: Long ): Call<String>

    //미션 설정하기 서버
    @POST("v1/mission/user_get_mission")
    @FormUrlEncoded @JvmSuppressWildcards
    fun getUserMission(@Tag tag: String,
                       @Field("bjUserIdx") bjUserIdx: Long,
                       @Field("type") type: GETMISSIONTYPE,
                       @Field("missionIdx") missionIdx: Long? ): Call<String>

    //미션 도전하기
    @POST("v1/mission/add_heart")
    @FormUrlEncoded @JvmSuppressWildcards
    fun addMissionHeart(@Tag tag: String,
                        @Field("missionIdx") missionIdx: Long,
                        @Field("coin") coin: Long): Call<String>

    //내 미션 후원 확인하기
    @POST("v1/mission/my_mission_spon")
    @FormUrlEncoded @JvmSuppressWildcards
    fun getMyMissionSpon(@Tag tag: String,
                         @Field("offset") offset: Int,
                         @Field("limit") limit: Int): Call<String>

    //라이브 시청하기
    @POST("v1/live/play")
    @FormUrlEncoded @JvmSuppressWildcards
    fun playLive(@Tag tag: String,
                 @Field("action") action: String,
                 @Field("mediaCode") mediaCode: String,
                 @Field("password") password: String,
                 @Field("heart") heart: Long?,
                 @Field("itemCode") itemCode: String,
                 @Field("recaptcha") recaptcha: String): Call<String>

    //방별 랭킹 가저오기
    @POST("v1/live/room_rank")
    @FormUrlEncoded @JvmSuppressWildcards
    fun getRoomRank(@Tag tag: String,
                    @Field("mediaCode") mediaCode: String,
                    @Field("limit") limit: Int): Call<String>

    //유저 선물 랭킹 가저오기
    @POST("v1/live/gift")
    @FormUrlEncoded @JvmSuppressWildcards
    fun getLiveGifts(@Tag tag: String,
                     @Field("isLive") isLive: ENUMALLYN,
                     @Field("orderby") orderby: String,
                     @Field("offset") offset: Int,
                     @Field("limit") limit: Int,
                     @Field("imageResize") imageResize: String,
                     @Field("width") width: Int,
                     @Field("height") height: Int,
                     @Field("adultShowYN") adultShowYN: ENUMYN): Call<String>

    //팬 리스트 가저오기
    @POST("v1/live/fan")
    @FormUrlEncoded @JvmSuppressWildcards
    fun getLiveFans(@Tag tag: String,
                    @Field("isLive") isLive: ENUMALLYN,
                    @Field("orderby") orderby: String,
                    @Field("offset") offset: Int,
                    @Field("limit") limit: Int,
                    @Field("imageResize") imageResize: String,
                    @Field("width") width: Int,
                    @Field("height") height: Int,
                    @Field("adultShowYN") adultShowYN: ENUMYN,
                    @Field("hideOnly") hideOnly: ENUMYN): Call<String>

    //투표 참여
    @POST("v1/vote/attend")
    @FormUrlEncoded
    fun attendVote( @Tag tag: String,
                    @Field("voteIdx") voteIdx: Long,
                    @Field("itemIdx[]") itemIdx: List<Long> ): Call<String>

    //투표 가저오기
    @POST("v1/vote/get")
    @FormUrlEncoded
    fun getVote( @Tag tag: String,
                 @Field("type") type: VOTETYPE,
                 @Field("userIdx") userIdx: Long?,
                 @Field("mediaCode") mediaCode: String,
                 @Field("voteIdx") voteIdx: Long? ): Call<String>


    //////// LIVE ////////



    //////// Chat ////////

    //채널에 유저 수 가저오기
    @GET("v1/chat/channel_user_count")
    fun getChannelUserCount( @Tag tag: String,
                             @Query("channel") channel: String,
                             @Query("token") token: String ): Call<String>

    //채널에 유저 리스트 가저오기
    @GET("v1/chat/channel_user_list")
    fun getChannelUserList( @Tag tag: String,
                            @Query("token") token: String,
                            @Query("channel") channel: String ): Call<String>

    //채팅토큰 리프레쉬
    @POST("v1/chat/refresh_token")
    @FormUrlEncoded @JvmSuppressWildcards
    fun refreshChatToken( @Tag tag: String,
                          @Field("channel") channel: String,
                          @Field("token") token: String ): Call<String>

    //메시지 전달
    @POST("v1/chat/message")
    @FormUrlEncoded @JvmSuppressWildcards
    fun sendChatMessage( @Tag tag: String,
                         @Field("message") message: String,
                         @Field("roomid") roomid: String,
                         @Field("chatToken") chatToken: String,
                         @Field("t") t: Long?,
                         @Field("channel") channel: String,
                         @Field("token") token: String ): Call<String>

    //////// Chat ////////


    //////// Self Post ////////

    //게시글 정보 가저오기
    @POST("v1/post/info")
    @FormUrlEncoded
    fun getPostInfo(@Tag tag: String,
                    @Field("idx") idx: Long,
                    @Field("type") type:String): Call<String>
    //게시글 리스트 가저오기
    @POST("v1/post/index")
    @FormUrlEncoded @JvmSuppressWildcards
    fun getPostIndex(@Tag tag: String,
                     @Field("type") type: String,
                     @Field("offset") offset: Int,
                     @Field("limit") limit: Int,
                     @Field("searchId") searchId: String,
                     @Field("searchNick") searchNick: String,
                     @Field("keepYN") keepYN: ENUMYN): Call<String>

    //게시글 삭제
    @POST("v1/post/delete")
    @FormUrlEncoded
    fun deletePosts( @Tag tag: String,
                     @Field("idx[]") idx: List<Long> ): Call<String>

    //게시글 보관
    @POST("v1/post/keep")
    @FormUrlEncoded
    fun keepPost( @Tag tag: String,
                  @Field("idx") idx: Long,
                  @Field("action") action: ADDDELETETYPE ): Call<String>

    //게시글 취소
    @POST("v1/post/cancel")
    @FormUrlEncoded
    fun cancelPost( @Tag tag: String,
                    @Field("idx") idx: Long ): Call<String>

    //게시글 차단 설정
    @POST("v1/post/block")
    @FormUrlEncoded
    fun blockPosts( @Tag tag: String,
                    @Field("toUserIdx[]") toUserIdx: List<Long>?,
                    @Field("toUserId[]") toUserId: List<String>? ): Call<String>

    //게시글 설정 변경
    @POST("v1/post/config")
    @FormUrlEncoded
    fun updatePostConfig( @Tag tag: String,
                          @Field("action") action: String,
                          @Field("limitYN") limitYN: ENUMYN,
                          @Field("limitLevel") limitLevel: Int ): Call<String>

    //쪽지 보내기
    @POST("v1/post/send_message")
    @FormUrlEncoded
    fun sendPostMessage( @Tag tag: String,
                         @Field("userId") userId: String,
                         @Field("message") message: String ): Call<String>

    //////// Self Post ////////


    //////// Materials ////////

    //설정하기 가저오기
    @GET("v1/noti/config")
    fun getNotiConfig( @Tag tag: String ): Call<String>

    //설정하기 에딧
    @GET("v1/noti/edit_config")
    fun editNotiConfig( @Tag tag: String,
                        @Query("bjLivePushYN") bjLivePushYN: ENUMYN,
                        @Query("bjLiveAlarmYN") bjLiveAlarmYN: ENUMYN,
                        @Query("bjNoticePushYN") bjNoticePushYN: ENUMYN,
                        @Query("bjNoticeAlarmYN") bjNoticeAlarmYN: ENUMYN,
                        @Query("postPushYN") postPushYN: ENUMYN,
                        @Query("postAlarmYN") postAlarmYN: ENUMYN,
                        @Query("giftPushYN") giftPushYN: ENUMYN,
                        @Query("giftAlarmYN") giftAlarmYN: ENUMYN,
                        @Query("eventPushYN") eventPushYN: ENUMYN,
                        @Query("eventAlarmYN") eventAlarmYN: ENUMYN,
                        @Query("eventNightlyYN") eventNightlyYN: ENUMYN): Call<String>

    //앱 설정 가저오기
    @GET("v1/config/app")
    fun getAppConfig( @Tag tag: String ): Call<String>

    //차단 설정 가저오기
    @POST("v1/config/block")
    @FormUrlEncoded
    fun getBlockConfig( @Tag tag: String,
                        @Field("type") type: CONFIGBLOCKTYPE ): Call<String>

    //특별한 배너 가저오기
    @GET("v1/config/app_banner")
    fun getAppBanner(@Tag tag: String): Call<String>

    //1:1 문의 가저오기
    @POST("v1/bbs/qna")
    @FormUrlEncoded
    fun getQnaList( @Tag tag: String,
                    @Field("offset") offset: Int,
                    @Field("limit") limit: Int): Call<String>

    //1:1 문의 삭제
    @POST("v1/bbs/qna/delete")
    @FormUrlEncoded
    fun deleteQna( @Tag tag: String,
                    @Field("idx") idx: Long): Call<String>

    //1:1 문의 전송
    @POST("v1/bbs/qna/write")
    @Multipart
    fun writeQna( @Tag tag: String,
                  @Part("subject") subject: RequestBody,
                  @Part("contents") contents: RequestBody,
                  @Part("category") category: RequestBody,
                  @Part multiPart: MultipartBody.Part? ): Call<String>

    //선물하기 옵션 가저오기 서버
    @GET("v1/item/item_giftable_list")
    fun getGiftableItems(@Tag tag: String): Call<String>

    //선물하기하기
    @POST("v1/item/send_item_gift")
    @FormUrlEncoded @JvmSuppressWildcards
    fun sendItemGift( @Tag tag: String,
                      @Field("toUserId") toUserId: String,
                      @Field("itemCnt") itemCnt: Long,
                      @Field("itemType") itemType: String,
                      @Field("itemCode") itemCode: String): Call<String>

    //아이템 사용하기
    @POST("v1/item/use")
    @FormUrlEncoded @JvmSuppressWildcards
    fun useItem( @Tag tag: String,
                 @Field("itemUseIdx") itemUseIdx: String,
                 @Field("itemType") itemType: String,
                 @Field("itemCode") itemCode: String?): Call<String>

    //시그니처 이모티콘 추가
    //Multi Part
    @Multipart
    @POST("v1/signature_emoticon/add")
    fun addSignatureEmoticon( @Tag tag: String,
                       @Part("agree") agree: RequestBody,
                       @Part("heart") heart: RequestBody,
                       @Part("userType") userType: RequestBody,
                       @Part multiPart: MultipartBody.Part? ): Call<String>

    //시그니처 이모티콘 가저오기
    @GET("v1/signature_emoticon/index")
    fun getSignatureEmoticons(@Tag tag: String,
          @Query("userType") userType: SIGNATURETYPE): Call<String>

    //시그니처 이모티콘 삭제
    @POST("v1/signature_emoticon/delete")
    @FormUrlEncoded
    fun deleteSignatureEmoticon(@Tag tag: String,
                                @Field("idx") idx: Long): Call<String>

    //////// Materials ////////


    //////// App / User ////////

    //Ad Chat
    @POST("v1/chat/saveAdChat")
    @FormUrlEncoded @JvmSuppressWildcards
    fun saveAdChat( @Tag tag: String,
                    @Field("replacedChat") replacedChat: String,
                    @Field("roomUserIdx") roomUserIdx: Long,
                    @Field("mediaCode") mediaCode: String,
                    @Field("roomEnterTime") roomEnterTime: String,
                    @Field("chatTime") chatTime: String,
                    @Field("chatFilterTime") chatFilterTime: Int,
                    @Field("chatFilterText") chatFilterText: Int,
                    @Field("keyControl") keyControl: KEYCONTROLTYPE,
                    @Field("typingPerSec") typingPerSec: Float,
                    @Field("adChat") adChat: ENUMYN,
                    @Field("chat") chat: String ): Call<String>

    //블락 리스트 가저오기
    @POST("v1/block/index")
    @FormUrlEncoded @JvmSuppressWildcards
    fun getBlockIndex( @Tag tag: String,
                       @Field("type") type: String, //BlockListType value
                       @Field("page") page: String,
                       @Field("searchVal") searchVal: String,
                       @Field("offset") offset: Int,
                       @Field("limit") limit: Int ): Call<String>

    //블락 삭제
    @POST("v1/block/cancel")
    @FormUrlEncoded
    fun cancelBlock( @Tag tag: String,
                     @Field("idx[]") idx: List<Long>,
                     @Field("toUserIdx") toUserIdx: Long?,
                     @Field("type") type: String,
                     @Field("mediaCode") roomid: String ): Call<String>

    //블락 추가
    @POST("v1/block/add")
    @FormUrlEncoded
    fun addBlock( @Tag tag: String,
                  @Field("toUserIdx") toUserIdx: Long,
                  @Field("type") type: String,
                  @Field("expDay") expDay: Int?,
                  @Field("mediaCode") roomid: String ): Call<String>

    //유저 메인 가저오기
    @POST("v1/main/app_main")
    @FormUrlEncoded @JvmSuppressWildcards
    fun getAppMain( @Tag tag: String,
                    @Field("LiveCustomList") liveCustomList: String,
                    @Field("PopularList") popularList: String,
                    @Field("LiveList") liveList: String,
                    @Field("recommend") recommend: String,
                    @Field("adultShowYN") adultShowYN: ENUMYN ): Call<String>

    //구글 결제 컨트롤
    @POST("v1/payment/googlePayment")
    @FormUrlEncoded @JvmSuppressWildcards
    fun processGooglePayment( @Tag tag: String,
                              @Field("action") action: GOOGLEPAYMENTTYPE,
                              @Field("token") token: String,
                              @Field("productId") productId: String ): Call<String>

    //////// App / User ////////

    //블락 리스트 종류
    enum class BlockListType(val value: String) {
        // The server receives the value string, not the constant name. getBlockIndex's type field
        // is a plain String noted as taking a BlockListType value, so passing ONE.value sends
        // type=one and EVER.value sends type=ever. Renaming a constant leaves requests unchanged,
        // but editing a value changes what the server gets.
        ONE("one"),
        EVER("ever")
    }
}
