/*
 * Handles a dialog cancel by invoking an optional Kotlin (Boolean) -> Unit callback with false.
 */
package kr.co.dalnoria.player.view.activity;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final Function1<? super Boolean, Unit> callback;

    public CancelCallbackListener(Function1<? super Boolean, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The flag read here does not change the outcome; the callback gets false either way.
        boolean adultVerified = MainActivity.showAdultNotice;
        if (callback != null) {
            callback.invoke(false);
        }
    }
}
