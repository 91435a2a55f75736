/*
 * Abstract binding for a settings screen with rows named for push, sound, vibration, account,
 * notice, info, logout and a menu, plus title, icon and arrow views. It keeps three enabled flags,
 * a SettingsFragment, a SettingsListener and user data in protected fields. The subclass's setters
 * fill those fields and the getters read them back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.UserInfoBindable;
import kr.co.dalnoria.player.view.setting.SettingsFragment;
import kr.co.dalnoria.player.view.setting.SettingsListener;

public abstract class SettingsBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView iconView;
    public final LinearLayout pushLayout;
    public final LinearLayout soundLayout;
    public final LinearLayout vibrationLayout;
    public final LinearLayout accountLayout;
    public final LinearLayout noticeLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout logoutLayout;
    public final ImageView arrowView;
    public final ConstraintLayout rootLayout;

    public final LinearLayout menuLayout;

    /**
     * The three flags start false and change through the subclass's setters.
     */
    protected boolean pushEnabled;
    protected boolean soundEnabled;
    protected boolean vibrationEnabled;
    protected SettingsFragment fragment;
    protected SettingsListener viewModel;
    protected UserInfoBindable bindable;
    /**
     * Views must arrive in this order, which differs from the field declarations: menuLayout comes
     * before rootLayout, and arrowView is last. A new view needs the signature and the subclass's
     * call changed together.
     */
    public SettingsBinding(Object bindingComponent, View root, TextView titleView, ImageView iconView, LinearLayout pushLayout, LinearLayout soundLayout, LinearLayout vibrationLayout, LinearLayout accountLayout, LinearLayout noticeLayout, LinearLayout infoLayout, LinearLayout logoutLayout, LinearLayout menuLayout, ConstraintLayout rootLayout, ImageView arrowView) {
        // One local observable-field slot is reserved for change tracking.
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.iconView = iconView;

        this.pushLayout = pushLayout;
        this.soundLayout = soundLayout;
        this.vibrationLayout = vibrationLayout;

        this.accountLayout = accountLayout;
        this.noticeLayout = noticeLayout;
        this.infoLayout = infoLayout;
        this.logoutLayout = logoutLayout;
        this.menuLayout = menuLayout;
        this.rootLayout = rootLayout;
        this.arrowView = arrowView;
    }

    public abstract void setPushEnabled(boolean pushEnabled);
    public abstract void setBindable(UserInfoBindable bindable);
    public abstract void setFragment(SettingsFragment fragment);
    public abstract void setSoundEnabled(boolean soundEnabled);
    public abstract void setVibrationEnabled(boolean vibrationEnabled);
    public abstract void setViewModel(SettingsListener viewModel);
    /**
     * Returns the flag last stored by the subclass, or false before any set.
     */
    public boolean getPushEnabled() { return pushEnabled; }
    public boolean getSoundEnabled() { return soundEnabled; }
    public boolean getVibrationEnabled() { return vibrationEnabled; }
    public SettingsFragment getFragment() { return fragment; }
    public SettingsListener getViewModel() { return viewModel; }
    public UserInfoBindable getBindable() { return bindable; }
}
