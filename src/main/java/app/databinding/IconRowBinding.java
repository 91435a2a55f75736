/*
 * Abstract binding for a row of three ImageViews, a label TextView and a ConstraintLayout
 * container, all supplied through the subclass constructor. It passes 1 to ViewDataBinding,
 * reserving one observable field slot. It also declares the ChatMessage item that subclasses
 * receive through the abstract setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.ChatMessage;

public abstract class IconRowBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * This class never assigns the bound message, so it stays null until set from outside.
     */
    public ChatMessage item;

    public IconRowBinding(@Nullable Object obj, @NonNull View view,
                               ImageView iconFirst,
                               ImageView iconSecond,
                               ImageView iconThird,
                               TextView labelView,
                               ConstraintLayout containerLayout
    ) {
        // The 1 is the count of observable fields the binding may register.
        super(obj, view, 1);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.labelView = labelView;
        this.containerLayout = containerLayout;
    }

    public abstract void setItem(ChatMessage value);

}
