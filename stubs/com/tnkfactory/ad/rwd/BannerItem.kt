// Stand-in for the TNK offerwall SDK's banner record (com.tnkfactory.ad.rwd.BannerItem, an ad SDK no
// registry serves): the ad store's banners; the stand-in has none.
package com.tnkfactory.ad.rwd

class BannerItem
