/*
 * Binding for one gift list row built from the item_gift layout. It holds a name text and a value
 * text, plus an item, a checked flag and an action handler bound by a concrete subclass. The bound
 * fields are public, so callers can read them directly as well as through the getters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import kr.co.dalnoria.player.R;

import android.view.View;

public abstract class TextItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final android.widget.TextView nameText;
    public final android.widget.TextView valueText;
    public kr.co.dalnoria.player.bindable.ItemGiftInfo mItemData;
    public boolean mChecked;
    public kr.co.dalnoria.player.view.adapter.GiftAdapter.GiftItemActions mItemHandler;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextItemBinding(Object _bindingComponent, View _root
        , android.widget.TextView nameText
        , android.widget.TextView valueText
    ) {
        // Reserves one observed-field slot for the subclass.
        super(_bindingComponent, _root, 1);
        this.nameText = nameText;
        this.valueText = valueText;
    }
    public abstract void setItemData(kr.co.dalnoria.player.bindable.ItemGiftInfo ItemData);
    public kr.co.dalnoria.player.bindable.ItemGiftInfo getItemData() {
        return mItemData;
    }
    public abstract void setChecked(boolean Checked);
    /**
     * Returns false until a setter or a direct write to the public field stores true.
     */
    public boolean getChecked() {
        return mChecked;
    }
    public abstract void setItemHandler(kr.co.dalnoria.player.view.adapter.GiftAdapter.GiftItemActions ItemHandler);
    public kr.co.dalnoria.player.view.adapter.GiftAdapter.GiftItemActions getItemHandler() {
        return mItemHandler;
    }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_gift with the default binding component, and attachToRoot keeps its usual
    // LayoutInflater meaning.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_gift, root, attachToRoot, null);
  }
}
