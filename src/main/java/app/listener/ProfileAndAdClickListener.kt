/*
 * Runs one of many click actions chosen by the kind number fixed at construction, and casts target
 * to the type its branch needs, so a mismatched pair throws ClassCastException only on click. The
 * branches route a list row by its adapter position, pass clicks to ad-library classes, show the
 * login and sign-up dialog, call a stored function, and close or submit heart dialogs. Other
 * branches open the heart shop or the adult-verification page, reset the watch screen, or start a
 * reCAPTCHA check for the info-modify screen.
 */
package app.listener

import android.view.View
import androidx.core.view.u0_2
import androidx.core.view.v0_2
import com.igaworks.adpopcorn.renewal.layout.ApRewardOfferWallLayout
import com.tnkfactory.ad.basic.AdListDetailViewDialogFragment
import com.tnkfactory.ad.basic.AdListEventDialog
import com.tnkfactory.ad.basic.CpsDetailWebDialog
import com.tnkfactory.ad.basic.PlacementScrollViewLayout
import com.tnkfactory.ad.basic.TnkAdListCpsSearchEdt
import com.tnkfactory.ad.basic.TnkAdMyMenu
import com.tnkfactory.ad.basic.TnkBasicHeaderNoTitle
import com.tnkfactory.ad.basic.TnkCpsSearchDialog
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.dialog.BJInfoMoreDialog
import kr.co.dalnoria.player.view.fragments.heart.BasicHeartDialog
import kr.co.dalnoria.player.view.fragments.heart.HeartDialogFragment
import kr.co.dalnoria.player.view.fragments.main.ProfileFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment
import kr.co.dalnoria.player.view.setting.MyInfoModifyCallback
import kr.co.dalnoria.player.view.setting.MyInfoModifyFragment
import kr.co.dalnoria.player.R

/** Click listener that runs the handler selected by [kind] on [target]. */
class ProfileAndAdClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // The holder's position picks the action. Positions 0 and 1 both call e with the
                // same anchor but a different member of the outer view. Any other position,
                // including RecyclerView.NO_POSITION (-1) for an unbound holder, calls dismiss on
                // k.
                val holder = this.target as androidx.media3.ui.c_2.f_2
                val bindingAdapterPosition = holder.bindingAdapterPosition
                val controlView = holder.`this$0`
                // anchor!! throws if z is null when position 0 or 1 is clicked; the other
                // positions never use it.
                val anchor = controlView.z
                if (bindingAdapterPosition == 0) {
                    controlView.e(controlView.g, anchor!!)
                } else {
                    if (bindingAdapterPosition == 1) {
                        controlView.e(controlView.i, anchor!!)
                    } else {
                        controlView.k.dismiss()
                    }
                }
            }
            // Kinds 1 to 11 pass the click on to ad-library classes, all but the last through
            // static methods given the target and the clicked view.
            1 -> {
                com.igaworks.adpopcorn.renewal.b.a_2.a(this.target as com.igaworks.adpopcorn.renewal.b.a_2, view)
            }
            2 -> {
                com.igaworks.adpopcorn.renewal.b.d_2.b_2.c(this.target as com.igaworks.adpopcorn.renewal.b.d_2.b_2, view)
            }
            3 -> {
                ApRewardOfferWallLayout.c(this.target as ApRewardOfferWallLayout, view)
            }
            4 -> {
                AdListDetailViewDialogFragment.a(this.target as AdListDetailViewDialogFragment, view)
            }
            5 -> {
                AdListEventDialog.c(this.target as AdListEventDialog, view)
            }
            6 -> {
                CpsDetailWebDialog.b(this.target as CpsDetailWebDialog, view)
            }
            7 -> {
                PlacementScrollViewLayout.a(this.target as PlacementScrollViewLayout, view)
            }
            8 -> {
                TnkAdListCpsSearchEdt.b(this.target as TnkAdListCpsSearchEdt, view)
            }
            9 -> {
                TnkAdMyMenu.a(this.target as TnkAdMyMenu, view)
            }
            10 -> {
                TnkBasicHeaderNoTitle.a(this.target as TnkBasicHeaderNoTitle, view)
            }
            11 -> {
                (this.target as TnkCpsSearchDialog).a(view)
            }
            12 -> {
                val activity = this.target as WebViewActivity
                // Each click shows a new LoginSignUpFragment, tagged "WebViewActivity" in the
                // activity's fragment manager.
                LoginSignUpFragment().show(activity.supportFragmentManager, "WebViewActivity")
            }
            // Here target is a stored no-argument function, and the click simply calls it.
            13 -> {
                (this.target as () -> Unit).invoke()
            }
            14 -> {
                (this.target as BJInfoMoreDialog).dismiss()
            }
            15 -> {
                // openHeartShop is reached through the hosting activity, so the dialog must sit
                // inside MainActivity or the cast throws.
                val fragment = this.target as BasicHeartDialog
                (fragment.requireActivity() as MainActivity).openHeartShop()
            }
            16 -> {
                // submitHeart runs before dismiss, so the heart is submitted before the dialog
                // closes.
                val fragment = this.target as HeartDialogFragment
                fragment.submitHeart()
                fragment.dismiss()
            }
            17 -> {
                val fragment = this.target as ProfileFragment
                val activity = fragment.requireActivity()
                // Unlike the other adult-verification branches, this one takes the link from the
                // fragment's own webUrls and builds the address with SocketVmHolder.socketVm
                // rather than the session info.
                val url = Utility.buildUrl(
                    fragment.appPreferences.webUrls,
                    fragment.appPreferences.webUrls.getValue("adultAuth") as String,
                    SocketVmHolder.socketVm,
                    null
                )
                val string = fragment.getString(R.string.str_web_view_adult_title)
                fragment.startActivity(WebViewActivity.newIntent(activity, url, string, 2131231389, false))
            }
            18 -> {
                (this.target as WatchFragment).resetWatchState()
            }
            else -> {
                val myInfoModifyFragment = this.target as MyInfoModifyFragment
                myInfoModifyFragment.specialCharList = null
                // The verification task's result is split: success goes to a MyInfoModifyCallback
                // wrapping this fragment, and failure goes to a listener built from the fragment
                // itself. Both listeners are registered with the activity.
                val task = recaptcha.RecaptchaVerifier(myInfoModifyFragment.requireActivity()).verify()
                val requireActivity = myInfoModifyFragment.requireActivity()
                val callback = MyInfoModifyCallback(myInfoModifyFragment)
                task.addOnSuccessListener(requireActivity, u0_2(callback, 12))
                    .addOnFailureListener(myInfoModifyFragment.requireActivity(), v0_2(myInfoModifyFragment, 8))
            }
        }
    }
}
