/*
 * Abstract binding for a list item with a thumbnail, a frame, a button row and two text lines. It
 * holds a SignatureInfo view model and a SignatureAdapter click handler. Subclasses implement the
 * two setters, and the getters only return the stored fields, so they read back whatever the last
 * setter stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.bindable.SignatureInfo;
import kr.co.dalnoria.player.view.adapter.SignatureAdapter;

public abstract class MemberItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public SignatureInfo mViewModel;

    public SignatureAdapter.SignatureClickHandler mItemListener;

    public final ImageView thumbnail;

    public final FrameLayout frameLayout5;

    public final LinearLayout buttonLayout;

    public final TextView titleText;
    public final TextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public MemberItemBinding(Object component, View root, ImageView thumbnail, FrameLayout frameLayout,
                             LinearLayout buttonLayout, TextView textView, TextView signatureText) {

        // Passes 1 as the field count, so the base binding reserves one observable-field slot.
        super(component, root, 1);
        this.thumbnail = thumbnail;
        this.frameLayout5 = frameLayout;
        this.buttonLayout = buttonLayout;
        // The textView argument becomes titleText, and signatureText becomes subtitleText.
        this.titleText = textView;
        this.subtitleText = signatureText;

    }

    public abstract void setViewModel(SignatureInfo viewModel);

    public abstract void setItemListener(SignatureAdapter.SignatureClickHandler itemListener);
    public SignatureInfo getViewModel() {
        return mViewModel;
    }
    public SignatureAdapter.SignatureClickHandler getItemListener() {
        return mItemListener;
    }
}
