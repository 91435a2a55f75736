/*
 * Checks the sign-up nickname against the server as the user types, with at most one request in
 * flight. After each edit it shows or hides the field's adornment, then starts a check unless one
 * is already running. When the reply arrives it writes the result, message and colors into the
 * form and calls SignUpFormObservable.refreshFormValid. If the nickname changed in the meantime,
 * it checks the new value at once. The text always comes from form.nickname, not from the Editable
 * passed in.
 */
package kr.co.dalnoria.player.bindable

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class NicknameCheckWatcher(
    val form: SignUpFormObservable
) : TextWatcher {
    /**
     * True from sending a request until its callback runs. Edits made in between start no new
     * request; the callback's re-check picks them up.
     */
    private var isChecking = false
    /**
     * Name last sent to the server; typing the same name again sends nothing. It is cleared on
     * empty input or a failed request so that the same name gets retried.
     */
    private var lastNickname = ""

    override fun afterTextChanged(s: Editable?) {
        (if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE).apply {
            // The form's visibility field has no notifying setter, so the change is announced
            // here, and only when the value actually differs.
            if (form.nicknameVisibility != this) {
                form.nicknameVisibility = this
                form.notifyPropertyChanged(BR.nicknameVisibility)
            }
        }

        if (!isChecking) {
            isChecking = true
            checkNickname(form.nickname)
        }
    }

    /**
     * The nickname argument is the value being sent; the callback compares it with the form's
     * current nickname to detect edits made while waiting. Example: 'abcd' is sent, the user types
     * 'abcde', the reply for 'abcd' is applied, then 'abcde' is sent.
     */
    private fun checkNickname(nickname: String) {
        when {
            form.nickname.isNotEmpty() -> {
                if (form.nickname != lastNickname) {
                    lastNickname = nickname
                    // The class name goes as the first argument. The callback receives null when
                    // the request failed, which selects the run branch below.
                    form.viewModel.changeNickname(SignUpFormObservable::class.java.name,
                        nickname
                    ) { response ->
                        response?.also {
                            // The guard is released first so that the re-check further down can
                            // start a new request.
                            isChecking = false
                            form.isNicknameValid = it.result

                            form.nicknameMessage = it.message ?: ""

                            // An invalid name keeps the error color. A valid one switches line,
                            // label and message to the focus and neutral colors.
                            var msgColor = R.color.signUpError

                            if (form.isNicknameValid) {
                                form.showNicknameHighlight = false
                                form.nicknameLineColor = R.color.color_focus
                                form.nicknameLabelColor = R.color.color_focus

                                msgColor = R.color.color_777777
                            }

                            form.nicknameMessageColor = msgColor

                            SignUpFormObservable.refreshFormValid(form)

                            if (nickname != form.nickname) {
                                isChecking = true
                                checkNickname(form.nickname)
                            }
                        } ?: run {
                            isChecking = false
                            // Forgetting the sent name lets the next edit with the same text
                            // trigger a fresh request.
                            lastNickname = ""
                            form.nicknameMessage = "네트워크 통신에 실패 했습니다. 잠시 후 다시시도해주세요"
                            form.nicknameMessageColor = R.color.signUpError
                            // A failure forces the name invalid, so the form stays invalid until a
                            // check succeeds.
                            form.isNicknameValid = false
                            SignUpFormObservable.refreshFormValid(form)

                            if (nickname != form.nickname) {
                                isChecking = true
                                checkNickname(form.nickname)
                            }
                        }
                    }
                }else {
                    // Same name as the last request: nothing is sent and the guard is released.
                    isChecking = false
                }
            }
            else -> {
                // Empty input sends no request; the nickname counts as invalid and its message is
                // cleared.
                isChecking = false
                form.isNicknameValid = false
                form.nicknameMessage = ""
                lastNickname = ""
                // Colors change only when error display is on, and on empty input they return to
                // the focus and neutral colors.
                if (form.showNicknameError) {
                    form.nicknameMessageColor = when {
                        form.nickname.isEmpty() -> {
                            form.nicknameLineColor = R.color.color_focus
                            form.nicknameLabelColor = R.color.color_focus
                            form.showNicknameHighlight = false
                            R.color.color_777777
                        }
                        else -> {
                            R.color.signUpError
                        }
                    }
                }

                SignUpFormObservable.refreshFormValid(form)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
