/*
 * Declares an abstract data-binding holder for a profile editing layout, with a bottom frame and
 * left and right linear layouts. The EditProfileActions handler is exposed through a getter, and a
 * subclass must implement setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.view.fragments.main.editProfile.EditProfileActions;

public abstract class EditProfileBinding extends ViewDataBinding {
    protected EditProfileActions handler;
    public final FrameLayout bottomFrame;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;

    public EditProfileBinding(View view, FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, Object bindingComponent) {
        // The 0 tells the base class there are no observable local fields.
        super(bindingComponent, view, 0);
        // The argument order differs from the field order: the frame comes first, then the left
        // and right layouts.
        this.leftLayout = linearLayout;
        this.rightLayout = linearLayout2;
        this.bottomFrame = frameLayout;
    }

    public abstract void setHandler(EditProfileActions editProfileActions);
    public EditProfileActions getHandler() { return handler; }
}
