/*
 * Drives the my-page screen, which has a draggable bookmark strip and a full menu list; both are
 * ProfileAdapter instances that updateMenuList fills from the login and adult flags in
 * SocketVmHolder.bindableState. Bookmarked menu types live in one mutable list loaded lazily from
 * AppPreferences. Bookmark clicks and drag reordering change that list in place and save it back,
 * and its order is the order the strip shows. menuClickListener routes every row click: it sends
 * guests to login, offers non-adults the adult check, and sends others to in-app destinations or
 * to web pages built from configApp links. A fragment result starts the photo change, which runs
 * through the gallery permission, the picker and a JPEG multipart upload, while a delete result
 * sends a reset request; the activity-result launchers are registered as properties during
 * construction, before the fragment is created, as the API requires.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.databinding.MainListBinding
import app.databinding.TextCountBinding
import java.io.ByteArrayOutputStream
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.bindable.AdapterType
import kr.co.dalnoria.player.bindable.Profile
import kr.co.dalnoria.player.bindable.ProfileInfo
import kr.co.dalnoria.player.bindable.ProfileMenuInfo
import kr.co.dalnoria.player.bindable.Type
import kr.co.dalnoria.player.bindable.UserInfoBindable
import kr.co.dalnoria.player.http.ResetProfileRequest
import kr.co.dalnoria.player.http.UploadProfileRequest
import kr.co.dalnoria.player.http.model.base.MENUTYPE
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.utility.UserSessionHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.adapter.ProfileAdapter
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.DefaultLoginArgsFactory
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.vm.ResetProfileErrorCallback
import kr.co.dalnoria.player.vm.ResetProfileSuccessCallback
import kr.co.dalnoria.player.vm.UploadProfileErrorCallback
import kr.co.dalnoria.player.vm.UploadProfileSuccessCallback
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.util.Helpers

/**
 * The fragment hands itself to the layout binding as listener in onViewCreated; the MainFragment
 * overrides below each read SocketVmHolder.bindableState first and, for guests, either stop or
 * open the default login destination.
 */
