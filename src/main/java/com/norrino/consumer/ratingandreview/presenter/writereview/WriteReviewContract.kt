/*
 * Defines the contract between the write-review screen and its presenter. IntentData is the
 * parcelable launch payload, and its subtype tells which branch of the flow applies. ReviewPage
 * models are handed to the View, and each one carries the callbacks its controls invoke. The View
 * exposes paging, button, loading and navigation commands. Presenter receives the user's button
 * and navigation events, so input flows from view to presenter and commands flow back through
 * View.
 */
package com.norrino.consumer.ratingandreview.presenter.writereview

import android.os.Parcelable
import androidx.annotation.StringRes
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.ViewPresenter
import kotlinx.android.parcel.Parcelize

interface WriteReviewContract {
    /**
     * Passed to View.setPageAnimation to pick the side the next page enters from.
     */
    enum class AnimateInFrom {
        Right,
        Left
    }


    /**
     * Sealed and Parcelable so it can travel in an Intent or Bundle and be matched exhaustively
     * with when. Every subtype must supply fromDeepLink and sr.
     */
    sealed class IntentData : Parcelable {
        abstract val fromDeepLink: Boolean
        abstract val sr: ServiceRequest

        @Parcelize
        data class UnknownPro(
            override val fromDeepLink: Boolean,
            override val sr: ServiceRequest,
            val showCallObriDex: Boolean,
            val srWasMarkedClosed: Boolean = false
        ) : IntentData()

        /**
         * All three subtypes hold identical fields, so the hiring state is carried only by which
         * class is instantiated.
         */
        sealed class KnownPro : IntentData() {
            abstract val pro: ServiceProvider

            @Parcelize
            data class DidYouHire(
                override val fromDeepLink: Boolean,
                override val sr: ServiceRequest,
                override val pro: ServiceProvider
            ) : KnownPro(), Parcelable

            @Parcelize
            data class Hired(
                override val fromDeepLink: Boolean,
                override val sr: ServiceRequest,
                override val pro: ServiceProvider
            ) : KnownPro(), Parcelable

            @Parcelize
            data class NotHired(
                override val fromDeepLink: Boolean,
                override val sr: ServiceRequest,
                override val pro: ServiceProvider
            ) : KnownPro(), Parcelable

        }


    }

    interface View {
        fun setBackArrowVisible(visible: Boolean)
        fun setInitialPages(pages: List<ReviewPage>)
        /**
         * Used together with addPages to replace the tail of the page list when an earlier answer
         * changes the path.
         */
        fun removePagesAfter(index: Int)
        fun addPages(pages: List<ReviewPage>)
        fun scrollPageToBottom(delayMillis: Long)
        fun showPage(page: Int)
        fun setPageAnimation(direction: AnimateInFrom)
        fun dismissKeyboard()
        fun setNotHiredOtherReasonEnabled(enabled: Boolean)
        fun setCommentCharactersRemaining(chars: Long)
        fun setRatingReactionText(@StringRes res: Int, showCallObriDexButton: Boolean)
        fun call(@StringRes phoneRes: Int)
        fun finish()
        fun setButtonText(@StringRes text: Int)
        fun setButtonVisible(visible: Boolean)
        /**
         * The view only asks. The presenter's lambdas decide whether to cancel or stay.
         */
        fun confirmCancelReview(onCancelReview: () -> Unit, onStay: () -> Unit)
        fun setButtonEnabled(enabled: Boolean)
        fun showLoading()
        fun hideLoading()
        /**
         * pro is nullable, so confirmation can be reached without a chosen pro.
         */
        fun navigateToReviewConfirmation(
            pro: ServiceProviderResultInterface?,
            serviceRequest: ServiceRequest
        )

        fun navigateUp(serviceRequest: ServiceRequest)

        fun showSubmitError(onRetry: () -> Unit, onCancel: () -> Unit)
    }

    /**
     * Marker with no members. DidYouHireThisPro, WouldYouRecommendThisPro and RatingBreakdown
     * implement it.
     */
    interface LogIdsWithPage

    /**
     * Pages hold lambdas, so data-class equality compares those callbacks by identity. Two pages
     * built with fresh lambdas are never equal. Each subtype fixes its analyticsPageName as a
     * constant.
     */
    sealed class ReviewPage {
        abstract val analyticsPageName: String

        /**
         * Both click callbacks are nullable, so the page can omit the call and did-not-hire
         * actions.
         */
        data class WhichProDidYouHire(
            val pros: List<WhichPro>,
            val onCallClicked: (() -> Unit)?,
            val srWasMarkedClosed: Boolean,
            val onDidNotHireClick: (() -> Unit)?
        ) : ReviewPage() {
            override val analyticsPageName: String = "R&R Choose Pro"

            data class WhichPro(
                val name: String,
                val rating: Float,
                val reviewCount: Long,
                val onClick: () -> Unit
            )
        }

        data class DidYouHireThisPro(
            val onYesHired: () -> Unit,
            val onNoHired: () -> Unit
        ) : ReviewPage(), LogIdsWithPage {
            override val analyticsPageName: String = "R&R Hiring Question"
        }

        data class WouldYouRecommendThisPro(
            val onYesRecommend: () -> Unit,
            val onNoRecommend: () -> Unit,
            val onRate: (Float) -> Unit
        ) : ReviewPage(), LogIdsWithPage {
            override val analyticsPageName: String = "R&R Hired Pro Recommendation Overall Rating"
        }

        /**
         * Each Int key maps to a handler that receives a Boolean, one handler per reason. maxChars
         * bounds the free-text field.
         */
        data class WhyNotHire(
            val reasons: Map<Int, ((Boolean) -> Unit)>,
            val maxChars: Long,
            val onTextFieldFocused: () -> Unit,
            val onTextChanged: (String) -> Unit
        ) : ReviewPage() {
            override val analyticsPageName: String = "R&R Non-Hired Reason"
        }

        data class RatingBreakdown(
            val initialRating: Float,
            val onQualityRated: (Float) -> Unit,
            val onCustomerServiceRated: (Float) -> Unit,
            val onValueRated: (Float) -> Unit
        ) : ReviewPage(), LogIdsWithPage {
            override val analyticsPageName: String = "R&R Rating Breakdown"
        }

        data class Comment(
            val spName: String,
            val maxChars: Long,
            val onTextChanged: (String) -> Unit
        ) : ReviewPage() {
            override val analyticsPageName: String = "R&R Comments"
        }


    }

    /**
     * Extends ViewPresenter with the user actions the screen forwards.
     */
    interface Presenter : ViewPresenter {
        fun onBackArrowClicked()
        fun onButtonClicked()
        fun onCancelClicked()
        fun onBackPressed()
        fun onRatingReactionCallClicked()
    }
}
