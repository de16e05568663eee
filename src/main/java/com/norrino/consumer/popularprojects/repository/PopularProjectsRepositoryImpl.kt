package com.norrino.consumer.popularprojects.repository

import com.norrino.consumer.R
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.extensions.isRealNumber
import com.norrino.consumer.membership.FppTask
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Single
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository to fetch and aggregate popular projects and member discounts.
 *
 * This repository coordinates multiple data sources to assemble a list of popular projects:
 * - Task pricing from membership discounts
 * - Project selection from homepage app properties
 * - Fallback default pricing when member discounts are unavailable
 *
 * Data Flow:
 * 1. Fetch member discount pricing by collecting all FppTask prices from the membership API
 * 2. Determine which projects to display from homepage popular projects app property (comma-separated list of task IDs)
 * 3. Assemble final project entities with task IDs, title, icon, and optional price
 * 4. Filter projects to only show those in the app property list (fallback to all projects if none match)
 * 5. Return shuffled list for visual variety
 *
 * Pricing Logic:
 * - "Handyman Services" (taskOid: -15228): Price from member discount, "160" if unavailable
 * - "Minor Electrical" (taskOid: 40226): Price from member discount, "270" if unavailable
 * - "One-time Cleaning" (taskOid: 61240): Price from member discount, "93" if unavailable
 * - Other projects: no pricing
 *
 * Special Cases:
 * - Task OID 39794 from the membership API is mapped to -15228 for price lookup
 * - Prices are formatted: whole numbers as "120", decimals with two fraction digits
 * - Pricing only applied if zipcode is not null or blank
 *
 * Error Handling:
 * - Emits Loading() on entry, Success(list) on completion, Fail(exception) on error
 * - Failures of getMemberDiscounts result in an empty discount list
 * - All exceptions are caught and converted to Fail state
 *
 * @param membershipRepository Provides access to membership and discount data
 * @param appPropertyManager Provides app configuration including popular projects list
 * @param schedulerProvider Provides RxJava schedulers for network and UI thread operations
 */
