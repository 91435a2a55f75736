/*
 * Binding for a click bar made of a text view and a container, plus left and right click listeners
 * whose abstract setters a concrete subclass implements; it registers no observed fields.
 */
package app.databinding;

import android.view.View;

public abstract class ClickBarBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Public and non-final, so callers may read or replace the listener directly; nothing here
     * assigns it, so it is null until set.
     */
    public android.view.View.OnClickListener mRightClickListener;
    public android.view.View.OnClickListener mLeftClickListener;
    public final android.widget.TextView barText;
    public final android.widget.FrameLayout barContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    public ClickBarBinding(Object _bindingComponent, View _root
        , android.widget.TextView barText
        , android.widget.FrameLayout barContainer
    ) {
        super(_bindingComponent, _root, 0);
        this.barText = barText;
        this.barContainer = barContainer;
    }
    public abstract void setRightClickListener(android.view.View.OnClickListener RightClickListener);
    public abstract void setLeftClickListener(android.view.View.OnClickListener LeftClickListener);
}
