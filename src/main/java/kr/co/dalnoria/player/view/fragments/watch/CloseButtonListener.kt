/*
 * Declares one close-button click callback whose clicked view may be null.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.View

interface CloseButtonListener {
	fun onCloseBtnClick(view: View?)
}
