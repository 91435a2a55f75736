/*
 * Checks the sign-up ID against the server while the user types. `afterTextChanged` updates the
 * top view and starts `checkId` with the form's current `emailMessage`, unless a check is already
 * running. `busy` limits the watcher to one request in flight, and `lastChecked` skips resending a
 * value just checked. Each response updates validity, hint and colours, then refreshes form
 * validity. If the text changed in the meantime, it re-checks the newest text, so edits made
 * during a request are not lost.
 */
package kr.co.dalnoria.player.bindable

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import kr.co.dalnoria.player.http.IdLookupRequest
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.BindableResponseHandler
import kr.co.dalnoria.player.vm.MainFailureCallback
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class IdCheckWatcher(val target: SignUpFormObservable) : TextWatcher {
    /**
     * The value last sent to the server. It is cleared on a network failure or an out-of-range
     * length, so the same text can be sent again.
     */
    var lastChecked = ""
    /**
     * Stays true from `afterTextChanged` until a path in `checkId` ends without a pending request.
     */
    var busy = false
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    fun checkId(id: String) {
        target.apply {
            // The range test is inclusive and reads `emailMessage`. Callers pass `emailMessage` as
            // `id`.
            if (idMinLength <= emailMessage.length && emailMessage.length <= idMaxLength) {
                // If the text matches the last sent value, no request is made and `busy` is
                // released.
                if (emailMessage != lastChecked) {
                    lastChecked = id
                    // Success and failure both end up here; a null response means the request failed
                    val onResult: (BaseResponse?) -> Unit = {
                        if (it != null) {
                            busy = false
                            isIdValid = it.result
                            idHint = it.message ?: ""
                            // A valid ID switches line and icon to the focus colour, text to
                            // `color_777777`, and clears `isPasswordFocused`. An invalid ID only
                            // sets the error text colour.
                            idTextColor = if (isIdValid) {
                                idLineColor = R.color.color_focus
                                isPasswordFocused = false
                                idIconColor = R.color.color_focus
                                R.color.color_777777
                            }
                            else {
                                R.color.signUpError
                            }
                            SignUpFormObservable.refreshFormValid(target)
                            // `id` is the value this response belongs to. If the field changed
                            // meanwhile, `busy` stays held and the newest text is checked. For
                            // example, typing "abc" and then "abcd" during the request checks
                            // "abcd" after "abc" returns.
                            if (id != emailMessage) {
                                busy = true
                                checkId(emailMessage)
                            }
                        } else {
                            busy = false
                            // Clearing `lastChecked` lets the next edit resend the same text after
                            // a failed request.
                            lastChecked = ""
                            idHint = "네트워크 통신에 실패 했습니다. 잠시 후 다시시도해주세요"
                            idTextColor = R.color.signUpError
                            isIdValid = false
                            SignUpFormObservable.refreshFormValid(target)
                            if (id != emailMessage) {
                                busy = true
                                checkId(emailMessage)
                            }
                        }
                    }
                    val client = viewModel.httpClient
                    // Both the handler and the failure callback route back into `onResult`. The
                    // request runs on the client's api and scope.
                    IdLookupRequest(javaClass.name, id, client, BindableResponseHandler(onResult),
                        MainFailureCallback(onResult, viewModel)).invoke(client.api, client.scope)
                } else {
                    busy = false
                }
            } else {
                busy = false
                isIdValid = false
                idHint = ""
                lastChecked = ""
                // Colours change only when `showIdError` is set. Empty input restores neutral
                // colours, and a non-empty out-of-range ID uses the error colour.
                if (showIdError) {
                    idTextColor = if(id.isEmpty()) {
                        idLineColor = R.color.color_focus
                        idIconColor = R.color.color_focus
                        isPasswordFocused = false
                        R.color.color_777777
                    } else {
                        R.color.signUpError
                    }
                }
                SignUpFormObservable.refreshFormValid(target)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        target.apply {
            val newVisibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            if (idVisibility != newVisibility) {
                idVisibility = newVisibility
                notifyPropertyChanged(BR.idTopView)
            }
            // Edits made while a request is in flight start nothing. The pending callback picks up
            // the latest text instead.
            if (!busy) {
                busy = true
                checkId(emailMessage)
            }
        }
    }
}
