/*
 * Declares blocking category lookups that return their results directly; CategoryLogicImpl fills
 * them from the web service, and CategoryManagerImpl wraps each one in an RxJava Single.
 */
package com.norrino.consumer.category.servicerequest

import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.entity.CategorySearchResults
import com.norrino.consumer.entity.CategoryTreeQuestionElement
import com.norrino.entities.IconCategory

interface CategoryLogic {

    fun getCategory(categoryId: Long): Category

    fun getCategoryChildren(categoryId: Long): List<CategoryChild>

    fun getCategoryAndCategoryChildren(categoryId: Long): Pair<Category, List<CategoryChild>>

    fun getPopularCategories(): List<IconCategory>

    /**
     * A failed fetch here can come back as a value with its exception field set, rather than as a
     * throw.
     */
    fun getPopularAndNormalCategories(): PopularAndNormalCategories

    fun getCategoryTree(categoryOid: Long): CategoryTreeQuestionElement

    fun getCategoriesBySearchTerm(searchQuery: String): CategorySearchResults
}
