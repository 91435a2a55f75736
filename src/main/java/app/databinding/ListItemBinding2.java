/*
 * Binding for one notice list row built from the item_bj_notice layout. It keeps the row's
 * container, title, thumbnail, action text, date and avatar views, plus an item, a selected flag
 * and an action handler that a concrete subclass binds through abstract setters. The getters
 * return whatever those setters last stored, and the static inflate creates a row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import kr.co.dalnoria.player.R;

import android.view.View;

public abstract class ListItemBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final android.widget.LinearLayout containerLayout;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView thumbnailView;
    public final android.widget.TextView actionLayout;
    public final android.widget.TextView dateTv;
    public final android.widget.ImageView avatarView;
    protected kr.co.dalnoria.player.bindable.BJNoticeBindable mItemData;
    protected boolean mSelected;
    protected kr.co.dalnoria.player.view.adapter.BjNoticeAdapter.BjNoticeActions mItemHandler;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListItemBinding2(Object _bindingComponent, View _root
        , android.widget.LinearLayout containerLayout
        , android.widget.TextView titleText
        , android.widget.ImageView thumbnailView
        , android.widget.TextView actionLayout
        , android.widget.TextView dateTv
        , android.widget.ImageView avatarView
    ) {
        // Reserves a single observed-field slot for the subclass to register through the data
        // binding base class.
        super(_bindingComponent, _root, 1);
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.thumbnailView = thumbnailView;
        this.actionLayout = actionLayout;
        this.dateTv = dateTv;
        this.avatarView = avatarView;
    }
    public abstract void setItemData(kr.co.dalnoria.player.bindable.BJNoticeBindable ItemData);
    public kr.co.dalnoria.player.bindable.BJNoticeBindable getItemData() {
        return mItemData;
    }
    public abstract void setSelected(boolean Selected);
    /**
     * The getter is named isSelected rather than getSelected; it returns the primitive flag, which
     * is false until a setter stores true.
     */
    public boolean isSelected() {
        return mSelected;
    }
    public abstract void setItemHandler(kr.co.dalnoria.player.view.adapter.BjNoticeAdapter.BjNoticeActions ItemHandler);
    public kr.co.dalnoria.player.view.adapter.BjNoticeAdapter.BjNoticeActions getItemHandler() {
        return mItemHandler;
    }

  @NonNull
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the row gets layout parameters from root but is not added to it,
    // which is what a RecyclerView adapter needs; a null component selects the default binding
    // component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_bj_notice, root, attachToRoot, null);
  }
}
