package kr.co.dalnoria.player.bindable

import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.http.model.base.ENUMYN

/**
 * 여러 개의 Y/N 옵션을 표현하는 바인딩 모델.
 * - 각 옵션을 [ENUMYN] 으로 관리한다.
 */
class YesNoOptions : BaseObservable() {
    /**
     * Each option starts as null, so an unset option stays distinct from either ENUMYN value.
     * Options 1 to 6 tell the alarm-setting row of a change (bjLivePushYN, bjNoticePushYN,
     * postPushYN, giftPushYN, eventPushYN, eventNightlyYN).
     */
    var option1  : ENUMYN? = null
        set(value) { if (field != value) { field = value; notifyPropertyChanged(BR.bjLivePushYN) } }
    var option2  : ENUMYN? = null
        set(value) { if (field != value) { field = value; notifyPropertyChanged(BR.bjNoticePushYN) } }
    var option3  : ENUMYN? = null
        set(value) { if (field != value) { field = value; notifyPropertyChanged(BR.postPushYN) } }
    var option4  : ENUMYN? = null
        set(value) { if (field != value) { field = value; notifyPropertyChanged(BR.giftPushYN) } }
    var option5  : ENUMYN? = null
        set(value) { if (field != value) { field = value; notifyPropertyChanged(BR.eventPushYN) } }
    var option6  : ENUMYN? = null
        set(value) { if (field != value) { field = value; notifyPropertyChanged(BR.eventNightlyYN) } }
    var option7  : ENUMYN? = null
    var option8  : ENUMYN? = null
    var option9  : ENUMYN? = null
    var option10 : ENUMYN? = null
    var option11 : ENUMYN? = null
}
