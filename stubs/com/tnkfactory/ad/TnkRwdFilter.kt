// Stand-in for the TNK offerwall SDK's category and filter state (com.tnkfactory.ad.TnkRwdFilter, an
// ad SDK no registry serves): the categories of the ad list and the one selected with its filter.
package com.tnkfactory.ad

import androidx.lifecycle.MutableLiveData

class TnkRwdFilter {
    class Filter(val filterId: Int, val name: String)
    class Category(val catId: Int, val name: String, val filterList: List<Filter>?)
    class FilterUiModel(val selectedCategory: Category, val selectedFilterId: Int) {
        val selectedCategoryId: Int get() = selectedCategory.catId
    }

    var categorySet: List<Category> = emptyList()
    val filterUiModel = MutableLiveData<FilterUiModel>()

    /** Selects [category] with its first filter. */
    fun changeCategory(category: Category) {
        filterUiModel.postValue(FilterUiModel(category, category.filterList?.firstOrNull()?.filterId ?: 0))
    }

    /** Selects the filter [filterId] of the selected category. */
    fun changeFilter(filterId: Int) {
        filterUiModel.value?.let { filterUiModel.postValue(FilterUiModel(it.selectedCategory, filterId)) }
    }
}
