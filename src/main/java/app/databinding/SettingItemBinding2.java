/*
 * Abstract binding for a settings row with one icon, holding an enabled flag, a YesNoOptions item
 * and a SettingAlarmListener that a subclass sets. The variable fields are public, so code outside
 * the binding can write them directly without any rebind being requested.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.YesNoOptions;
import kr.co.dalnoria.player.view.setting.SettingAlarmListener;

public abstract class SettingItemBinding2 extends ViewDataBinding {
  public boolean enabledFlag;

  public YesNoOptions bindable;

  public SettingAlarmListener settingItem;

  public final ImageView iconImage;

  public SettingItemBinding2(Object _bindingComponent, View _root, ImageView iconImage) {
    super(_bindingComponent, _root, 1);
    this.iconImage = iconImage;
  }

  public abstract void setBindable(YesNoOptions bindable);

  public abstract void setEnabled(boolean enabled);

  public abstract void setSettingItem(SettingAlarmListener settingItem);
}
