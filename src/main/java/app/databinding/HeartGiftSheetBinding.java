/*
 * Abstract binding for a bottom-sheet layout of a FrameLayout and a RecyclerView, carrying a
 * LatestHeartGiftBottomSheetDialog that a subclass's setDialog stores.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.dalnoria.player.view.fragments.watch.LatestHeartGiftBottomSheetDialog;

public abstract class HeartGiftSheetBinding extends ViewDataBinding  {

    public final FrameLayout container;

    public final RecyclerView list;

    protected LatestHeartGiftBottomSheetDialog mDialog;

    public HeartGiftSheetBinding(Object bindingComponent, View root, FrameLayout container, RecyclerView list) {
        // Zero local field slots, so no observable field is tracked.
        super(bindingComponent, root, 0);
        this.container = container;
        this.list = list;
    }

    public abstract void setDialog(LatestHeartGiftBottomSheetDialog dialog);

    public LatestHeartGiftBottomSheetDialog getDialog() {
        // Returns null until a subclass assigns mDialog.
        return mDialog;
    }

}
