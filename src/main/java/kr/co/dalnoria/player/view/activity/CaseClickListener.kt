package kr.co.dalnoria.player.view.activity

import android.view.View

/** The cancel button of a popup: the popup closes itself, nothing more is done. */
class CaseClickListener(val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
