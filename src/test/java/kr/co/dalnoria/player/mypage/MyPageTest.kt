package kr.co.dalnoria.player.mypage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AlarmSettingBinding
import app.databinding.EnquiryFragmentBinding
import app.databinding.EditProfileBinding
import app.databinding.MemberItemBinding
import app.databinding.SettingItemBinding3
import app.databinding.SignatureFormBinding
import app.databinding.SocialInfoBinding
import kr.co.dalnoria.player.AppStartTest.Companion.find
import kr.co.dalnoria.player.AppStartTest.Companion.shownTexts
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.message.clickText
import kr.co.dalnoria.player.AppStartTest.Companion.idle
import kr.co.dalnoria.player.message.member
import kr.co.dalnoria.player.message.openProfile
import kr.co.dalnoria.player.AppStartTest.Companion.shown
import kr.co.dalnoria.player.AppStartTest.Companion.waitFor
import kr.co.dalnoria.player.AppStartTest.Companion.withServer
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.dialog.SignatureEmojiDialog
import kr.co.dalnoria.player.view.fragments.signature.SignatureFragment
import kr.co.dalnoria.player.view.fragments.enquiry.DetailEnquiryFragment
import kr.co.dalnoria.player.view.fragments.enquiry.EnquiryFragment
import kr.co.dalnoria.player.view.fragments.enquiry.WriteEnquiryFragment
import kr.co.dalnoria.player.view.fragments.main.ProfileFragment
import kr.co.dalnoria.player.view.fragments.main.editProfile.EditProfileDialogFragment
import kr.co.dalnoria.player.view.setting.MyInfoModifyFragment
import kr.co.dalnoria.player.view.setting.SettingAlarmFragment
import kr.co.dalnoria.player.view.setting.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** My page (J29-J37) in the app from its launcher, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    @Test
    fun theProfileTabShowsTheMemberAndOpensItsMenu() = withServer {
        val main = openProfile("moonlight", "bj-pass-1")
        val profile = shown<ProfileFragment>(main)!!
        waitFor { texts(profile.requireView()).containsAll(listOf("Moonlight", main.getString(R.string.str_store))) }
        clickIn(profile.requireView(), main.getString(R.string.str_setting))
        waitFor { shown<SettingsFragment>(main) }
    }

    @Test
    fun aSettingChangedHoldsAfterARestartOfTheApp() = withServer {
        val before = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).isMobileDataOk
        openSettings().requireBinding().soundLayout.performClick()
        idle()
        val again = openSettings()
        assertEquals(!before, again.requireBinding().soundEnabled)
    }

    @Test
    fun aNotificationPreferenceReachesTheServer() = withServer { server ->
        val settings = openSettings()
        settings.requireBinding().accountLayout.performClick()
        val main = settings.requireActivity() as MainActivity
        val alarm = waitFor { shown<SettingAlarmFragment>(main) }
        idle()
        ((alarm.requireBinding() as AlarmSettingBinding).alarmSettingPushBinding as SettingItemBinding3).mboundView5.performClick()
        main.onBackPressedDispatcher.onBackPressed()
        val moon = member(server, "moonlight", "bj-pass-1")
        waitFor { moon.call("v1/noti/config")["config"]["postPushYN"].asText() == "N" }
    }

    @Test
    fun theNicknameChangesAndAWrongCurrentPasswordChangesNothing() = withServer { server ->
        val main = openProfile("moonlight", "bj-pass-1")
        val edit = editInfo(main)
        edit.hintInput.setText("Moonbeam")
        edit.nameInput.setText("not-my-password")
        edit.emailInput.setText("new-pass-1")
        edit.passwordInput.setText("new-pass-1")
        edit.switchIv.performClick()
        repeat(4) { idle() }
        val moon = member(server, "moonlight", "bj-pass-1")
        assertEquals("Moonlight", moon.call("v1/member/info")["userInfo"]["nick"].asText())

        edit.nameInput.setText("")
        edit.emailInput.setText("")
        edit.passwordInput.setText("")
        edit.switchIv.performClick()
        waitFor { moon.call("v1/member/info")["userInfo"]["nick"].asText() == "Moonbeam" }
        waitFor { shown<ProfileFragment>(main)?.view?.let { texts(it).contains("Moonbeam") } }
    }

    @Test
    fun aNewPictureShowsOnTheProfileAndCanBeRemoved() = withServer { server ->
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val main = openProfile("moonlight", "bj-pass-1")
        val moon = member(server, "moonlight", "bj-pass-1")
        editPicture(main).leftLayout.performClick()
        idle()
        val picked = File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val pick = waitFor { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitFor { moon.call("v1/member/info")["userInfo"]["imgProfileYN"].asText() == "Y" }
        waitFor { SocketVmHolder.bindableState.userInfo?.imgProfileYN == ENUMYN.Y }

        repeat(4) { idle() }
        editPicture(main).rightLayout.performClick()
        waitFor { moon.call("v1/member/info")["userInfo"]["imgProfileYN"].asText() == "N" }
    }

    @Test
    fun anEnquiryNeedsItsCategoryThenShowsInTheListAndItsDetail() = withServer { server ->
        val main = openProfile("moonlight", "bj-pass-1")
        clickIn(shown<ProfileFragment>(main)!!.requireView(), main.getString(R.string.str_enquiry))
        val list = waitFor { shown<EnquiryFragment>(main)?.takeIf { it.view != null } }
        idle()
        (list.requireBinding() as EnquiryFragmentBinding).emptyImage.performClick()
        val form = waitFor { shown<WriteEnquiryFragment>(main)?.takeIf { it.view != null } }.also { idle() }.requireBinding()
        form.subjectInput.setText("Hearts missing")
        form.saveLayout.performClick()
        repeat(4) { idle() }
        val moon = member(server, "moonlight", "bj-pass-1")
        assertEquals(0, moon.call("v1/bbs/qna")["list"].size())

        form.categoryLayout.performClick()
        clickText("broadcast")
        form.subjectEt.setText("My hearts did not arrive.")
        form.saveLayout.performClick()
        waitFor { moon.call("v1/bbs/qna")["list"].size() == 1 }
        waitFor { shown<EnquiryFragment>(main)?.view?.let { texts(it).contains("Hearts missing") } }
        clickIn(shown<EnquiryFragment>(main)!!.requireView(), "Hearts missing")
        waitFor { shown<DetailEnquiryFragment>(main)?.view?.let { texts(it).contains("My hearts did not arrive.") } }
    }
    /** J36: past the hearts-used bar, a tile opens the picker and the picture with its hearts joins the list; an emoticon is deleted after asking. */
    @Test
    fun aSignatureFromAPickedPictureJoinsTheListAndOneIsDeleted() = withServer { server ->
        val moon = member(server, "moonlight", "bj-pass-1")
        moon.call("v1/signature_emoticon/add", "agree" to "Y", "heart" to "100", "userType" to "USER", "main" to "file:first.png")
        val main = openProfile("moonlight", "bj-pass-1")
        clickIn(shown<ProfileFragment>(main)!!.requireView(), main.getString(R.string.str_user_signature))
        val signatures = waitFor { shown<SignatureFragment>(main)?.takeIf { it.adapter.itemCount == 1 } }
        idle()
        row(signatures, 0).thumbnail.performClick()
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "sign.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val pick = waitFor { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val form = waitFor { shown<SignatureEmojiDialog>(main)?.takeIf { it.view != null } }.requireBinding() as SignatureFormBinding
        form.emailInput.setText("300")
        idle()
        assertFalse(form.submitButton.isEnabled) // the terms are not yet agreed
        form.headerLayout.performClick()
        idle()
        form.submitButton.performClick()
        waitFor { signatures.adapter.currentList.map { it.heart }.sorted() == listOf(100, 300) }

        row(signatures, 0).buttonLayout.performClick()
        clickText(main.getString(R.string.confirm))
        waitFor { moon.call("v1/signature_emoticon/index", "userType" to "USER")["list"].size() == 1 }
    }

    /** J36: below the hearts-used bar, signatures are refused. */
    @Test
    fun signaturesAreRefusedBelowTheHeartsUsedBar() = withServer {
        val main = openProfile("riverside", "bj-pass-2")
        clickIn(shown<ProfileFragment>(main)!!.requireView(), main.getString(R.string.str_user_signature))
        waitFor { shownTexts(main).contains(main.getString(R.string.str_signature_no_vip)) }
        assertEquals(null, shown<SignatureFragment>(main))
    }

    // ---------------------------------------------------------------- helpers

    private fun row(signatures: SignatureFragment, position: Int): MemberItemBinding =
        DataBindingUtil.getBinding(waitFor { signatures.requireBinding().recyclerView.layoutManager!!.findViewByPosition(position) })!!

    private fun editPicture(main: MainActivity): EditProfileBinding {
        shown<ProfileFragment>(main)!!.requireBinding().profileImage.performClick()
        val sheet = waitFor { shown<EditProfileDialogFragment>(main)?.takeIf { it.view != null } }
        idle()
        return sheet.requireBinding()
    }

    private fun openSettings(): SettingsFragment {
        val main = openProfile("moonlight", "bj-pass-1")
        clickIn(shown<ProfileFragment>(main)!!.requireView(), main.getString(R.string.str_setting))
        return waitFor { shown<SettingsFragment>(main)?.takeIf { it.view != null } }.also { idle() }
    }

    private fun editInfo(main: MainActivity): SocialInfoBinding {
        shown<ProfileFragment>(main)!!.requireBinding().userInfoLayout.performClick()
        val edit = waitFor { shown<MyInfoModifyFragment>(main)?.takeIf { it.view != null } }
        idle()
        return edit.requireBinding() as SocialInfoBinding
    }

    /** Clicks the row showing [text] under [root], scrolling its lists down to it as a finger would. */
    private fun clickIn(root: View, text: String) {
        fun lists(v: View): List<RecyclerView> = if (v is RecyclerView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList()
        var view = waitFor { find(root) { it is TextView && it.text?.toString() == text } ?: null.also { lists(root).forEach { it.scrollBy(0, 100) } } }
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }
}
