/*
 * Binding for a mission form screen. It stores references to a container, a header, a progress
 * frame, title and memo inputs, hour, minute and second inputs, eight icons, detail and summary
 * rows, three text views and five dividers. It also holds four bound values whose abstract setters
 * a concrete subclass implements. The constructor assigns each view once, and two observed-field
 * slots are reserved for the subclass.
 */
package app.databinding;

import android.view.View;

public abstract class MissionBinding3 extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout missionContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout missionHeader;
    public final android.widget.FrameLayout progressFrame;
    public final android.widget.EditText titleInput;
    public final android.widget.ImageView clearIcon;
    public final android.widget.ImageView calendarIcon;
    public final android.widget.ImageView timeIcon;
    public final android.widget.ImageView reloadIcon;
    public final android.widget.ImageView infoIcon;
    public final android.widget.ImageView arrowIcon;
    public final android.widget.ImageView checkIcon;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final com.google.android.material.textfield.TextInputEditText memoInput;
    public final android.widget.ImageView memoIcon;
    /**
     * Hour, minute and second are separate EditText views, so any code combining them must read
     * three texts; this class does not parse them.
     */
    public final android.widget.EditText hourInput;
    public final android.widget.EditText minuteInput;
    public final android.widget.EditText secondInput;
    public final android.widget.LinearLayout detailRow;
    public final android.widget.LinearLayout summaryRow;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView counterText;
    public final android.view.View divider1;
    public final android.view.View divider2;
    public final android.view.View divider3;
    public final android.view.View divider4;
    public final android.view.View divider5;
    /**
     * As a boxed Long, the id can be null as well as any numeric value; unboxing it without a
     * check throws NullPointerException.
     */
    public java.lang.Long mMissionId;
    /**
     * All four bound fields are public and non-final with no getters, and they stay null until
     * something assigns them.
     */
    public kr.co.dalnoria.player.bindable.UserInfoBindable mViewModel;
    public app.ui.sponsor.SponsorFormViewModel mStatus;
    public kr.co.dalnoria.player.view.fragments.mission.MissionRequestContract mMissionItem;

    public MissionBinding3(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout missionContainer
        , androidx.constraintlayout.widget.ConstraintLayout missionHeader
        , android.widget.FrameLayout progressFrame
        , android.widget.EditText titleInput
        , android.widget.ImageView clearIcon
        , android.widget.ImageView calendarIcon
        , android.widget.ImageView timeIcon
        , android.widget.ImageView reloadIcon
        , android.widget.ImageView infoIcon
        , android.widget.ImageView arrowIcon
        , android.widget.ImageView checkIcon
        , com.google.android.material.textfield.TextInputLayout inputLayout
        , com.google.android.material.textfield.TextInputEditText memoInput
        , android.widget.ImageView memoIcon
        , android.widget.EditText hourInput
        , android.widget.EditText minuteInput
        , android.widget.EditText secondInput
        , android.widget.LinearLayout detailRow
        , android.widget.LinearLayout summaryRow
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView counterText
        , android.view.View divider1
        , android.view.View divider2
        , android.view.View divider3
        , android.view.View divider4
        , android.view.View divider5
    ) {
        // Reserves two observed-field slots that a subclass can register through the data binding
        // base class.
        super(_bindingComponent, _root, 2);
        this.missionContainer = missionContainer;
        this.missionHeader = missionHeader;
        this.progressFrame = progressFrame;
        this.titleInput = titleInput;
        this.clearIcon = clearIcon;
        this.calendarIcon = calendarIcon;
        this.timeIcon = timeIcon;
        this.reloadIcon = reloadIcon;
        this.infoIcon = infoIcon;
        this.arrowIcon = arrowIcon;
        this.checkIcon = checkIcon;
        this.inputLayout = inputLayout;
        this.memoInput = memoInput;
        this.memoIcon = memoIcon;
        this.hourInput = hourInput;
        this.minuteInput = minuteInput;
        this.secondInput = secondInput;
        this.detailRow = detailRow;
        this.summaryRow = summaryRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
    }
    /**
     * Any Long, null included, is accepted here; the abstract declaration sets no range or null
     * rule.
     */
    public abstract void setMissionId(java.lang.Long MissionId);
    public abstract void setViewModel(kr.co.dalnoria.player.bindable.UserInfoBindable ViewModel);
    public abstract void setStatus(app.ui.sponsor.SponsorFormViewModel Status);
    /**
     * One setter exists per bound value, and every concrete subclass must implement all four.
     */
    public abstract void setMissionItem(kr.co.dalnoria.player.view.fragments.mission.MissionRequestContract MissionItem);
}
