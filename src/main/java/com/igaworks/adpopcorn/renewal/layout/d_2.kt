/*
 * Dispatches clicks by index with two payloads: a picks the case, b is the receiver, and c carries
 * that case's extra data, such as a string, a ranking item, a dialog or a fragment. The cases
 * unblock a user through the main view model, cancel social sign-up and close its dialog, or open
 * the system overlay-permission screen.
 */
package com.igaworks.adpopcorn.renewal.layout

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import kr.co.dalnoria.player.bindable.BJRankBindable
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.fragments.main.HomeFragment
import kr.co.dalnoria.player.view.fragments.socialSignUp.SocialSignUpFragment
import kr.co.dalnoria.player.view.fragments.watch.WatchSettingDialogFragment
import kr.co.dalnoria.player.R

class d_2(@JvmField val a: Int, @JvmField val b: Any, @JvmField val c: Any): View.OnClickListener {
	override fun onClick(v: View) {
		@Suppress("USELESS_CAST")
		when(a){
			0 -> ApRewardOfferWallLayout.b(b as ApRewardOfferWallLayout, c as String, v)
			1 -> (b as HomeFragment).run fragment@ {
				val bJInfoDto = this@d_2.c as BJRankBindable
				getMainViewModel().blockList(bJInfoDto.mediaInfo.userIdx, false)
				Utility.showMessage(requireBinding().root, getString(R.string.block_bj_clear))
			}
			2 -> with(b as SocialSignUpFragment) back@{
				onCancel()
				(this@d_2.c as AlertDialog).dismiss()
			}
			else -> {
				// Any a other than 0 to 2 lands here, so b must be a Context, whose package the
				// URI names, and c a WatchSettingDialogFragment, whose launcher starts the screen.
				val intent = Intent(
					Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
					Uri.parse("package:${(b as Context).packageName}")
				)
				(c as WatchSettingDialogFragment).activityResultLauncher.launch(intent)
			}
		}
	}
}
