/*
 * Declares the shared state and actions of the fixed-price booking flow, so its screens can read
 * and change one set of booking data: the chosen plan, payment and coupon details, the service
 * request and task, interview answers, invoices and amounts, scheduling and ratings. Values come
 * in three shapes: plain getter and setter pairs, LiveData that screens observe, and
 * MutableStateFlow that any holder can both collect and write. Answer edits go through
 * questionAnswered, questionChanged and dynamicQuestionChanged. The request itself is sent by
 * submitRequest, which returns an RxJava Single.
 */
package com.norrino.consumer.fixedpricepath.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belnomex.ui.components.accordion.AccordionDataObject;
import com.norrino.consumer.entity.NewProject;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload;
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question;
import com.norrino.consumer.fixedpricepath.flexscheduling.TimeSelectionViewObject;
import com.norrino.consumer.fixedpricepath.model.AnswerDto;
import com.norrino.consumer.fixedpricepath.model.ExternalTransactionDto;
import com.norrino.consumer.fixedpricepath.model.FixedPriceNavigationViewState;
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus;
import com.norrino.consumer.fixedpricepath.model.HandyRatingReviewDto;
import com.norrino.consumer.fixedpricepath.model.HandyTaskCoverage;
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview;
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers;
import com.norrino.consumer.fixedpricepath.model.ProAvailabilityStatus;
import com.norrino.consumer.fixedpricepath.model.PurchasePlanTemplate;
import com.norrino.consumer.fixedpricepath.model.TimeWindowDto;
import com.norrino.consumer.membership.PlanTemplateDTO;
import com.norrino.consumer.membership.SubscriptionDTO;
import com.norrino.consumer.webservice.task.Task;

import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Interface for navigating the FPP app. Its callers read it both through the accessors
 * (getX/setX/isX) and as properties, which the accessors of a Java interface give them.
 */
public interface FixedPriceNavigationInterface {
    /**
     * Screens observe the plan as LiveData and change it only through setSelectedPurchasePlan,
     * since LiveData has no public setter.
     */
    LiveData<PurchasePlanTemplate> getSelectedPurchasePlan();

    void setSelectedPurchasePlan(PurchasePlanTemplate purchasePlanTemplate);

    /**
     * A primitive boolean, so it is never null, unlike the boxed getProsAreAvailableForSR.
     */
    boolean getUserExists();

    void setUserExists(boolean exists);

    /**
     * Has no setter here, so callers of this interface can only read it.
     */
    boolean getUserOptedIntoMemberships();

    String getCreditCardType();

    void setCreditCardType(String creditCardType);

    String getLast4CC();

    void setLast4CC(String last4CC);

    String getAffiliateCode();

    void setAffiliateCode(String affiliateCode);

    String getCoupon();

    void setCoupon(String coupon);

    SubscriptionDTO getMembershipSubscriptionResponse();

    void setMembershipSubscriptionResponse(SubscriptionDTO membershipSubscriptionResponse);

    PlanTemplateDTO getUpsellPlanTemplate();

    void setUpsellPlanTemplate(PlanTemplateDTO upsellPlanTemplate);

    String getEntryPointId();

    void setEntryPointId(String entryPointId);

    /**
     * Kotlin callers see this pair as the property isFromPromoCode, because a Java getter named
     * isX maps to a property of that same name.
     */
    boolean isFromPromoCode();

    void setFromPromoCode(boolean isFromPromoCode);

    boolean getHasClickedApplyCoupon();

    void setHasClickedApplyCoupon(boolean hasClickedApplyCoupon);

    boolean getJumpToEstimateScreen();

    void setJumpToEstimateScreen(boolean jumpToEstimateScreen);

    boolean isUpdateSchedulingCache();

    void setUpdateSchedulingCache(boolean updateSchedulingCache);

    boolean isCombinedResultsPath();

    void setCombinedResultsPath(boolean isCombinedResultsPath);

    void exitToDetailsPage();

    boolean isRepeatBooking();

    void setRepeatBooking(boolean repeatBooking);

    boolean isBookAgain();

    void setBookAgain(boolean bookAgain);

    PaymentMethod getSavedPaymentType();

    void setSavedPaymentType(PaymentMethod paymentType);

    /**
     * A boxed Boolean, so it can be null as well as true or false; unboxing a null into a boolean
     * throws NullPointerException.
     */
    Boolean getProsAreAvailableForSR();

    void setProsAreAvailableForSR(Boolean prosAreAvailableForSR);

    /**
     * Returns a String, while setQuestionsAnswers takes a List of question-and-answer objects, so
     * a read does not give back the list that was set.
     */
    String getQuestionsAnswers();

    void setQuestionsAnswers(List<HandyTaskInterviewQuestionAndAnswers> questionsAnswers);

    void questionAnswered(HandyTaskInterviewQuestionAndAnswers question, AnswerDto positionAnswer);

    ServiceRequest getServiceRequest();

    void setServiceRequest(ServiceRequest serviceRequest);

    NewProject getNewProject();

    /**
     * The result comes as an RxJava Single: one ServiceRequest on success or one error, delivered
     * to its subscriber.
     */
    Single<ServiceRequest> submitRequest();

    /**
     * Pass false for loadInvoice to record an answer without reloading the invoice.
     */
    void questionChanged(HandyTaskInterviewQuestionAndAnswers updatedQuestion, boolean loadInvoice);

    HandyInvoiceStatus getServicePriceInvoice();

    void setServicePriceInvoice(HandyInvoiceStatus invoice);

    ExternalTransactionDto getExternalTransactionDto();

    void setExternalTransactionDto(ExternalTransactionDto externalTransactionDto);

    TimeSelectionViewObject getSchedulingCachedItem();

