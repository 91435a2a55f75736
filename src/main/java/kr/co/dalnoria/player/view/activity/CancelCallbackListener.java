package kr.co.dalnoria.player.view.activity;

import android.content.DialogInterface;

import app.function.BooleanCallback;

/**
 * Reports a cancelled dialog to the callback as false. A null callback turns the cancel into a
 * no-op.
 */
public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final BooleanCallback callback;

    public CancelCallbackListener(BooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        boolean adultVerified = MainActivity.adultVerified;
        if (callback != null) {
            callback.invoke(false);
        }
    }
}
