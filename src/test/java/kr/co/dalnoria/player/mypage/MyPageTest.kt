/*
 * Exercises the profile tab's features through the app's screens after an openProfile login, and
 * checks each outcome on screen and, through a fresh member login, on the server. The tests cover
 * settings, notification settings, the nickname and password form, the profile picture, enquiries
 * and signature emoticons. No real gallery is involved: pick writes a small PNG to the cache
 * directory and answers the picker activity the app started, and shows samples the drawn centre
 * pixel to tell which picture is on screen. The other helpers open a screen from the profile and
 * wait for its fragment and view before returning its binding.
 */
package kr.co.dalnoria.player.mypage

import android.view.WindowManagerGlobal
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.AlarmSettingBinding
import app.databinding.EnquiryFragmentBinding
import app.databinding.EditProfileBinding
import app.databinding.MemberItemBinding
import app.databinding.SettingItemBinding3
import app.databinding.SignatureFormBinding
import app.databinding.SocialInfoBinding
import kr.co.dalnoria.player.AppStartTest.Companion.scrollToAndTap
import kr.co.dalnoria.player.AppStartTest.Companion.find
import kr.co.dalnoria.player.AppStartTest.Companion.lists
import kr.co.dalnoria.player.AppStartTest.Companion.shownTexts
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.AppStartTest.Companion.idle
import kr.co.dalnoria.player.message.member
import kr.co.dalnoria.player.message.openProfile
import kr.co.dalnoria.player.AppStartTest.Companion.shown
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.message.post
import kr.co.dalnoria.player.message.tapText
import kr.co.dalnoria.player.watch.RoomActionTest
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import kr.co.dalnoria.player.AppStartTest.Companion.waitFor
import kr.co.dalnoria.player.AppStartTest.Companion.wordsOn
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.math.abs