@Singleton
class PopularProjectsRepositoryImpl @Inject constructor(
    private val membershipRepository: MembershipRepository,
    private val appPropertyManager: AppPropertyManager,
    private val schedulerProvider: SchedulerProvider
) : PopularProjectsRepository {

    /**
     * Fetches and assembles the list of popular projects with pricing information.
     *
     * This function coordinates data from multiple sources and filters projects based on
     * the configured popular projects list. The list is shuffled for variety.
     *
     * @param zipcode The user's location zipcode (used to determine if pricing should be shown)
     * @return Flow of StatusResource emitting Loading(), Success(projectList), or Fail(error)
     */
    override suspend fun getPopularProjects(zipcode: String?): Flow<com.norrino.consumer.utility.StatusResource<List<PopularProjectEntity>>> =
        flow {
            emit(com.norrino.consumer.utility.Loading())
            coroutineScope {
                // First, get member discounts to get the prices
                // If the API call fails, use empty list and fallback to default pricing
                val discountsResult = getMemberDiscounts()
                // A subscription call failure also lands here as a failed Result, so it leads to
                // default prices rather than Fail.
                val discounts = discountsResult.getOrDefault(emptyList())

                // Create a map of task OIDs to formatted prices for easy lookup
                val priceMap = discounts
                    .mapNotNull { fppTask ->
                        fppTask.price?.let { price ->
                            // The membership API reports the handyman task as 39794; popular projects use -15228
                            val mappedTaskOid = if (fppTask.taskOid == 39794L) {
                                -15228L
                            } else {
                                // Tasks with a null price were already dropped by mapNotNull, so
                                // their projects fall back to the hardcoded defaults below.
                                fppTask.taskOid
                            }
                            // If the response holds both 39794 and -15228 with prices, both map to
                            // -15228 and toMap keeps the later entry in the list.
                            mappedTaskOid to price.let {
                                // A whole value drops its fraction and any other value keeps two
                                // digits, so 120.0 gives "120" and 93.5 gives "93.50".
                                if (it % 1.0 == 0.0) String.format("%d", it.toInt())
                                else String.format("%.2f", it)
                            }
                        }
                    }
                    .toMap()

                // Get popular projects list from app properties
                val popularProjectsString = ConsumerAppPropertyExtensions.getHomepagePopularProjectsList(appPropertyManager)
                // A value of " 40226, abc,61240" gives {40226, 61240}. A blank or all-invalid
                // value gives an empty set, which later shows all six projects. An entry that
                // passes isRealNumber but does not parse as a Long throws in toLong and ends the
                // flow in Fail.
                val popularProjectsList = popularProjectsString.split(',')
                    .map { it.trim() }
                    .filter { it.isRealNumber() }
                    .map { it.toLong() }
                    .toSet()

                // Build the project list with prices
                val projectList = listOf(
                    PopularProjectEntity(
                        taskOid = -15228L,
                        name = "Handyman\nServices",
                        imageResId = R.drawable.popular_projects_handyman,
                        isHandyManCategory = true,
                        subtitleCost = if (!zipcode.isNullOrBlank()) {
                            // A blank or null zipcode hides the price entirely, even when a
                            // discount exists. Otherwise a missing discount shows the default.
                            priceMap[-15228L] ?: "160"
                        } else null
                    ),
                    PopularProjectEntity(
                        taskOid = 40226L,
                        name = "Minor\nElectrical",
                        imageResId = R.drawable.popular_projects_minor_electrical,
                        subtitleCost = if (!zipcode.isNullOrBlank()) {
                            // Same rule as above, with "270" used when no discount price for 40226
                            // exists.
                            priceMap[40226L] ?: "270"
                        } else null
                    ),
                    PopularProjectEntity(
                        taskOid = 40129L,
                        name = "Bathroom\nRemodel",
                        imageResId = R.drawable.popular_projects_bathroom_remodel
                    ),
                    PopularProjectEntity(
                        taskOid = 61240L,
                        name = "One-time\nCleaning",
                        imageResId = R.drawable.popular_projects_one_time_cleaning,
                        subtitleCost = if (!zipcode.isNullOrBlank()) {
                            // Same rule as above, with "93" used when no discount price for 61240
                            // exists.
                            priceMap[61240L] ?: "93"
                        } else null
                    ),
                    PopularProjectEntity(
                        taskOid = 40131L,
                        name = "Kitchen\nRemodel",
                        imageResId = R.drawable.popular_projects_kitchen_remodel
                    ),
                    PopularProjectEntity(
                        taskOid = 40133L,
                        name = "Asphalt\nRoofing",
                        imageResId = R.drawable.popular_projects_asphalt_shingle_install
                    )
                )

                // Filter by popular projects list
                val filteredList = projectList.filter { it.taskOid in popularProjectsList }

                // If filtered list is empty, show all projects instead
                val finalList = if (filteredList.isNotEmpty()) filteredList else projectList
                // Each collection reshuffles, so the order differs between calls and must not be
                // relied on.
                val shuffledList = finalList.shuffled() // Randomize order for variety
                emit(com.norrino.consumer.utility.Success(shuffledList))
            }
        }.catch { e ->
            Timber.e(e)
            // Loading has already been emitted, so a failure reaches collectors as Loading
            // followed by Fail. catch only handles upstream exceptions, so an exception thrown by
            // the collector itself is not turned into Fail.
            emit(com.norrino.consumer.utility.Fail(e))
        }

    /**
     * Fetches member discount information from the membership API.
     *
     * This function chains two API calls:
     * 1. Get the current subscription
     * 2. If a subscription is returned, fetch member discount pricing
     *
     * Error Handling:
     * - Errors from getMembersDiscounts are suppressed (onErrorReturnItem)
     * - Returns empty list if no subscription is returned or if the discount API fails
     * - Allows pricing to fallback to defaults if discount lookup fails
     *
     * @return Result containing list of FppTask with pricing information
     */
    private suspend fun getMemberDiscounts(): Result<List<FppTask>> = com.norrino.consumer.utility.runApiCall {
        // A null subscription body skips the discount call and yields an empty list. Errors from
        // getSubscription itself are not suppressed here and reach runApiCall.
        membershipRepository.getSubscription().flatMap { subscriptionStatus ->
            if (subscriptionStatus.response()?.body() != null) {
                // A discount error becomes an empty list, so the call still succeeds and every
                // priced project uses its default.
                membershipRepository.getMembersDiscounts().map { discountsResult ->
                    val discounts = discountsResult.response()?.body()

                    // from this response we display the prices for different task
                    discounts?.taskAssets ?: emptyList()
                }.onErrorReturnItem(emptyList())
            }
            else Single.just(emptyList())
        }.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .await()
    }
}
