/*
 * Adapts the blocking CategoryLogic to RxJava by wrapping each call in Single.fromCallable, so no
 * request runs until subscription and any thrown exception arrives as onError. Only the category
 * tree is checked first against the process-wide ScrollyInterviewCache and moved onto the injected
 * scheduler. The other Singles run on whatever thread subscribes to them.
 */
package com.norrino.consumer.category.servicerequest

import com.norrino.consumer.controls.PopularCategoriesListBuilder
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.entity.CategorySearchResults
import com.norrino.consumer.entity.CategoryTreeQuestionElement
import com.norrino.entities.IconCategory
import io.reactivex.Scheduler
import io.reactivex.Single

class CategoryManagerImpl(private val categoryLogic: CategoryLogic,
                          private val scheduler: Scheduler,
                          private val popularCategoriesListBuilder: PopularCategoriesListBuilder)
    : CategoryManager {

    /**
     * This is a shared singleton, so trees fetched here stay cached across manager instances for
     * as long as the process lives.
     */
    private val scrollyInterviewCache = ScrollyInterviewCache.instance

    override fun getCategory(categoryId: Long): Single<Category> {
        return Single.fromCallable { categoryLogic.getCategory(categoryId) }
    }

    override fun getCategoryChildren(categoryId: Long): Single<List<CategoryChild>> {
        return Single.fromCallable { categoryLogic.getCategoryChildren(categoryId) }
    }

    override fun getCategoryAndCategoryChildren(categoryId: Long): Single<Pair<Category, List<CategoryChild>>> {
        return Single.fromCallable { categoryLogic.getCategoryAndCategoryChildren(categoryId) }
    }

    override fun getPopularCategories(): Single<List<IconCategory>> {
        return Single.fromCallable { categoryLogic.getPopularCategories() }
    }

    override fun getPopularAndNormalCategories(): Single<PopularAndNormalCategories> {
        return Single.fromCallable { categoryLogic.getPopularAndNormalCategories() }
    }

    override fun getCategoryTree(categoryOid: Long): Single<CategoryTreeQuestionElement> {
        return Single.fromCallable {
            // A cache hit returns without a network call; on a miss the fetched tree is stored
            // under the same oid, so a later call for that oid is served from memory.
            var scrollyInterview: CategoryTreeQuestionElement? = scrollyInterviewCache.getScrollyInterview(categoryOid)
            if (scrollyInterview == null) {
                scrollyInterview = categoryLogic.getCategoryTree(categoryOid)
                scrollyInterviewCache.addToCache(categoryOid, scrollyInterview)
            }
            scrollyInterview
        }
                .subscribeOn(scheduler)
    }

    override fun load2019PopularCategoriesList(): Single<List<IconCategory>> {
        // Delegates straight to the builder, with no CategoryLogic call or network request.
        return Single.fromCallable { popularCategoriesListBuilder.getPopularCategoriesListV20198() }
    }

    override fun loadPopularCategoriesList(): Single<List<IconCategory>> {
        // Behaves the same as getPopularCategories.
        return getPopularCategories()
    }

    override fun getCategoriesBySearchTerm(searchQuery: String): Single<CategorySearchResults> {
        return Single.fromCallable { categoryLogic.getCategoriesBySearchTerm(searchQuery) }
    }
}
