/*
 * Reads, per click, one static field of a screen or service class, decided by the action code
 * supplied to the constructor.
 */
package kr.co.dalnoria.player.view.activity;

import android.view.View;

import kr.co.dalnoria.player.view.fragments.heart.HeartContinuityDialog;
import kr.co.dalnoria.player.view.fragments.mission.MissionRequestBottomSheetDialog;
import kr.co.dalnoria.player.view.fragments.watch.MoreDialog;
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment;
import kr.co.dalnoria.player.view.fragments.webview.SocialSignUpFragment2;
import kr.co.dalnoria.player.view.service.OverLayViewService;

/**
 * action 값에 따라 해당 화면 클래스의 정적 필드를 참조한다.
 */
public final class MenuActionClickListener implements View.OnClickListener {

    public final int action;

    public MenuActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 1, 3 and 7 match cases that only break, so a click with them reads no field.
        switch (action) {
            case 0: break;
            case 1: break;
            case 2: int DEFAULT_SELECTION = HeartContinuityDialog.DEFAULT_SELECTION; break;
            case 3: break;
            case 4: int ID = MissionRequestBottomSheetDialog.ID; break;
            case 5: int defaultPosition = MoreDialog.DEFAULT_POSITION; break;
            case 6: org.joda.time.format.DateTimeFormatter dateFormatter = WatchFragment.DATE_FORMATTER; break;
            case 7: break;
            case 8: int socialSignUpFlag = SocialSignUpFragment2.DEFAULT_VALUE; break;
            // Any other code, e.g. 9 or -2, reads OverLayViewService.RESET_VALUE; this default has
            // no break, but it is the last branch, so nothing follows it.
            default: int resetValue = OverLayViewService.RESET_VALUE;
        }
    }
}
