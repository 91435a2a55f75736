package util

/** A new list with the same items, so a ListAdapter sees a list other than the one it holds. */
fun <T> copyList(list: List<T>): List<T> = ArrayList(list)
