/*
 * Dismisses the AlertDialog it was built with on every click, whatever the action code. Any code
 * other than 0 first reads a static field of LoginSignUpFragment or SocialSignUpFragment2.
 */
package kr.co.dalnoria.player.view.fragments.bjNotice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment;
import kr.co.dalnoria.player.view.fragments.webview.SocialSignUpFragment2;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Must be non-null, since every branch of onClick calls dismiss on it.
     */
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: dialog.dismiss(); break;
            case 1: int loginDefaultValue = LoginSignUpFragment.DEFAULT_VALUE; dialog.dismiss(); break;
            default: int signUpDefaultValue = SocialSignUpFragment2.DEFAULT_VALUE; dialog.dismiss();
        }
    }
}
