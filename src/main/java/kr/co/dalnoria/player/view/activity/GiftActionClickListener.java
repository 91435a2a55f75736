/*
 * Reads, on each click, one static field of a screen class, chosen by an action code fixed at
 * construction.
 */
package kr.co.dalnoria.player.view.activity;

import android.view.View;

import kr.co.dalnoria.player.view.dialog.UseItemGiftDialog;
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment;
import kr.co.dalnoria.player.view.fragments.mission.MissionRequestBottomSheetDialog;
import kr.co.dalnoria.player.view.fragments.watch.MoreDialog;
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment;

/**
 * action 값에 따라 해당 화면 클래스의 정적 필드를 참조한다.
 */
public final class GiftActionClickListener implements View.OnClickListener {

    public final int action;

    public GiftActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // There is no default branch, so codes outside 0–8, e.g. 9 or -1, read nothing, as do 0,
        // 3, 5 and 8.
        switch (action) {
            case 0: break;
            case 1: int giftDefaultValue = UseItemGiftDialog.DEFAULT_VALUE; break;
            case 2: int loginDefaultValue = LoginSignUpFragment.DEFAULT_VALUE; break;
            case 3: break;
            // Case 4 has no break and falls into case 5, which only breaks, so action 4 ends right
            // after reading ID.
            case 4: int ID = MissionRequestBottomSheetDialog.ID;
            case 5: break;
            case 6: int defaultPosition = MoreDialog.DEFAULT_POSITION; break;
            case 7: org.joda.time.format.DateTimeFormatter dateFormatter = WatchFragment.DATE_FORMATTER; break;
            case 8: break;
        }
    }
}
