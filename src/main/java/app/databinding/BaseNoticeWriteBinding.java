/*
 * Declares an abstract binding base that holds three view references from a layout (a header row,
 * a content frame and a title text) and four bindable values: a title string and back, write and
 * retry click listeners. Subclasses supply the four setters, and the static inflate method builds
 * an instance from a layout resource through the data binding runtime and casts it to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseNoticeWriteBinding extends ViewDataBinding {
    /**
     * Zero observable fields are tracked, which matches the 0 passed as the field count to the
     * superclass constructor.
     */
    public static final int FIELD_COUNT;
    static {
        FIELD_COUNT = 0;
    }
    // variables
    public View.OnClickListener mBackClickListener;
    public View.OnClickListener mWriteClickListener;
    public View.OnClickListener mRetryClickListener;
    public String mTitle;
    // views
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView titleView;

    public BaseNoticeWriteBinding(Object bindingComponent, @NonNull View root
        , @NonNull LinearLayout headerLayout
        , @NonNull FrameLayout contentFrame
        , @NonNull TextView titleView
    ) {
        super(bindingComponent, root, 0);
        this.headerLayout = headerLayout;
        this.contentFrame = contentFrame;
        this.titleView = titleView;
    }

    public abstract void setTitle(@Nullable String Title);
    public abstract void setBackClickListener(@Nullable View.OnClickListener BackClickListener);
    public abstract void setWriteClickListener(@Nullable View.OnClickListener WriteClickListener);
    public abstract void setRetryClickListener(@Nullable View.OnClickListener RetryClickListener);

    /**
     * Reads mTitle directly, so it reflects setTitle only where the implementing subclass writes
     * that field.
     */
    @Nullable
    public String getTitle() { return mTitle; }

    @NonNull
    public static BaseNoticeWriteBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // If the layout's generated binding is not a subclass of this type, the cast fails with
        // ClassCastException.
        return (BaseNoticeWriteBinding) ViewDataBinding.inflateInternal(inflater, kr.co.dalnoria.player.R.layout.dialog_show_pick, root, attachToRoot, null);
    }
}
