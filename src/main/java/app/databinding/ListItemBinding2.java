package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import kr.co.dalnoria.player.R;

import android.view.View;

/**
 * A list row with a selected flag and an action handler.
 */
public abstract class ListItemBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final android.widget.LinearLayout itemContainer;
    public final android.widget.TextView titleText;
    public final android.widget.ImageView checkIcon;
    public final android.widget.TextView nameText;
    public final android.widget.TextView timeText;
    public final android.widget.ImageView moreIcon;
    public kr.co.dalnoria.player.bindable.BJNoticeBindable mItemData;
    /**
     * A primitive, so it reads false until setSelected runs.
     */
    public boolean mSelected;
    public kr.co.dalnoria.player.view.adapter.BjNoticeAdapter.BjNoticeActions mItemHandler;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListItemBinding2(Object _bindingComponent, View _root
        , android.widget.LinearLayout itemContainer
        , android.widget.TextView titleText
        , android.widget.ImageView checkIcon
        , android.widget.TextView nameText
        , android.widget.TextView timeText
        , android.widget.ImageView moreIcon
    ) {
        // One observable slot, so a subclass may register only slot 0.
        super(_bindingComponent, _root, 1);
        this.itemContainer = itemContainer;
        this.titleText = titleText;
        this.checkIcon = checkIcon;
        this.nameText = nameText;
        this.timeText = timeText;
        this.moreIcon = moreIcon;
    }
    public abstract void setItemData(kr.co.dalnoria.player.bindable.BJNoticeBindable ItemData);
    public abstract void setSelected(boolean Selected);
    public abstract void setItemHandler(kr.co.dalnoria.player.view.adapter.BjNoticeAdapter.BjNoticeActions ItemHandler);

  @NonNull
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_bj_notice, root, attachToRoot, null);
  }
}
