/*
 * Declares the abstract binding for one settings row whose only view is its root ConstraintLayout.
 * An expanded flag, a YesNoOptions value and a SettingAlarmListener are kept in protected fields,
 * read back through getters and written through abstract setters that a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.YesNoOptions;
import kr.co.dalnoria.player.view.setting.SettingAlarmListener;

public abstract class SettingItemBinding extends ViewDataBinding {
    /**
     * Primitive, so getExpanded returns false until a value is stored.
     */
    protected boolean mExpanded;

    public boolean getExpanded() {
      return mExpanded;
    }
    protected YesNoOptions mBindable;

    public YesNoOptions getBindable() {
      return mBindable;
    }
    protected SettingAlarmListener mSettingItem;

    public SettingAlarmListener getSettingItem() {
      return mSettingItem;
    }
    public final ConstraintLayout rootLayout;

    public SettingItemBinding(Object bindingComponent, View root, ConstraintLayout argRootLayout) {
        // The 1 reserves one observed local field, id 0.
        super(bindingComponent, root, 1);
        this.rootLayout = argRootLayout;
    }
    public abstract void setExpanded(boolean expanded);
    public abstract void setBindable(YesNoOptions bindable);
    public abstract void setSettingItem(SettingAlarmListener settingItem);
}
