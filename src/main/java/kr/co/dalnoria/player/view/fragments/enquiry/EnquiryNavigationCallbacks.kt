/*
 * Declares enquiry screen hooks for details, type choice, attachment, submit, back navigation and
 * cancel.
 */
package kr.co.dalnoria.player.view.fragments.enquiry

import android.view.View

interface EnquiryNavigationCallbacks {
    fun onDetailClick()

    fun onTypeSelect()

    fun onAttachClick()

    fun onSubmit()

    fun onBackBtnClick(view : View?)

    fun onCancel()
}