    void setSchedulingCachedItem(TimeSelectionViewObject schedulingCachedItem);

    /**
     * Only a getter is declared; how the flag changes is left to the implementation.
     */
    boolean isDetailsChanged();

    LiveData<HandyTaskInterview> getTaskInterview();

    void setTaskInterview(HandyTaskInterview taskInterview);

    /**
     * getTask is for observing; currentTask below returns a Task directly for callers that need a
     * value at once.
     */
    LiveData<Task> getTask();

    void setTask(Task task);

    Task currentTask();

    void setFPPData();

    /**
     * A primitive long, so a missing task cannot be expressed as null here.
     */
    long getTaskOid();

    void loadServiceRequestTask();

    void loadTaskInterviewAndInvoiceIfNeeded();

    void exitFixedPricePath();

    /**
     * Kotlin callers pass two () -> Unit lambdas; a Java caller must return Unit.INSTANCE from
     * each Function0.
     */
    void useCombinedMatchResultsFragment(Function0<Unit> isControl, Function0<Unit> isTest);

    void setUsePaymentRedesign(Function0<Unit> onComplete);

    /**
     * Paired with currentInvoiceStatus, which returns the HandyInvoiceStatus itself rather than a
     * LiveData.
     */
    LiveData<HandyInvoiceStatus> getInvoiceStatus();

    void setInvoiceStatus(HandyInvoiceStatus invoiceStatus);

    /**
     * Unlike the other getters, this returns MutableLiveData, so callers can set the amount
     * directly as well as observe it.
     */
    MutableLiveData<BigDecimal> getAmountDue();

    HandyInvoiceStatus currentInvoiceStatus();

    /**
     * The amount can also be written through the MutableLiveData from getAmountDue, so callers
     * have two ways to change it.
     */
    void setAmountDue(BigDecimal amountDue);

    void restoreSavedDynamicSurveyElements();

    /**
     * As a StateFlow, new collectors get the current value at once.
     */
    MutableStateFlow<List<Question>> getDynamicSurveyElements();

    /**
     * Paired with getDynamicSurveyElements; callers may also write that flow's value directly.
     */
    void setDynamicSurveyElements(List<Question> surveyElements);

    LiveData<DynamicInterviewPayload> getDynamicTaskInterview();

    void setDynamicTaskInterview(DynamicInterviewPayload payload);

    /**
     * triggerInvoiceUpdate has no default, so every caller must choose.
     */
    void dynamicQuestionChanged(List<Question> surveyElements, boolean triggerInvoiceUpdate);

    HandyTaskInterview currentTaskInterview();

    void verifyIfConsumerExists();

    void membershipSubscription();

    /**
     * The opt-in flag is passed explicitly, so either the member or the non-member amount can be
     * asked for.
     */
    BigDecimal getBaseAmountDue(boolean membershipOptIn);

    float getMembershipDiscountInDollars();

    /**
     * The apply-to-all flag appears in three forms: this nullable Boolean pair, the primitive
     * setApplyMainDateToAll, and the LiveData from getApplyMainDateToAll.
     */
    Boolean getLastApplyMainDateToAll();

    void setLastApplyMainDateToAll(Boolean lastApplyMainDateToAll);

    void setApplyMainDateToAll(boolean applyMainDateToAll);

    LiveData<Boolean> getApplyMainDateToAll();

    AccordionDataObject faqContent();

    void loadHandyRatings();

    /**
     * These are exposed as MutableStateFlow, so any caller can write them. Writing a value equal
     * to the current one emits nothing, because StateFlow skips equal values.
     */
    MutableStateFlow<HandyRatingReviewDto> getRating();

    boolean getUseDiscountTags();

    String getAddressOnSingleLine();

    Date currentUserSelectedBookingTime();

    boolean isMember();

    MutableStateFlow<Boolean> getUpdateDetails();

    MutableStateFlow<Boolean> getLoadingState();

    LiveData<HandyInvoiceStatus> getMemberInvoiceStatus();

    /**
     * The caller passes showLoadingDialog on each refresh; showLoadingDialog(boolean) and
     * showInvoiceLoading can also be called on their own.
     */
    void refreshInvoiceFromServer(boolean showLoadingDialog);

    void setMemberInvoiceStatus(HandyInvoiceStatus invoiceStatus);

    void setBookNowAlreadyFlag(boolean already);

    void showLoadingDialog(boolean show);

    boolean isBookNowPath();

    LiveData<Date> getUserSelectedBookingTime();

    void setUserSelectedBookingTime(Date bookingTime);

    HandyTaskCoverage getHandyTaskCoverage();

    void setHandyTaskCoverage(HandyTaskCoverage handyTaskCoverage);

    boolean isInRecurringTask();

    void showInvoiceLoading(boolean show);

    void servicesDirectDiscountTagsDecision();

    void compareDetails();

    /**
     * The price is available as a double here and as a String through getServicePrice.
     */
    double recentServicePrice();

    void observeServicePrice();

    MutableStateFlow<String> getServicePrice();

    /**
     * Only a LiveData getter is declared, so callers observe availability but cannot set it
     * through this interface.
     */
    LiveData<ProAvailabilityStatus> getProAvailability();

    String getZipcode();

    TimeWindowDto getTimeWindows();

    void updateTimeWindowDto(TimeWindowDto item);

    void observeUpdateDetailsState();

    /**
     * Like the other MutableStateFlow getters, its value can be collected and written by any
     * caller.
     */
    MutableStateFlow<Boolean> getDynamicSurveyElementsLoaded();

    String getPrimaryStreetAddress();

    void optOutOfTransaction();

    /**
     * Exposed read-only, so only the implementation can change the view state.
     */
    LiveData<FixedPriceNavigationViewState> getFixedPriceNavigationViewState();
}
