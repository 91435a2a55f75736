/*
 * Abstract binding base that holds a BJNoticeMoreDialogListener as dialogViewModel. Subclasses
 * supply setDialogViewModel, and the getter returns the stored field as it is.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kr.co.dalnoria.player.view.dialog.BJNoticeMoreDialogListener;

public abstract class DialogBinding2 extends ViewDataBinding {

    protected BJNoticeMoreDialogListener dialogViewModel;

    public BJNoticeMoreDialogListener getDialogViewModel() { return dialogViewModel; }

    public DialogBinding2(Object component, View root, int fieldCount) {
        super(component, root, fieldCount);
    }

    public abstract void setDialogViewModel(final BJNoticeMoreDialogListener dialogViewModel);

}
