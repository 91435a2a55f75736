// Stand-in for the TNK offerwall SDK's ad record (com.tnkfactory.ad.off.data.AdListVo, an ad SDK no
// registry serves): one ad of the list, as the stand-ins' data file (stubs/ads/offers.json) gives it.
package com.tnkfactory.ad.off.data

import android.content.Context
import android.content.pm.PackageManager
import com.tnkfactory.ad.rwd.CampaignType
import com.tnkfactory.ad.rwd.TnkCore

class AdListVo {
    var appId: Long = 0
    var title = ""
    var actionText = ""
    var pointAmount = 0L

    /** As a placement shows it: the app's name and image, the points before a bonus, the unit, the prices of
     * a shopping ad, several actions (1), the campaign kind and whether the user likes it ("Y"). */
    var app_nm = ""
    var imgUrl = ""
    var org_pnt_amt = 0L
    var pointUnit = ""
    var prd_price = 0L
    var org_price = 0L
    var multiYn = 0

    /** The shop page of a shopping ad. */
    var url = ""
    var campaignType = 0
    var like_yn = "N"

    /** 4 for a news ad, else 0. */
    var adType = 0

    /** The app the ad installs ("" for none); "Y" when the list leaves it out once installed. */
    var app_pkg = ""
    var hideInstalled = "N"

    /** "Y" once the ad's reward was paid; true when the ad failed to show. */
    var payYn = "N"
    var onError = false

    /** The ad's actions, the install first. */
    var campaignItems = listOf(AdActionInfoVo(0, 0))

    /** Set once the ad leaves the list (hidden by the user or finished). */
    var removed = false
}

fun AdListVo.isRemoved(): Boolean = removed

val AdListVo.campaignName: String get() = CampaignType.names[campaignType] ?: ""

/** The discount of a shopping ad in percent. */
val AdListVo.dcRate: Int get() = if (org_price > 0) ((org_price - prd_price) * 100 / org_price).toInt() else 0

fun AdListVo.isInstalled(context: Context): Boolean =
    app_pkg.isNotEmpty() && try { context.packageManager.getPackageInfo(app_pkg, 0); true } catch (e: PackageManager.NameNotFoundException) { false }

/** The user joined the ad (the click that an install is paid for). */
fun AdListVo.hasValidClick(context: Context): Boolean = appId in TnkCore.getOffRepository().joined

/** Installed after the join, so its reward is due. */
fun AdListVo.isInstallComplete(context: Context): Boolean = hasValidClick(context) && isInstalled(context)
