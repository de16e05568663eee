/*
 * Tests the review-writing view model end to end against a real repository under Robolectric, with
 * every coroutine running on the paused main looper so that idle() decides when queued work
 * happens. Each test builds a view model from navigation arguments, drives its setters, then
 * drains the looper before asserting on uiState.value, the collected events and the submitted
 * review. A submission is seen only as a "Review submitted" log line caught by a planted Timber
 * tree, so the tests match on pieces of that line's text. One test binds the view model to the
 * real form layout and one checks the rating-description adapter directly.
 */
package com.belnomex.feature.reviews

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.belnomex.feature.reviews.data.ReviewsRepository
import com.belnomex.feature.reviews.data.model.UnreviewedPro
import com.belnomex.feature.reviews.databinding.FragmentWriteReviewBindingImpl
import com.belnomex.feature.reviews.ui.WriteProReviewFragmentArgs
import com.belnomex.feature.reviews.ui.adapter.ReviewsDataBindingAdapters
import com.belnomex.feature.reviews.ui.state.WriteProReviewEvent
import com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel
import com.norrino.library.utils.DispatcherProvider
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class WriteProReviewViewModelTest {
    /**
     * One entry per logged submission; the tests read the submitted review's fields from this
     * message text.
     */
    private val submitted = mutableListOf<String>()
    /**
     * Every event the view model emits, in order, filled by the collector launched in viewModel().
     */
    private val events = mutableListOf<WriteProReviewEvent>()
    /**
     * Runs on the main looper, so its collectors advance only when idle() drains it; cancelled in
     * uproot().
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Other log lines are ignored so that single() finds exactly the submission.
            if (message.startsWith("Review submitted")) submitted += message
        }
    }
    /**
     * Both io and main map to Main, so repository work also waits for idle() instead of running on
     * another thread.
     */
    private val dispatchers = object : DispatcherProvider {
        override val io = Dispatchers.Main
        override val main = Dispatchers.Main
        override val unconfined = Dispatchers.Unconfined
    }

    @Before
    fun plant() = Timber.plant(tree)

    /**
     * Removing the tree and cancelling the scope keep this test's logger and collectors out of
     * later tests.
     */
    @After
    fun uproot() {
        Timber.uproot(tree)
        scope.cancel()
    }

    /**
     * taskOid and wasHired are the fields the tests vary; the provider and request ids stay "sp-7"
     * and "sr-9" and appear in the logged review.
     */
    private fun viewModel(taskOid: String?, wasHired: Boolean?): WriteProReviewViewModel {
        val pro = UnreviewedPro("sp-7", "sr-9", taskOid, wasHired, "Ace Plumbing", "1 Main St", null)
        val repository = ReviewsRepository(ApplicationProvider.getApplicationContext(), dispatchers)
        // The view model reads the pro from a SavedStateHandle built from the fragment's
        // navigation arguments.
        return WriteProReviewViewModel(WriteProReviewFragmentArgs(pro).toSavedStateHandle(), repository).also { vm ->
            scope.launch { vm.events.collect { events += it } }
            // An empty collector keeps uiState subscribed; the tests read only uiState.value.
            scope.launch { vm.uiState.collect {} }
            // Lets both collectors start before the test calls any setter.
            idle()
        }
    }

    /**
     * Advances the paused main looper's clock by one second, running every task queued or delayed
     * within that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun writesAndSubmitsAReview() {
        val vm = viewModel(taskOid = "task-1", wasHired = true)
        vm.setOverallRating(4.5f)
        vm.setQualityRating(4f)
        vm.setFreeFormReviewTitle("Fast fix")
        vm.setFreeFormReviewBody("Great work, on time")
        // Needed because the setters' effects on uiState run on the main looper.
        idle()
        assertTrue(vm.uiState.value.allRequiredFieldsMet)

        vm.submitReview()
        idle()

        assertEquals(listOf(WriteProReviewEvent.ReviewSubmitted), events)
        val review = submitted.single()
        // Unset punctuality is sent as 0.0, a hired review sends null reasons, and 4f prints as
        // 4.0.
        listOf("serviceProviderId=sp-7", "servicesOderId=sr-9", "taskOid=task-1", "wasHired=true",
            "didNotHireReasons=null", "overallRating=4.5", "quality=4.0", "punctuality=0.0",
            "title=Fast fix", "text=Great work, on time").forEach { assertTrue(it, review.contains(it)) }
        assertFalse(vm.uiState.value.isLoading)
    }

    @Test
    fun notHiredReviewNeedsAReasonATaskAndTenCharacters() {
        // With no task and no hired answer, the form must ask both before it can submit.
        val vm = viewModel(taskOid = null, wasHired = null)
        vm.setOverallRating(2f)
        idle()
        // A rating reveals the hired question; the follow-up questions stay hidden until it is
        // answered.
        assertTrue(vm.uiState.value.askIfHiredIsVisible)
        assertFalse(vm.uiState.value.questionsAreVisible)

        vm.setWasHired(false)
        vm.setFreeFormReviewBody("Too short")
        // An empty other-reason does not count as a reason.
        vm.setDidNotHireReasonOther("")
        // Each of the three submits below is refused for one missing condition, so none of them
        // reaches the log.
        vm.submitReview() // no reason
        vm.selectDidNotHireReason("I hired another pro")
        vm.submitReview() // no task
        // The test expects this category to be sent as taskOid=3.
        vm.selectCategory("Category 3")
        idle()
        // "Too short" has nine characters, one below the ten the feedback-length check needs.
        vm.submitReview() // 9 characters
        idle()
        assertTrue(submitted.isEmpty())
        assertTrue(vm.uiState.value.questionsAreVisible)
        assertFalse(vm.uiState.value.feedbackLengthMet)

        // The trailing "!" makes ten characters, which meets the length rule.
        vm.setFreeFormReviewBody("Too short!")
        idle()
        assertTrue(vm.uiState.value.allRequiredFieldsMet)
        vm.submitReview()
        idle()
        val review = submitted.single()
        // The chosen reason is sent as a list.
        assertTrue(review, review.contains("taskOid=3, wasHired=false, didNotHireReasons=[I hired another pro]"))
    }

    @Test
    fun formLayoutBindsTheViewModelBothWays() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme must be set before setup so the inflated layout can resolve its themed
        // attributes.
        controller.get().setTheme(R.style.Theme_AngiUI)
        val activity = controller.setup().get()
        val vm = viewModel(taskOid = "task-1", wasHired = true)
        // The binding is built over an inflated root with no binding component.
        val binding = FragmentWriteReviewBindingImpl(null, activity.layoutInflater.inflate(R.layout.fragment_write_review, null))
        // A lifecycle owner lets the binding observe the view model's state.
        binding.lifecycleOwner = activity
        binding.writeProReviewViewModel = vm
        binding.executePendingBindings()

        // One direction: a view-model change reaches the description text after idle and a binding
        // pass.
        vm.setOverallRating(4.5f)
        idle()
        binding.executePendingBindings()
        assertEquals("4.5: Very good", binding.starRatingDescription.text.toString())
        // The other direction: typing updates the view model's text flow at once, without idle.
        binding.freeFormReviewEditText.setText("Great work, on time")
        assertEquals("Great work, on time", vm.freeFormReviewTextFlow.value)
        // The form's show/hide tags survive binding.
        assertEquals("hired", binding.areasStarRatingQuality.tag)
        assertEquals("did_not_hire", binding.reviewsWhyDidNotHireTellUsMoreEditText.tag)
    }

    @Test
    fun ratingDescriptionBands() {
        val view = TextView(ApplicationProvider.getApplicationContext())
        // 1.9 and 2.0 sit on either side of the Poor/Fair boundary; the text shows the rating with
        // one decimal.
        ReviewsDataBindingAdapters.setRatingDescription(view, 1.9f)
        assertEquals("1.9: Poor", view.text.toString())
        ReviewsDataBindingAdapters.setRatingDescription(view, 2f)
        assertEquals("2.0: Fair", view.text.toString())
        ReviewsDataBindingAdapters.setRatingDescription(view, 5f)
        assertEquals("5.0: Excellent", view.text.toString())
        // A null rating clears the text and leaves the view not visible.
        ReviewsDataBindingAdapters.setRatingDescription(view, null)
        assertEquals(false to "", (view.visibility == android.view.View.VISIBLE) to view.text.toString())
    }
}
