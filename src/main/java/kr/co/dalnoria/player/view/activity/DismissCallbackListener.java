package kr.co.dalnoria.player.view.activity;

import android.content.DialogInterface;

import app.function.BooleanCallback;

/**
 * Registered as a cancel listener. A cancelled dialog reports false to the callback, and a null
 * callback is skipped.
 */
public final class DismissCallbackListener implements DialogInterface.OnCancelListener {
    public final BooleanCallback callback;

    public DismissCallbackListener(BooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (callback != null) {
            callback.invoke(false);
        }
    }
}
