/*
 * Abstract binding base that keeps the layout's GridLayout for subclasses and hands the binding
 * component and root to ViewDataBinding with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding2 extends ViewDataBinding {
    @NonNull
    public final GridLayout gridLayout;

    public BaseBinding2(final Object bindingComponent, final View root, final GridLayout gridLayout) {
        super(bindingComponent, root, 0);
        this.gridLayout = gridLayout;
    }
}
