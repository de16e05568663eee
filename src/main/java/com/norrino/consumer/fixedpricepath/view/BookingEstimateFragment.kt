/*
 * Shows a fixed-price booking estimate screen. It watches the shared navigation view model for
 * three things: whether the invoice is loading, the task name, and the invoice status. When an
 * invoice loads, it shows the amount due as a dollar price and fills the interview question list.
 * A presenter, rebuilt in each onResume, handles booking, exit and invoice reloads, while answer
 * changes go straight to the view model through questionListCallbacks. After leaving for the exit
 * overlay, a destination listener reloads the invoice when this screen becomes current again and
 * then removes itself.
 */
package com.norrino.consumer.fixedpricepath.view

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.questions.BookingQuestionsRecyclerViewAdapter
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.webservice.exception.HttpServerException
import java.text.NumberFormat
import java.util.Locale
import timber.log.Timber

/**
 * Acts as the view half of BookingEstimateContract: the presenter calls back into
 * navigateToScheduling, navigateToExit and showNetworkError.
 */
class BookingEstimateFragment : BaseFixedPricePathFragment(R.layout.fragment_booking_estimate),
                                BookingEstimateContract.View {

    /**
     * Assigned in onResume, so code that can run before the first resume checks isInitialized
     * first.
     */
    private lateinit var presenter: BookingEstimateContract.Presenter

    override val showActionBarForFragment = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this the fragment is never asked to build the options menu that holds the exit
        // item.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_booking_estimate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val questionRecyclerView = requireView().findViewById<RecyclerView>(R.id.interview_rv)

        // Set the layout manager
        with(questionRecyclerView) {
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            layoutManager = linearLayoutManager
            // Stops the list from handling nested scrolling on its own.
            isNestedScrollingEnabled = false
        }

        requireView().findViewById<Button>(R.id.btn_book_now).setOnClickListener {
            // The presenter decides what booking does, for example calling back into
            // navigateToScheduling.
            presenter.onBookNowClicked()
        }
    }

    override fun navigateToScheduling() {
        val destination = BookingEstimateFragmentDirections.showSchedulingPage()
        findNavController().navigate(destination)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are added again
        // for each new view.
        activity?.also { _ ->
            initViewModelObservers()
        }
    }

    override fun onResume() {
        super.onResume()
        // A fresh presenter is built on every resume around the shared view model, then bound to
        // this view before any callback can use it.
        presenter = BookingEstimateViewPresenter(
                viewModel as FixedPriceNavigationViewModel, ManagerFactory.getInstance().eventLogger)
        presenter.onViewCreated(this)
    }

    private fun reloadInvoiceIfNeeded() {
        // Retry taps and the exit listener can fire before any resume, so an unset presenter means
        // nothing is reloaded.
        if (::presenter.isInitialized)
            presenter.loadInvoice()
    }

    override fun onDestroyView() {
        // Unbinds the presenter while the view still exists, before the base class tears it down.
        if (::presenter.isInitialized) presenter.onViewDestroyed()
        super.onDestroyView()
    }

    private fun initViewModelObservers() {
        viewModel.fixedPriceNavigationViewState.observe(
                viewLifecycleOwner,
                Observer { fixedPriceNavigationViewState ->
                    if (fixedPriceNavigationViewState.invoiceLoading) {
                        requireView().findViewById<TextView>(R.id.todays_price_value).visibility = View.GONE
                        requireView().findViewById<ProgressBar>(R.id.todays_price_loading).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.todays_price_value).visibility = View.VISIBLE
                        requireView().findViewById<ProgressBar>(R.id.todays_price_loading).visibility = View.GONE
                    }
                })
        viewModel.task.observe(viewLifecycleOwner, Observer { task ->
            val taskName = task?.let {
                it.taskName
            } ?: viewModel.serviceRequest.taskName

            requireView().findViewById<TextView>(R.id.task_name_subtitle).text = taskName ?: ""
        })

        viewModel.invoiceStatus
                .observe(
                        viewLifecycleOwner,
                        androidx.lifecycle.Observer { invoiceStatus ->
                            invoiceStatus?.also {
                                when (invoiceStatus) {
                                    is HandyInvoiceStatus.Success -> {
                                        val invoice = invoiceStatus.invoice
                                        // Cents arrive as a string. For example, "12345" becomes
                                        // 12345.0 / 100 = 123.45. A null or unparseable value
                                        // shows as 0.0.
                                        val costInDollars = (invoice.invoiceDto.amountDueInCents?.toDoubleOrNull()
                                                ?: 0.0) / 100
                                        // US format with exactly two decimals, so 1234.5 shows as
                                        // "1,234.50" inside the formatted price string.
                                        val numberFormat = NumberFormat.getInstance(Locale.US)
                                        numberFormat.minimumFractionDigits = 2
                                        numberFormat.maximumFractionDigits = 2
                                        requireView().findViewById<TextView>(R.id.todays_price_value).text = resources.getString(R.string.todays_price_value_formatted, numberFormat.format(costInDollars))
                                        // The adapter is replaced on every successful invoice so
                                        // the answers match it; without a current interview the
                                        // list keeps its old adapter.
                                        viewModel.currentTaskInterview()?.also { taskInterview ->
                                            val interviewRecyclerView =
                                                    requireView().findViewById<RecyclerView>(R.id.interview_rv)

                                            interviewRecyclerView.adapter = BookingQuestionsRecyclerViewAdapter(
                                                    taskInterview,
                                                    invoiceStatus.invoice,
                                                    questionListCallbacks,
                                                    ManagerFactory.getInstance().schedulerProvider
                                            )
                                        }
                                    }
                                    is HandyInvoiceStatus.Error -> {
                                        // Error status is routed to the same handler the presenter
                                        // uses, which resets the status to NotLoaded.
                                        showNetworkError(invoiceStatus.error)
                                    }
                                    else -> {}
                                }
                            }
                        }
                )
    }

    /**
     * A single listener object is handed to every adapter built above, so it outlives each
     * adapter.
     */
    val questionListCallbacks = object : BookingQuestionsRecyclerViewAdapter.QuestionClickListener {
        override fun onQuestionAnswerUpdated(
                updatedQuestion: HandyTaskInterviewQuestionAndAnswers,
                questionAffectsInvoice: Boolean
        ) {
            // The view model gets the flag saying whether this answer changes the price, and
            // decides from it whether to reload.
            viewModel.questionChanged(updatedQuestion, questionAffectsInvoice)
        }

        override fun onDropdownQuestionClicked(question: HandyTaskInterviewQuestionAndAnswers) {
            // The qualified receiver makes navigation go through this fragment's controller, since
            // the call is inside an anonymous object.
            val newAction = BookingEstimateFragmentDirections.showDropdownList(question)
            this@BookingEstimateFragment.findNavController()
                    .navigate(newAction)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fixed_price_path_action_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the exit item is consumed here, through the presenter; any other item goes to the
        // base class.
        return if (item.itemId == R.id.ExitScreenFragment) {
            presenter.onExitScreenClicked()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun showNetworkError(throwable: Throwable) {
        Timber.w(throwable, "Booking Estimate Fragment error $throwable")

        // set the invoice state to not loaded
        viewModel.setInvoiceStatus(HandyInvoiceStatus.NotLoaded)

        // Resetting the status first means a later reload starts from NotLoaded rather than
        // replaying the error.
        val errorMessage = getString(R.string.fpp_booking_estimate_network_error)

        // Retry reloads after a 50 ms delay posted through a Handler made on the calling thread.
        val retryAction = Runnable {
            // post a 50ms delay to reload the invoice if needed
            Handler().postDelayed({ reloadInvoiceIfNeeded() }, 50L)
        }

        val exitAction = Runnable {
            navigateToExit()
        }

        // The host activity gets the first chance to handle the error with the same retry and exit
        // actions.
        val baseActivity = (activity as? SMBaseActivity)

        // A result other than true, including a missing or non-SMBaseActivity host, falls back to
        // a dialog. Server errors offer retry, while client errors only offer dismiss, which
        // exits.
        if (baseActivity?.handleNetworkError(throwable, retryAction, exitAction, errorMessage, errorMessage) != true) {
            activity?.also { nonNullableActivity ->
                if (throwable is HttpServerException) {
                    ErrorDialogUtility.showServerError(
                            context = nonNullableActivity,
                            errorText = errorMessage,
                            dismiss = exitAction::run,
                            tryAgain = retryAction::run)
                } else {
                    ErrorDialogUtility.showClientError(
                            context = nonNullableActivity,
                            errorText = errorMessage,
                            dismiss = exitAction::run)
                }
            }
        }
    }

    /**
     * Destination listener to know when they came back from the exit overlay during the fpp flow
     * and reload their invoice.
     */
    val exitNavigationComingBackListener: (NavController, NavDestination, Bundle?) -> Unit = { navController: NavController, navDestination: NavDestination, _ ->
        if (navDestination.id == R.id.BookingEstimateFragment) {
            // Fires on every destination change while registered, but only acts when this estimate
            // screen becomes current.
            handleNavigatingBackFromExitOverlay(navController)

        }
    }

    // single listener instance so the same object can be added and later removed
    private val exitNavigationListener = NavController.OnDestinationChangedListener { navController, navDestination, bundle ->
        exitNavigationComingBackListener(navController, navDestination, bundle)
    }

    /**
     * Reloads, then unregisters, so each trip to the exit overlay triggers at most one reload.
     */
    private fun handleNavigatingBackFromExitOverlay(navController: NavController) {
        reloadInvoiceIfNeeded()
        navController.removeOnDestinationChangedListener(exitNavigationListener)
    }

    /**
     * Registers after the base navigation runs, using the same listener instance that is later
     * removed.
     */
    override fun navigateToExit() {
        super.navigateToExit()
        val navController = findNavController()
        navController.addOnDestinationChangedListener(exitNavigationListener)
    }
}
