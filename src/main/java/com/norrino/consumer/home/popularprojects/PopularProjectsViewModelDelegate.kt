/*
 * Builds the home screen's popular-projects card and turns taps on it into the start of a new
 * project. refresh collects membership info and writes each emission into popularProjectsUiState:
 * success and failure both end in a Success holding a card, and any other status wraps the current
 * value in Loading. The card's tasks come from a fixed known list priced from membership discount
 * tasks, then ordered and filtered by an app-property list of task ids. The zip code is resolved
 * once at construction and copied into every project the tap handlers start.
 */
package com.norrino.consumer.home.popularprojects

import android.content.SharedPreferences

import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.homepagePopularProjectsList
import com.norrino.consumer.appproperty.isAngiKeyBrandingEnabled
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.extensions.isRealNumber
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.home.HomeEvent
import com.norrino.consumer.home.data.MemberCompleteInfo
import com.norrino.consumer.membership.FppTask
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.ViewModelDelegate
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class PopularProjectsViewModelDelegate @Inject constructor(
    consumerManager: ConsumerManager,
    private val newProjectManager: NewProjectManager,
    private val membershipRepository: MembershipRepository,
    private val appPropertyManager: AppPropertyManager,
    private val abTestManager: ABTestManager,
    @Named("HUGE_SHARED_PREFS_KEY") hugeSharedPreferences: SharedPreferences,
    private val eventLogger: EventLogger,
    private val conversionEventManager: ConversionEventManager
): ViewModelDelegate<HomeEvent>(), PopularProjectsViewModelDelegateInterface {

    companion object {
        /**
         * Marks "no membership price": getOrDefault returns it for tasks with no discount entry,
         * and getFixedPriceTask then keeps the type's default price text and range.
         */
        private const val MEMBERSHIP_DEFAULT_PRICE = 0.0
        /**
         * Prices for this task oid are stored under the handyman category oid by
         * getMembershipProject.
         */
        private const val HANDYMAN_FOR_MULTIPLE_PROJECT_OID = 39794L
    }

    /**
     * Starts as Loading; only refresh replaces it.
     */
    override val popularProjectsUiState = MutableStateFlow<StatusResource<AdapterItem.PopularProjects>>(Loading())
    /**
     * Read only in init, so a zip saved later in prefs or on the consumer is not seen by this
     * instance.
     */
    private var zipCode: String?

    init {
        var zipFromDevice = hugeSharedPreferences.getString("ZIP_KEY", null)

        // The cached consumer's primary zip wins over the device-stored one; if the consumer or
        // its zip is null, the stored value, possibly null, stays.
        consumerManager.cachedConsumer?.primaryZip?.let { zipFromDevice = it }
        zipCode = zipFromDevice
    }

    /**
     * The branding flag and the A/B variant are read once per call and passed to the membership
     * flow collected in delegateScope.
     */
    fun refresh() {
        MemberCompleteInfo.getMemberCompleteInfo(membershipRepository,
            appPropertyManager.isAngiKeyBrandingEnabled, getActiveMemberHomeTestVariant())
            .onEach {
                // A failure still shows the card: updateUiState() with no argument builds it from
                // default info, so default prices appear instead of an error state.
                when (it) {
                    is Success -> updateUiState(it())
                    is Fail -> updateUiState()
                    else -> {
                        // Wraps the current value in Loading so the shown card is carried through
                        // loading.
                        popularProjectsUiState.update { Loading(popularProjectsUiState.value()) }
                    }
                }
            }
            .catch { updateUiState() }
            .launchIn(delegateScope)
    }

    /**
     * Null means no membership data; getPopularProjectsItem then builds a default
     * MemberCompleteInfo.
     */
    private fun updateUiState(memberCompleteInfo: MemberCompleteInfo? = null) {
        popularProjectsUiState.update { Success(getPopularProjectsItem(memberCompleteInfo)) }
    }

    /**
     * initializeNewProject must run before the field writes so they land on the fresh project; the
     * navigation event is sent last, after the project is filled.
     */
    override fun onTaskClicked(task: FixedPriceTask, position: Int) {
        sendAnalyticsEvent(position, task.name)
        conversionEventManager.logEvent(ConversionEvent.SELECT_TASK)
        newProjectManager.initializeNewProject()
        newProjectManager.project.postalCode = zipCode
        newProjectManager.project.taskName = task.name
        newProjectManager.project.taskID = task.oid
        sendEvent(HomeEvent.NavigateToNewProject)
    }

    /**
     * Unlike onTaskClicked, this sets a Category built from the task's oid and name instead of
     * taskID, and logs the category id and name with the conversion event.
     */
    override fun onPopularCategoryClicked(task: FixedPriceTask, position: Int) {
        sendAnalyticsEvent(position, task.name)
        conversionEventManager.logEvent(ConversionEvent.SELECT_CATEGORY,
            mapOf("categoryid" to task.oid, "category_name" to task.name))
        newProjectManager.initializeNewProject()
        newProjectManager.project.apply {
            category = Category().also {
                it.categoryOid = task.oid
                it.name = task.name
            }
            postalCode = zipCode
            taskName = task.name
        }

        sendEvent(HomeEvent.NavigateToNewProject)
    }

    private fun sendAnalyticsEvent(position: Int, projectName: String?) {
        // Position is zero-based; adding one reports it one-based, so the first card logs "1".
        eventLogger.itemTappedEvent((position+1).toString(),
            "Home",  mapOf("pageRegion" to "Popular Projects",
                "headline" to projectName))
    }

    /**
     * Any exception while reading the cached decision gives false, the non-test variant.
     */
    private fun getActiveMemberHomeTestVariant(): Boolean {
        return try {
            // Condition 1 is the active member home variant
            abTestManager.getCachedABTestDecision(ABTests.activeMemberHome)
                .chosenCondition == 1
        } catch (e: Exception) {
            return false
        }
    }

    fun getPopularProjectsItem(memberCompleteInfo: MemberCompleteInfo? = null): AdapterItem.PopularProjects {
        val info = memberCompleteInfo ?:
        MemberCompleteInfo(
            isAngiKeyBranding = appPropertyManager.isAngiKeyBrandingEnabled,
            testEnabled = getActiveMemberHomeTestVariant()
        )
        return AdapterItem.PopularProjects(zipCode, getTasks(info), info.isMembershipEnabled())
    }

    private fun getTasks(info: MemberCompleteInfo): List<FixedPriceTask> {
        val memberShipPrices = getMembershipProject(info.getDiscountTasks())

        val knownTaskList = getKnownTaskList(memberShipPrices, info.isMembershipEnabled(), info.getDiscount())

        // Entries are trimmed, those failing isRealNumber are dropped, and ids missing from the
        // known list are skipped. Results follow the property's order, and a repeated id repeats
        // its task; for "101, 999" with only 101 known, just that task is returned. If nothing
        // matches, the whole known list is returned in its own order.
        return appPropertyManager
            .homepagePopularProjectsList
            .split(',').map { it.trim() }
            .filter { it.isRealNumber() }
            .mapNotNull { oid ->
                knownTaskList.firstOrNull { it.oid == oid.toLong() }
            }.ifEmpty { knownTaskList }
    }

    /**
     * Tasks with a null price are skipped. A later task with the same key overwrites an earlier
     * one, including the handyman category price when the multiple-project oid comes after it.
     */
    fun getMembershipProject(tasks: List<FppTask>): HashMap<Long, Double> {
        val memberShipPrices = HashMap<Long, Double>()
        tasks.forEach { task ->
            task.price?.let { price ->
                // The multiple-project handyman price is stored under the handyman category
                val taskId = if(task.taskOid == HANDYMAN_FOR_MULTIPLE_PROJECT_OID)
                    FixedPriceTaskType.HANDYMAN_CATEGORY.oid
                else task.taskOid;
                memberShipPrices[taskId] = price
            }
        }
        return memberShipPrices
    }

    /**
     * Only handyman, minor electrical and one-time cleaning get membership prices; the other five
     * use their type defaults.
     */
    fun getKnownTaskList(memberShipProjects: HashMap<Long, Double>,
        membershipEnabled: Boolean, discount: Int) = listOf(
        getFixedPriceTask(FixedPriceTaskType.HANDYMAN_CATEGORY, memberShipProjects.getOrDefault(
            FixedPriceTaskType.HANDYMAN_CATEGORY.oid, MEMBERSHIP_DEFAULT_PRICE), membershipEnabled, discount),
        getFixedPriceTask(FixedPriceTaskType.MINOR_ELECTRICAL, memberShipProjects.getOrDefault(
            FixedPriceTaskType.MINOR_ELECTRICAL.oid, MEMBERSHIP_DEFAULT_PRICE), membershipEnabled, discount),
        getFixedPriceTask(FixedPriceTaskType.BATHROOM_REMODEL),
        getFixedPriceTask(FixedPriceTaskType.ONE_TIME_CLEANING, memberShipProjects.getOrDefault(
            FixedPriceTaskType.ONE_TIME_CLEANING.oid, MEMBERSHIP_DEFAULT_PRICE), membershipEnabled, discount),
        getFixedPriceTask(FixedPriceTaskType.KITCHEN_REMODEL),
        getFixedPriceTask(FixedPriceTaskType.ASPHALT_ROOFING),
        getFixedPriceTask(FixedPriceTaskType.FALL_CLEAN_UP),
        getFixedPriceTask(FixedPriceTaskType.HOLIDAY_LIGHTING)
    )

    /**
     * Subtitle: a nonzero membership price replaces the default text, so 49.0 shows "49.0"; a
     * price of 0.0 keeps defaultPrice.
     */
    fun getFixedPriceTask(type: FixedPriceTaskType, membershipPrice: Double? = null,
                          membershipEnabled: Boolean = false, discount: Int = 0) =
        FixedPriceTask(type.oid, type.taskName, imageUrl = type.image, icon = type.icon).also {
            SafeLet.safeLet(membershipPrice, type.defaultPrice) { membershipPrice, defaultPrice ->
                it.subtitle = if (membershipPrice != MEMBERSHIP_DEFAULT_PRICE) membershipPrice.toString()
                else defaultPrice
            }
            // The discounted member range is used only when membership is enabled and the price is
            // nonzero. The subtitle above ignores membershipEnabled.
            SafeLet.safeLet(membershipPrice, type.defaultPriceRange) { price, defaultPriceRange ->
                val mPrice = if (membershipEnabled && price != MEMBERSHIP_DEFAULT_PRICE) {
                    MemberCompleteInfo.getPriceRange(price, discount)
                } else defaultPriceRange
                it.priceRange = mPrice
            }
        }

}
