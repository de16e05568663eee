package com.norrino.consumer.fixedpricepath.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belnomex.ui.components.accordion.AccordionDataObject
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.flexscheduling.TimeSelectionViewObject
import com.norrino.consumer.fixedpricepath.model.AnswerDto
import com.norrino.consumer.fixedpricepath.model.ExternalTransactionDto
import com.norrino.consumer.fixedpricepath.model.FixedPriceNavigationViewState
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.HandyRatingReviewDto
import com.norrino.consumer.fixedpricepath.model.HandyTaskCoverage
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.fixedpricepath.model.ProAvailabilityStatus
import com.norrino.consumer.fixedpricepath.model.PurchasePlanTemplate
import com.norrino.consumer.fixedpricepath.model.TimeWindowDto
import com.norrino.consumer.membership.PlanTemplateDTO
import com.norrino.consumer.membership.SubscriptionDTO
import com.norrino.consumer.webservice.task.Task

import io.reactivex.Single

import java.math.BigDecimal
import java.util.Date

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Interface for navigating the FPP app.
 */
interface FixedPriceNavigationInterface {
    fun getSelectedPurchasePlan(): LiveData<PurchasePlanTemplate?>
    fun setSelectedPurchasePlan(purchasePlanTemplate: PurchasePlanTemplate?)

    fun getUserExists(): Boolean

    fun setUserExists(exists: Boolean)

    val userOptedIntoMemberships: Boolean

    var creditCardType: String

    var last4CC: String

    var affiliateCode: String

    var coupon: String

    var membershipSubscriptionResponse: SubscriptionDTO

    var upsellPlanTemplate: PlanTemplateDTO

    var entryPointId: String?

    var isFromPromoCode: Boolean

    var hasClickedApplyCoupon: Boolean

    var jumpToEstimateScreen: Boolean

    var isUpdateSchedulingCache: Boolean

    var isCombinedResultsPath: Boolean

    fun exitToDetailsPage()

    var isRepeatBooking: Boolean

    var isBookAgain: Boolean

    var savedPaymentType: PaymentMethod?

    var prosAreAvailableForSR: Boolean?

    fun getQuestionsAnswers(): String

    fun setQuestionsAnswers(questionsAnswers: List<HandyTaskInterviewQuestionAndAnswers>)

    fun questionAnswered(question: HandyTaskInterviewQuestionAndAnswers, positionAnswer: AnswerDto)

    var serviceRequest: ServiceRequest?

    val newProject: NewProject?

    fun submitRequest(): Single<ServiceRequest>

    /**
     * loadInvoice defaults to true. Pass false to record an answer without reloading the invoice.
     */
    fun questionChanged(updatedQuestion: HandyTaskInterviewQuestionAndAnswers, loadInvoice: Boolean = true)

    fun getServicePriceInvoice(): HandyInvoiceStatus?

    fun setServicePriceInvoice(invoice: HandyInvoiceStatus?)

    var externalTransactionDto: ExternalTransactionDto?

    var schedulingCachedItem: TimeSelectionViewObject?

    val isDetailsChanged: Boolean

    fun getTaskInterview(): LiveData<HandyTaskInterview>

    fun setTaskInterview(taskInterview: HandyTaskInterview?)

    fun getTask(): LiveData<Task>

    fun setTask(task: Task?)

    fun currentTask(): Task?

    fun setFPPData()

    val taskOid: Long

    fun loadServiceRequestTask()

    fun loadTaskInterviewAndInvoiceIfNeeded()

    fun exitFixedPricePath()

    fun useCombinedMatchResultsFragment(isControl: () -> Unit, isTest: () -> Unit)

    fun setUsePaymentRedesign(onComplete: () -> Unit)

    fun getInvoiceStatus(): LiveData<HandyInvoiceStatus>

    fun setInvoiceStatus(invoiceStatus: HandyInvoiceStatus?)

