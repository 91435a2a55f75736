/*
 * Holds the whole sign-up screen state as one data-binding observable: the field values, messages,
 * colors, visibilities and validity flags that layouts bind to. The watcher objects created near
 * the end each hold this form. They read its field values, write their results back, then call
 * refreshFormValid, which sets isFormValid from the ID, confirmation and nickname flags. Most
 * bindable properties notify only when their value actually changes. Those declared without a
 * setter must be announced by whoever writes them, as the watchers and reset do. reset clears
 * typed input and highlights.
 */
package kr.co.dalnoria.player.bindable

import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import kr.co.dalnoria.player.vm.MainRetrofitVm
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class SignUpFormObservable(
    val context: Context, val viewModel: MainRetrofitVm
) : BaseObservable() {

    /**
     * Length bounds. The password pair is the inclusive range that both password watchers test
     * before applying matchesPasswordRules.
     */
    val idMinLength = 6
    val idMaxLength = 15
    val nicknameMinLength = 4
    val nicknameMaxLength = 15
    val passwordMinLength = 8
    val passwordMaxLength = 15
    val codeMinLength = 4
    val codeMaxLength = 15

    /**
     * Setter pattern used throughout: writing the current value again sends no change notice, so
     * bound views are not rebound for nothing.
     */
    @Bindable
    var idHint = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.idHint)
            }
        }

    /**
     * Declared without a setter, so assigning it notifies nothing; whoever writes it must call
     * notifyPropertyChanged.
     */
    @Bindable
    var idVisibility = View.INVISIBLE

    @Bindable
    var userId = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.userId)
            }
        }

    @Bindable
    var idIconColor = R.color.color_line_focus_out
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.idIconColor)
            }
        }

    @Bindable
    var idLineColor = R.color.color_line_focus_out
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.idLineColor)
            }
        }

    @Bindable
    var idTextColor = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.idTextColor)
            }
        }

    /**
     * Data binding drops the is prefix of a Boolean getter, which is why the notice uses
     * BR.passwordEnabled. isPasswordFocused and isLoading follow the same naming.
     */
    @Bindable
    var isPasswordEnabled = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.passwordEnabled)
            }
        }

    @Bindable
    var passwordMessageColor = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.passwordMessageColor)
            }
        }

    @Bindable
    var passwordMessage = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.passwordMessage)
            }
        }

    /**
     * Written only in PasswordTextWatcher, followed by a manual notify. The other setter-less
     * visibility fields below need the same handling.
     */
    @Bindable
    var passwordVisibility = View.INVISIBLE

    @Bindable
    var passwordCheckMessageColor = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.passwordCheckMessageColor)
            }
        }

    @Bindable
    var passwordCheckMessage = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.passwordCheckMessage)
            }
        }

    @Bindable
    var passwordCheckVisibility = View.INVISIBLE

    @Bindable
    var nicknameVisibility = View.INVISIBLE

    @Bindable
    var nicknameMessageColor = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.nicknameMessageColor)
            }
        }

    @Bindable
    var nicknameMessage = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.nicknameMessage)
            }
        }

    @Bindable
    var isNicknameAvailable = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.isNicknameAvailable)
            }
        }

    @Bindable
    var emailTextColor = R.color.color_line_focus_out
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.emailTextColor)
            }
        }

    /**
     * No setter; focusListener and reset send the notice after writing it.
     */
    @Bindable
    var emailMessage = ""

    @Bindable
    var emailMessageColor = View.INVISIBLE

    @Bindable
    var isEmailFilled = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.emailFilled)
            }
        }

    @Bindable
    var emailVisibility = View.INVISIBLE

    @Bindable
    var birthdayVisibility = View.INVISIBLE

    @Bindable
    var emailLineColor = R.color.color_line_focus_out
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.emailLineColor)
            }
        }

    @Bindable
    var email = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.email)
            }
        }

    @Bindable
    var birthday = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.birthday)
            }
        }

    @Bindable
    var idMessage = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.idMessage)
            }
        }

    @Bindable
    var showNicknameHighlight = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showNicknameHighlight)
            }
        }

    @Bindable
    var showPasswordCheckHighlight = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showPasswordCheckHighlight)
            }
        }

    @Bindable
    var showPasswordHighlight = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showPasswordHighlight)
            }
        }

    @Bindable
    var nicknameLabelColor = R.color.color_line_focus_out
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.nicknameLabelColor)
            }
        }

    @Bindable
    var nicknameLineColor = R.color.color_line_focus_out
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.nicknameLineColor)
            }
        }

    @Bindable
    var passwordCheckLineColor = R.color.color_line_focus_out
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.passwordCheckLineColor)
            }
        }

    @Bindable
    var passwordCheckTextColor = R.color.color_line_focus_out
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.passwordCheckTextColor)
            }
        }

    @Bindable
    var passwordCheckColor = R.color.color_line_focus_out
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.passwordCheckColor)
            }
        }

    /**
     * No setter; every write, in reset and in PasswordTextWatcher, is followed by an explicit
     * notify.
     */
    @Bindable
    var passwordFocusColor = R.color.color_line_focus_out


    /**
     * Error-display switches. When one is false, reset puts that field's colors back to neutral.
     * When it is true, the watchers recolor the message for empty or wrong-length input.
     */
    var showIdError = false
    var showNicknameError = false
    var showPasswordError = false
    var showPasswordCheckError = false

    /**
     * Plain bindable values with no notifying setter. The watchers read these rather than the
     * Editable, and reset sends a notice when it clears them.
     */
    @Bindable
    var password = ""
    @Bindable
    var passwordCheck = ""
    @Bindable
    var nickname = ""

    @Bindable
    var isPasswordFocused = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.passwordFocused)
            }
        }

    /**
     * None of these flags takes part in refreshFormValid. Of them, isEmailValid is written only by
     * focusListener.
     */
    var isTermsAccepted = false
    var isEmailVerified = false
    var isEmailValid = false
    var isEnabled = false

    var isAgreed = false

    @Bindable
    var isLoading = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.loading)
            }
        }

    /**
     * Changed only through refreshFormValid, which also sends the notice.
     */
    @Bindable
    var isFormValid = false

    /**
     * All three must be true for the form to be valid. isPasswordCheckValid and isNicknameValid
     * are written by the watchers above.
     */
    var isIdValid = false
    var isPasswordCheckValid = false
    var isNicknameValid = false

    /**
     * Acts only when a Button tagged emailVerify gains focus: it marks the email valid, shows the
     * verification hint in the focus colors and enables the password field. Loss of focus and all
     * other views are ignored.
     */
    val focusListener = View.OnFocusChangeListener { v, hasFocus ->
        val tag = v.tag
        when {
            v is Button -> {
                when (tag) {
                    "emailVerify" -> {
                        if (hasFocus) {
                            isEmailValid = true
                            emailMessage = context.getString(R.string.str_auth_verify_email_hint)
                            notifyPropertyChanged(BR.emailMessage)
                            emailTextColor = R.color.color_focus
                            emailLineColor = R.color.color_focus
                            isPasswordEnabled = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the typed password, confirmation and nickname and removes all highlights. Colors
     * return to neutral only for fields whose error display is off.
     */
    fun reset() {
        if (!showIdError) {
            idIconColor = R.color.color_line_focus_out
            idLineColor = R.color.color_line_focus_out
            idTextColor = 0
        }

        isPasswordFocused = false

        // emailMessage has no notifying setter, so the notice is sent here, only when the value
        // actually changes.
        if (emailMessage != "") {
            emailMessage = ""
            notifyPropertyChanged(BR.emailMessage)
        }

        if (!showPasswordError) {
            passwordCheckColor = R.color.color_line_focus_out
            passwordFocusColor = R.color.color_line_focus_out
            notifyPropertyChanged(BR.passwordFocusColor)
            passwordMessageColor = 0
        }

        showPasswordHighlight = false

        // password, passwordCheck and nickname also lack notifying setters. Clearing each one is
        // announced so that the bound inputs empty.
        if (password != "") {
            password = ""
            notifyPropertyChanged(BR.password)
        }

        if (!showPasswordCheckError) {
            passwordCheckTextColor = R.color.color_line_focus_out
            passwordCheckLineColor = R.color.color_line_focus_out
            passwordCheckMessageColor = 0
        }

        showPasswordCheckHighlight = false

        if (passwordCheck != "") {
            passwordCheck = ""
            notifyPropertyChanged(BR.passwordCheck)
        }

        if (!showNicknameError) {
            nicknameLabelColor = R.color.color_line_focus_out
            nicknameLineColor = R.color.color_line_focus_out
            nicknameMessageColor = 0
        }

        showNicknameHighlight = false

        if (nickname != "") {
            nickname = ""
            notifyPropertyChanged(BR.nickname)
        }

        // These four writes run whatever the error flags, so after reset those colors are always
        // color_777777, replacing any 0 written above.
        idTextColor = R.color.color_777777
        passwordMessageColor = R.color.color_777777
        passwordCheckMessageColor = R.color.color_777777
        nicknameMessageColor = R.color.color_777777
    }

    val nicknameFocusListener = NicknameFocusListener(this)

    /**
     * One watcher per field, each built with this form. Kotlin runs property initializers in
     * declaration order, so they are created after every property above has its initial value.
     */
    val passwordWatcher = PasswordTextWatcher(this)
    val passwordCheckWatcher = PasswordCheckTextWatcher(this)
    val nicknameWatcher: TextWatcher = NicknameCheckWatcher(this)
    val emailTextWatcher = FieldLengthWatcher(this)
    val idTextWatcher = DependentLengthWatcher(this)

    // At least three of the four character classes must be present
    fun matchesPasswordRules(password: String): Boolean {
        // Each pattern needs one character class and a total length of 8 to 16, and the password
        // counts when at least three patterns match. Example: 'abcdEF12' matches lowercase,
        // uppercase and digit, giving 3, so true. 'abcdefgh' matches only lowercase, giving 1. A
        // 17-character string matches no pattern.
        return listOf(
            "^(?=.*[a-z]).{8,16}$",
            "^(?=.*[A-Z]).{8,16}$",
            "^(?=.*[0-9]).{8,16}$",
            "^(?=.*[!@#$%^&*]).{8,16}$"
        ).count { it.toRegex().matches(password) } >= 3
    }

    companion object {
        /**
         * Lives in the companion so the watchers can call it with the form. The form is valid only
         * when isIdValid, isPasswordCheckValid and isNicknameValid are all true, and the notice
         * goes out only when the result changes. Email, terms and agreement flags do not take
         * part.
         */
        fun refreshFormValid(r: SignUpFormObservable) {
            val isValid = r.isIdValid &&
                    r.isPasswordCheckValid &&
                    r.isNicknameValid

            if (r.isFormValid != isValid) {
                r.isFormValid = isValid
                r.notifyPropertyChanged(BR.formValid)
            }
        }
    }
}
