/*
 * Reads one static value each time its view is clicked, picked by an action code fixed at
 * construction.
 */
package kr.co.dalnoria.player.view.activity;

import android.view.View;

import java.text.DecimalFormat;

import kr.co.dalnoria.player.view.fragments.heart.HeartContinuityDialogHorizon;
import kr.co.dalnoria.player.view.fragments.message.MessageBlockFragment;
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment;

/**
 * action 값에 따라 해당 화면 클래스의 정적 필드를 참조한다.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int action;

    public MultiActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Action 0 reads MainActivity.showAdultNotice; codes 1 and 4 read nothing.
            case 0:  boolean adultVerified = MainActivity.showAdultNotice; break;
            case 1:  break;
            case 2:  int initialIndex = HeartContinuityDialogHorizon.initialIndex; break;
            case 3:  DecimalFormat countFormat = MessageBlockFragment.countFormat; break;
            case 4:  break;
            // Every code not in 0–4, such as 5 or -1, reads WatchFragment.DATE_FORMATTER.
            default: org.joda.time.format.DateTimeFormatter dateFormatter = WatchFragment.DATE_FORMATTER; break;
    }

    }
}
