/*
 * Routes many click handlers through one listener class: the integer a picks a case and b is the
 * object that case acts on, cast to whatever type the case expects. Cases forward the click to a
 * static helper on the target's class, dismiss or finish a screen, or open WebViewActivity with a
 * URL built from app config, a named link and the current user session. If b's real type does not
 * match the case chosen by a, the cast throws ClassCastException when the click happens.
 */
package com.igaworks.adpopcorn.renewal.b

import android.app.AlertDialog
import android.view.View
import com.navercorp.nid.oauth.view.DownloadBanner
import com.tnkfactory.ad.AdListViewImpl
import com.tnkfactory.ad.basic.AdListDetailView
import com.tnkfactory.ad.basic.AdListDetailViewDialogFragment
import com.tnkfactory.ad.basic.PlacementViewPagerLayout
import com.tnkfactory.ad.basic.TnkAdListItemNormal
import com.tnkfactory.ad.basic.TnkAdMyMenu
import com.tnkfactory.ad.basic.TnkCpsSearchDialog
import com.tnkfactory.ad.rwd.AdWebView
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.UserSessionHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.fragments.IntroFragment
import kr.co.dalnoria.player.view.fragments.heart.BasicHeartDialog
import kr.co.dalnoria.player.view.fragments.heart.HeartContinuityDialogHorizon
import kr.co.dalnoria.player.view.fragments.main.ProfileFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.R
import app.util.Helpers

/**
 * The pairing is fixed at construction, for example a = 11 requires b to be an AlertDialog, which
 * the click dismisses.
 */
class f_2(@JvmField val b: Any, @JvmField val a: Int): View.OnClickListener{
	override fun onClick(v: View) {
		@Suppress("USELESS_CAST")
		when(a){
			0 -> b_2.a(b as b_2, v)
			1 -> (b as DownloadBanner).a()
			2 -> AdListViewImpl.b(b as AdListViewImpl, v)
			3 -> AdListDetailView.a(b as AdListDetailView, v)
			4 -> AdListDetailViewDialogFragment.c(b as AdListDetailViewDialogFragment, v)
			5 -> PlacementViewPagerLayout.b(b as PlacementViewPagerLayout, v)
			6 -> TnkAdListItemNormal.a(b as TnkAdListItemNormal, v)
			7 -> (b as TnkAdMyMenu).a(v)
			8 -> TnkCpsSearchDialog.b(b as TnkCpsSearchDialog, v)
			9 -> (b as AdWebView).removeFromParent()
			10 -> with(b as MainActivity) {
				// The link found under "adultAuth" is cast to String, so a null or non-String
				// result throws here before any activity starts.
				val adultAuthUrl = Utility.buildUrl(appPrefs.configApp, Helpers.findLink(appPrefs.configApp, "adultAuth") as String, UserSessionHolder.current.value, null)
				val title = getString(R.string.str_web_view_adult_title)
				startActivity(WebViewActivity.WebViewIntentFactory(this, adultAuthUrl, title, 2131231389, false))
			}
			11 -> (b as AlertDialog).dismiss()
			12 -> (b as IntroFragment).requireActivity().finish()
			13 -> (b as BasicHeartDialog).dismiss()
			14 -> with(b as HeartContinuityDialogHorizon){
				sendContinuityGift()
				dismiss()
			}
			15 -> with(b as ProfileFragment) {
				val url = Utility.buildUrl(getConfigViewModel().configApp, Helpers.findLink(getConfigViewModel().configApp, "policyMarketing") as String, UserSessionHolder.current.value, null)
				val title = getString(R.string.str_policy_3)
				startActivity(WebViewActivity.WebViewIntentFactory(requireActivity(), url, title))
			}
			else -> with(b as WatchFragment){
				val title = getString(R.string.str_web_view_adult_title)
				val configApp = AppPreferences.getInstance(requireContext()).configApp
				val url = Utility.buildUrl(configApp, Helpers.findLink(configApp, "adultAuth") as String, UserSessionHolder.current.value, null)
				startActivity(WebViewActivity.WebViewIntentFactory(requireActivity(), url, title, 2131231389, false))
			}
		}
	}
}
