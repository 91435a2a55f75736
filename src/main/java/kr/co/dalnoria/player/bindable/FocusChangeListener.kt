/*
 * Recolors input fields as they gain or lose focus by writing color resource ids into an
 * observable model chosen by kind. Kind 0 casts the target to MyProfileBindable and switches on
 * the focused view's id, while any other kind casts it to SignatureModel. The target passed at
 * construction must match its kind, or the cast throws ClassCastException on the first focus
 * change.
 */
package kr.co.dalnoria.player.bindable

import android.view.View
import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.R

class FocusChangeListener(
        private val target: BaseObservable,
        private val kind: Int,
): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when(kind){
            0 -> {
                val viewModel = target as MyProfileBindable
                view?.let {
                    when(it.id){
                        R.id.userNickNameEt -> {
                            viewModel.showOverseaPrompt = hasFocus
                            // The nickname field keeps the error color whenever showGenderPrompt
                            // is set, with or without focus, so a failed check stays visible;
                            // otherwise focus picks the focus color and blur picks the separate
                            // line or text focus-out color.
                            viewModel.firstLineColor = when{
                                hasFocus -> if(viewModel.showGenderPrompt) R.color.signUpError else R.color.color_focus
                                else -> if(viewModel.showGenderPrompt) R.color.signUpError else R.color.color_line_focus_out
                            }
                            viewModel.firstTextColor = when{
                                hasFocus -> if(viewModel.showGenderPrompt) R.color.signUpError else R.color.color_focus
                                else -> if(viewModel.showGenderPrompt) R.color.signUpError else R.color.color_text_focus_out
                            }
                        }

                        R.id.originPwEditText -> {
                            // The three password fields only switch between focus and focus-out
                            // colors and have no error state here.
                            viewModel.secondLineColor = if(hasFocus) R.color.color_focus else R.color.color_line_focus_out
                            viewModel.secondTextColor = if(hasFocus) R.color.color_focus else R.color.color_text_focus_out
                        }

                        R.id.changePwEditText -> {
                            viewModel.thirdLineColor = if(hasFocus) R.color.color_focus else R.color.color_line_focus_out
                            viewModel.thirdTextColor = if(hasFocus) R.color.color_focus else R.color.color_text_focus_out
                        }

                        R.id.checkPwEditText -> {
                            viewModel.fourthLineColor = if(hasFocus) R.color.color_focus else R.color.color_line_focus_out
                            viewModel.fourthTextColor = if(hasFocus) R.color.color_focus else R.color.color_text_focus_out
                        }
                    }
                }
            }

            else -> {
                val viewModel = target as SignatureModel

                view?.let {
                    // Only gaining focus is handled, so the fill color stays after the field loses
                    // focus; each color is written only when it differs.
                    when {
                        hasFocus -> {
                            if(viewModel.lineColor != R.color.colorInputGiftCountTextFill) {
                                viewModel.lineColor = R.color.colorInputGiftCountTextFill
                            }
                            if(viewModel.textColorEmpty != R.color.colorInputGiftCountTextFill) {
                                viewModel.textColorEmpty = R.color.colorInputGiftCountTextFill
                            }
                        }
                    }
                }
            }
        }
    }
}
