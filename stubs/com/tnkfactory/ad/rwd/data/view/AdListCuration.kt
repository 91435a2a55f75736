// Stand-in for the TNK offerwall SDK's curation record (com.tnkfactory.ad.rwd.data.view.AdListCuration, an
// ad SDK no registry serves): a titled group of ads the offerwall shows together.
package com.tnkfactory.ad.rwd.data.view

class AdListCuration(val crt_title: String)
