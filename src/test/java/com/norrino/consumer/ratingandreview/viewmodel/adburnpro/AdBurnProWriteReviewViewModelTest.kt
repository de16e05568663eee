/*
 * Runs AdBurnProWriteReviewViewModel through every page of the ad-burn review with a mocked
 * repository and captures the submission it builds. Trampoline schedulers and an unconfined Main
 * dispatcher run the Rx and coroutine work inline, so each onButtonClicked has finished before the
 * next line runs. Pages arrive as AddPages events collected in the background scope. The test
 * answers the newest page through that page's own methods, then presses the button to move on. The
 * final press sends a ReviewSubmission to createAndSubmitDraftReview, which the slot records, and
 * adds the confirmation page.
 */
package com.norrino.consumer.ratingandreview.viewmodel.adburnpro

import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.ratingandreview.data.repository.AdBurnWriteReviewRepository
import com.norrino.consumer.ratingandreview.model.Rating
import com.norrino.consumer.ratingandreview.model.ReviewCategory
import com.norrino.consumer.ratingandreview.model.ReviewSubmission
import com.norrino.consumer.ratingandreview.model.UserRating
import com.norrino.consumer.ratingandreview.model.WriteReviewTemplate
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnProReviewPages
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnProReviewUiEvent
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AlProHireIntent
import com.norrino.library.utils.SchedulerProvider
import io.mockk.every
import io.mockk.mockk
import io.mockk.slot
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AdBurnProWriteReviewViewModelTest {

    /**
     * Every scheduler is trampoline, which runs work on the calling thread, so the repository's
     * Singles complete before the calls that subscribe to them return.
     */
    private val schedulers = object : SchedulerProvider {
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
        override fun ui() = Schedulers.trampoline()
    }

    /**
     * Main is replaced by an unconfined dispatcher before each test and restored afterwards, so
     * view model work posted to Main runs at once.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun answeringEveryPageSubmitsTheReviewOfTheAdBurnPro() = runTest(UnconfinedTestDispatcher()) {
        val plumbing = ReviewCategory("Plumbing", 12L)
        val quality = Rating(3L, "Quality", 2L)
        val repository = mockk<AdBurnWriteReviewRepository>()
        // The template lists two rating types, Overall with id 1 and Quality with id 3; both come
        // back in the submission.
        every { repository.getReviewTemplateBySpId(55L) } returns
            Single.just(WriteReviewTemplate("Acme", emptyList(), listOf(Rating(1L, "Overall", 1L), quality)))
        every { repository.getCategoryMetricsBySpId(55L) } returns Single.just(listOf(plumbing))
        val submitted = slot<ReviewSubmission>()
        // The slot keeps whatever submission the view model sends, and the call completes at once.
        every { repository.createAndSubmitDraftReview(capture(submitted)) } returns Completable.complete()
        // The third dependency is a relaxed mock, which answers any call with a default value.
        val viewModel = AdBurnProWriteReviewViewModel(schedulers, repository, mockk(relaxed = true))
        val pages = mutableListOf<AdBurnProReviewPages>()
        // backgroundScope is cancelled when the test ends, so this endless collect does not keep
        // runTest waiting.
        backgroundScope.launch {
            viewModel.events.collect { if (it is AdBurnProReviewUiEvent.AddPages) pages += it.pages }
        }

        val sr = ServiceRequest().apply { serviceOId = 77L }
        // initialize loads the template and categories for pro 55 and adds the first page, the
        // overall rating.
        viewModel.initialize(AlProHireIntent(false, sr, ServiceProvider().apply { id = 55L }))
        (pages.last() as AdBurnProReviewPages.OverallRating).run { updateOverallRating(4f); onYesSelected() }
        viewModel.onButtonClicked()
        (pages.last() as AdBurnProReviewPages.WorkAndComments).run {
            onWorkDescriptionTextChanged("Fixed the kitchen sink")
            onCommentsTextChanged("Quick and tidy work")
        }
        viewModel.onButtonClicked()
        (pages.last() as AdBurnProReviewPages.MoneyPaidOrServicesPerformed).onNoSelected()
        viewModel.onButtonClicked()
        (pages.last() as AdBurnProReviewPages.CategoriesOfServices).updateHorizontalCategoryAdapter(plumbing)
        viewModel.onButtonClicked()
        (pages.last() as AdBurnProReviewPages.DateAndCostOfService).run {
            onDateChanged(LocalDate.of(2026, 3, 2))
            onCostChanged(120.0)
        }
        viewModel.onButtonClicked()
        (pages.last() as AdBurnProReviewPages.MiscellaneousOptionalCategories).updateRatingsMap(quality to 5f)
        viewModel.onButtonClicked()

        // Field by field: pro 55, request 77, both texts, the yes and no answers, the date as ISO
        // text, the cost, each rating type id with its letter, and the picked category id 12.
        assertEquals(
            ReviewSubmission(
                55L, 77L, "Fixed the kitchen sink", "Quick and tidy work", true, false, "2026-03-02", 120.0,
                listOf(UserRating(1L, "B"), UserRating(3L, "A")), listOf(12L)
            ),
            submitted.captured
        )
        // After submitting, the last press also adds ConfirmationScreen as the newest page.
        assertEquals(AdBurnProReviewPages.ConfirmationScreen, pages.last())
    }
}
