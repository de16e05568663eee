/*
 * Fetches categories, their child tasks, category trees and search results from the authenticated
 * category web service, and builds popular-category lists from a category sync. Every method runs
 * its work inside performNetworkCall and returns synchronously. Each request builds a fresh web
 * service through ConsumerWebserviceFactory with the stored Context. The two children lookups
 * first load the category, then use its exact-match flag and oid for the children request.
 */
package com.norrino.consumer.category.servicerequest

import android.content.Context
import com.google.gson.GsonBuilder
import com.norrino.consumer.controls.PopularCategoriesListBuilder
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.entity.CategoryList
import com.norrino.consumer.entity.CategorySearchResults
import com.norrino.consumer.entity.CategoryTreeQuestionElement
import com.norrino.consumer.services.CategoryRequestRestLogic
import com.norrino.consumer.webservice.category.CategoryWebservice
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import com.norrino.entities.IconCategory
import com.norrino.webservice.NetworkCall.Util.performNetworkCall

/**
 * The Context is held for this object's lifetime and passed to every web service factory and sync
 * call.
 */
class CategoryLogicImpl(private val context: Context) : CategoryLogic {

    override fun getCategory(categoryId: Long): Category {
        return performNetworkCall { getCategoryFromApi(categoryId) }
    }

    override fun getCategoryChildren(categoryId: Long): List<CategoryChild> {
        return performNetworkCall {
            // If the category is an exact match, children are requested with relationship 200, otherwise 101.
            val category = getCategoryFromApi(categoryId)
            val relationshipId = if (category.isExactMatch) "200" else "101"
            // Children are requested by the oid the API returned, not by the categoryId passed in.
            getCategoryChildrenFromApi(category.categoryOid, relationshipId)
        }
    }

    /**
     * Makes the same two requests as getCategoryChildren, but also returns the fetched category,
     * so callers need no second category request.
     */
    override fun getCategoryAndCategoryChildren(categoryId: Long): Pair<Category, List<CategoryChild>> {
        return performNetworkCall {
            // If the category is an exact match, children are requested with relationship 200, otherwise 101.
            val category = getCategoryFromApi(categoryId)
            val relationshipId = if (category.isExactMatch) "200" else "101"
            Pair(category, getCategoryChildrenFromApi(category.categoryOid, relationshipId))
        }
    }

    override fun getPopularCategories(): List<IconCategory> {
        return performNetworkCall {
            val topCategories: List<IconCategory>
            val popularCategoriesListBuilder = PopularCategoriesListBuilder()
            // Both popular methods start from this same category sync, whose result carries
            // isSuccess, data and message.
            val result = CategoryRequestRestLogic.getInstance().doSync(context, false)
            if (result.isSuccess) {
                // Only exact-match categories feed the popular list, and the as cast throws if
                // data is not a CategoryList.
                val exactMatchLastCategoryList = (result.data as CategoryList).category.filter { it.isExactMatch }
                topCategories = popularCategoriesListBuilder.getPopularCategoriesList(exactMatchLastCategoryList)
            } else {
                // A failed sync is not reported here: the builder is still asked for a list, with
                // no categories as input.
                topCategories = popularCategoriesListBuilder.getPopularCategoriesList(emptyList())
            }
            topCategories
        }
    }

    override fun getPopularAndNormalCategories(): PopularAndNormalCategories {
        return performNetworkCall {
            val popularAndNormalCategories: PopularAndNormalCategories
            val result = CategoryRequestRestLogic.getInstance().doSync(context, false)
            if (result.isSuccess) {
                val exactMatchLastCategoryList = (result.data as CategoryList).category.filter { it.isExactMatch }
                val popularCategoriesListBuilder = PopularCategoriesListBuilder()
                val popularCategories = popularCategoriesListBuilder.getPopularCategoriesList(exactMatchLastCategoryList)
                // Normal categories are the unfiltered sync list, so they include the non-exact
                // matches left out of the popular input.
                popularAndNormalCategories = PopularAndNormalCategories(popularCategories, (result.data as CategoryList).category)
            } else {
                // Unlike getPopularCategories, failure is returned as data: both lists are empty
                // and the sync message is wrapped in an Exception, so callers must check
                // exception.
                popularAndNormalCategories = PopularAndNormalCategories(emptyList(), emptyList(), Exception(result.message))
            }
            popularAndNormalCategories
        }
    }

    override fun getCategoryTree(categoryOid: Long): CategoryTreeQuestionElement {
        return performNetworkCall {
            ConsumerWebserviceFactory<CategoryWebservice>()
                .createRetrofit2AuthWebservice(context, CategoryWebservice::class.java)
                .getCategoryTree(categoryOid)
        }
    }

    override fun getCategoriesBySearchTerm(searchQuery: String): CategorySearchResults {
        return performNetworkCall {
            ConsumerWebserviceFactory<CategoryWebservice>()
                .createRetrofit2AuthWebservice(context, CategoryWebservice::class.java)
                .getCategoriesBySearchTerm(searchQuery)
        }
    }

    /**
     * Shared by both children lookups; because it has its own performNetworkCall, those methods
     * nest one call inside another.
     */
    private fun getCategoryFromApi(categoryId: Long): Category {
        return performNetworkCall {
            ConsumerWebserviceFactory<CategoryWebservice>()
                .createRetrofit2AuthWebservice(context, CategoryWebservice::class.java)
                .getCategory(categoryId)
        }
    }

    private fun getCategoryChildrenFromApi(categoryId: Long, relationshipId: String): List<CategoryChild> {
        return performNetworkCall {
            ConsumerWebserviceFactory<CategoryWebservice>()
                .createRetrofit2AuthWebservice(context, CategoryWebservice::class.java, 1, GsonBuilder().create())
                .getTasksForCategory(categoryId, relationshipId)
        }
    }
}
