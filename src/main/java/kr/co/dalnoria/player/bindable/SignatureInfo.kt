/*
 * Wraps one signature emoticon entry for data binding. It copies the entry's index, status, heart
 * count, status label and image into read-only properties when the wrapper is built. Reassigning
 * signatureInfo later does not refresh those copies.
 */
package kr.co.dalnoria.player.bindable

import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.http.model.SignatureEmoticonIndexResponse

/**
 * 시그니처 상태를 UI 바인딩하기 위한 모델.
 * - 서버 응답의 상태/이미지/하트 수치를 그대로 담고, `isEditable` 등 UI 상태를 계산한다.
 */
class SignatureInfo(var signatureInfo: SignatureEmoticonIndexResponse.SignatureEmoticonInfo) : BaseObservable() {

    val idx       : Long = signatureInfo.idx
    val stat      : SignatureEmoticonIndexResponse.STAT = signatureInfo.stat
    val heart     : Int = signatureInfo.heart
    val statHuman : String = signatureInfo.statHuman
    val img       : String = signatureInfo.img
    /**
     * Only READY and CANCEL give true; every other status gives false.
     */
    val isEditable: Boolean = stat == SignatureEmoticonIndexResponse.STAT.READY
            || stat == SignatureEmoticonIndexResponse.STAT.CANCEL

    /**
     * Compares the wrapped entry and then each copied field. hashCode mixes the same values in the
     * same order, so equal wrappers hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SignatureInfo

        if (signatureInfo != other.signatureInfo) return false
        if (idx           != other.idx          ) return false
        if (stat          != other.stat         ) return false
        if (heart         != other.heart        ) return false
        if (statHuman     != other.statHuman    ) return false
        if (img           != other.img          ) return false

        return true
    }

    override fun hashCode(): Int {
        var result = signatureInfo.hashCode()
        result = 31 * result + idx.hashCode()
        result = 31 * result + stat.hashCode()
        result = 31 * result + heart
        result = 31 * result + statHuman.hashCode()
        result = 31 * result + img.hashCode()
        return result
    }


}
