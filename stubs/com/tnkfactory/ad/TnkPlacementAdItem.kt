// Stand-in for the TNK offerwall SDK's placement ad record (com.tnkfactory.ad.TnkPlacementAdItem, an ad
// SDK no registry serves): what a placement tells the app of one of its ads.
package com.tnkfactory.ad

class TnkPlacementAdItem(
    val app_id: Long, val app_nm: String, val img_url: String, val pnt_amt: Long, val org_amt: Long, val pnt_unit: String,
    val prd_price: Long, val org_prd_price: Long, val sale_dc_rate: Int, val multi_yn: Int, val cmpn_type: Int,
    val cmpn_type_name: String, val like_yn: String,
)
