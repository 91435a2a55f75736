/*
 * Shows one reward offerwall page, either TNK or Adpopcorn, chosen by a serialized CASHTYPE
 * argument. onViewCreated reads that argument, stores it in cashType and builds the matching SDK
 * view. TNK loads asynchronously, and OfferwallLoadListener adds its list to leftFrame only on
 * success. The Adpopcorn layout is added to leftFrame at once. onResume and onDestroy then act on
 * whichever of offerwall or adpopcornLayout was built.
 */
package kr.co.dalnoria.player.view.fragments.freeCash

import android.os.Build
import android.os.Bundle
import android.view.View
import com.igaworks.adpopcorn.Adpopcorn
import com.igaworks.adpopcorn.AdpopcornExtension
import com.igaworks.adpopcorn.renewal.layout.ApRewardOfferWallLayout
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkOfferwall
import com.tnkfactory.ad.basic.TnkAdListItemFeed
import com.tnkfactory.ad.basic.TnkAdListItemLayout
import com.tnkfactory.ad.rwd.data.layout.TnkLayoutType
import app.databinding.DualFrameLayoutBinding
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.fragments.freeCash.FreeCashFragment.CASHTYPE
import kr.co.dalnoria.player.R

class CashFragment : BaseFragment<DualFrameLayoutBinding>(R.layout.fragment_cash) {
    companion object {
        const val defaultValue = 0
    }

    /**
     * Set only in the TNK branch, before load starts, so onResume can call dataChanged on it even
     * while loading.
     */
    var offerwall: TnkOfferwall? = null
    /**
     * Set only in the Adpopcorn branch, and destroyed in onDestroy before the superclass call.
     */
    var adpopcornLayout: ApRewardOfferWallLayout? = null
    var cashType: CASHTYPE? = null

    override fun onDestroy() {
        // Only the Adpopcorn layout is released here; the TNK offerwall gets no teardown call.
        adpopcornLayout?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A null or TNK cashType takes the else branch, which does nothing when no offerwall was
        // made.
        if (cashType == CASHTYPE.AD_POP_CORN)
            adpopcornLayout?.resume(false)
        else
            offerwall?.dataChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments nothing is built. On API 33 (TIRAMISU) and later the typed
        // getSerializable is used; before that a safe cast turns a missing or mismatched value
        // into null.
        arguments?.let { bundle ->

            val cashType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("cashType", CASHTYPE::class.java)
            } else {
                bundle.getSerializable("cashType") as? CASHTYPE
            }

            cashType?.let {
                // The local cashType shadows the property, so the qualified receiver is needed to
                // store it on the fragment.
                this@CashFragment.cashType = it
                // Any non-TNK value, currently only AD_POP_CORN, takes the Adpopcorn branch.
                if (it == CASHTYPE.TNK) {
                    val tnkOfferwall = TnkOfferwall(requireContext())

                    // TNK is set up before the load below starts.
                    TnkAdConfig.useTermsPopup = false
                    TnkAdConfig.usePointUnit = true

                    TnkAdConfig.setLayoutInfo(
                        TnkLayoutType.AD_LIST_NORMAL,
                        TnkAdListItemFeed::class,
                        TnkAdListItemLayout::class
                    )

                    // These three list types share TnkCurationNormal, while AD_LIST_NORMAL uses
                    // TnkAdListItemLayout.
                    TnkAdConfig.setLayoutInfo( TnkLayoutType.AD_LIST_PROMOTION, TnkAdListItemFeed::class, com.tnkfactory.ad.basic.TnkCurationNormal::class)
                    TnkAdConfig.setLayoutInfo( TnkLayoutType.AD_LIST_NEW, TnkAdListItemFeed::class, com.tnkfactory.ad.basic.TnkCurationNormal::class)
                    TnkAdConfig.setLayoutInfo( TnkLayoutType.AD_LIST_SUGGEST, TnkAdListItemFeed::class, com.tnkfactory.ad.basic.TnkCurationNormal::class)

                    tnkOfferwall.setUserName(SocketVmHolder.bindableState.userId.toString())
                    tnkOfferwall.setCOPPA(false)

                    offerwall = tnkOfferwall

                    // This dialog is dismissed by OfferwallLoadListener on both success and
                    // failure.
                    showProgressDialog()
                    tnkOfferwall.load(OfferwallLoadListener(this@CashFragment, tnkOfferwall))
                } else {

                    // The user id is registered before the layout is created.
                    Adpopcorn.setUserId(requireContext(), SocketVmHolder.bindableState.userId.toString())

                    val adpopcornLayout = ApRewardOfferWallLayout(requireContext())

                    AdpopcornExtension.setDefaultViewTypeTabLayout(requireContext(), adpopcornLayout)

                    adpopcornLayout.setOfferwallType(2)
                    adpopcornLayout.initOfferwallLayout(true, true)
                    adpopcornLayout.setCustomViewMode(true)
                    adpopcornLayout.setOfferwallActivity(requireActivity())

                    this@CashFragment.adpopcornLayout = adpopcornLayout

                    // On first display onResume follows and calls resume(false) as well.
                    adpopcornLayout.resume()

                    // Unlike TNK, this view is attached at once without waiting for a load result.
                    requireBinding().leftFrame.addView(adpopcornLayout)
                }
            }
        }
    }
}
