/*
 * Passes the local observable field count straight to ViewDataBinding so each subclass picks its
 * own; it adds no members.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RankItemBindingBase extends ViewDataBinding {

    public RankItemBindingBase(
            final Object bindingComponent,
            final View rootView,
            final int localFieldCount
    ) {
        super(bindingComponent, rootView, localFieldCount);
    }
}
