/*
 * Declares the callbacks a mission sheet raises: submission, choice of a GETMISSIONTYPE,
 * close-button click and error.
 */
package kr.co.dalnoria.player.view.fragments.mission

import android.view.View
import kr.co.dalnoria.player.http.model.base.GETMISSIONTYPE

interface MissionBottomSheetListener {
    fun onMissionSubmitted()
    fun onMissionTypeSelected(type: GETMISSIONTYPE)
    fun onCloseBtnClick(view: View?)
    fun onMissionError()
}
