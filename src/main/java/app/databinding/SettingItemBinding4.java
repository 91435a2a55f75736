/*
 * Abstract binding base for a single-text list item: it keeps the title view, with a position and
 * a click listener assigned by abstract setters. inflate builds the concrete binding from the
 * item_special_char_text layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.dalnoria.player.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.view.setting.SpecialCharClickListener;

public abstract class SettingItemBinding4 extends ViewDataBinding {
  /**
   * Primitive, so it reads 0 until assigned.
   */
  public int mPosition;
  public SpecialCharClickListener mSettingItem;
  public final TextView titleView;

  public SettingItemBinding4(Object bindingComponent, View root, TextView titleView) {
    // The 0 means no Observable fields are tracked.
    super(bindingComponent, root, 0);
    this.titleView = titleView;
  }
  public abstract void setPosition(int position);
  public abstract void setSettingItem(SpecialCharClickListener settingItem);

  @NonNull
  public static SettingItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_special_char_text, root, attachToRoot, null);
  }
}
