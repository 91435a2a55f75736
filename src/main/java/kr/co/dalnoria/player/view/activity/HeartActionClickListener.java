/*
 * Reads one static field of a screen class on each click, with the class chosen by the action code
 * passed to the constructor.
 */
package kr.co.dalnoria.player.view.activity;

import android.view.View;

import kr.co.dalnoria.player.view.fragments.heart.BasicHeartDialog;
import kr.co.dalnoria.player.view.fragments.heart.HeartDialogLandFragment;
import kr.co.dalnoria.player.view.fragments.main.ProfileFragment;
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment;
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment;

/**
 * action 값에 따라 해당 화면 클래스의 정적 필드를 참조한다.
 */
public final class HeartActionClickListener implements View.OnClickListener {

    public final int action;

    public HeartActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 5 read nothing, while 2–4 and 6 each read one screen class's field.
        switch (action) {
            case 0: break;
            case 1: break;
            case 2: int DEFAULT_VALUE = BasicHeartDialog.DEFAULT_VALUE; break;
            case 3: int INITIAL_INDEX = HeartDialogLandFragment.INITIAL_INDEX; break;
            case 4: int profileDefaultValue = ProfileFragment.DEFAULT_VALUE; break;
            case 5: break;
            case 6: org.joda.time.format.DateTimeFormatter dateFormatter = WatchFragment.DATE_FORMATTER; break;
            // Any code above 6 or below 0, e.g. 7 or -1, lands here and reads
            // LoginSignUpFragment.DEFAULT_VALUE.
            default: int loginDefaultValue = LoginSignUpFragment.DEFAULT_VALUE;
        }
    }
}
