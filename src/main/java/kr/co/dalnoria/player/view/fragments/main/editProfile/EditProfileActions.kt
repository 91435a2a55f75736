/*
 * Declares the two click callbacks the edit-profile bottom sheet binds to.
 */
package kr.co.dalnoria.player.view.fragments.main.editProfile

import android.view.View

interface EditProfileActions {
    fun onBackBtnClick(view: View?)
    fun onEditProfileClick(view: View?)
}
