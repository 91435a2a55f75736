package handler

/** A list row's tap, handed to the row's holder by its binding. */
interface ItemClickHandler {
    fun onItemClick()
}
