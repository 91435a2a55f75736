package kr.co.dalnoria.player.view.activity;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.function.BooleanCallback;

/**
 * kind가 0이면 콜백에 false를 전달하고, 그 외에는 액티비티를 종료한다.
 */
public final class CancelDispatchListener implements DialogInterface.OnCancelListener {
    public final int kind;
    /**
     * This must be a BooleanCallback when kind is 0 and a FragmentActivity otherwise. A mismatched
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
            case 0: boolean adultVerified = MainActivity.adultVerified;
            final BooleanCallback callback = (BooleanCallback) target;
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
