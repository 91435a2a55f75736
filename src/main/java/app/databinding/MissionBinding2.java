/*
 * Abstract data binding for the dialog_mission_history_info layout, holding a FrameLayout and a
 * LinearLayout and carrying a mission, a title, a status colour and a reward amount. The setters
 * are left to a subclass, and the getters read the protected fields. The static inflate method is
 * the entry point that builds the concrete binding from the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.http.model.MissionInfoResponse;

public abstract class MissionBinding2 extends ViewDataBinding {

    public MissionBinding2(
            final Object bindingComponent,
            final View rootView,
            final FrameLayout container,
            final LinearLayout rewardContainer
    ) {
        // Zero local observable slots: none of the four variables is observed for property
        // changes.
        super(bindingComponent, rootView, 0);
        this.container = container;
        this.rewardContainer = rewardContainer;
    }

    // Variable Setters

    public abstract void setMission(final MissionInfoResponse.Mission mission);

    public abstract void setTitleText(final String title);

    public abstract void setStatusColor(
            final int color
    );

    public abstract void setRewardAmount(
            final int amount
    );

    // Class
    public final static int dummy = 0;

    public final FrameLayout container;

    public final LinearLayout rewardContainer;

    protected MissionInfoResponse.Mission mMission;

    protected String mTitleText;

    /**
     * A plain int, so it reads 0 until a subclass setter assigns it, and 0 cannot be told apart
     * from a colour deliberately set to 0.
     */
    protected int mStatusColor;

    protected int mRewardAmount;

    public MissionInfoResponse.Mission getMission() { return mMission; }

    public String getTitleText() { return mTitleText; }

    public int getStatusColor() { return mStatusColor; }

    public int getRewardAmount() { return mRewardAmount; }

  @NonNull
  public static MissionBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout and returns its binding; with attachToRoot false, the view is only
    // measured against root's layout params, and the null component means no custom
    // DataBindingComponent is used.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mission_history_info, root, attachToRoot, null);
  }
}
