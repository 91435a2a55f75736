package androidx.paging

/**
 * Where the list was last read, as a load hint: [b_2] the first hint after a refresh, [a_2] an
 * access to an item. [c] and [d] are the first and last page offsets shown; [a] counts the items
 * shown beyond the anchor toward the end that [LoadType] loads.
 */
sealed class a3_2(val presentedItemsBefore: Int, val presentedItemsAfter: Int, val c: Int, val d: Int) {
    fun a(loadType: LoadType): Int = when (loadType) {
        LoadType.REFRESH -> throw IllegalArgumentException("Cannot get presentedItems for loadType: REFRESH")
        LoadType.PREPEND -> presentedItemsBefore
        LoadType.APPEND -> presentedItemsAfter
    }

    class a_2(before: Int, after: Int, first: Int, last: Int) : a3_2(before, after, first, last)

    class b_2(before: Int, after: Int, first: Int, last: Int) : a3_2(before, after, first, last)
}
