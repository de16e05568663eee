package com.norrino.consumer.submitpath.hugefixedprice.model

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.BaseApplication
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.ExtrasDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.fixedpricepath.model.LineItemCategory
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO
import com.norrino.consumer.submitpath.hugefixedprice.repository.HugeFPPServiceRequestRepositoryDTO
import com.norrino.consumer.submitpath.matchedresults.view.ProViewObject
import com.norrino.consumer.submitpath.toolbar.model.ToolbarViewModel.ButtonAction
import com.norrino.consumer.utility.DateUtility
import java.text.DecimalFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The state of the fixed-price ("huge") booking flow and of the address toolbar above it: the
 * consumer's address (kept in LiveData, its zip saved under ZIP_KEY in the HugeFixedPriceZip prefs
 * that other zip screens share), the interview answers, the offers and the checkout choices.
 * Prices are read from the invoices the server priced.
 */
class HugeFixedPriceViewModelImpl(
    application: BaseApplication,
    private val authenticationRepository: AuthenticationRepository
) : HugeFixedPriceViewModel(application) {

    private val currentAddress = MutableLiveData<ConsumerAddress>()
    private var noAddressLayoutId = 0
    private var category: FixedPriceCategory? = null
    private val answers = HashMap<String, String>()

    override var isFromDeepLink = false
    override var zipEntryHeaderTextOverride: String? = null
    override var toolbarAddressHeaderTextOverride: String? = null

    override var taskInterview: HandyTaskInterview? = null
    override var taskName: String? = null
    override var serviceRequest: ServiceRequest? = null
    override var projectName: String? = null
    override var fullName: String? = null
    override var firstName: String? = null
    override var lastName: String? = null
    override var email: String? = null
    override var phone: String? = null
    override var pacifierCompleted = false
    override var currentFragment: Fragment? = null

    override var goodInvoice: HandyInvoiceResponseDto? = null
    override var betterInvoice: HandyInvoiceResponseDto? = null
    override var bestInvoice: HandyInvoiceResponseDto? = null
    override var selectedInvoice: HandyInvoiceResponseDto? = null
    override var selectedExtras: List<ExtrasDto>? = null
    override var ccProsToDisplay: List<ServiceProviderResultInterface>? = null

    override var bookingDateTime: Date? = null
    override var frequency: Frequency? = null
    override var onceInvoice: HandyInvoiceResponseDto? = null
    override var weeklyInvoice: HandyInvoiceResponseDto? = null
    override var biweeklyInvoice: HandyInvoiceResponseDto? = null
    override var monthlyInvoice: HandyInvoiceResponseDto? = null
    override var paymentType: PaymentType? = null
    override var paymentToken: String? = null
    override var lastUsedCard: PaymentMethodResponseDTO? = null
    override var ccNumber: String? = null
    override var ccCvc: String? = null
    override var ccZip: String? = null
    override var ccBrand: String? = null
    override var ccExpMonth: Int? = null
    override var ccExpYear: Int? = null

    //region Toolbar

    /**
     * The cached consumer's street and zip fill an empty address, when personal information may
     * be shown; otherwise, or without a zip, the zip saved under ZIP_KEY is used. An address that
     * already has a street or zip is kept.
     */
    override fun updateProjectFromConsumer() {
        if (!currentConsumerAddress()?.addr1.isNullOrBlank() || !currentConsumerAddress()?.zip.isNullOrBlank()) return
        var street: String? = null
        var zip: String? = null
        if (authenticationRepository.canShowPersonalInformation()) {
            ConsumerManager.getInstance().cachedConsumer?.let {
                street = it.primaryStreetAddress
                zip = it.primaryZip
            }
        }
        if (zip.isNullOrBlank()) zip = getSharedPrefs().getString(ZIP_KEY, "")
        setConsumerAddress(ConsumerAddress().apply {
            addr1 = street
            this.zip = zip
        })
    }

    private fun getSharedPrefs(): SharedPreferences =
        getApplication<BaseApplication>().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun currentConsumerAddress(): ConsumerAddress? = currentAddress.value

    override fun getConsumerAddress(): LiveData<ConsumerAddress> = currentAddress

    override fun setConsumerAddress(consumerAddress: ConsumerAddress?) {
        currentAddress.value = consumerAddress
        consumerAddress?.zip?.let { getSharedPrefs().edit().putString(ZIP_KEY, it).apply() }
    }

    override fun setNoAddressLayoutId(layoutId: Int) {
        noAddressLayoutId = layoutId
    }

    override fun noAddressLayoutId(): Int = noAddressLayoutId

    override fun zipEntryHeaderTextOverride(): String? = zipEntryHeaderTextOverride

    override fun toolbarAddressHeaderTextOverride(): String? = toolbarAddressHeaderTextOverride

    /** Until the project is submitted (the pacifier completes) the drawer asks for a zip only. */
    override fun showZipFromDrawer(): Boolean = !pacifierCompleted

    override fun getToolbarActionButtonAction(): ButtonAction = ButtonAction.CLOSE

    override fun getToolbarActionButtonEvent(): String? = null

    override fun getToolbarBackArrowEvent(): String? = null

    override fun getToolbarCloseXEvent(): String? = null

    //endregion

    //region Interview

    /** Keeps the answer by question name and on the interview's question, which the booking sends. */
    override fun questionAnswered(question: HandyTaskInterviewQuestionAndAnswers, answer: String) {
        answers[question.questionMachineName] = answer
        taskInterview?.questionsAndAnswers?.firstOrNull { it.questionMachineName == question.questionMachineName }
            ?.currentAnswer = answer
    }

    override fun getAnswerByQuestionName(questionMachineName: String): String? = answers[questionMachineName]

    //endregion

    //region Prices

    override val goodPrice: String? get() = goodInvoice.priceText()
    override val betterPrice: String? get() = betterInvoice.priceText()
    override val bestPrice: String? get() = bestInvoice.priceText()
    override val oncePrice: String? get() = onceInvoice.priceText()
    override val weeklyPrice: String? get() = weeklyInvoice.priceText()
    override val biweeklyPrice: String? get() = biweeklyInvoice.priceText()
    override val monthlyPrice: String? get() = monthlyInvoice.priceText()
    override val weeklyDiscount: String? get() = weeklyInvoice?.invoiceDto?.discountInDollars?.let { dollars(it.toDouble()) }
    override val biweeklyDiscount: String? get() = biweeklyInvoice?.invoiceDto?.discountInDollars?.let { dollars(it.toDouble()) }
    override val monthlyDiscount: String? get() = monthlyInvoice?.invoiceDto?.discountInDollars?.let { dollars(it.toDouble()) }

    /** The base line of the chosen invoice, in dollars. */
    override val basePrice: Double
        get() = selectedInvoice?.invoiceDto?.baseAmountDue?.toDouble() ?: 0.0

    /** The trust and support fee line of the chosen invoice, in dollars. */
    override val trustSupportPrice: Double
        get() = selectedInvoice?.invoiceDto?.invoiceLineItems
            ?.firstOrNull { it.category == LineItemCategory.TRUST_FEE.value }?.amountInDollars ?: 0.0

    /** What the chosen invoice asks to be paid, in dollars. */
    override val currentPrice: Double
        get() = selectedInvoice?.invoiceDto?.amountDueInDollars?.toDouble() ?: 0.0

    override val ccProViewObjects: List<ProViewObject>
        get() = ccProsToDisplay.orEmpty().map {
            ProViewObject(pro = it, companyName = it.companyName, showRequestQuoteButton = it.canRequestQuote())
        }

    private fun HandyInvoiceResponseDto?.priceText(): String? =
        this?.invoiceDto?.amountDueInDollars?.let { dollars(it.toDouble()) }

    private fun dollars(amount: Double): String = String.format(Locale.US, "$%.2f", amount)

    //endregion

    //region Checkout

    /** The booking lasts the chosen invoice's base minutes. */
    override val bookingEndTime: Date?
        get() = bookingDateTime?.let { start ->
            Date(start.time + TimeUnit.MINUTES.toMillis((selectedInvoice?.invoiceDto?.baseMinutesInt ?: 0).toLong()))
        }

    override val formattedDate: String
        get() = DateUtility.getDateAsString(bookingDateTime, "EEEE, MMMM d 'at' h:mm a")

    /** The chosen invoice's base time in hours, e.g. "2" or "2.5". */
    override fun getDurationHrs(): String =
        DecimalFormat("#.#").format((selectedInvoice?.invoiceDto?.baseMinutesInt ?: 0) / 60.0)

    /** How the consumer pays: Google Pay, or the card's brand and last four digits. */
    override val paymentString: String
        get() = when (paymentType) {
            PaymentType.GOOGLE_PAY -> PaymentType.GOOGLE_PAY.typeName
            PaymentType.LAST_USED_CARD -> "${lastUsedCard?.paymentIssuer.orEmpty()} ending in ${lastUsedCard?.lastFourDigits.orEmpty()}"
            else -> "${ccBrand.orEmpty()} ending in ${ccNumber.orEmpty().takeLast(4)}"
        }

    override val paymentPriceAndMethod: String
        get() = "${dollars(currentPrice)} - $paymentString"

    /** Forgets the checkout choices (time, frequency prices, payment), keeping the chosen offer. */
    override fun clearCheckoutInfo() {
        bookingDateTime = null
        frequency = null
        onceInvoice = null
        weeklyInvoice = null
        biweeklyInvoice = null
        monthlyInvoice = null
        paymentType = null
        paymentToken = null
        lastUsedCard = null
        ccNumber = null
        ccCvc = null
        ccZip = null
        ccBrand = null
        ccExpMonth = null
        ccExpYear = null
    }

    //endregion

    //region Saved booking

    override val hugeFPPServiceRequestDTO: HugeFPPServiceRequestRepositoryDTO
        get() = HugeFPPServiceRequestRepositoryDTO(
            fullName, firstName, lastName, email, phone, category, taskInterview, taskName, serviceRequest,
            selectedInvoice, selectedExtras, goodInvoice, betterInvoice, bestInvoice, onceInvoice, monthlyInvoice,
            biweeklyInvoice, weeklyInvoice, projectName, bookingDateTime, frequency
        )

    override fun loadHugeFPPServiceRequestDTO(dto: HugeFPPServiceRequestRepositoryDTO) {
        fullName = dto.fullName
        firstName = dto.firstName
        lastName = dto.lastName
        email = dto.email
        phone = dto.phone
        category = dto.category
        taskInterview = dto.taskInterview
        taskName = dto.taskName
        serviceRequest = dto.serviceRequest
        selectedInvoice = dto.selectedInvoice
        selectedExtras = dto.selectedExtras
        goodInvoice = dto.goodInvoice
        betterInvoice = dto.betterInvoice
        bestInvoice = dto.bestInvoice
        onceInvoice = dto.onceInvoice
        monthlyInvoice = dto.monthlyInvoice
        biweeklyInvoice = dto.biweeklyInvoice
        weeklyInvoice = dto.weeklyInvoice
        projectName = dto.projectName
        bookingDateTime = dto.bookingDateTime
        frequency = dto.frequency
    }

    //endregion

    companion object {
        private const val PREFS_NAME = "HugeFixedPriceZip"
        private const val ZIP_KEY = "ZIP_KEY"

        /** Minutes asked for the good, better and best handyman offers. */
        const val goodDuration = 120
        const val betterDuration = 180
        const val bestDuration = 240

        /** Extras added to the better and best cleaning offers. */
        val betterExtras = listOf(ExtrasDto(category = "extras", machineName = "inside_fridge", name = "Inside fridge"))
        val bestExtras = betterExtras + ExtrasDto(category = "extras", machineName = "inside_oven", name = "Inside oven")
    }
}
