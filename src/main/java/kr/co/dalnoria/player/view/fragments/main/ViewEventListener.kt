/*
 * Declares three callbacks: one for a ready view, which may be null, one for refresh and one for
 * retry.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.view.View

interface ViewEventListener {
    fun onViewReady(view: View?)
    fun onRefresh()
    fun onRetry()
}