class ProfileFragment : BaseFragment<MainListBinding>(R.layout.fragment_profile),
    MainFragment {

    // 빈 콜백
    object NoOpAction : () -> Unit { override fun invoke() {} }

    // 앱 설정 화면 이동
    class AppSettingsIntentProvider(private val fragment: ProfileFragment) : () -> Unit {
        /**
         * Launches through appSettingsLauncher, whose result callback asks for the gallery
         * permissions again, so coming back from settings reruns the permission check. The intent
         * targets this app's details page with a package: URI built from the context's package
         * name; the catch branch uses the general applications settings action instead.
         */
        override fun invoke() {
            fragment.appSettingsLauncher.launch(
                try {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.parse("package:${fragment.requireContext().packageName}"))
                } catch (e: ActivityNotFoundException) {
                    Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                }
            )
        }
    }

    // 이미지를 JPEG로 변환해 프로필 사진으로 업로드
    class ProfileImageUploadCallback(
        private val original: Bitmap,
        private val fragment: ProfileFragment,
        private val info: Utility.FileInfo
    ) : CustomTarget<Bitmap>() {
        /**
         * galleryLauncher calls this directly with the same decoded bitmap as both original and
         * resource, so recycling original frees the very bitmap that was just compressed.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val bos = ByteArrayOutputStream()
            // At quality 100 the picked image is re-encoded as JPEG whatever its source format;
            // these bytes, not the picked file's bytes, become the upload body.
            resource.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            val bytes = bos.toByteArray()
            // Recycling has to come after compress, because a recycled bitmap has no pixels left
            // to encode.
            original.recycle()
            val vm = fragment.getMainViewModel()
            // With the name "profile" set by galleryLauncher this gives "profile.jpg", which
            // becomes the multipart file name.
            val file = Utility.FileInfo("${info.fileName}.jpg", info.data, "image/jpeg")
            // One handler instance backs both the failure and the success callback.
            val callback = UploadFailResultHandler(fragment)
            val onFailure = UploadProfileErrorCallback(callback)
            val onSuccess = UploadProfileSuccessCallback(callback, vm)
            val api = vm.httpClient
            // The part goes under form field "profile2" with the JPEG bytes from above as its
            // body, typed image/jpeg.
            val part = MultipartBody.Part.createFormData(
                "profile2",
                file.fileName,
                bytes.toRequestBody("image/jpeg".toMediaType())
            )
            // The request is tagged with the fragment class name, the same tag onDestroyView
            // passes to cancelRequests, and it runs on the client's own service and scope.
            UploadProfileRequest(ProfileFragment::class.java.name, part, api, onFailure, onSuccess)
                .invoke(api.service, api.scope)
        }
        /**
         * Nothing to release here: the bitmap is recycled in onResourceReady and no placeholder is
         * used.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    // 앱 설정 저장소
    private val configViewModelLazy by lazy { AppPreferences.Holder.getInstance(requireContext().applicationContext) }

    /**
     * Holds the last gallery pick; galleryLauncher writes it, onSaveInstanceState saves it
     * name-only, and onViewCreated reads it back.
     */
    private var profileAttachment: Utility.FileInfo? = null

    /** 프로필 편집 타입 */
    enum class EditProfileType {
        /**
         * The fragment result bundle carries these as ordinals, so ADD_PROFILE is 0 and
         * DELETE_PROFILE is 1; reordering the constants changes which action an int triggers. A
         * bundle without editProfileType reads as 0 and so takes the add path.
         */
        ADD_PROFILE, DELETE_PROFILE
    }

    // 즐겨찾기 어댑터
    private val bookmarkAdapterLazy by lazy { ProfileAdapter() }

    // 메뉴 어댑터
    private val menuAdapter by lazy { ProfileAdapter() }

    /**
     * One adapter instance for the life of the fragment object, so drag reorder, bookmark clicks
     * and updateMenuList all act on the same list.
     */
    fun getBookmarkAdapter(): ProfileAdapter {
        return bookmarkAdapterLazy
    }

    // 즐겨찾기 메뉴 리스트
    private val bookmarkMenuTypesLazy: MutableList<MENUTYPE>
            by lazy {
                // Parsed once per fragment instance; later edits change this list in place and
                // write it back with setMyPageBookmarkList. When nothing is stored, the list
                // starts empty.
                getConfigViewModel().getMyPageBookmarkList()
                    ?.let {
                        var list = listOf<MENUTYPE>()
                        try {
                            // For example "STORE,EVENT" gives [STORE, EVENT]. If any entry is not
                            // a MENUTYPE name, valueOf throws, the catch keeps the empty list, and
                            // every stored bookmark is dropped.
                            list = it.split(",").map { menuType -> MENUTYPE.valueOf(menuType) }
                        } catch (e: Exception) {
                        }
                        return@let list.toMutableList()
                    } ?: mutableListOf()
            }

    /**
     * Returns the live mutable list, not a copy; callers add, remove and swap entries directly,
     * and its order is the display order of the bookmark strip.
     */
    fun getBookmarkMenuTypes(): MutableList<MENUTYPE> {
        return this.bookmarkMenuTypesLazy
    }

    /**
     * Bound to the application context on first use, so the preferences instance does not depend
     * on this fragment's view.
     */
    fun getConfigViewModel(): AppPreferences {
        return configViewModelLazy
    }

    // 메뉴 클릭 리스너 - 메뉴별 이동 및 즐겨찾기 처리
    private val menuClickListener = object : ProfileAdapter.ProfileListener {
        // Most branches open a web page built from a named configApp link plus the current user
        // info; branches for members only send guests to the default login destination first and
        // return.
        override fun onMenuClick(menutype: MENUTYPE) {
            when (menutype) {
                // Checks run in order: a guest goes to login, a member without the adult check
                // gets a popup whose confirm runs verifyAdult, and only an adult member reaches
                // the coupon page.
                MENUTYPE.COUPON -> {
                    logAnalyticsEvent("쿠폰등록")
                    val bindableState = SocketVmHolder.bindableState
                    if (bindableState.isUserMissing) {
                        findNavController().navigate(
                            DefaultLoginArgsFactory.createDefault()
                        )
                        return
                    }
                    if (!bindableState.isAuthBirthdayAdult) {
                        AlertPopup(requireContext(), requireBinding().root as? ViewGroup).apply {
                            setMessage(
                                getString(
                                    R.string.adult_need_content,
                                    getString(R.string.str_coupon)
                                )
                            )
                            setConfirmButton("확인") { verifyAdult() }
                            setCancelButton("취소") { }
                            show()
                        }
                        return
                    }
                    // The "as String" cast requires findLink to return a string for the key; every
                    // link lookup in this file relies on the same.
                    startActivity(
                        WebViewActivity.newIntent(
                            requireActivity(),
                            Utility.buildUrl(
                                getConfigViewModel().configApp,
                                Helpers.findLink(getConfigViewModel().configApp, "coupon") as String,
                                bindableState.userInfo,
                                null
                            ),
                            getString(R.string.str_coupon)
                        )
                    )
                }
                // Open to guests: the event page is built with whatever userInfo the state holds
                // at that moment.
                MENUTYPE.EVENT -> {
                    startActivity(
                        WebViewActivity.newEventIntent(
                            requireActivity(),
                            Utility.buildUrl(
                                getConfigViewModel().configApp,
                                Helpers.findLink(getConfigViewModel().configApp, "event") as String,
                                SocketVmHolder.bindableState.userInfo,
                                null
                            ), getString(R.string.str_web_view_event)
                        )
                    )
                }
                // When the watch fragment shows the fan ranking, chat is hidden and the bottom
                // panel closed before the notice page opens; NOTICE, DECLARATION, ITEM_HISTORY and
                // QUESTION share this step.
                MENUTYPE.NOTICE -> {
                    val watchFragment =
                        requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment
                    if (watchFragment?.fanRankVisible?.get() == true) {
                        watchFragment.chatVisible.set(false)
                        (activity as? MainActivity)?.closeBottomPanel()
                    }
                    startActivity(
                        WebViewActivity.newIntent(
                            requireActivity(),
                            Utility.buildUrl(
                                getConfigViewModel().configApp,
                                Helpers.findLink(getConfigViewModel().configApp, "notice") as String,
                                SocketVmHolder.bindableState.userInfo,
                                null
                            ), getString(R.string.str_web_view_notice)
                        )
                    )
                }
                // Unlike the web branches, settings are not opened while the fan ranking is
                // visible; a two-second snackbar is shown instead.
                MENUTYPE.SETTING -> {
                    val watchFragment =
                        requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment
                    if (watchFragment?.fanRankVisible?.get() == true) {
                        Utility.showSnackbar(
                            requireBinding().root,
                            getString(R.string.watch_logout),
                            2000
                        )
                    } else {
                        findNavController().navigate(R.id.action_profileFragment_to_settingsFragment)
                    }
                }
                MENUTYPE.DECLARATION -> {
                    val watchFragment =
                        requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment
                    if (watchFragment?.fanRankVisible?.get() == true) {
                        watchFragment.chatVisible.set(false)
                        (activity as? MainActivity)?.closeBottomPanel()
                    }
                    startActivity(
                        WebViewActivity.newIntent(
                            requireActivity(),
                            Utility.buildUrl(
                                getConfigViewModel().configApp,
                                Helpers.findLink(getConfigViewModel().configApp, "reportCenter") as String,
                                SocketVmHolder.bindableState.userInfo,
                                null
                            ), getString(R.string.str_web_view_declaration_center)
                        )
                    )
                }
                // The event is logged before the fan-ranking check, so a blocked logout is still
                // recorded.
                MENUTYPE.LOGOUT -> {
                    Utility.logEvent(
                        getAnalytics(),
                        getString(R.string.str_analytics_content_id_logout),
                        getString(R.string.str_analytics_content_group_my),
                        "로그아웃"
                    )
                    val watchFragment = requireActivity().supportFragmentManager
                        .findFragmentById(R.id.watchFragment) as? WatchFragment
                    if (watchFragment?.fanRankVisible?.get() == true) {
                        Utility.showSnackbar(
                            requireBinding().root,
                            getString(R.string.watch_logout),
                            2000
                        )
                        return
                    }
                    // The progress dialog is shown before the request;
                    // ProfileLogoutResponseHandler receives the result, and the request carries
                    // the fragment's cancel tag.
                    showProgressDialog()
                    getMainViewModel().requestLogout(
                        ProfileFragment::class.java.name,
                        ProfileLogoutResponseHandler(this@ProfileFragment)
                    )
                }
                // Guests go to login before the fan-ranking step, so their watch panel is left as
                // it is.
                MENUTYPE.ITEM_HISTORY -> {
                    val bindableState = SocketVmHolder.bindableState
                    if (bindableState.isUserMissing) {
                        findNavController().navigate(
                            DefaultLoginArgsFactory.createDefault()
                        )
                        return
                    }
                    val watchFragment =
                        requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment
                    if (watchFragment?.fanRankVisible?.get() == true) {
                        watchFragment.chatVisible.set(false)
                        (activity as? MainActivity)?.closeBottomPanel()
                    }
                    startActivity(
                        WebViewActivity.newIntent(
                            requireActivity(),
                            Utility.buildUrl(
                                getConfigViewModel().configApp,
                                Helpers.findLink(getConfigViewModel().configApp, "itemLog") as String,
                                bindableState.userInfo,
                                null
                            ), getString(R.string.str_web_view_item_log)
                        )
                    )
                }
                MENUTYPE.GIFT_HISTORY -> {
                    val bindableState = SocketVmHolder.bindableState
                    if (bindableState.isUserMissing) {
                        findNavController().navigate(
                            DefaultLoginArgsFactory.createDefault()
                        )
                        return
                    }
                    // Unlike ITEM_HISTORY, no fan-ranking step runs before the gift page opens.
                    startActivity(
                        WebViewActivity.newIntent(
                            requireActivity(),
                            Utility.buildUrl(
                                getConfigViewModel().configApp,
                                Helpers.findLink(getConfigViewModel().configApp, "gift") as String,
                                bindableState.userInfo,
                                null
                            ), getString(R.string.str_gift)
                        )
                    )
                }
                MENUTYPE.PAYMENT_HISTORY -> {
                    val bindableState = SocketVmHolder.bindableState
                    if (bindableState.isUserMissing) {
                        findNavController().navigate(
                            DefaultLoginArgsFactory.createDefault()
                        )
                        return
                    }
                    startActivity(
                        WebViewActivity.newIntent(
                            requireActivity(),
                            Utility.buildUrl(
                                getConfigViewModel().configApp,
                                Helpers.findLink(getConfigViewModel().configApp, "payment") as String,
                                bindableState.userInfo,
                                null
                            ), getString(R.string.str_web_view_cash_deposit)
                        )
                    )
                }
                // The cast to MainActivity is unchecked, so this branch needs that activity as
                // host; other branches use as? instead.
                MENUTYPE.STORE -> {
                    if (SocketVmHolder.bindableState.isUserMissing) {
                        findNavController().navigate(
                            DefaultLoginArgsFactory.createDefault()
                        )
                        return
                    }
                    (requireActivity() as MainActivity).showStoreViewPage()
                }
                MENUTYPE.MEMBER_SIG -> {
                    val bindableState = SocketVmHolder.bindableState
                    if (bindableState.isUserMissing) {
                        findNavController().navigate(
                            DefaultLoginArgsFactory.createDefault()
                        )
                        return
                    }
                    // A member passes when coinUse is at least 3000000 or the view model reports
                    // VIP. For example, coinUse 2500000 without VIP shows the popup, while the
                    // same value with VIP navigates.
                    if (bindableState.coinUse < 3000000L && !getMainViewModel().isVip) {
                        AlertPopup(requireContext(), requireBinding().root as? ViewGroup).apply {
                            setMessage(getString(R.string.str_signature_no_vip))
                            setConfirmButton(getString(R.string.confirm)) { }
                            show()
                        }
                        return
                    }
                    findNavController().navigate(R.id.action_profileFragment_to_signatureFragment)
                }
                MENUTYPE.QUESTION -> {
                    logAnalyticsEvent("자주하는질문")
                    val watchFragment =
                        requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment
                    if (watchFragment?.fanRankVisible?.get() == true) {
                        watchFragment.chatVisible.set(false)
                        (activity as? MainActivity)?.closeBottomPanel()
                    }
                    startActivity(
                        WebViewActivity.newIntent(
                            requireActivity(),
                            Utility.buildUrl(
                                getConfigViewModel().configApp,
                                Helpers.findLink(getConfigViewModel().configApp, "faq") as String,
                                SocketVmHolder.bindableState.userInfo,
                                null
                            ), getString(R.string.str_web_view_faq)
                        )
                    )
                }
                MENUTYPE.FREE_HEART -> {
                    val bindableState = SocketVmHolder.bindableState
                    if (bindableState.isUserMissing) {
                        findNavController().navigate(
                            DefaultLoginArgsFactory.createDefault()
                        )
                        return
                    }
                    // Same gating as COUPON, but an adult member is taken to the in-app free cash
                    // screen.
                    if (!bindableState.isAuthBirthdayAdult) {
                        AlertPopup(requireContext(), requireBinding().root as? ViewGroup).apply {
                            setMessage(
                                getString(
                                    R.string.adult_need_content,
                                    getString(R.string.free_cash_title)
                                )
                            )
                            setConfirmButton("확인") { verifyAdult() }
                            setCancelButton("취소") { }
                            show()
                        }
                        return
                    }
                    findNavController().navigate(R.id.action_profileFragment_to_freeCashFragment)
                }
                MENUTYPE.INQUIRY -> {
                    if (SocketVmHolder.bindableState.isUserMissing) {
                        findNavController().navigate(
                            DefaultLoginArgsFactory.createDefault()
                        )
                        return
                    }
                    findNavController().navigate(R.id.action_profileFragment_to_enquiryFragment)
                }
                // No guest check here; the destination opens for any user.
                MENUTYPE.MISSION_HISTORY -> {
                    findNavController().navigate(R.id.action_profileFragment_to_myPageMissionFragment)
                }
            }
        }

        // isChecked is the current state, so false means add and true means remove. Adding is
        // refused once five bookmarks exist: with five stored, a sixth shows a toast and reports
        // false, and nothing is saved. Otherwise the list changes, is persisted, and
        // updateMenuList rebuilds both lists.
        override fun onBookmarkClick(
            info: ProfileInfo,
            isChecked: Boolean,
            callback: (isSuccess: Boolean) -> Unit
        ) {
            val menuType = info.info.menuType
            if (!isChecked) {
                // 즐겨찾기 추가
                if (getBookmarkMenuTypes().size >= 5) {
                    (activity as? MainActivity)?.showToast(
                        getString(R.string.str_profile_bookmark_add_error),
                        ""
                    )
                    callback.invoke(false)
                    return
                }
                getBookmarkMenuTypes().add(menuType)
            } else {
                // 즐겨찾기 삭제
                getBookmarkMenuTypes().remove(menuType)
            }
            // Success is reported before the list is persisted and both adapters are refreshed.
            callback.invoke(true)
            getConfigViewModel().setMyPageBookmarkList(getBookmarkMenuTypes())
            updateMenuList()
        }

    }

    /**
     * 설정 변경 콜백 - 사용자 정보 변경 시 메뉴 리스트 업데이트
     */
    private val configChangeCallback: Observable.OnPropertyChangedCallback = object :
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Only changes raised by UserInfoBindable rebuild the menus. Property id BR._all is the
            // id data binding uses when all properties change; the adult check changes the rows
            // too.
            if (sender is UserInfoBindable) when (propertyId) {
                BR._all, BR.guest, BR.adult -> updateMenuList()
            }
        }
    }

    // 전체 메뉴 리스트 (최초 접근 시 한 번만 구성)
    private val menuItems: List<ProfileMenuInfo> by lazy {
        // Built on first access and then fixed, so the isShowMenu flags read from configApp
        // (mission and the FAQ link) reflect the config at that moment and later changes do not
        // reach them. COUPON, FREE_HEART and DECLARATION are hidden, so updateMenuList filters
        // them out for every user type.
        listOf(
            ProfileMenuInfo(
                isGuestMenu = true,
                imgRes = 2131231540,
                titleRes = R.string.str_store,
                subTitleRes = R.string.str_store_sub_title,
                menuType = MENUTYPE.STORE,
                topTitleRes = R.string.str_store
            ),
            ProfileMenuInfo(
                isGuestMenu = true,
                isShowMenu = false,
                imgRes = 2131231510,
                titleRes = R.string.str_coupon,
                menuType = MENUTYPE.COUPON
            ),
            ProfileMenuInfo(
                imgRes = 2131231521,
                titleRes = R.string.str_cash_deposit,
                menuType = MENUTYPE.PAYMENT_HISTORY,
                topTitleRes = R.string.str_my_page
            ),
            ProfileMenuInfo(
                imgRes = 2131231517,
                titleRes = R.string.str_item_log,
                menuType = MENUTYPE.ITEM_HISTORY
            ),
            ProfileMenuInfo(imgRes = 2131231516, titleRes = R.string.str_gift, menuType = MENUTYPE.GIFT_HISTORY),
            ProfileMenuInfo(
                isShowMenu = getConfigViewModel().configApp?.isMission ?: false,
                imgRes = 2131231516,
                titleRes = R.string.str_mission_history,
                menuType = MENUTYPE.MISSION_HISTORY
            ),
            ProfileMenuInfo(imgRes = 2131231523, titleRes = R.string.str_user_signature, menuType = MENUTYPE.MEMBER_SIG),
            ProfileMenuInfo(
                isGuestMenu = true,
                imgRes = 2131231511,
                titleRes = R.string.str_event,
                menuType = MENUTYPE.EVENT,
                topTitleRes = R.string.str_customer_service_center
            ),
            ProfileMenuInfo(isGuestMenu = true, imgRes = 2131231520, titleRes = R.string.str_notice, menuType = MENUTYPE.NOTICE),
            ProfileMenuInfo(isGuestMenu = true, isShowMenu = false, imgRes = 2131231504, titleRes = R.string.str_free_cash, menuType = MENUTYPE.FREE_HEART),
            ProfileMenuInfo(
                isGuestMenu = true,
                isShowMenu = !getConfigViewModel().configApp?.link?.get("faq").isNullOrEmpty(),
                imgRes = 2131231513,
                titleRes = R.string.str_question,
                menuType = MENUTYPE.QUESTION
            ),
            ProfileMenuInfo(imgRes = 2131231506, titleRes = R.string.str_enquiry, menuType = MENUTYPE.INQUIRY),
            ProfileMenuInfo(
                isGuestMenu = true,
                isShowMenu = false,
                imgRes = 2131231522,
                titleRes = R.string.str_web_view_declaration_center,
                menuType = MENUTYPE.DECLARATION
            ),
            ProfileMenuInfo(isGuestMenu = true, imgRes = 2131231505, titleRes = R.string.str_setting, menuType = MENUTYPE.SETTING, isUnderLine = true),
            ProfileMenuInfo(
                imgRes = 2131231519,
                titleRes = R.string.str_logout,
                menuType = MENUTYPE.LOGOUT,
                isUnderLine = true
            )
        )
    }

    // 즐겨찾기 및 메뉴 리스트 구성
    fun updateMenuList() {
        // The bookmark strip needs a member who passed the adult check, while the main list
        // distinguishes three cases: guest, member without the adult check, and adult member.
        val bindableState = SocketVmHolder.bindableState
        val isLogin = !bindableState.isUserMissing && bindableState.isAuthBirthdayAdult

        // 즐겨찾기 메뉴 업데이트
        if (isLogin) {
            // 성인 인증된 회원이면 즐겨찾기 메뉴 표시
            getBookmarkMenuTypes().map { mTypes ->
                menuItems.first {
                    // Each bookmarked type has to have an entry in menuItems, since first throws
                    // when none matches; each match is copied as a BOOKMARK row marked as
                    // bookmarked and wrapped as a MEMBER profile.
                    it.menuType == mTypes
                }.copy(
                    adapterType = AdapterType.BOOKMARK,
                    isAddBookmark = true
                ).let { menuInfo ->
                    ProfileInfo(Profile(Type.MEMBER, menuInfo))
                }
            }.let { bookmarks ->
                requireBinding().setBookmarkCount(bookmarks.size)
                // The count goes to the binding first, then the rows follow in stored order.
                getBookmarkAdapter().submitList(bookmarks)
            }
        } else {
            // 즐겨찾기 메뉴를 안보여주려면 표시되고 있었을때만 해제
            val current = getBookmarkAdapter().currentList
            if (current.isNotEmpty()) {
                getBookmarkAdapter().submitList(listOf())
            }
            requireBinding().setBookmarkCount(0)
        }


        // Guests see only entries flagged for guests and shown; a member without the adult check
        // sees all shown entries; an adult member sees all shown entries, with isAddBookmark set
        // where the type is bookmarked. For example, with bookmarks [STORE, EVENT] those two rows
        // carry the flag and the rest do not.
        val (type, menuList) = if (SocketVmHolder.bindableState.isUserMissing) {
            // 미로그인
            val shownMenuList = menuItems.filter { it.isGuestMenu && it.isShowMenu }
            Type.GUEST to shownMenuList
        } else if (!SocketVmHolder.bindableState.isAuthBirthdayAdult) {
            // 성인 인증 미완료
            val shownMenuList = menuItems.filter { it.isShowMenu }
            Type.NO_ADULT to shownMenuList
        } else {
            val shownMenuList = menuItems.filter { it.isShowMenu }
                .flatMap {
                    // Each entry maps to a one-element list, so the flatMap keeps the length and
                    // order of the filtered list.
                    return@flatMap listOf(it.copy(isAddBookmark = getBookmarkMenuTypes().contains(it.menuType)))
                }
            Type.MEMBER to shownMenuList
        }


        // The type chosen above is applied to every row, so one list never mixes user types.
        menuList.map {
            ProfileInfo(
                Profile(
                    type = type,
                    info = it
                )
            )
        }.let {
            // The whole list is resubmitted on each call, not patched row by row.
            menuAdapter.submitList(it)
        }
    }

    // 갤러리 접근 권한
    val galleryPermissions: List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the media read permissions are requested for both images and video, and
            // galleryPermissionLauncher needs every one granted.
            listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            // Below API 33 only the storage write permission is requested.
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    /**
     * Looked up on first use; the marketing dialog uses it to confirm that the profile destination
     * is current.
     */
    private val navHostFragment by lazy {
        requireActivity()
            .supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment
    }

    // 앱 설정 이동 런처 - 설정에서 돌아오면 권한 재요청
    private val appSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { galleryPermissionLauncher.launch(galleryPermissions.toTypedArray()) }

    // 갤러리 권한 확인 런처
    val galleryPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions: Map<String, Boolean> ->
        when (permissions.values.all { it }) {
            // Every requested permission must be granted; an empty result map also takes this
            // branch, since all over no values is true.
            true -> {
                galleryLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
            }

            else -> {
                // On any denial the popup offers the app settings page, from which
                // appSettingsLauncher asks for the permissions again; cancel does nothing.
                AlertPopup(requireContext(), requireBinding().root as? ViewGroup).apply {
                    setMessage(getString(R.string.error_permission_gallery))
                    setConfirmButton(getString(R.string.confirm)) {
                        AppSettingsIntentProvider(this@ProfileFragment).invoke()
                    }
                    setCancelButton("취소") { NoOpAction.invoke() }
                    show()
                }
            }
        }
    }

    // 갤러리 실행 런처 - 선택한 이미지를 프로필 사진으로 업로드
    private val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // Each early return drops the pick without a message: a cancelled picker, no URI, an
        // unreadable stream, or bytes BitmapFactory cannot decode.
        val uri = activityResult.data?.data ?: return@registerForActivityResult
        // The whole file is read into memory; these raw bytes feed both the decode and the
        // FileInfo.
        val bytes = requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: return@registerForActivityResult
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return@registerForActivityResult
        val info = Utility.FileInfo("profile", bytes, "image/jpeg")
        // The picked file is kept so onSaveInstanceState can store its name, without the image
        // bytes, under "profileAttach" and onViewCreated can restore it after recreation.
        profileAttachment = info
        // The Glide target is invoked directly, with no Glide load; the decoded bitmap is passed
        // as the loaded resource and null as the transition.
        ProfileImageUploadCallback(bitmap, this, info).onResourceReady(bitmap, null)
    }

    /**
     * Order matters: the adapters and the listener are set before updateMenuList fills them, and
     * the property callback registered here is removed in onDestroyView so that it does not
     * outlive the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 즐겨찾기 순서 드래그 변경
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // 위/아래 드래그만 허용
                return 196611
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // The stored list and a copy of the adapter's list are swapped at the same two
                // positions, so the saved order stays equal to the shown order; each move is saved
                // at once.
                Collections.swap(getBookmarkMenuTypes(), viewHolder.adapterPosition, target.adapterPosition)
                getBookmarkAdapter().submitList(getBookmarkAdapter().currentList.toMutableList().also {
                    Collections.swap(it, viewHolder.adapterPosition, target.adapterPosition)
                })
                getConfigViewModel().setMyPageBookmarkList(getBookmarkMenuTypes())
                return true
            }

            // Swipes change nothing; the callback is empty.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }).attachToRecyclerView(requireBinding().rvBookmark)

        SocketVmHolder.bindableState.addOnPropertyChangedCallback(configChangeCallback)
        // Item animators are switched off, so resubmitted lists redraw without change animations.
        requireBinding().rvMenu.itemAnimator = null
        requireBinding().rvBookmark.itemAnimator = null
        requireBinding().rvMenu.adapter = menuAdapter
        requireBinding().rvBookmark.adapter = getBookmarkAdapter()
        // Both lists share one listener, so a bookmark row and its menu row act the same on click
        // and on bookmark toggles.
        menuAdapter.listener = menuClickListener
        getBookmarkAdapter().listener = menuClickListener
        updateMenuList()

        // setUserInfo binds the same bindableState that configChangeCallback observes.
        requireBinding().setUserInfo(SocketVmHolder.bindableState)
        requireBinding().setListener(this@ProfileFragment)
        (requireActivity() as? MainActivity)?.run {
            logScreenView(
                getString(R.string.str_analytics_content_group_my),
                getString(R.string.str_analytics_content_id_my)
            )
        }
        // Restores the name-only attachment stored by onSaveInstanceState; API 33 and later use
        // the typed getParcelable overload.
        savedInstanceState?.apply {
            val key = "profileAttach"
            profileAttachment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(key, Utility.FileInfo::class.java)
            } else getParcelable(key) as? Utility.FileInfo
        }


        (requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment)?.isFullscreen?.set(false)

        // 마케팅 수신 동의 팝업 표시
        FlowObserver(viewLifecycleOwner, getMainViewModel().showMarketingAgree) { show ->
            if (!show) return@FlowObserver
            // The flag is consumed only while profileFragment is the current destination; with
            // another screen on top it is left set.
            val currentDestination = navHostFragment.navController.currentDestination
            if (currentDestination == null || currentDestination.id != R.id.profileFragment) {
                return@FlowObserver
            }
            // Cleared before the dialog is built, so one request opens the dialog once.
            getMainViewModel().setShowMarketingAgree(false)
            // Inflated against the root without attaching, so that the dialog hosts the view.
            val agreeBinding = TextCountBinding.inflate(
                layoutInflater,
                requireBinding().root as ViewGroup,
                false
            )
            // Non-cancelable, so back and outside taps do not dismiss it; the agree and disagree
            // listeners receive this dialog.
            val dialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                .setView(agreeBinding.root).show().apply {
                    // 다이얼로그 설정
                    setCancelable(false)
                }

            // The marketing policy page (the same branch as AdPopcorn's shared listener f_2, kind 15,
            // which waits on the TNK SDK's web view and stays out of the build).
            agreeBinding.tvDetail.setOnClickListener {
                // Unlike the menu pages, this URL takes its user from UserSessionHolder.current
                // instead of bindableState.userInfo.
                val config = getConfigViewModel().configApp
                val url = Utility.buildUrl(config, Helpers.findLink(config, "policyMarketing") as String, UserSessionHolder.current.value, null)
                startActivity(WebViewActivity.WebViewIntentFactory(requireActivity(), url, getString(R.string.str_policy_3)))
            }
            // Each entry pairs a button with the consent value it stands for, tvAgree with true
            // and tvDisagree with false; the listener gets the whole entry and the dialog.
            linkedMapOf(
                agreeBinding.tvAgree to true,
                agreeBinding.tvDisagree to false,
            ).forEach { entry ->
                entry.key.setOnClickListener(MarketingAgreeClickListener(this@ProfileFragment, entry, dialog))
            }
        }

        // 프로필 편집 다이얼로그 결과 처리
        setFragmentResultListener("backStackCallback") { _, bundle ->
            if (bundle.getInt("editProfileType") == EditProfileType.ADD_PROFILE.ordinal) {
                // 갤러리 권한 요청
                galleryPermissionLauncher.launch(galleryPermissions.toTypedArray())
            } else if (bundle.getInt("editProfileType") == EditProfileType.DELETE_PROFILE.ordinal) {
                // 프로필 사진 삭제 요청
                val vm = getMainViewModel()
                // One handler backs both callbacks of the delete path.
                val callback = DeleteProfileResultHandler(this@ProfileFragment)
                val onFailure = ResetProfileErrorCallback(callback)
                val onSuccess = ResetProfileSuccessCallback(callback, vm)
                val api = vm.httpClient
                // The reset request takes success before failure, the reverse of the upload
                // request, and carries the same fragment tag, so onDestroyView can cancel it.
                ResetProfileRequest(ProfileFragment::class.java.name, onSuccess, onFailure, api)
                    .invoke(api.service, api.scope)
            }
        }
    }

    /**
     * 프로필 새로고침(swipe refresh) - 회원 정보 업데이트
     */
    override fun refreshProfile() {
        // Guests stop the refresh indicator right away; for members it stops once getMemberInfo
        // calls back, whatever the result.
        if (SocketVmHolder.bindableState.isUserMissing) {
            // 미로그인시 실행불필요
            requireBinding().swipeRefreshLayout.isRefreshing = false
        } else {
            getMainViewModel().getMemberInfo(ProfileFragment::class.java.name) { _ ->
                CoroutineScope(Dispatchers.Main).launch {
                    // The view is touched on the main dispatcher, since the callback's thread is
                    // not fixed here.
                    requireBinding().swipeRefreshLayout.isRefreshing = false
                }
            }
        }
    }

    override fun redirectIfGuest() {
        if (SocketVmHolder.bindableState.isUserMissing) {
            findNavController().navigate(DefaultLoginArgsFactory.createDefault())
        }
    }

    /**
     * The event is logged even for guests, who then return without navigating, unlike
     * changeNickname, which sends them to login.
     */
    override fun openEditProfile() {
        logAnalyticsEvent("메뉴상단_프로필사진변경")
        if (SocketVmHolder.bindableState.isUserMissing) {
            return
        }
        findNavController().navigate(R.id.action_profileFragment_to_editProfileDialogFragment)
    }

    override fun changeNickname() {
        logAnalyticsEvent("메뉴상단_닉네임변경버튼")

        if (SocketVmHolder.bindableState.isUserMissing) {
            findNavController().navigate(DefaultLoginArgsFactory.createDefault())
            return
        }
        findNavController().navigate(R.id.action_profileFragment_to_myInfoModifyFragment)
    }

    override fun showHeartLog() {
        if (SocketVmHolder.bindableState.isUserMissing) {
            findNavController().navigate(DefaultLoginArgsFactory.createDefault())
            return
        }
        val watchFragment =
            requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment
        // Same fan-ranking step as the menu web pages.
        if (watchFragment?.fanRankVisible?.get() == true) {
            watchFragment.chatVisible.set(false)
            (activity as? MainActivity)?.closeBottomPanel()
        }
        startActivity(
            WebViewActivity.newIntent(
                requireActivity(),
                Utility.buildUrl(
                    getConfigViewModel().configApp,
                    Helpers.findLink(getConfigViewModel().configApp, "heartLog") as String,
                    SocketVmHolder.bindableState.userInfo,
                    null
                ), getString(R.string.str_web_view_heart_use)
            )
        )
    }

    /**
     * The adult check comes first, so an adult returns before the guest check; only a member
     * without the adult check reaches the auth page, which opens with a title icon.
     */
    override fun verifyAdult() {
        logAnalyticsEvent("메뉴상단_인증하기")
        if (SocketVmHolder.bindableState.isAuthBirthdayAdult) {
            return
        }else if (SocketVmHolder.bindableState.isUserMissing) {
            findNavController().navigate(DefaultLoginArgsFactory.createDefault())
            return
        }
        startActivity(
            WebViewActivity.newIntent(
                requireActivity(),
                Utility.buildUrl(
                    getConfigViewModel().configApp,
                    Helpers.findLink(getConfigViewModel().configApp, "adultAuth") as String,
                    SocketVmHolder.bindableState.userInfo,
                    null
                ), getString(R.string.str_web_view_adult_title), titleIcon = 2131231389
            )
        )
    }

    override fun showMessageList() {
        logAnalyticsEvent("메뉴상단_쪽지버튼")
        if (SocketVmHolder.bindableState.isUserMissing) {
            findNavController().navigate(DefaultLoginArgsFactory.createDefault())
            return
        }
        // Opens the message pager with viewTypeValue set to "receive".
        findNavController().navigate(
            R.id.action_profileFragment_to_messagePagerFragment,
            bundleOf("viewTypeValue" to "receive")
        )
    }

    /**
     * Runs on every resume, so coming back from any web page or child screen reloads member info.
     */
    override fun onResume() {
        super.onResume()

        // 회원 정보 갱신
        refreshProfile()

        // 화면 조회 이벤트 기록
        val analytics = getAnalytics()
        val bundle = Bundle()
        // screen_view is sent only when the build flag is on; the bundle is built either way.
        if (BuildConfig.FIREBASE_ANALYTICS_ENABLE) {
            bundle.putString("screen_name", "마이페이지")
            bundle.putString("screen_class", "ProfileFragment")
            analytics.logEvent("screen_view", bundle)
        }
    }

    /**
     * The callback and the requests are dropped before super; cancelRequests gets the same tag
     * used by the upload, reset, logout and member-info requests.
     */
    override fun onDestroyView() {
        SocketVmHolder.bindableState.removeOnPropertyChangedCallback(configChangeCallback)
        getMainViewModel().cancelRequests(ProfileFragment::class.java.name)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the file name survives: the saved FileInfo carries an empty byte array, which keeps
        // the image bytes out of the saved state; with no pick, null is stored.
        outState.putParcelable("profileAttach", profileAttachment?.let { Utility.FileInfo(it.fileName, ByteArray(0), "image/jpeg") })
    }

    /**
     * 분석 이벤트 기록 헬퍼 - 마이페이지 표준 이벤트 전송
     */
    fun logAnalyticsEvent(eventAction: String) {
        // Every call uses the my-page content id and group; only the action text varies.
        Utility.logEvent(
            getAnalytics(),
            getString(R.string.str_analytics_content_id_my),
            getString(R.string.str_analytics_content_group_my),
            eventAction
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
