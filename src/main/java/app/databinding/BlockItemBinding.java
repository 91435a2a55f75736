/*
 * Holds the views of one block-list row and two bound values, a block-info object and a blocked
 * flag, whose abstract setters a concrete subclass implements to push them into those views. The
 * static inflate builds an instance from the item_message_block layout, and getItemRoot hands back
 * the icon view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import kr.co.dalnoria.player.R;

import android.view.View;

public abstract class BlockItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView typeView;
    public final android.widget.TextView detailView;
    public final android.widget.TextView nickView;
    public final android.widget.TextView dateView;
    protected kr.co.dalnoria.player.bindable.BlockInfo mBlockInfo;
    protected boolean mBlocked;

    static {
        DEFAULT_VALUE = 0;
    }

    public BlockItemBinding(Object _bindingComponent, View _root
        , android.widget.ImageView iconView
        , android.widget.TextView typeView
        , android.widget.TextView detailView
        , android.widget.TextView nickView
        , android.widget.TextView dateView
    ) {
        // The third argument reserves one observed-field slot, which a subclass can register
        // through the data binding base class.
        super(_bindingComponent, _root, 1);
        this.iconView = iconView;
        this.typeView = typeView;
        this.detailView = detailView;
        this.nickView = nickView;
        this.dateView = dateView;
    }
    public abstract void setBlockInfo(kr.co.dalnoria.player.bindable.BlockInfo BlockInfo);
    /**
     * Returns whatever the field holds; nothing in this class assigns it, so it stays null, and
     * the flag below false, until a subclass setter stores a value.
     */
    public kr.co.dalnoria.player.bindable.BlockInfo getBlockInfo() {
        return mBlockInfo;
    }
    public abstract void setBlocked(boolean Blocked);
    public boolean getBlocked() {
        return mBlocked;
    }

  @NonNull
  public static BlockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing null as the component makes the library use its default binding component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_message_block, root, attachToRoot, null);
  }
  /** The row's check box, the area that takes a selection touch; a touch elsewhere is the row's own. */
  public View getItemRoot() {
    return iconView;
  }
}
