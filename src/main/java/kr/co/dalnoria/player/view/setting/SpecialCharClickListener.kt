/*
 * Click callback for one special character cell.
 */
package kr.co.dalnoria.player.view.setting

import android.view.View

interface SpecialCharClickListener {

    fun onSpecialCharClick(view: View?)

}
