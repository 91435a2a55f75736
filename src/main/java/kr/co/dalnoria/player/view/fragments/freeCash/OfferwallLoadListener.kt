package kr.co.dalnoria.player.view.fragments.freeCash

import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.TnkOfferwall
import com.tnkfactory.ad.TnkResultListener

/**
 * Handles a TNK offerwall load result: either outcome dismisses the progress dialog, and only
 * success adds the ad list to leftFrame.
 */
class OfferwallLoadListener(val fragment: CashFragment, val offerwall: TnkOfferwall) :
    TnkResultListener {

    override fun onFail(error: TnkError) {
        fragment.dismissProgressDialog()
    }

    override fun onSuccess() {
        fragment.dismissProgressDialog()
        fragment.requireBinding().leftFrame.addView(offerwall.adListView)
    }
}
