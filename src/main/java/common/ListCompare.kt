package common

/** Compares two lists of version parts part by part; on a tie, the shorter list sorts first. */
fun List<Int>.compareWith(other: List<Int>): Int {
    for (i in 0 until minOf(size, other.size)) {
        val result = this[i].compareTo(other[i])
        if (result != 0) return result
    }
    return size.compareTo(other.size)
}
