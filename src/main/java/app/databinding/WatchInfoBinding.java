/*
 * Abstract data binding for a watch information panel with six ConstraintLayouts and four
 * TextViews, carrying expansion state, alpha, volume, a user name, a subtitle and a
 * WatchSettingListener. The setters are left to a subclass. The bound values are public fields
 * with no getters, so other code can read or overwrite them without calling the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.view.fragments.watch.WatchSettingListener;

public abstract class WatchInfoBinding extends ViewDataBinding {

    public WatchInfoBinding(
            final Object bindingComponent,
            final View rootView,
            final ConstraintLayout root,
            final ConstraintLayout oneLayout,
            final ConstraintLayout twoLayout,
            final ConstraintLayout threeLayout,
            final ConstraintLayout fourLayout,
            final ConstraintLayout fiveLayout,
            final TextView subtitleText,
            final TextView titleText,
            final TextView countText,
            final TextView volumeText
    ) {
        // Zero local observable slots: none of the variables is observed for changes.
        super(bindingComponent, rootView, 0);
        // Constructor parameters map to fields by position: root goes to rootLayout, the five
        // layouts to layoutOne through layoutFive, and the subtitle, title, count and volume texts
        // to textOne through textFour.
        this.rootLayout = root;
        this.layoutOne = oneLayout;
        this.layoutTwo = twoLayout;
        this.layoutThree = threeLayout;
        this.layoutFour = fourLayout;
        this.layoutFive = fiveLayout;
        this.textOne = subtitleText;
        this.textTwo = titleText;
        this.textThree = countText;
        this.textFour = volumeText;
    }

    // Variable Setters

    public abstract void setExpanded(final boolean expanded);

    public abstract void setAlpha(final float alpha);

    public abstract void setWatchState(final WatchSettingListener state);

    public abstract void setUserName(final String name);

    public abstract void setSubtitle(final String subtitle);

    public abstract void setVolume(final float volume);

    // Class
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout layoutOne;

    public final ConstraintLayout layoutTwo;

    public final ConstraintLayout layoutThree;

    public final ConstraintLayout layoutFour;

    public final ConstraintLayout layoutFive;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    /**
     * The primitive fields start at false and 0f until something assigns them, so a zero volume or
     * alpha looks the same as one never set.
     */
    public boolean expanded;

    public float alpha;

    public WatchSettingListener watchState;

    public String userName;

    public String subtitle;

    public float volume;
}
