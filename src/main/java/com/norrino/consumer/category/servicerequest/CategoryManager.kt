/*
 * Declares the asynchronous category operations that callers use, each returning an RxJava Single.
 * Most mirror CategoryLogic one to one, and the two load methods add further ways to obtain
 * popular-category lists.
 */
package com.norrino.consumer.category.servicerequest

import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.entity.CategorySearchResults
import com.norrino.consumer.entity.CategoryTreeQuestionElement
import com.norrino.entities.IconCategory
import io.reactivex.Single

interface CategoryManager {

    fun getCategory(categoryId: Long): Single<Category>

    fun getCategoryChildren(categoryId: Long): Single<List<CategoryChild>>

    /**
     * Emits the category and its children together as one Pair.
     */
    fun getCategoryAndCategoryChildren(categoryId: Long): Single<Pair<Category, List<CategoryChild>>>

    fun getPopularCategories(): Single<List<IconCategory>>

    fun getPopularAndNormalCategories(): Single<PopularAndNormalCategories>

    fun getCategoryTree(categoryOid: Long): Single<CategoryTreeQuestionElement>

    fun load2019PopularCategoriesList(): Single<List<IconCategory>>

    fun loadPopularCategoriesList(): Single<List<IconCategory>>

    fun getCategoriesBySearchTerm(searchQuery: String): Single<CategorySearchResults>
}
