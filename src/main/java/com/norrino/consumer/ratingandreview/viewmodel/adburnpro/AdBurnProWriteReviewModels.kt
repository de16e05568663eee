/*
 * Holds the models for a multi-page write-review flow. A parcelable launch intent carries the
 * service request, the pro and an optional starting rating. Each page descriptor carries the
 * callbacks its page uses to report input back, plus an analytics page name. UI events tell the
 * screen to add or show pages, toggle its chrome and open dialogs. Pages and events are sealed, so
 * `when` expressions over them must cover every subclass.
 */
package com.norrino.consumer.ratingandreview.viewmodel.adburnpro

import android.os.Parcel
import android.os.Parcelable
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.ratingandreview.model.Rating
import com.norrino.consumer.ratingandreview.model.ReviewCategory
import org.threeten.bp.LocalDate

class AdBurnProWriteReviewModels {

    /**
     * Serialized by hand, so writeToParcel and createFromParcel must keep the same field order:
     * flag int, sr, pro, presence int, then the optional float; reordering one side misreads every
     * later field.
     */
    data class AlProHireIntent(
        val fromDeepLink: Boolean,
        val sr: ServiceRequest,
        val pro: ServiceProviderResultInterface,
        val overallRating: Float? = null
    ) : Parcelable {
        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
         * rebuild a Parcelable.
         */
        companion object CREATOR : Parcelable.Creator<AlProHireIntent> {
            override fun createFromParcel(parcel: Parcel): AlProHireIntent {
                return AlProHireIntent(
                    parcel.readInt() != 0,
                    parcel.readSerializable() as ServiceRequest,
                    parcel.readSerializable() as ServiceProviderResultInterface,
                    if (parcel.readInt() == 0) null else parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<AlProHireIntent?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Booleans are written as ints, 1 for true and 0 for false, matching the `!= 0` check on
         * read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (fromDeepLink) 1 else 0)
            parcel.writeSerializable(sr)
            parcel.writeSerializable(pro)
            // Presence flag for the nullable rating, followed by the value when set
            parcel.writeInt(overallRating?.let { 1 } ?: 0)

            if (overallRating != null) {
                parcel.writeFloat(overallRating)
            }
        }
    }

    /**
     * Side the next page slides in from, used by SetPageAnimation.
     */
    enum class AdBurnAnimateInFrom {
        Right, Left
    }

    /**
     * Every page exposes analyticsPageName, which each subclass defaults to a fixed label.
     */
    sealed class AdBurnProReviewPages {
        abstract val analyticsPageName: String

        /**
         * A null defaultRating means the page starts with no preset rating.
         */
        data class OverallRating(
            val updateOverallRating: (Float) -> Unit,
            val onYesSelected: () -> Unit,
            val onNoSelected: () -> Unit,
            val defaultRating: Float? = null,
            override val analyticsPageName: String = "AdBurn R&R Overall"
        ) : AdBurnProReviewPages()

        data class DateAndCostOfService(
            val onDateChanged: (LocalDate) -> Unit,
            val onCostChanged: (Double) -> Unit,
            override val analyticsPageName: String = "AdBurn R&R Date & Cost of Service"
        ) : AdBurnProReviewPages()

        /**
         * The character limits are functions of the current text rather than fixed numbers, so
         * each limit is recomputed from whatever text is passed in.
         */
        data class WorkAndComments(
            val onWorkDescriptionTextChanged: (String) -> Unit,
            val onCommentsTextChanged: (String) -> Unit,
            val commentsMaxChar: (String) -> Int,
            val workDescriptionMaxChar: (String) -> Int,
            override val analyticsPageName: String = "AdBurn R&R Work Done / How'd It Go"
        ) : AdBurnProReviewPages()

        /**
         * Each rating change is reported as a single (Rating, value) pair.
         */
        data class MiscellaneousOptionalCategories(
            val updateRatingsMap: (Pair<Rating, Float>) -> Unit,
            val ratings: List<Rating>,
            override val analyticsPageName: String = "AdBurn R&R Secondary Rating"
        ) : AdBurnProReviewPages()

        data class MoneyPaidOrServicesPerformed(
            val onYesSelected: () -> Unit,
            val onNoSelected: () -> Unit,
            override val analyticsPageName: String = "AdBurn R&R Money Paid / Service Performed"
        ) : AdBurnProReviewPages()

        /**
         * Declared as an object because it carries no callbacks or state, only its analytics name.
         */
        object ConfirmationScreen : AdBurnProReviewPages() {
            override val analyticsPageName: String = "AdBurn R&R Confirmation"
        }

        /**
         * The selected categories are a Set, so a category can appear at most once. The horizontal
         * and vertical adapters are updated through separate callbacks, and shouldShowCheckIcon is
         * queried per category.
         */
        data class CategoriesOfServices(
            val initialCategoryListForAPro: List<ReviewCategory>,
            val selectedCategorySet: Set<ReviewCategory>,
            val updateHorizontalCategoryAdapter: (ReviewCategory) -> Unit,
            val updateVerticalCategoryAdapter: (ReviewCategory) -> Unit,
            val shouldShowCheckIcon: (ReviewCategory) -> Boolean,
            override val analyticsPageName: String = "AdBurn R&R Categories of Service"
        ) : AdBurnProReviewPages()
    }

    sealed class AdBurnProReviewUiEvent {
        data class AddPages(val pages: List<AdBurnProReviewPages>) : AdBurnProReviewUiEvent()
        data class SetPageAnimation(val inFrom: AdBurnAnimateInFrom) : AdBurnProReviewUiEvent()
        data class ShowPage(val index: Int) : AdBurnProReviewUiEvent()
        object ShowLoadingSpinner : AdBurnProReviewUiEvent()
        /**
         * stayOnPage tells the screen whether to remain on the current page once loading ends.
         */
        data class HideLoadingSpinner(val stayOnPage: Boolean) : AdBurnProReviewUiEvent()
        object Finish : AdBurnProReviewUiEvent()
        data class ReviewConfirmation(val index: Int) : AdBurnProReviewUiEvent()
        data class ShowHideToolbar(val isVisible: Boolean) : AdBurnProReviewUiEvent()
        data class ShowHideBackArrow(val isVisible: Boolean) : AdBurnProReviewUiEvent()
        data class EnableDisableButton(val enabled: Boolean) : AdBurnProReviewUiEvent()
        /**
         * The text is passed as an Int rather than a String.
         */
        data class SetButtonText(val text: Int) : AdBurnProReviewUiEvent()
        /**
         * Carries retry and cancel callbacks so the error dialog can hand the user's choice back
         * without knowing the flow's state.
         */
        data class ShowNetworkError(
            val placeOfError: String,
            val onRetry: () -> Unit,
            val onCancel: () -> Unit
        ) : AdBurnProReviewUiEvent()

        /**
         * onCancelReview and onStay are the two outcomes of the cancel prompt.
         */
        data class ShowConfirmCancelReview(
            val onCancelReview: () -> Unit,
            val onStay: () -> Unit
        ) : AdBurnProReviewUiEvent()

        object HideKeyboard : AdBurnProReviewUiEvent()
    }
}
