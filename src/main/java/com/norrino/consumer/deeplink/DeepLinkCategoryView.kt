package com.norrino.consumer.deeplink

import com.norrino.consumer.entity.CategoryChild

/**
 * Callbacks the presenter uses to fill or empty the category list, set the header, open the
 * new-project flow or dismiss loading.
 */
interface DeepLinkCategoryView {
    fun updateWithCategories(categoryChildren: List<CategoryChild>)
    fun noCategoriesAvailable()
    fun gotoNewProjectActivity(affiliateCode: String?, entryPointId: String?)
    fun updateCategoryHeader(categoryName: String)
    fun dismissLoadingDialog()
}
