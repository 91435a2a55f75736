/*
 * Builds the navigation from the pick pager screen to the live screen: the action id, plus a
 * Bundle with the view type and selection flag. The no-argument constructor uses
 * SCORE_LIVE_RECOM_WEEK and false.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kr.co.dalnoria.player.R

data class ActionPickPagerFragmentToLiveFragment(val viewType: LiveFragment.ViewType, val isSelected: Boolean) : NavDirections {
    constructor() : this(LiveFragment.ViewType.SCORE_LIVE_RECOM_WEEK, false)

    override fun getActionId(): Int = R.id.action_pickPagerFragment_to_liveFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The view type is stored as a Parcelable if its class is one, and otherwise as a
        // Serializable; if it is neither, the Bundle has no viewType entry at all.
        if (Parcelable::class.java.isAssignableFrom(LiveFragment.ViewType::class.java)) {
            result.putParcelable("viewType", this.viewType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiveFragment.ViewType::class.java)) {
            result.putSerializable("viewType", this.viewType as Serializable)
        }
        result.putBoolean("isSelected", this.isSelected)
        return result
    }
}
