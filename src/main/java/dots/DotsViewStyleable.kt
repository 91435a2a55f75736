package dots

import kr.co.dalnoria.player.R

/** DotsView's styleable: the attribute ids in the index order DotsView reads (res/values/attrs.xml). */
object DotsViewStyleable {
    @JvmField
    val DotsView: IntArray = R.styleable.DotsView
}
