package handler

/** A row's click, bound by the category rows' layouts (CategorySetupAdapter's holder). */
interface ItemClickHandler {
    fun onItemClick()
}
