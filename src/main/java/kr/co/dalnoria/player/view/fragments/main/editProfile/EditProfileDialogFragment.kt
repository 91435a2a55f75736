/*
 * Shows a bottom sheet for adding or removing a profile image, reports the choice, then closes.
 * The binding receives this fragment as its handler in onViewCreated, which also assigns
 * navController, so both click methods depend on that step having run. The choice goes to the
 * parent fragment manager as a "backStackCallback" result.
 */
package kr.co.dalnoria.player.view.fragments.main.editProfile

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.EditProfileBinding
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.fragments.main.ProfileFragment
import kr.co.dalnoria.player.R

class EditProfileDialogFragment :
    BaseBottomSheetFragment<EditProfileBinding>(R.layout.dialog_edit_profile,
        R.style.BottomBJInfoSheetDialogTheme
    ), EditProfileActions {

    lateinit var navController: NavController
    private val navHostFragment: NavHostFragment by lazy {
        // Lazy, so the activity's nav host is first looked up in onViewCreated, once the fragment
        // is attached.
        requireActivity().supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment
    }

    override fun onBackBtnClick(view: View?) {
        navController.currentDestination?.let {
            // Pops only while this sheet is the current destination, so a late or repeated click
            // cannot pop some other screen.
            if (it.id == R.id.editProfileDialogFragment) navController.popBackStack()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        navController = navHostFragment.navController
        binding.handler = this
    }

    override fun onEditProfileClick(view: View?) {
        // The enum ordinal is sent, e.g. addImage gives ADD_PROFILE's ordinal; any other view id,
        // or a null view, gives -1.
        val editProfileType: Int = when(view?.id) {
            R.id.addImage -> ProfileFragment.EditProfileType.ADD_PROFILE.ordinal
            R.id.defaultImage -> ProfileFragment.EditProfileType.DELETE_PROFILE.ordinal
            else -> { -1 }
        }
        parentFragmentManager.setFragmentResult(
            "backStackCallback", bundleOf("editProfileType" to editProfileType)
        )
        navController.currentDestination?.let {
            if (it.id == R.id.editProfileDialogFragment) navController.popBackStack()
        }
    }
}
