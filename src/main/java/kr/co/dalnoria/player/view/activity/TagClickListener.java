/*
 * Maps an action code, fixed at construction, to a read of one static field from a dialog or
 * screen class each time the view is clicked.
 */
package kr.co.dalnoria.player.view.activity;

import android.view.View;

import java.text.DecimalFormat;

import kr.co.dalnoria.player.view.dialog.BJInfoFragment;
import kr.co.dalnoria.player.view.fragments.enquiry.DetailEnquiryFragment;
import kr.co.dalnoria.player.view.fragments.main.ProfileFragment;
import kr.co.dalnoria.player.view.fragments.message.MessageFragment;
import kr.co.dalnoria.player.view.fragments.mission.MissionAddHeartBottomSheetDialog;
import kr.co.dalnoria.player.view.fragments.watch.UserDeclarationDialogFragment;

/**
 * action 값에 따라 해당 화면 클래스의 정적 필드를 참조한다.
 */
public final class TagClickListener implements View.OnClickListener {

    public final int action;

    public TagClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 3, 5 and 8 only break; the rest from 1 to 9 each read one class's field.
        switch (action) {
            case 0: break;
            case 1: DecimalFormat NUMBER_FORMAT = BJInfoFragment.NUMBER_FORMAT; break;
            case 2: int enquiryDefaultValue = DetailEnquiryFragment.DEFAULT_VALUE; break;
            case 3: break;
            case 4: int profileDefaultValue = ProfileFragment.DEFAULT_VALUE; break;
            case 5: break;
            case 6: DecimalFormat countFormat = MessageFragment.countFormat; break;
            case 7: int zero = MissionAddHeartBottomSheetDialog.ZERO; break;
            case 8: break;
            // With no default branch, codes outside 0–9, such as 10 or -1, match no case, and the
            // click reads nothing.
            case 9: int defaultIndex = UserDeclarationDialogFragment.DEFAULT_INDEX; break;
    }
}
}
