/*
 * Consumes every long click on its view by returning true, so Android dispatches it no further.
 */
package kr.co.dalnoria.player.view.activity;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        boolean adultVerified = MainActivity.showAdultNotice;
        return true;
    }
}
