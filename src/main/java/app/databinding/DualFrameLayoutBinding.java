/*
 * Abstract binding holding a left and a right FrameLayout supplied by a subclass; the 0 passed to
 * ViewDataBinding means it registers no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DualFrameLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    public DualFrameLayoutBinding(@Nullable Object obj, @NonNull View view, FrameLayout leftFrame, FrameLayout rightFrame) {
        super(obj, view, 0);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }
}
