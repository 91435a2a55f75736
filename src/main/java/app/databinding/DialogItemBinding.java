/*
 * Declares the abstract binding for one dialog row: three views taken in the constructor, a
 * checked flag, a click listener and a Pair of String and Integer. Setters are left to a concrete
 * subclass, and the 0 passed to the base constructor reserves no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.Pair;
import kr.co.dalnoria.player.view.dialog.MessageCategoryAdapter;

public abstract class DialogItemBinding extends ViewDataBinding {
    /**
     * Public primitive, so it reads false until set and can be written without calling setChecked.
     */
    public boolean checked;
    protected MessageCategoryAdapter.OnItemClickListener dialogBindable;
    protected Pair<String, Integer> optionMap;
    /**
     * A compile-time constant, so any use elsewhere is inlined as 0.
     */
    public final static int sDefaultIndex = 0;
    public final ImageView iconView;
    public final ImageView arrowView;
    public final TextView labelView;

    public DialogItemBinding(Object bindingComponent, View root, ImageView argIconView, ImageView argArrowView, TextView argLabelView) {
        super(bindingComponent, root, 0);
        this.iconView = argIconView;
        this.arrowView = argArrowView;
        this.labelView = argLabelView;
    }
    public abstract void setChecked(boolean checked);
    public abstract void setDialogBindable(MessageCategoryAdapter.OnItemClickListener dialogBindable);
    public abstract void setOptionMap(Pair<String, Integer> optionMap);
    public MessageCategoryAdapter.OnItemClickListener getDialogBindable() { return dialogBindable; }
    public Pair<String, Integer> getOptionMap() { return optionMap; }
}
