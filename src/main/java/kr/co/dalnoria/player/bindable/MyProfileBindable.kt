/*
 * Holds the state of the profile edit screen for data binding, seeded from the session's current
 * user when the object is built. Focus listeners raise a prompt flag when their check box gains
 * focus. The nickname field sends a change request through the view model on the search action.
 * The text, visibility and colour fields are plain properties the screen reads, and the watchers
 * and focus listener are each built with this object.
 */
package kr.co.dalnoria.player.bindable

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.model.base.MyUserInfo
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.vm.MainRetrofitVm
import kr.co.dalnoria.player.R

class MyProfileBindable(context: Context, val viewModel: MainRetrofitVm) : BaseObservable() {

    var showSmsPrompt: Boolean = false

    var showGenderPrompt: Boolean = false

    var showOverseaPrompt: Boolean = false

    /**
     * Each focus listener checks both the view type and its id, so attaching it to another view
     * does nothing. These listeners only set their flag to true, never back to false.
     */
    private val agreeSmsListener: View.OnFocusChangeListener = View.OnFocusChangeListener { view, focus ->
        if (view is CheckBox && view.id == R.id.agree_sms_cl && focus) {
            showSmsPrompt = true
        }
    }

    private val genderListener: View.OnFocusChangeListener = View.OnFocusChangeListener { view, focus ->
        if (view is CheckBox && view.id == R.id.gender_cb && focus) {
            showGenderPrompt = true
        }
    }

    private val overseaListener: View.OnFocusChangeListener = View.OnFocusChangeListener { view, focus ->
        if (view is CheckBox && view.id == R.id.oversea_login_cb && focus) {
            showOverseaPrompt = true
        }
    }

    /**
     * On the search action, trimmed non-empty text goes to changeNickname with this class's name
     * and a handler bound to this object. Returning false leaves the action unconsumed, so the
     * editor's default handling still runs.
     */
    private val nickListener: TextView.OnEditorActionListener = TextView.OnEditorActionListener { view, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val text = view.text.toString().trim()
            if (text.isNotEmpty()) {
                viewModel.changeNickname(MyProfileBindable::class.java.name, text, SignUpResponseHandler(this@MyProfileBindable))
            }
        }
        false
    }

    /**
     * Consumes no action.
     */
    private val birthListener: TextView.OnEditorActionListener = TextView.OnEditorActionListener { _, _, _ ->
        false
    }

    var retryCount: Int = 0

    /** 아이디 */
    val userId : String = SocketVmHolder.UserSessionHolder.userId

    /** 닉네임 */
    @get:Bindable
    var nick: String = SocketVmHolder.UserSessionHolder.userInfo?.nick ?: ""

    /** 현재, 새, 새 비밀번호 확인 */
    @get:Bindable
    var originPw: String = ""
    @get:Bindable
    var changePw: String = ""
    @get:Bindable
    var checkPw: String = ""

    /** 성별 */
    val genderLabel: String

    /** 문자수신 동의여부 */
    private var _agreeSmsYN: Boolean? = null

    /**
     * The backing _agreeSmsYN is null at construction, so the start value comes from the session
     * user, and no user or no flag gives false.
     */
    @get:Bindable
    var agreeSms: Boolean = _agreeSmsYN ?: ((SocketVmHolder.UserSessionHolder.userInfo?.agreeSmsYN ?: ENUMYN.N) == ENUMYN.Y)

    /** 성별비노출 */
    private var _genderHideYN: Boolean? = null

    /**
     * Starts true only when the session user's genderHide is Y. No user or no value gives false.
     */
    @get:Bindable
    var genderHide: Boolean = (_genderHideYN ?: SocketVmHolder.UserSessionHolder.userInfo?.genderHide ?: ENUMYN.N) == ENUMYN.Y

    /** 해외 로그인차단 */
    private var _overseaLoginBlockYN: Boolean? = null

    @get:Bindable
    var overseaLoginBlock: Boolean = _overseaLoginBlockYN ?: ((SocketVmHolder.UserSessionHolder.userInfo?.overseaLoginBlock ?: ENUMYN.N) == ENUMYN.Y)

    var searchText: String = ""

    var lastNick: String = ""

    @get:Bindable
    var nickVisibility: Int = View.INVISIBLE

    @get:Bindable
    var genderVisibility: Int = View.GONE

    @get:Bindable
    var birthVisibility: Int = View.INVISIBLE

    @get:Bindable
    var mobileVisibility: Int = View.INVISIBLE
    @get:Bindable
    var emailVisibility: Int = View.INVISIBLE

    @get:Bindable
    var firstText: String = ""
    @get:Bindable
    var secondText: String = ""

    /**
     * These hold colour resource ids, not colour values, and every pair starts in the focus-out
     * colours.
     */
    @get:ColorRes
    var firstLineColor: Int = R.color.color_line_focus_out
    @get:ColorRes
    var firstTextColor: Int = R.color.color_text_focus_out

    @get:ColorRes
    var secondLineColor: Int = R.color.color_line_focus_out
    @get:ColorRes
    var secondTextColor: Int = R.color.color_text_focus_out

    @get:ColorRes
    var thirdLineColor: Int = R.color.color_line_focus_out
    @get:ColorRes
    var thirdTextColor: Int = R.color.color_text_focus_out

    @get:ColorRes
    var fourthLineColor: Int = R.color.color_line_focus_out
    @get:ColorRes
    var fourthTextColor: Int = R.color.color_text_focus_out

    /** The nickname is checked on the server as it is typed; the password fields show their clear buttons. */
    val nickNameWatcher = UserIdWatcher(this)
    val originPwWatcher = FieldVisibilityWatcher(this)
    val changePwWatcher = ClearTextWatcher(this)
    val checkPwWatcher = HintVisibilityWatcher(this)
    val focusListener = FocusChangeListener(this, 0)

    /**
     * Maps the session user's gender code to a Korean label: F female, M male, U guest. Any other
     * code, or no user, gives an empty label.
     */
    init {
        val userInfo : MyUserInfo? = SocketVmHolder.UserSessionHolder.userInfo

        genderLabel = when (userInfo?.gender) {
            "F" -> "여성"
            "M" -> "남성"
            "U" -> "게스트"
            else -> ""
        }
    }
}
