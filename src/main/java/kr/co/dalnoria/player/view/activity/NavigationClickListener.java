/*
 * Selects, on each click, one static field to read, using the constructor's action code across
 * eleven explicit codes plus a default. The field read is WebViewActivity's instance, a screen's
 * default value, position or request code, or a list of special-character entries.
 */
package kr.co.dalnoria.player.view.activity;

import android.view.View;

import java.util.ArrayList;

import kr.co.dalnoria.player.http.model.SpecialCharResponse;
import kr.co.dalnoria.player.view.fragments.enquiry.WriteEnquiryFragment;
import kr.co.dalnoria.player.view.fragments.heart.BasicHeartDialog;
import kr.co.dalnoria.player.view.fragments.heart.HeartDialogFragment;
import kr.co.dalnoria.player.view.fragments.main.ProfileFragment;
import kr.co.dalnoria.player.view.fragments.signature.SignatureFragment;
import kr.co.dalnoria.player.view.fragments.socialSignUp.SocialSignUpFragment;
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment;
import kr.co.dalnoria.player.view.setting.MyInfoModifyFragment;

/**
 * action 값에 따라 해당 화면 클래스의 정적 필드를 참조한다.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final int action;

    public NavigationClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 2 and 6 match cases that only break, so clicks with them read nothing.
        switch (action) {
            case 0: break;
            case 1: WebViewActivity instance = WebViewActivity.instance; break;
            case 2: break;
            case 3: int DEFAULT_REQUEST_CODE = WriteEnquiryFragment.DEFAULT_REQUEST_CODE; break;
            case 4: int DEFAULT_VALUE = BasicHeartDialog.DEFAULT_VALUE; break;
            case 5: int heartDefaultValue = HeartDialogFragment.DEFAULT_VALUE; break;
            case 6: break;
            case 7: int profileDefaultValue = ProfileFragment.DEFAULT_VALUE; break;
            case 8: int DEFAULT_POSITION = SignatureFragment.DEFAULT_POSITION; break;
            case 9: int REQUEST_CODE = SocialSignUpFragment.REQUEST_CODE; break;
            case 10: org.joda.time.format.DateTimeFormatter dateFormatter = WatchFragment.DATE_FORMATTER; break;
            // Reached by every code outside 0–10, e.g. 11 or -1. It reads
            // MyInfoModifyFragment.specialCharList, an ArrayList of
            // SpecialCharResponse.SpecialCharList, and as the last branch it needs no break.
            default: ArrayList<SpecialCharResponse.SpecialCharList> specialCharList = MyInfoModifyFragment.specialCharList;
        }
    }
}
