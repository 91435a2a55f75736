/*
 * Abstract data-binding base for a dialog layout: it exposes the container view and holds a
 * nullable listener that subclasses set and getDialogHandler returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import kr.co.dalnoria.player.view.dialog.BJInfoMoreDialogListener;

public abstract class DialogBinding extends ViewDataBinding {

    public final LinearLayout container;

    @Nullable
    protected BJInfoMoreDialogListener dialogHandler;
    public BJInfoMoreDialogListener getDialogHandler() { return dialogHandler; }

    public abstract void setDialogHandler(@Nullable BJInfoMoreDialogListener listener);

    public DialogBinding(Object bindingComponent, View root, LinearLayout container) {
        // Passing 0 tells ViewDataBinding that this layout observes no local fields.
        super(bindingComponent, root, 0);
        this.container = container;
    }

}
