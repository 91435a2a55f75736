/*
 * Lets a listener handle separate primary and secondary clicks on a view.
 */
package kr.co.dalnoria.player.view.fragments.enquiry

import android.view.View

interface ViewClickCallback {
    fun onPrimaryClick(view: View)
    fun onSecondaryClick(view: View)
}
