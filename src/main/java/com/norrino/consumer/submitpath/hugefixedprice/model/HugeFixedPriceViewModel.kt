/*
 * Declares the shared state for the large fixed-price booking flow as one AndroidViewModel, with
 * all behaviour left to subclasses. Its members cover three areas: the project interview and
 * contact details, the three tiered invoice offers and the one chosen, and checkout data for time,
 * repeat frequency and card payment. It also extends both toolbar view model contracts, so one
 * instance can back the toolbar as well. The booking can be exported as a
 * HugeFPPServiceRequestRepositoryDTO and loaded back into the view model to continue it.
 */
package com.norrino.consumer.submitpath.hugefixedprice.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import com.norrino.consumer.BaseApplication
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.ExtrasDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.model.HugeToolbarViewModel
import com.norrino.consumer.submitpath.hugefixedprice.repository.HugeFPPServiceRequestRepositoryDTO
import com.norrino.consumer.submitpath.matchedresults.view.ProViewObject
import com.norrino.consumer.submitpath.toolbar.model.ToolbarViewModel
import java.util.Date

/**
 * Callers request this abstract class from ViewModelProvider, and HugeFixedPriceViewModelFactory
 * returns HugeFixedPriceViewModelImpl in its place.
 */
abstract class HugeFixedPriceViewModel(application: BaseApplication) :
    AndroidViewModel(application), ToolbarViewModel, HugeToolbarViewModel {
    abstract var isFromDeepLink: Boolean
    abstract fun setNoAddressLayoutId(layoutId: Int)
    abstract var zipEntryHeaderTextOverride: String?
    abstract var toolbarAddressHeaderTextOverride: String?

    // The project: its interview, request and contact
    abstract var taskInterview: HandyTaskInterview?
    abstract var taskName: String?
    abstract var serviceRequest: ServiceRequest?
    abstract var projectName: String?
    abstract var fullName: String?
    abstract var firstName: String?
    abstract var lastName: String?
    abstract var email: String?
    abstract var phone: String?
    abstract var pacifierCompleted: Boolean
    abstract var currentFragment: Fragment?
    abstract fun questionAnswered(question: HandyTaskInterviewQuestionAndAnswers, answer: String)
    /**
     * Answers are looked up by the question's machine name, while questionAnswered takes the whole
     * question object.
     */
    abstract fun getAnswerByQuestionName(questionMachineName: String): String?

    // The good/better/best offers and the one chosen
    abstract var goodInvoice: HandyInvoiceResponseDto?
    abstract var betterInvoice: HandyInvoiceResponseDto?
    abstract var bestInvoice: HandyInvoiceResponseDto?
    abstract val goodPrice: String?
    abstract val betterPrice: String?
    abstract val bestPrice: String?
    abstract var selectedInvoice: HandyInvoiceResponseDto?
    abstract var selectedExtras: List<ExtrasDto>?
    abstract var ccProsToDisplay: List<ServiceProviderResultInterface>?
    abstract val ccProViewObjects: List<ProViewObject>

    // Checkout: time, frequency and payment
    abstract var bookingDateTime: Date?
    abstract val bookingEndTime: Date?
    abstract val formattedDate: String
    /**
     * Returns the duration as a String, not as a number.
     */
    abstract fun getDurationHrs(): String
    /**
     * The four invoice properties below correspond one-to-one with the four Frequency values, and
     * each has a matching price property.
     */
    abstract var frequency: Frequency?
    abstract var onceInvoice: HandyInvoiceResponseDto?
    abstract var weeklyInvoice: HandyInvoiceResponseDto?
    abstract var biweeklyInvoice: HandyInvoiceResponseDto?
    abstract var monthlyInvoice: HandyInvoiceResponseDto?
    abstract val oncePrice: String?
    abstract val weeklyPrice: String?
    abstract val biweeklyPrice: String?
    abstract val monthlyPrice: String?
    abstract val weeklyDiscount: String?
    abstract val biweeklyDiscount: String?
    abstract val monthlyDiscount: String?
    abstract val basePrice: Double
    /**
     * These amounts and currentPrice are plain Doubles that can be used in arithmetic, whereas the
     * tier and frequency prices above are Strings.
     */
    abstract val trustSupportPrice: Double
    abstract val currentPrice: Double
    /**
     * Each card field below is a separate nullable value, so any one of them can be unset while
     * the others are set.
     */
    abstract var paymentType: PaymentType?
    abstract var paymentToken: String?
    abstract var lastUsedCard: PaymentMethodResponseDTO?
    abstract var ccNumber: String?
    abstract var ccCvc: String?
    abstract var ccZip: String?
    abstract var ccBrand: String?
    abstract var ccExpMonth: Int?
    abstract var ccExpYear: Int?
    abstract val paymentString: String
    abstract val paymentPriceAndMethod: String
    abstract fun clearCheckoutInfo()

    // The state kept so a booking can be resumed (HugeFPPServiceRequestRepository)
    abstract val hugeFPPServiceRequestDTO: HugeFPPServiceRequestRepositoryDTO
    /**
     * Takes the same DTO type that hugeFPPServiceRequestDTO exposes, so a value read from there
     * can be passed back in here.
     */
    abstract fun loadHugeFPPServiceRequestDTO(dto: HugeFPPServiceRequestRepositoryDTO)
}
