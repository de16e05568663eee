/*
 * Shows a booking's survey questions in a list, lets the customer answer them, and returns a save,
 * delete or cancel result to the caller. Intent extras feed onCreate, which hands the booking to
 * the presenter and builds the list adapter. Adapter callbacks and results from the dropdown
 * chooser fragment go to the presenter. The presenter then calls back into the view methods here
 * to toggle saving, show modals or close. The isSaveActive flag is set only by enableSave and is
 * read when the close button is tapped.
 */
package com.norrino.consumer.handy.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityHandyProjectQuestionsBinding
import com.norrino.consumer.fixedpricepath.model.BookingSurveyQuestionAndResponseDto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponseQuestionOptionsDto
import com.norrino.consumer.handy.HandyProjectQuestionsContract
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.utility.view.PopupView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HandyProjectQuestionsActivity : Hilt_HandyProjectQuestionsActivity(BottomNavigationView2020.State.HIDE_NAVBAR), HandyProjectQuestionsContract.View {

    @Inject
    lateinit var presenter: HandyProjectQuestionsContract.Presenter
    private var editable: Boolean = false
    /**
     * Mirrors the save button's enabled state, so the presenter can decide on close whether to ask
     * about unsaved changes.
     */
    private var isSaveActive: Boolean = false
    /**
     * Kept so dismissSaveModal can close the popup later; null whenever no save dialog is showing.
     */
    private var saveChangesDialog: PopupView? = null
    /**
     * One chooser instance is reused for every dropdown question; its arguments are replaced on
     * each click.
     */
    private var fragment = QADropdownChooserFragment()
    private lateinit var binding: ActivityHandyProjectQuestionsBinding
    lateinit var handyBookingProjectDetailsAdapter: HandyProjectQuestionsAdapter

    /**
     * Receives answer events from list rows: dropdown taps open the chooser here, while text and
     * multi-select changes go straight to the presenter.
     */
    private val customerQACallbacks = object: HandyProjectQuestionsAdapter.CustomerQAClickListener {

        override fun onQADropdownQuestionClicked(question: BookingSurveyQuestionAndResponseDto?) {
            binding.handyProjectQuestionsFadeBackground.visibility = View.VISIBLE
            // Dims the screen behind the chooser; the hideBackground fragment result hides it
            // again.
            binding.handyProjectQuestionsFadeBackground.animate().alpha(0.5f)
            val ft = supportFragmentManager.beginTransaction()
            fragment.setArguments(bundleOf(Pair("qAnswerGroup", question)))
            ft.replace(R.id.qa_dropdown_fragment_container, fragment)
            // Puts the chooser on the back stack so a back press pops it instead of finishing the
            // activity.
            ft.addToBackStack(null)
            ft.commit()
        }

        override fun onTextQuestionResponseChanged(question: BookingSurveyQuestionAndResponseDto?, textBoxText: String) {
            presenter.onTextQuestionResponseChanged(question, textBoxText)
        }

        override fun onMultiOptionsUpdated(question: BookingSurveyQuestionAndResponseDto?, selectedAnswersList: List<Int?>) {
            // Null selections are dropped before reaching the presenter, e.g. [1, null, 3] becomes
            // [1, 3].
            presenter.onMultiSelectionChanged(question, selectedAnswersList.filterNotNull())
        }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_handy_project_questions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHandyProjectQuestionsBinding.bind(
            findViewById<View>(R.id.activity_project_question_root)
        )
        // Starting this screen without the booking extra crashes here; newIntent always supplies
        // it.
        val booking = intent.getParcelableExtra<HandyBookingDetailsViewObject>(BOOKING_DETAILS_VIEW_OBJECT_KEY)
            ?: throw NullPointerException("HandyBookingDetailsViewObject required but not provided.")

        presenter.onViewCreated(this, booking)

        binding.handyProjectQuestionsCloseBtn.setOnClickListener {
            presenter.onClosePressed(isSaveActive)
        }

        // Save stays disabled until the presenter reports changed answers through
        // enableSave(true).
        binding.handyProjectQuestionsSaveBtn.isEnabled = false
        binding.handyProjectQuestionsSaveBtn.setOnClickListener {
            // Passes the current retain toggle so the presenter knows whether the answers should
            // carry over.
            presenter.onSavePressed(binding.retainNotesCard.isChecked)
        }

        // Defaults to false, in which case the delete button is neither wired nor made visible.
        editable = intent.getBooleanExtra(IS_EDITABLE_KEY, false)

        if (editable) {
            binding.handyProjectQuestionsDeleteBtn.setOnClickListener {
                presenter.onDeletePressed()
            }
            binding.handyProjectQuestionsDeleteBtn.visibility = View.VISIBLE
        }
        val retainNotesToggle = intent.getBooleanExtra(RETAIN_QA_KEY, false)

        // The retain toggle appears only when the booking repeats and the caller passed retainQA
        // as true; tapping the card flips its checked state by hand.
        if (booking.isRepeatingBooking && retainNotesToggle) {
            binding.retainNotesCard.visibility = View.VISIBLE
            binding.retainNotesCard.setOnClickListener {
                binding.retainNotesCard.isChecked = !binding.retainNotesCard.isChecked
            }
        }

        // The first render never shows the loading state; the presenter may call showQuestions
        // again later.
        showQuestions(booking,false)
        setupFragmentResultListeners()
    }

    override fun onStart() {
        super.onStart()

        presenter.onStart()
    }

    private fun setupFragmentResultListeners() {
        // The listeners below only receive results posted under these two keys, and only while
        // this activity's lifecycle is active.
        val requestKey = "requestKey"
        val requestKeyBackgroundFadeOut = "hideBackground"
        supportFragmentManager.setFragmentResultListener(requestKey, this) { _, bundle ->
            val answeredQuestion: BookingSurveyQuestionAndResponseDto? = bundle.getParcelable("questionAnswered")
            val answeredOption: BookingSurveyResponseQuestionOptionsDto? = bundle.getParcelable("answeredPosition")
            // Either value may be null when the bundle lacks that key, and the presenter receives
            // it as is.
            presenter.onDropdownUpdate(answeredQuestion, answeredOption)
        }
        supportFragmentManager.setFragmentResultListener(requestKeyBackgroundFadeOut, this) { _, _ ->
            binding.handyProjectQuestionsFadeBackground.animate().alpha(0f)
            binding.handyProjectQuestionsFadeBackground.visibility = View.GONE
        }
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            showLoadingDialog(R.string.loading)
        } else {
            dismissLoadingDialog()
        }
    }

    override fun stopLoadingSpinner(stayOnPage: Boolean) {
        stopLoadingSpinner(binding.handyProjectQuestionsSaveBtn, stayOnPage)
    }

    override fun startLoadingSpinner() {
        startLoadingSpinner(binding.handyProjectQuestionsSaveBtn)
    }

    override fun showNetworkError(
        throwable: Throwable,
        tryAgain: (() -> Unit)?,
        dismiss: (() -> Unit)?,
        serverErrorTextResId: Int,
        clientErrorTextResId: Int
    ): Boolean {
        // Each network error shown here is also logged as a load-time failure before the error UI
        // is handled.
        presenter.logLoadTimeFailure()
        val serverErrorText = getString(serverErrorTextResId)
        val clientErrorText = getString(clientErrorTextResId)
        return handleNetworkError(throwable, tryAgain, dismiss, serverErrorText, clientErrorText)
    }

    /**
     * Each call builds a new adapter from the filtered questions and swaps it into the list, so
     * earlier row state is not kept.
     */
    override fun showQuestions(handyBookingDetailsViewObject: HandyBookingDetailsViewObject, loading: Boolean) {
        handyBookingProjectDetailsAdapter =
            HandyProjectQuestionsAdapter(
                handyBookingDetailsViewObject.filteredQuestionsAndAnswers,
                loading,
                customerQACallbacks,
                context,
                ManagerFactory.getInstance().schedulerProvider
            )

        binding.handyBookingProjectQuestionsQaRv.let { rv ->
            rv.layoutManager =
                LinearLayoutManager(
                    rv.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            rv.adapter = handyBookingProjectDetailsAdapter
            // Turns off the list's own nested scrolling.
            rv.isNestedScrollingEnabled = false
        }

        // Each successful render is logged as a load-time success.
        presenter.logLoadTimeSuccess()
    }

    /**
     * Three close paths exist: RESULT_OK alone after saving, RESULT_OK with DELETE_FLAG after
     * deleting, and RESULT_CANCELED without saving.
     */
    override fun closeActivityAfterSaving() {
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_out_bottom)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun closeActivityAfterDeleting() {
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_out_bottom)
        val deleteFlag = Intent().putExtra(DELETE_FLAG, true)
        setResult(Activity.RESULT_OK, deleteFlag)
        finish()
    }

    override fun closeActivityWithoutSaving() {
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_out_bottom)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun showSaveChangesModal() {
        val popupAnchor = window.decorView

        // The popup is anchored to the window's root view and kept so dismissSaveModal can close
        // it.
        saveChangesDialog =  PopupView.showViewAsPopupWithBlurBackground(
            popupAnchor,
            R.layout.dialog_save_changes_to_project,
            viewInflatedListener = { view ->

                val header = view.findViewById<TextView>(R.id.dialog_save_changes_to_project_header)
                header.text = this.resources?.getString(R.string.handy_project_questions_save_changes)

                val saveButton = view.findViewById<Button>(R.id.dialog_save_changes_to_project_save_button)
                saveButton.setOnClickListener {
                    // Reads the retain toggle when the button is tapped, not when the modal
                    // opened.
                    presenter.onSaveModalSavePressed(binding.retainNotesCard.isChecked)
                }

                val dontSaveButton = view.findViewById<Button>(R.id.dialog_save_changes_to_project_dont_save_button)
                dontSaveButton.setOnClickListener {
                    presenter.onSaveModalDoNotSavePressed()
                }

                val cancelTextView = view.findViewById<TextView>(R.id.dialog_save_changes_to_project_cancel_tv)
                cancelTextView.setOnClickListener {
                    presenter.onSaveModalCancelPressed()
                }
            }
        )
    }

    override fun dismissSaveModal() {
        // Safe calls make a repeat dismissal, or one with no modal open, do nothing.
        saveChangesDialog?.popupWindow?.dismiss()
        saveChangesDialog = null
    }

    override fun displayDeleteModal() {
        // The alert has no message body; the first callback runs on Delete and the second on
        // Cancel.
        showHAAlert(getString(R.string.handy_project_questions_delete_modal),
            "",
            getString(R.string.delete_dialog_button_delete),
            getString(R.string.cancel_button),
            {
                presenter.onQADeletePressed()
            },
            {
                presenter.onQACancelPressed()
            },
            false)
    }

    override fun dismissDeleteModal() {
        unblockUi()
    }

    // Tapping outside the focused text field clears its focus and hides the keyboard.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Raw coordinates are screen-based, like the global visible rect; with a field at
                // (0,100)-(500,200), a tap at (250,400) falls outside and hides the keyboard.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always dispatched normally afterwards, so the tap still reaches the view
        // under it.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Keeps the button's activated and enabled states and isSaveActive in step: all true or all
     * false.
     */
    override fun enableSave(answersHaveChanged: Boolean) {
        if(answersHaveChanged) {
            binding.handyProjectQuestionsSaveBtn.isActivated = true
            binding.handyProjectQuestionsSaveBtn.isEnabled = true
            isSaveActive = true
        } else {
            binding.handyProjectQuestionsSaveBtn.isActivated = false
            binding.handyProjectQuestionsSaveBtn.isEnabled = false
            isSaveActive = false
        }
    }

    companion object {
        const val BOOKING_DETAILS_VIEW_OBJECT_KEY: String = "BOOKING_KEY"
        const val IS_EDITABLE_KEY: String = "IS_EDITABLE"
        const val RETAIN_QA_KEY: String = "RETAIN_QA"
        const val DELETE_FLAG: String = "DELETE_FLAG"
        @JvmStatic
        fun newIntent(context: Context, handyBookingDetailsViewObject: HandyBookingDetailsViewObject, editable: Boolean, retainQA: Boolean): Intent {
            val intent = Intent(context, HandyProjectQuestionsActivity::class.java)
            intent.putExtra(BOOKING_DETAILS_VIEW_OBJECT_KEY, handyBookingDetailsViewObject)
            intent.putExtra(IS_EDITABLE_KEY, editable)
            intent.putExtra(RETAIN_QA_KEY, retainQA)
            return intent
        }
    }
}