    /**
     * Unlike the other getters, this returns MutableLiveData, so callers can set the amount
     * directly as well as observe it.
     */
    fun getAmountDue(): MutableLiveData<BigDecimal>

    fun currentInvoiceStatus(): HandyInvoiceStatus?

    fun setAmountDue(amountDue: BigDecimal?)

    fun restoreSavedDynamicSurveyElements()

    /**
     * As a StateFlow, new collectors get the current value at once, and that value may be null
     * until survey elements are set.
     */
    fun getDynamicSurveyElements(): MutableStateFlow<List<Question>?>

    fun setDynamicSurveyElements(surveyElements: List<Question>?)

    fun getDynamicTaskInterview(): LiveData<DynamicInterviewPayload?>

    fun setDynamicTaskInterview(payload: DynamicInterviewPayload?)

    /**
     * triggerInvoiceUpdate has no default here, unlike loadInvoice in questionChanged, so every
     * caller must choose.
     */
    fun dynamicQuestionChanged(surveyElements: List<Question>, triggerInvoiceUpdate: Boolean)

    fun currentTaskInterview(): HandyTaskInterview?

    fun verifyIfConsumerExists()

    fun membershipSubscription()

    /**
     * The opt-in flag is passed explicitly, so either the member or the non-member amount can be
     * asked for.
     */
    fun getBaseAmountDue(membershipOptIn: Boolean): BigDecimal

    val membershipDiscountInDollars: Float

    var lastApplyMainDateToAll: Boolean?

    fun setApplyMainDateToAll(applyMainDateToAll: Boolean)

    fun getApplyMainDateToAll(): LiveData<Boolean?>

    fun faqContent(): AccordionDataObject

    fun loadHandyRatings()

    /**
     * These are exposed as MutableStateFlow, so any caller can write them. Writing a value equal
     * to the current one emits nothing, because StateFlow skips equal values.
     */
    val rating: MutableStateFlow<HandyRatingReviewDto>

    val useDiscountTags: Boolean

    val addressOnSingleLine: String?

    fun currentUserSelectedBookingTime(): Date?

    val isMember: Boolean

    val updateDetails: MutableStateFlow<Boolean>

    val loadingState: MutableStateFlow<Boolean>

    fun getMemberInvoiceStatus(): LiveData<HandyInvoiceStatus>

    /**
     * showLoadingDialog defaults to false, so a plain call refreshes without showing the dialog.
     */
    fun refreshInvoiceFromServer(showLoadingDialog: Boolean = false)

    fun setMemberInvoiceStatus(invoiceStatus: HandyInvoiceStatus?)

    fun setBookNowAlreadyFlag(already: Boolean)

    fun showLoadingDialog(show: Boolean)

    val isBookNowPath: Boolean

    fun getUserSelectedBookingTime(): LiveData<Date?>

    fun setUserSelectedBookingTime(bookingTime: Date?)

    var handyTaskCoverage: HandyTaskCoverage?

    fun isInRecurringTask(): Boolean

    fun showInvoiceLoading(show: Boolean)

    fun servicesDirectDiscountTagsDecision()

    fun compareDetails()
    /**
     * The price is available as a Double here and as a nullable String through servicePrice.
     */
    fun recentServicePrice(): Double
    fun observeServicePrice()
    val servicePrice: MutableStateFlow<String?>
    val proAvailability: LiveData<ProAvailabilityStatus?>

    val zipcode: String
    val timeWindows: TimeWindowDto

    fun updateTimeWindowDto(item: TimeWindowDto)

    fun observeUpdateDetailsState()

    val dynamicSurveyElementsLoaded: MutableStateFlow<Boolean>

    val primaryStreetAddress: String

    fun optOutOfTransaction()

    /**
     * Exposed read-only, so only the implementation can change the view state.
     */
    val fixedPriceNavigationViewState : LiveData<FixedPriceNavigationViewState>
}
