// Stand-in for the dots indicator library's styleable (package dots, absent from the first commit).
// The app's resources declare no DotsView attributes, so its 20 slots match none and every
// DotsView setting takes the default it is read with.
package dots

object DotsViewStyleable {
    @JvmField
    val DotsView = IntArray(20)
}
