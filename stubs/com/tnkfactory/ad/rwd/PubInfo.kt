// Stand-in for the TNK offerwall SDK's publisher record (com.tnkfactory.ad.rwd.PubInfo, an ad SDK no
// registry serves): the ad store's publisher info, empty without the ad server.
package com.tnkfactory.ad.rwd

class PubInfo
