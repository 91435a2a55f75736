package kr.co.dalnoria.player.bindable

import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.http.model.base.ENUMYN

/**
 * 여러 개의 Y/N 옵션을 표현하는 바인딩 모델.
 * - 각 옵션을 [ENUMYN] 으로 관리한다.
 */
class YesNoOptions : BaseObservable() {
    /**
     * Each option starts as null, so an unset option stays distinct from either ENUMYN value.
     */
    var option1  : ENUMYN? = null
    var option2  : ENUMYN? = null
    var option3  : ENUMYN? = null
    var option4  : ENUMYN? = null
    var option5  : ENUMYN? = null
    var option6  : ENUMYN? = null
    var option7  : ENUMYN? = null
    var option8  : ENUMYN? = null
    var option9  : ENUMYN? = null
    var option10 : ENUMYN? = null
    var option11 : ENUMYN? = null
}
