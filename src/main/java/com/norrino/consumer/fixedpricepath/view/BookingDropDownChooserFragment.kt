/*
 * Shows one question's answers as a bottom-sheet list where the user picks an answer or closes the
 * sheet. The question is read from navigation arguments in onCreate, and the layout and close
 * button are bound in onCreateView. onActivityCreated builds the presenter around the
 * activity-scoped view model, then gives it to the adapter. Row clicks and the close button both
 * reach the presenter, which calls exitDropDownChooser to pop the sheet.
 */
package com.norrino.consumer.fixedpricepath.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers

class BookingDropDownChooserFragment : BottomSheetDialogFragment(), BookingDropDownChooserContract.View {

    lateinit var recyclerView: RecyclerView
    lateinit var viewModel: FixedPriceNavigationViewModel
    private lateinit var presenter: BookingDropDownChooserContract.Presenter
    lateinit var question: HandyTaskInterviewQuestionAndAnswers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the arguments throws if the question is missing or null.
        val safeArgs: BookingDropDownChooserFragmentArgs by navArgs()
        question = safeArgs.interviewQuestion
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_booking_estimate_drop_down_bottom_sheet,
            container,
            false
        )
        recyclerView = view.findViewById(R.id.answer_rv)
        // presenter is read only at click time, because it is not assigned until
        // onActivityCreated.
        view.findViewById<View>(R.id.closeButton).setOnClickListener {
            presenter.onCloseButtonClicked()
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        activity?.let {
            // Scoping to the activity returns the same view model instance to other fragments of
            // that activity, so they can see a picked answer.
            viewModel = ViewModelProviders.of(it).get(FixedPriceNavigationViewModel::class.java)
        }

        presenter =
            BookingDropDownChooserPresenter(viewModel)


        presenter.onViewCreated(this)

        recyclerView.isNestedScrollingEnabled = true
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = BookingDropdownAnswerRVAdapter(question, presenter)
    }

    override fun exitDropDownChooser() {
        findNavController().popBackStack()
    }
}
