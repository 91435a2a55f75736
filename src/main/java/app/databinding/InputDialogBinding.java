/*
 * Abstract data-binding base for an input dialog layout: it exposes two icon views, a container
 * and a TextInputLayout, all fixed at construction, and holds a callback and a model that
 * subclasses assign through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;
import kr.co.dalnoria.player.bindable.SignatureModel;
import kr.co.dalnoria.player.view.dialog.ItemDialogCallback;

public abstract class InputDialogBinding extends ViewDataBinding {

    public final ImageView leftIcon;
    public final LinearLayout container;
    public final ImageView rightIcon;
    public final TextInputLayout inputLayout;
    public ItemDialogCallback dialogActionHandler;
    public SignatureModel bindableHandler;

    public abstract void setDialogActionHandler(@Nullable ItemDialogCallback listener);
    public abstract void setBindableHandler(@Nullable SignatureModel model);

    public InputDialogBinding(Object bindingComponent, View root, ImageView leftButton, LinearLayout container,
                              ImageView rightButton, TextInputLayout textInputLayout) {
        // The 1 reserves one observed local-field slot in ViewDataBinding, unlike DialogBinding,
        // which passes 0.
        super(bindingComponent, root, 1);
        this.leftIcon = leftButton;
        this.container = container;
        this.rightIcon = rightButton;
        this.inputLayout = textInputLayout;
    }

}
