/*
 * Declares the abstract binding for a ranking row with four views, a BJRankBindable item and a
 * BjRankingAdapter click handler, exposing both through getters and leaving their setters to a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.BjRankingAdapter;
import kr.co.dalnoria.player.bindable.BJRankBindable;

public abstract class ProfileItemBinding extends ViewDataBinding {
    protected BJRankBindable itemBindable;
    public BJRankBindable getItemBindable() { return itemBindable; }
    protected BjRankingAdapter.ViewHolderClickListener itemHandler;
    public BjRankingAdapter.ViewHolderClickListener getItemHandler() { return itemHandler; }
    public final static int sDefaultIndex = 0;
    public final ImageView leftIcon;
    public final ImageView badgeIcon;
    public final TextView titleText;
    public final ImageView rightIcon;

    /**
     * Here the root comes first and bindingComponent last, and the icons arrive left, right,
     * badge; each is matched to its field by name.
     */
    public ProfileItemBinding(View root, ImageView argLeftIcon, ImageView argRightIcon, ImageView argBadgeIcon, TextView argTitleText, Object bindingComponent) {
        // The 1 reserves one observed local field, id 0.
        super(bindingComponent, root, 1);
        this.leftIcon = argLeftIcon;
        this.rightIcon = argRightIcon;
        this.badgeIcon = argBadgeIcon;
        this.titleText = argTitleText;
    }
    public abstract void setItemBindable(BJRankBindable itemBindable);
    public abstract void setItemHandler(BjRankingAdapter.ViewHolderClickListener itemHandler);
}