/** My page (J29-J37) in the app from its launcher, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    @Test
    fun theProfileTabShowsTheMemberAndOpensItsMenu() = withServer {
        val main = openProfile("moonlight", "bj-pass-1")
        val profile = shown<ProfileFragment>(main)!!
        // The nickname and the store label are waited for together, so the profile is checked once
        // it shows the member's data.
        waitFor { texts(profile.requireView()).containsAll(listOf("Moonlight", main.getString(R.string.str_store))) }
        clickIn(profile.requireView(), main.getString(R.string.str_setting))
        waitFor { shown<SettingsFragment>(main) }
    }

    @Test
    fun aSettingChangedHoldsAfterARestartOfTheApp() = withServer {
        // The value is read before the tap and only its flip is checked, so the test holds
        // whatever value an earlier test left behind.
        val before = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).isMobileDataOk
        val mobileData = openSettings().requireBinding().soundLayout
        assertTrue(wordsOn(mobileData).contains(mobileData.context.getString(R.string.use_mobile_data)))
        tap(mobileData)
        idle()
        // openSettings logs in from the launcher again, so this read comes from the newly started
        // screen.
        val again = openSettings()
        // soundEnabled is the binding's value for the mobile-data row on the reopened screen.
        assertEquals(!before, again.requireBinding().soundEnabled)
    }

    @Test
    fun aNotificationPreferenceReachesTheServer() = withServer { server ->
        val settings = openSettings()
        // accountLayout opens the notification settings, as the wait below shows.
        tap(settings.requireBinding().accountLayout)
        val main = settings.requireActivity() as MainActivity
        val alarm = waitFor { shown<SettingAlarmFragment>(main) }
        idle()
        // mboundView5 is the message-push row of the generated binding; its words are checked
        // before the tap, so a changed layout fails here instead of toggling another row.
        val messages = ((alarm.requireBinding() as AlarmSettingBinding).alarmSettingPushBinding as SettingItemBinding3).mboundView5
        assertTrue(wordsOn(messages).contains(main.getString(R.string.str_alarm_post)))
        tap(messages)
        main.onBackPressedDispatcher.onBackPressed()
        val moon = member(server, "moonlight", "bj-pass-1")
        // postPushYN is read through a separate login, after the screen has been left.
        waitFor { moon.call("v1/noti/config")["config"]["postPushYN"].asText() == "N" }
    }

    @Test
    fun theNicknameChangesAndAWrongCurrentPasswordChangesNothing() = withServer { server ->
        val main = openProfile("moonlight", "bj-pass-1")
        val edit = editInfo(main)
        // J31: the special characters show on the form's first open; a tap adds one to the nickname.
        tap(waitFor { find(edit.pager) { it is TextView && it.text.toString() == "★" && it.isShown } })
        assertTrue(edit.hintInput.text.toString().endsWith("★"))
        assertTrue(wordsOn(edit.switchIv).contains(main.getString(R.string.str_complete)))
        // The 로그인 보안 설정 section opens onto its rows and closes again; its toggle says what a tap does.
        assertFalse(edit.optionsLayout.isShown)
        tap(edit.footerLayout)
        // Idling four times gives the work queued after the tap its turns before the section's
        // views are checked.
        repeat(4) { idle() }
        assertTrue(edit.optionsLayout.isShown && wordsOn(edit.footerLayout) == listOf(main.getString(R.string.str_collapse)))
        // Its row's tick shows the gender shown, as its words say; a tap unticks it and the saved form hides the gender.
        val tick = { shadowOf(edit.confirmIcon.drawable).createdFromResId }
        assertTrue(wordsOn(edit.linkedAccountLl).contains(main.getString(R.string.str_gender_public)) && tick() == R.drawable.check_on)
        tap(edit.linkedAccountLl)
        idle()
        assertEquals(R.drawable.check_off, tick())
        tap(edit.footerLayout)
        idle()
        assertTrue(!edit.optionsLayout.isShown && wordsOn(edit.footerLayout) == listOf(main.getString(R.string.str_expand)))
        // A new nickname goes in with a wrong current password in nameInput and the new password
        // in emailInput and passwordInput.
        edit.hintInput.setText("Moonbeam")
        edit.nameInput.setText("not-my-password")
        edit.emailInput.setText("new-pass-1")
        edit.passwordInput.setText("new-pass-1")
        tap(edit.switchIv)
        repeat(4) { idle() }
        val moon = member(server, "moonlight", "bj-pass-1")
        // The nickname on the server is still Moonlight, so a wrong current password stops the
        // whole save.
        assertEquals("Moonlight", moon.call("v1/member/info")["userInfo"]["nick"].asText())
        // The refusal comes as a message over the screen, which the user closes first.
        val refused = WindowManagerGlobal.getInstance().windowViews.last { w -> find(w) { it is TextView && it.text.toString() == "취소" } != null }
        tap(find(refused) { it is TextView && it.text.toString() == "취소" }!!)

        // With the three password fields cleared, the save carries only the nickname and the
        // gender setting changed above.
        edit.nameInput.setText("")
        edit.emailInput.setText("")
        edit.passwordInput.setText("")
        tap(edit.switchIv)
        waitFor { moon.call("v1/member/info")["userInfo"].let { it["nick"].asText() == "Moonbeam" && it["genderHide"].asText() == "Y" } }
        waitFor { shown<ProfileFragment>(main)?.view?.let { texts(it).contains("Moonbeam") } }
        // The next start still logs in with the password kept.
        assertEquals("bj-pass-1", AppPreferences.getInstance(RuntimeEnvironment.getApplication()).savedUserPw)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the picture shown is drawn with its real pixels
    fun aNewPictureShowsOnTheProfileAndCanBeRemoved() = withServer { server ->
        val app = RuntimeEnvironment.getApplication()
        // The media read permissions are granted first, so the picture flow goes straight to the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val main = openProfile("moonlight", "bj-pass-1")
        val moon = member(server, "moonlight", "bj-pass-1")
        tap(editPicture(main).leftLayout)
        idle()
        // The first picture is blue, so shows can tell it apart from the second.
        pick(main, "picked.png", Color.BLUE)
        waitFor { moon.call("v1/member/info")["userInfo"]["imgProfileYN"].asText() == "Y" }
        waitFor { SocketVmHolder.bindableState.userInfo?.imgProfileYN == ENUMYN.Y }
        // The change shows on the server, in the app's member state and as a note on screen.
        waitFor { texts(main.window.decorView).contains("The profile picture was changed.") }
        // My page shows the picture picked, and a second one, of the same name, in its place.
        val picture = shown<ProfileFragment>(main)!!.requireBinding().profileImage
        waitFor { shows(picture, Color.BLUE) }
        // Idling four times lets the first change settle before the edit sheet is opened again.
        repeat(4) { idle() }
        tap(editPicture(main).leftLayout)
        idle()
        // The second file has the same name but is yellow, so the check below passes only once the
        // profile shows the new picture.
        pick(main, "picked.png", Color.YELLOW)
        waitFor { shows(picture, Color.YELLOW) }

        repeat(4) { idle() }
        // rightLayout removes the picture: the server's flag turns N and the profile falls back to
        // the default drawable.
        tap(editPicture(main).rightLayout)
        waitFor { moon.call("v1/member/info")["userInfo"]["imgProfileYN"].asText() == "N" }
        waitFor { shadowOf(picture.drawable).createdFromResId == R.drawable.ic_profile_default }
    }

    @Test
    fun anEnquiryNeedsItsCategoryThenShowsInTheListAndItsDetail() = withServer { server ->
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val main = openProfile("moonlight", "bj-pass-1")
        clickIn(shown<ProfileFragment>(main)!!.requireView(), main.getString(R.string.str_enquiry))
        val list = waitFor { shown<EnquiryFragment>(main)?.takeIf { it.view != null } }
        idle()
        // The list's emptyImage opens the write form.
        tap((list.requireBinding() as EnquiryFragmentBinding).emptyImage)
        val form = waitFor { shown<WriteEnquiryFragment>(main)?.takeIf { it.view != null } }.also { idle() }.requireBinding()
        form.subjectInput.setText("Hearts missing")
        assertTrue(wordsOn(form.saveLayout).contains(main.getString(R.string.confirm)))
        // A save with a title but no category is refused, and the server still lists no enquiries
        // for moonlight.
        tap(form.saveLayout)
        repeat(4) { idle() }
        val moon = member(server, "moonlight", "bj-pass-1")
        assertEquals(0, moon.call("v1/bbs/qna")["list"].size())

        // subjectEt holds the enquiry's body text, which the category chosen next must leave as it
        // is.
        form.subjectEt.setText("My hearts did not arrive.")
        tap(form.categoryLayout)
        // The picker names the categories; one with no template keeps the text typed.
        tapText("계정·로그인")
        assertEquals("My hearts did not arrive.", form.subjectEt.text.toString())
        // The picture attached shows as a thumbnail with its badge, and the 삭제 beside it drops it.
        tap(form.attachLayout)
        pick(main, "enquiry.png")
        waitFor { form.attachImageIv.isShown && form.attachImageIv.drawable is BitmapDrawable && form.attachBadge.isShown && form.attachBadge.text.toString() == "1" }
        assertTrue(form.submitLayout.isShown)
        // The remove control is submitLayout, known by its button_remove_word background; tapping
        // it drops the thumbnail and the badge.
        assertEquals(R.drawable.button_remove_word, shadowOf(form.submitLayout.background).createdFromResId)
        tap(form.submitLayout)
        waitFor { !form.attachImageIv.isShown && !form.attachBadge.isShown }
        // The refusal's note has gone from over the button.
        waitFor { !texts(form.root.rootView).contains(main.getString(R.string.str_none_category)) }
        tap(form.saveLayout)
        val sent = waitFor { moon.call("v1/bbs/qna")["list"].takeIf { it.size() == 1 } }
        // The removed picture is not sent: the saved enquiry's main image path is empty.
        assertEquals("", sent[0]["imgMainSrc"].asText())
        // A second enquiry's picture goes with it.
        tap(waitFor { list.requireBinding().emptyImage.takeIf { shown<WriteEnquiryFragment>(main) == null } })
        val second = waitFor { shown<WriteEnquiryFragment>(main)?.takeIf { it.view != null } }.also { idle() }.requireBinding()
        second.subjectInput.setText("Gift missing")
        second.subjectEt.setText("My gift did not arrive.")
        tap(second.categoryLayout)
        tapText("계정·로그인")
        tap(second.attachLayout)
        pick(main, "enquiry.png")
        waitFor { second.attachBadge.isShown }
        tap(second.saveLayout)
        // Of the two enquiries, only the one titled Gift missing has a picture path; each row's
        // title test is paired with whether its path is set.
        waitFor { moon.call("v1/bbs/qna")["list"].takeIf { it.size() == 2 } }.forEach { assertEquals(it["subject"].asText() == "Gift missing", it["imgMainSrc"].asText().isNotEmpty()) }
        tap(waitFor { shown<EnquiryFragment>(main)?.view?.let { RoomActionTest.clickable(it, "Hearts missing") } })
        // The detail is waited for until its view shows the body text, and not just until the
        // fragment exists.
        val detail = waitFor { shown<DetailEnquiryFragment>(main)?.takeIf { f -> f.view?.let { texts(it).contains("My hearts did not arrive.") } == true } }
        // Not yet answered: no answer date; the delete asks first, and its cancel just closes.
        assertFalse(detail.requireBinding().answerDateTv.isShown)
        assertTrue(wordsOn(detail.requireBinding().actionIv).contains(main.getString(R.string.str_delete)))
        tap(detail.requireBinding().actionIv)
        tapText(main.getString(R.string.str_cancel))
        // The cancel closes the dialog, and both enquiries stay on the server.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(2, moon.call("v1/bbs/qna")["list"].size())
    }

    /** J36: the first emoticon is added past the empty list's guide, the next from a row's tile; a delete asks first, and its cancel keeps it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the picture sent is encoded, and the one shown decoded, for real
    fun signaturesFromPickedPicturesJoinTheListAndOneIsDeleted() = withServer { server ->
        val moon = member(server, "moonlight", "bj-pass-1")
        val main = openProfile("moonlight", "bj-pass-1")
        clickIn(shown<ProfileFragment>(main)!!.requireView(), main.getString(R.string.str_user_signature))
        val signatures = waitFor { shown<SignatureFragment>(main)?.takeIf { it.view != null } }
        // With no signatures yet, the empty layout's guide names the add action, and its confirm
        // opens the picker that addSignature answers.
        tap(waitFor { signatures.requireBinding().emptyLayout.takeIf { it.isShown && wordsOn(it).contains(main.getString(R.string.str_mission_add)) } })
        tapText(main.getString(R.string.confirm))
        addSignature(main, "100")
        waitFor { signatures.adapter.currentList.map { it.heart } == listOf(100) }
        // The row shows the emoticon's picture, loaded in place of the placeholder.
        waitFor { row(signatures, 0).thumbnail.drawable.let { it is BitmapDrawable && shadowOf(it).createdFromResId == 0 } }
        // The second add starts from the first row's thumbnail.
        tap(row(signatures, 0).thumbnail)
        addSignature(main, "300")
        // The hearts are sorted because the order of the two rows is not what is checked.
        waitFor { signatures.adapter.currentList.map { it.heart }.sorted() == listOf(100, 300) }

        assertTrue(wordsOn(row(signatures, 0).buttonLayout).contains(main.getString(R.string.str_delete)))
        // The first delete is cancelled and the second confirmed, which leaves one signature on
        // the server.
        tap(row(signatures, 0).buttonLayout)
        tapText(main.getString(R.string.str_cancel))
        tap(row(signatures, 0).buttonLayout)
        tapText(main.getString(R.string.confirm))
        waitFor { moon.call("v1/signature_emoticon/index", "userType" to "USER")["list"].size() == 1 }
    }

    /** J36: below the hearts-used bar, signatures are refused. */
    @Test
    fun signaturesAreRefusedBelowTheHeartsUsedBar() = withServer {
        val main = openProfile("riverside", "bj-pass-2")
        clickIn(shown<ProfileFragment>(main)!!.requireView(), main.getString(R.string.str_user_signature))
        // riverside is below the bar, so the no-VIP note shows and no signature fragment opens.
        waitFor { shownTexts(main).contains(main.getString(R.string.str_signature_no_vip)) }
        assertEquals(null, shown<SignatureFragment>(main))
    }

    // ---------------------------------------------------------------- helpers

    /** The host's part of the gallery: it answers the picker the app started with a picture file named [name]. */
    private fun pick(main: MainActivity, name: String, colour: Int = Color.TRANSPARENT) {
        // An 8 by 8 PNG of a single colour is written to the cache directory; it is transparent
        // when the caller gives no colour.
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The picker the app started is waited for, then answered with RESULT_OK and the file's
        // Uri, as a gallery would answer it.
        val request = waitFor { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
    }

    /** Fills the form the picked picture opens with [hearts], agrees to the terms (the button waits for it) and sends it. */
    private fun addSignature(main: MainActivity, hearts: String) {
        // The sheet opens once the picked picture is returned.
        pick(main, "sign.png")
        val sheet = waitFor { shown<SignatureEmojiDialog>(main)?.takeIf { it.view != null } }
        val form = sheet.requireBinding() as SignatureFormBinding
        form.emailInput.setText(hearts)
        idle()
        // The submit button stays disabled after the hearts are typed, until the guide header is
        // tapped to agree; the sheet closing shows the add is done.
        assertFalse(form.submitButton.isEnabled)
        assertTrue(wordsOn(form.headerLayout).contains(main.getString(R.string.str_signature_guide)))
        tap(form.headerLayout)
        tap(form.submitButton)
        waitFor { shown<SignatureEmojiDialog>(main) == null }
    }

    /**
     * findViewByPosition gives the laid-out row, and DataBindingUtil.getBinding returns the
     * binding attached to it.
     */
    private fun row(signatures: SignatureFragment, position: Int): MemberItemBinding =
        DataBindingUtil.getBinding(waitFor { signatures.requireBinding().recyclerView.layoutManager!!.findViewByPosition(position) })!!

    /** Whether [view], as it is drawn, shows [colour] at its centre (within a JPEG's loss). */
    private fun shows(view: View, colour: Int): Boolean {
        // Draws the view into a bitmap of its own size and samples its centre; an 80 by 80 view,
        // for example, is sampled at (40, 40).
        val centre = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }.getPixel(view.width / 2, view.height / 2)
        // Each of red, green and blue must be within 15 of the target, so for blue (0, 0, 255) a
        // centre of (10, 5, 245) passes and (0, 0, 230) does not.
        return listOf(Color::red, Color::green, Color::blue).all { abs(it(centre) - it(colour)) < 16 }
    }

    private fun editPicture(main: MainActivity): EditProfileBinding {
        // Tapping the profile image opens the edit sheet, whose binding is returned once its view
        // exists.
        shown<ProfileFragment>(main)!!.requireBinding().profileImage.let(::scrollToAndTap)
        val sheet = waitFor { shown<EditProfileDialogFragment>(main)?.takeIf { it.view != null } }
        idle()
        return sheet.requireBinding()
    }

    private fun openSettings(): SettingsFragment {
        // Each call logs in from the launcher again before opening the settings from the profile.
        val main = openProfile("moonlight", "bj-pass-1")
        clickIn(shown<ProfileFragment>(main)!!.requireView(), main.getString(R.string.str_setting))
        return waitFor { shown<SettingsFragment>(main)?.takeIf { it.view != null } }.also { idle() }
    }

    private fun editInfo(main: MainActivity): SocialInfoBinding {
        // The user-info row opens the info form; the binding is returned after an idle so its
        // fields are set up.
        shown<ProfileFragment>(main)!!.requireBinding().userInfoLayout.let(::scrollToAndTap)
        val edit = waitFor { shown<MyInfoModifyFragment>(main)?.takeIf { it.view != null } }
        idle()
        return edit.requireBinding() as SocialInfoBinding
    }

    /** Taps the row showing [text] under [root], scrolling its lists down to it as a finger would. */
    private fun clickIn(root: View, text: String) {
        // Each pass that finds no shown text scrolls every list under root down 100 pixels and
        // gives null, so the next pass looks again further down.
        scrollToAndTap(waitFor { find(root) { it is TextView && it.isShown && it.text?.toString() == text } ?: null.also { lists(root).forEach { it.scrollBy(0, 100) } } })
    }
}
