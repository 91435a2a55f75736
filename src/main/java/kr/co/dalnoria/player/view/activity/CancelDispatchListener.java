package kr.co.dalnoria.player.view.activity;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind가 0이면 콜백에 false를 전달하고, 그 외에는 액티비티를 종료한다.
 */
public final class CancelDispatchListener implements DialogInterface.OnCancelListener {
    public final int kind;
    /**
     * This must be a (Boolean) -> Unit callback when kind is 0 and a FragmentActivity otherwise. A mismatched
     * type throws ClassCastException when the dialog is cancelled.
     */
    public final Object target;

    public CancelDispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: boolean adultVerified = MainActivity.showAdultNotice;
            final Function1<? super Boolean, Unit> callback = (Function1<? super Boolean, Unit>) target;
            // A null callback is skipped, so the cancel is ignored.
            if (callback != null) {
                callback.invoke(false);
            }
                break;
            // Every kind except 0, negative ones included, finishes the activity.
            default: ((FragmentActivity) target).finish();
        }

    }
}
