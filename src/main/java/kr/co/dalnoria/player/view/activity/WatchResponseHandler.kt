/*
 * Routes the result of a watch request. On success it starts watching through the supplied
 * watchStart function. Otherwise it shows an AlertPopup chosen by the error code. The popup
 * buttons get listeners built from this handler's media, password, bookmark flag, action, coin and
 * callback, so a follow-up step such as password entry, recaptcha, sponsorship, item use or
 * purchase works with the same request state.
 */
package kr.co.dalnoria.player.view.activity

import android.view.ViewGroup
import kotlin.jvm.internal.Lambda
import kr.co.dalnoria.player.LoginSignUpArgs
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.http.model.WatchInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.R
import app.listener.PlayerAndAdClickListener
import app.listener.ViewActionClickListener

class WatchResponseHandler(
    private val watchStart: (WatchInfoResponse) -> Unit?,
    private val activity: MainActivity,
    private val media: MediaInfo,
    private val isBookmark: Boolean,
    private val callback: (Boolean) -> Unit,
    private val pw: String?,
    private val action: String,
    private val coin: Long?,
    private val recaptchaToken: String?
) : Lambda<Unit>(2), (WatchInfoResponse?, BaseResponse?) -> Unit {
    override fun invoke(body: WatchInfoResponse?, error: BaseResponse?) {
        // Success is read from result on the second parameter, not from the body. A null error
        // reaches the when with a null code and falls to the else popup.
        if (error?.result == true) {
            // && binds tighter than ||, so watching starts when both media and playList are
            // present, or when playMode is "disconnected" whatever those hold. Otherwise a fixed
            // Korean snackbar reports bad watch data.
            if (body?.media != null && body.playList != null || body?.playMode == "disconnected") {
                watchStart(body)
            } else Utility.showSnack(activity.binding.root, "시청데이터가 잘못 되었습니다.")
        } else when (error?.errorData?.code) {
            "needPw", "wrongPw" -> {
                // needPw and wrongPw share one popup. Its confirm button gets the media, callback,
                // bookmark flag, action and coin, but not the password already sent.
                val popup = AlertPopup(activity, activity.binding.root as? ViewGroup)
                popup.setMessage(error?.message ?: "비밀번호를 모두 입력해주세요!")
                popup.setConfirmButton("확인", PasswordDialogClickListener(this.activity, this.callback, this.media, this.isBookmark, this.action, this.coin))
                popup.show()
            }

            "recaptcha" -> {
                // The recaptcha popup's message comes from a string resource rather than the
                // response. Confirm passes the current password along; cancel uses
                // MultiActionClickListener with 1.
                val popup = AlertPopup(activity, activity.binding.root as? ViewGroup)
                popup.setMessage(R.string.recaptcha_use)
                popup.setConfirmButton("확인", AuthSuccessClickListener(this.activity, this.media, this.isBookmark, this.callback, this.pw, this.action, this.coin))
                popup.setCancelButton("취소", MultiActionClickListener(1))
                popup.show()
            }

            "needLogin" -> {
                // needLogin offers only a confirm button, which gets a PlayerAndAdClickListener
                // built with the activity and 11. A missing server message falls back to a fixed
                // Korean text.
                val popup = AlertPopup(activity, activity.binding.root as? ViewGroup)
                popup.setMessage(error?.message ?: "로그인이 필요합니다.\n 로그인해 주세요.")
                popup.setConfirmButton("확인", PlayerAndAdClickListener(this.activity, 11))
                popup.show()
            }

            "needFan" -> {
                // needFan and needCoin build identical popups. Confirm goes to
                // SponsorClickListener with the full error response and the recaptcha token;
                // cancel uses HeartActionClickListener with 0.
                val popup = AlertPopup(activity, activity.binding.root as? ViewGroup)
                popup.setMessage(error?.message ?: "")
                popup.setConfirmButton("확인", SponsorClickListener(this.activity, this.media, this.pw, error, this.recaptchaToken, this.isBookmark, this.callback, this.action, this.coin))
                popup.setCancelButton("취소", HeartActionClickListener(0))
                popup.show()
            }

            "needCoin" -> {
                // Same popup as needFan; a missing message falls back to an empty string.
                val popup = AlertPopup(activity, activity.binding.root as? ViewGroup)
                popup.setMessage(error?.message ?: "")
                popup.setConfirmButton("확인", SponsorClickListener(this.activity, this.media, this.pw, error, this.recaptchaToken, this.isBookmark, this.callback, this.action, this.coin))
                popup.setCancelButton("취소", HeartActionClickListener(0))
                popup.show()
            }

            "useUnlimitItem" -> {
                // useUnlimitItem asks for confirmation. Confirm hands the same request state to
                // MediaActionClickListener; cancel uses NavigationClickListener with 0.
                val popup = AlertPopup(activity, activity.binding.root as? ViewGroup)
                popup.setMessage(error?.message ?: "")
                popup.setConfirmButton("확인", MediaActionClickListener(this.activity, this.media, this.isBookmark, this.callback, this.pw, this.action, this.coin))
                popup.setCancelButton("취소", NavigationClickListener(0))
                popup.show()
            }

            "needUnlimitItem" -> {
                // For needUnlimitItem, a user missing from the session gets a login-error snackbar
                // and is navigated to the login and sign-up screen with default provision. A
                // present user gets a confirm and cancel popup instead.
                if (SocketVmHolder.userSession.isUserMissing) {
                    Utility.showSnack(activity.binding.root, activity.getString(R.string.errorLogin))
                    activity.navController.navigate(LoginSignUpArgs(ProvisionType.DEFAULT, true))
                } else {
                    val popup = AlertPopup(activity, activity.binding.root as? ViewGroup)
                    popup.setMessage(
                        error?.message ?: ""
                    )
                    popup.setConfirmButton("확인", ViewActionClickListener(activity, 7))
                    popup.setCancelButton("취소", NavigationClickListener(0))
                    popup.show()
                }
            }

            "needCoinPurchase" -> {
                val popup = AlertPopup(activity, activity.binding.root as? ViewGroup)
                popup.setMessage(
                    error?.message ?: "하트 부족합니다.\n 하트를 충전하시겠습니까?"
                )
                // needCoinPurchase uses the setConfirmButton and setCancelButton overloads without
                // a label, unlike the other branches. A missing message falls back to a fixed
                // Korean prompt.
                popup.setConfirmButton(MainNavClickListener(activity, 0))
                popup.setCancelButton(GiftActionClickListener(0))
                popup.show()
            }

            else -> {
                // Any other code, including a null error, shows the server message or a generic
                // Korean failure text with a single confirm button.
                val popup = AlertPopup(activity, activity.binding.root as? ViewGroup)
                popup.setMessage(
                    error?.message
                        ?: "시청 정보를 불러오는 중에 문제가 발생했습니다.\n잠시후 다시시도해주세요."
                )
                popup.setConfirmButton("확인", TagClickListener(0))
                popup.show()
            }
        }
    }
}
