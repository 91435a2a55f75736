/*
 * Shows the privacy policy title in the header and sets the binding's isEmpty flag to false.
 */
package kr.co.dalnoria.player.view.activity

import kr.co.dalnoria.player.R

internal fun GoPolicyPrivacyCoroutine(activity: WebViewActivity){
    activity.binding.titleTv.text = activity.getString(R.string.str_privacy_policy)
    activity.binding.isEmpty = false
}
