/*
 * Reads, per click, one static field from a screen class picked by the action code given at
 * construction.
 */
package kr.co.dalnoria.player.view.activity;

import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;

import kr.co.dalnoria.player.http.model.SpecialCharResponse;
import kr.co.dalnoria.player.view.fragments.main.ProfileFragment;
import kr.co.dalnoria.player.view.fragments.message.MessageFragment;
import kr.co.dalnoria.player.view.fragments.mission.MissionAddHeartBottomSheetDialog;
import kr.co.dalnoria.player.view.setting.MyInfoModifyFragment;

/**
 * action 값에 따라 해당 화면 클래스의 정적 필드를 참조한다.
 */
public final class ProfileActionClickListener implements View.OnClickListener {

    public final int action;

    public ProfileActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Six of the nine explicit codes, 0–2 and 6–8, only break and read nothing. Codes 3, 4 and
        // 5 read fields of ProfileFragment, MessageFragment and MissionAddHeartBottomSheetDialog
        // in turn.
        switch (action) {
            case 0: break;
            case 1: break;
            case 2: break;
            case 3: int profileDefaultValue = ProfileFragment.DEFAULT_VALUE; break;
            case 4: DecimalFormat countFormat = MessageFragment.countFormat; break;
            case 5: int zero = MissionAddHeartBottomSheetDialog.ZERO; break;
            case 6: break;
            case 7: break;
            case 8: break;
            // Codes outside 0–8, e.g. 9 or -1, reach this default and read
            // MyInfoModifyFragment.specialCharList.
            default: ArrayList<SpecialCharResponse.SpecialCharList> chars = MyInfoModifyFragment.specialCharList;
    }
}
}
