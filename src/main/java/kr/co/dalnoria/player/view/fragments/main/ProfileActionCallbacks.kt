/*
 * Declares the refresh, logout and update callbacks for the profile screen.
 */
package kr.co.dalnoria.player.view.fragments.main

interface ProfileActionCallbacks {

    fun onRefresh()

    fun onLogout()

    fun onUpdate()
}
