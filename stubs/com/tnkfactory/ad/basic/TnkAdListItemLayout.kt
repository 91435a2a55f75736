// Stand-in for the TNK offerwall SDK's plain list part (com.tnkfactory.ad.basic.TnkAdListItemLayout, an ad
// SDK no registry serves): the list part that shows a layout kind's rows one under another.
package com.tnkfactory.ad.basic

class TnkAdListItemLayout
