/*
 * Declares the write enquiry screen's close, cancel, submit and loading hooks.
 */
package kr.co.dalnoria.player.view.fragments.enquiry

import android.view.View

interface WriteEnquiryViewCallbacks {
    fun onCloseBtnClick(view: View?)
    fun onCancel()

    fun onSubmit()

    fun showLoading()
}
