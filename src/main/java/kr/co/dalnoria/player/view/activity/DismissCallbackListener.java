/*
 * Tells an optional Kotlin (Boolean) -> Unit callback that a dialog was cancelled by invoking it
 * with false; the class is registered as a cancel listener.
 */
package kr.co.dalnoria.player.view.activity;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissCallbackListener implements DialogInterface.OnCancelListener {
    public final Function1<? super Boolean, Unit> callback;

    public DismissCallbackListener(Function1<? super Boolean, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (callback != null) {
            callback.invoke(false);
        }
    }
}
