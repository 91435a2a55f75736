package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import kr.co.dalnoria.player.R;

import android.view.View;

/**
 * A row showing a profile image and four texts, plus a blocked flag.
 */
public abstract class BlockItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final android.widget.ImageView profileImage;
    public final android.widget.TextView nickText;
    public final android.widget.TextView idText;
    public final android.widget.TextView reasonText;
    public final android.widget.TextView dateText;
    public kr.co.dalnoria.player.bindable.BlockInfo mBlockInfo;
    /**
     * A primitive, so it reads false until setBlocked runs.
     */
    public boolean mBlocked;

    static {
        DEFAULT_VALUE = 0;
    }

    public BlockItemBinding(Object _bindingComponent, View _root
        , android.widget.ImageView profileImage
        , android.widget.TextView nickText
        , android.widget.TextView idText
        , android.widget.TextView reasonText
        , android.widget.TextView dateText
    ) {
        // One observable slot, so a subclass may register only slot 0.
        super(_bindingComponent, _root, 1);
        this.profileImage = profileImage;
        this.nickText = nickText;
        this.idText = idText;
        this.reasonText = reasonText;
        this.dateText = dateText;
    }
    public abstract void setBlockInfo(kr.co.dalnoria.player.bindable.BlockInfo BlockInfo);
    public abstract void setBlocked(boolean Blocked);

  @NonNull
  public static BlockItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_message_block, root, attachToRoot, null);
  }
}
