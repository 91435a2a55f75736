// Stand-in for the TNK offerwall SDK's placement record (com.tnkfactory.ad.off.data.PlacementPubInfo, an
// ad SDK no registry serves): a placement's title, its "more" link text and its settings.
package com.tnkfactory.ad.off.data

class PlacementPubInfo {
    var ad_type = 0
    var title = ""
    var more_lbl = ""
    var cust_data = ""
    var ctype_surl = ""
    var pnt_unit = ""
    var plcmt_id = ""
}
