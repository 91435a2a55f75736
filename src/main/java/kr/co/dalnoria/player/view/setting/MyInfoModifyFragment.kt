/*
 * Edits the user's profile fields and account flags, checks the inputs and sends them through the
 * main view model's updateProfile, sometimes after a reCAPTCHA check. A companion list of special
 * characters is fetched once when empty and then shared by every instance. A ViewPager2 shows that
 * list 24 per page, and each page's grid calls back into onSpecialCharClick to put a character
 * into hintInput. onDismissDialog validates the inputs and then calls requestModify, either
 * directly or from the captcha callback, which first stores captchaToken. A keyboard listener
 * registered in onAttach and removed in onDetach hides groupA while the keyboard is open.
 */
package kr.co.dalnoria.player.view.setting

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import kotlin.math.ceil
import kotlin.math.min

import app.databinding.PlaybackSettingsBinding

import kr.co.dalnoria.player.bindable.MyProfileBindable
import kr.co.dalnoria.player.http.model.SpecialCharResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.SpecialCharRequest
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.KeyboardVisibilityObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.vm.SpecialCharFailureHandler
import kr.co.dalnoria.player.vm.SpecialCharSuccessHandler
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import recaptcha.RecaptchaVerifier

class MyInfoModifyFragment : BaseFragment<PlaybackSettingsBinding>(R.layout.fragment_my_info_modify), SettingActionListener,
    SpecialCharClickListener {

    /**
     * Built lazily on first use, so it needs the fragment attached for requireContext; its
     * agreeSms, genderHide and overseaLoginBlock flags become the Y/N values sent by
     * requestModify.
     */
    private val viewModel: MyProfileBindable by lazy { MyProfileBindable(requireContext(), getMainViewModel()) }

    companion object {
        /**
         * Held in the companion, so it outlasts this fragment and is shared by every instance;
         * onViewCreated fills it only when it is empty, and the pager reads it for both the page
         * count and each page's slice.
         */
        @JvmField val specialCharList = arrayListOf<SpecialCharResponse.SpecialCharList>()
    }

    /**
     * Read for configApp's overseaLoginBlock, which both shows the setting and decides whether a
     * captcha is asked, and written with the new password after a successful change.
     */
    private val appPreferences by lazy { AppPreferences.getInstance(requireContext().applicationContext) }

    override fun onDetach() {
        super.onDetach()
        // Pairs with attach in onAttach, so the listener registered there is removed before the
        // fragment goes away.
        detach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attach()
    }

    // :: 수정 요청
    fun requestModify() {
        // Both branches of the callback below dismiss this dialog.
        showProgressDialog()
        // Arguments go in a fixed order: booleans from the bindable become ENUMYN.Y or N, one slot
        // is passed as null, and captchaToken is whatever the captcha step last stored, or null if
        // no captcha was ever asked.
        getMainViewModel().updateProfile(MyInfoModifyFragment::class.java.name,
                            binding.hintInput.text.toString(),
                            binding.emailInput.text.toString(),
                            binding.passwordInput.text.toString(),
                            binding.nameInput.text.toString(),
                            if (viewModel.agreeSms) ENUMYN.Y else ENUMYN.N,
                            null,
                            if (viewModel.genderHide) ENUMYN.Y else ENUMYN.N,
                            if(viewModel.overseaLoginBlock) ENUMYN.Y else ENUMYN.N,
                            captchaToken
            ) { baseResponse ->
            if (baseResponse?.result == true) {
                dismissProgressDialog()

                Utility.showSnack(
                    binding.root,
                    baseResponse.message
                )

                // A change that leaves the new password empty keeps the saved one.
                binding.emailInput.text.toString().takeIf { it.isNotEmpty() }?.let { appPreferences.setSavedUserPw(it) }

                // After the saved password is updated, a follow-up request runs under the same tag
                // and the screen is closed.
                getMainViewModel().requestWithRetry(MyInfoModifyFragment::class.java.name, null)
                navigateUp()
            } else {
                // On failure the screen stays open so the user can edit and try again; a null
                // response falls back to a fixed message.
                Utility.showSnack(
                    binding.root,
                    baseResponse?.message ?: "수정 실패"
                )
                dismissProgressDialog()
            }
        }
    }


    // :: 스페셜 문자 클릭 리스너
    override fun onSpecialCharClick(view: View?) {
        // A null view does nothing, and neither does a character view with empty text.
        if (view == null) return
        if((view as TextView).text.isNotEmpty()) {
            // With focus, the character goes in at selectionStart; without focus, the text is
            // cleared and re-appended so the character lands at the end and the cursor follows it.
            // For example, unfocused "ab" plus "★" gives "ab★".
            if (binding.hintInput.isFocused) {
                binding.hintInput.text.insert(binding.hintInput.selectionStart, (view as TextView).text)
            } else {
                val text = binding.hintInput.text.toString()
                binding.hintInput.setText("")
                binding.hintInput.append(text + view.text)
            }
        }
    }

    // :: 키보드 listener
    private fun attach() {
        KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.attach(requireActivity(), visibilityListener)
    }

    private fun detach() {
        KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.detach(visibilityListener)
    }

    /**
     * Kept in a field so the same instance is passed to attach and detach.
     */
    private val visibilityListener = object : KeyboardVisibilityObserver.KeyboardVisibilityListener {
        override fun onKeyboardVisibilityChanged(isOpen: Boolean) {
            // An open keyboard gives GONE and a closed one VISIBLE, so groupA shows only while the
            // keyboard is hidden.
            val visible = when(isOpen) {
                true -> { View.GONE }
                else -> { View.VISIBLE }
            }
            binding.groupA.visibility = visible
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.settings = this

        // 해외접속 차단 기능
        binding.visible = appPreferences.configApp?.overseaLoginBlock ?: false

        // 특문
        binding.pager.adapter = SpecialCharPagerAdapter(this)

        // 소셜유저 인증(해외접속 차단)
        val userInfoBindable = SocketVmHolder.userInfoBindable
        // True only for a social account, that is, when userInfo.social is neither null nor empty.
        binding?.loading = !userInfoBindable.userInfo?.social.isNullOrEmpty()
        // Each known social value maps to its string resource; any other value, including null,
        // yields an empty message.
        binding?.message = when(userInfoBindable.userInfo?.social) {
            "GOOGLE" -> resources.getString(R.string.str_social_google)
            "APPLE" -> resources.getString(R.string.str_social_apple)
            "NAVER" -> resources.getString(R.string.str_social_naver)
            "KAKAO" -> resources.getString(R.string.str_social_kakao)
            else -> ""
        }

        // 따로 color처리한 text 정의
        val redText = resources.getString(R.string.str_login_security_title_red_color)
        val additionalText = resources.getString(R.string.str_login_security_title_default_color)
        try {
            // The red and gray parts are joined by a single space.
            val spannableString = SpannableStringBuilder("${redText} ${additionalText}")
            spannableString.apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#EF312A")),
                    0,
                    redText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // If redText has 4 characters, the red span covers 0 to 4 and this gray span runs
                // from 4 to the end, so the joining space is gray.
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#777777")),
                    redText.length,
                    this.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.pageTitle.text = this
            }
        } catch (e: Exception) {
            // If building the spans throws, the plain title is used instead.
            binding.pageTitle.text = resources.getString(R.string.str_login_security_title)
        }

        // :: 특문 부분 api 불러오고 size = 0 일때.
        if(specialCharList.isEmpty()) {
            showProgressDialog()

            val vm = getMainViewModel()
            val tag = MyInfoModifyFragment::class.java.name
            // Both handlers share this callback, so success and failure go through the same steps.
            val callback: (BaseResponse?, SpecialCharResponse?) -> Unit = { baseResponse, specialCharResponse ->

                // Progress 제거
                dismissProgressDialog()

                if (specialCharResponse == null || (baseResponse != null && !baseResponse.result)) {
                    // A failure means either no body or a false result. The snack is placed on the
                    // window's decor view and the screen closes, but the lines after it still run;
                    // a null body adds nothing.
                    Utility.showSnack(
                        requireActivity().window.decorView,
                        baseResponse?.message ?: resources.getString(R.string.str_special_char_fail)
                    )

                    navigateUp()
                }

                specialCharResponse?.let { it.data?.forEach { data -> specialCharList.add(data) } }
                binding.pager.adapter?.notifyDataSetChanged()
                binding.dotsIndicator.setViewPager2(binding.pager)
            }
            val failureHandler = SpecialCharFailureHandler(vm, callback)
            val successHandler = SpecialCharSuccessHandler(callback)
            val apiClient = vm.apiClient
            // Starts the request on the api client's service and scope; the callback above
            // receives the result.
            SpecialCharRequest(tag, failureHandler, successHandler, apiClient).invoke(apiClient.service, apiClient.scope)
        } else {
            // When characters are already cached, the adapter already has its pages, so only the
            // indicator needs wiring.
            binding.dotsIndicator.setViewPager2(binding.pager)
        }
    }

    /**
     * Set only by the captcha callback in onDismissDialog, just before requestModify; nothing here
     * clears it after the request.
     */
    var captchaToken: String? = null

    // 토글 처리
    override fun onToggleSmsPrompt() {
        val bindable = viewModel
        // Each toggle flips one bindable flag and calls notifyPropertyChanged so the bound view
        // redraws; this one flips showSmsPrompt and reports BR.specialChar.
        val enabled = !viewModel.showSmsPrompt
        if (bindable.showSmsPrompt != enabled) {
            bindable.showSmsPrompt = enabled
            bindable.notifyPropertyChanged(BR.specialChar)
        }
    }

    // 토글 처리
    override fun onBackPressed() {
        val bindable = viewModel
        // Flips genderHide, which requestModify sends as a Y/N flag, and reports BR.genderHide.
        val hidden = !viewModel.genderHide
        if (bindable.genderHide != hidden) {
            bindable.genderHide = hidden
            bindable.notifyPropertyChanged(BR.genderHide)
        }
    }

    // 토글 처리
    override fun onToggleOverseaLoginBlock() {
        val bindable = viewModel
        // Flips overseaLoginBlock, which is sent as its own Y/N flag and is separate from the app
        // config flag that decides on the captcha.
        val blocked = !viewModel.overseaLoginBlock
        if (bindable.overseaLoginBlock != blocked) {
            bindable.overseaLoginBlock = blocked
            bindable.notifyPropertyChanged(BR.overseaLoginBlock)
        }
    }

    /**
     * 수정을 눌렀을 경우의 event 정의!
     */
    override fun onDismissDialog() {
        // Checks run in order, and the first failure shows its snack and stops: an empty hintInput
        // comes first, then a pending showGenderPrompt, whose searchText becomes the message.
        if(binding.hintInput.text.isNullOrEmpty()) {
            Utility.showSnack(binding.root, resources.getString(R.string.str_error_modify_nick_emptyOrNull))
            return
        }

        if(viewModel.showGenderPrompt) {
            Utility.showSnack(binding.root, viewModel.searchText)
            return
        }

        // These checks and the captcha apply only when nameInput has text; with it empty, the
        // request goes straight out. emailInput and passwordInput must match, so "abc" against
        // "abd" fails here, while two empty fields pass the match and are caught by the next
        // check.
        if(binding.nameInput.text.isNotEmpty()) {
            if(binding.emailInput.text.toString() != binding.passwordInput.text.toString()) {
                Utility.showSnack(binding.root, resources.getString(R.string.str_error_pw_check))
                return
            }
            if (binding.emailInput.text.isEmpty()) {
                Utility.showSnack(binding.root, resources.getString(R.string.str_error_change_pw_empty))
                return
            }
            if (binding.passwordInput.text.isEmpty()) {
                Utility.showSnack(binding.root, resources.getString(R.string.str_error_check_pw_empty))
                return
            }

            /**
             * captcha
             */
            if(appPreferences.configApp?.overseaLoginBlock == true) {
                // The popup only starts the check. requestModify runs later from the verifier
                // callback, nothing is sent for an empty or null token, and Cancel does nothing.
                AlertPopup(requireContext(), binding.root as? ViewGroup).apply {
                    setMessage(resources.getString(R.string.str_recaptcha_error))
                    setConfirmButton(resources.getString(R.string.confirm)) {
                        // The modification is sent with the reCAPTCHA token once the check answers.
                        RecaptchaVerifier(requireContext()).verify(resources.getString(R.string.GOOGLE_CAPTCHA_KEY)) { response ->
                            val token = response.token()
                            if (!token.isNullOrEmpty()) {
                                captchaToken = token
                                requestModify()
                            }
                        }
                    }
                    setCancelButton(resources.getString(R.string.str_cancel)) { }
                    show()
                }

                // Returns so that nothing is sent before the captcha answers.
                return
            }
        }


        // Reached when nameInput is empty or the config asks for no captcha.
        requestModify()
    }

    inner class SpecialCharPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            // Each page holds 24 characters; 50 characters give ceil(50/24.0) = 3 pages, and an
            // empty list gives 0.
            return ceil(specialCharList.size / 24.0).toInt()
        }
        override fun createFragment(position: Int): Fragment {
            val start = position * 24
            // The inclusive range start..start+23 covers 24 items, clipped to the last index; with
            // 50 characters, page 2 runs from 48 to 49.
            val end = min(start + 23, specialCharList.size - 1)
            // Each page's grid gets this fragment as its click listener.
            return SpecialCharGridFragment(specialCharList.slice(start..end), this@MyInfoModifyFragment)
        }
    }
}
