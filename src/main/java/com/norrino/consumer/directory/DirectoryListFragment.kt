/*
 * Shows directory search results as a scrolling list and acts as the View for an injected
 * presenter. Row taps, the get-started button and near-bottom scrolling are all forwarded to that
 * presenter. onViewCreated wires the presenter to this view and to the DirectorySearchViewModel
 * shared with the host activity before calling presenter.onViewCreated. The presenter calls back
 * through the View methods to swap an instruction panel (loading or no-results text) against the
 * results group, submit result lists and open other screens. The host activity forwards zip code
 * changes through onZipCodeChanged.
 */
package com.norrino.consumer.directory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.widget.NestedScrollView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentDirectoryListBinding
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.directory.DirectoryServiceProvider
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DirectoryListFragment : Hilt_DirectoryListFragment(), DirectorySearchResultsContract.View {

    @Inject
    lateinit var presenter: DirectorySearchResultsContract.Presenter

    private var _binding: FragmentDirectoryListBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; using it
     * outside that window throws.
     */
    private val binding: FragmentDirectoryListBinding get() = _binding!!
    private lateinit var resultsAdapter: DirectorySearchResultsAdapter

    private lateinit var viewModel: DirectorySearchViewModel

    companion object {
        fun newInstance() = DirectoryListFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDirectoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to requireActivity(), so this is the same instance the activity filled from its
        // intent and drawer.
        viewModel = ViewModelProvider(requireActivity(), DirectoryViewModelFactory()).get(DirectorySearchViewModel::class.java)

        presenter.setView(this)
        // Both the view and the ViewModel are handed over here so they are already set when
        // presenter.onViewCreated runs at the end of this method.
        presenter.setViewModel(viewModel)

        val callbacks = object : DirectorySearchResultsAdapter.Callbacks {
            override fun onViewPro(pro: DirectoryServiceProvider, position: Int) {
                presenter.onResultTapped(pro, position)
            }
        }

        resultsAdapter = DirectorySearchResultsAdapter(callbacks = callbacks)
        binding.directoryProRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.directoryProRecyclerView.adapter = resultsAdapter

        binding.directoryGetStartedButton.setOnClickListener {
            presenter.onGetStartedTapped()
        }

        // Ask for more results once the list is scrolled close to its end
        binding.directoryResultsScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (v.getChildAt(0).bottom <= (v.height + scrollY + this.resources.getDimensionPixelSize(R.dimen.margin_14))) {
                // The content child's bottom is compared with the visible bottom plus margin_14 of
                // slack. With a child bottom of 2000, a height of 1500, scrollY of 480 and a 28 px
                // margin, 2000 <= 2008 fires. The check runs on every scroll change, so it can
                // fire many times while the list is near its end.
                presenter.onScrolledNearBottom()
            }
        })

        presenter.onViewCreated()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped before the presenter is told that the view is gone.
        _binding = null
        presenter.onViewDestroyed()
    }

    override fun showLoadingIndicator() {
        // Loading and no-results share one panel, and the boolean decides whether its spinner
        // shows.
        showInstruction(getString(R.string.finding_pros), true)
    }

    override fun hideLoadingIndicator() {
        hideInstruction()
    }

    override fun updateResults(results: List<DirectoryServiceProvider>) {
        populateDirectoryList(results)
    }

    override fun setHeaderText(category: String, city: String, stateCode: String) {
        binding.directoryHeader.text = getString(R.string.directory_results_header, category, city, stateCode)
    }

    override fun showNoResultsText() {
        showInstruction(getString(R.string.directory_list_no_results), false)
    }

    private fun populateDirectoryList(directoryList: List<DirectoryServiceProvider>) {
        // An empty list leaves the current instruction panel up, e.g. the no-results text; the
        // view check avoids touching binding when no view exists.
        if (directoryList.isNotEmpty() && view != null) {
            hideInstruction()
        }
        // The list is handed to the adapter in every case, empty lists included.
        resultsAdapter.submitList(directoryList)
    }

    fun onZipCodeChanged(zipCode: String) {
        presenter.onZipCodeChanged(zipCode)
    }

    private fun showInstruction(instructionText: String, showProgress: Boolean) {
        binding.resultsGroup.visibility = View.GONE
        binding.instructionProgress.visibility = View.VISIBLE
        binding.tvInstructionProgress.apply {
            visibility = View.VISIBLE
            text = instructionText
        }

        // takeUnless yields null when showProgress is true, so true gives VISIBLE and false gives
        // GONE.
        binding.pbInstructionProgress.visibility = View.GONE.takeUnless { showProgress } ?: View.VISIBLE
    }

    private fun hideInstruction() {
        binding.resultsGroup.visibility = View.VISIBLE
        binding.instructionProgress.visibility = View.GONE
    }

    override fun openProfile(spId: Long, resultInterface: ServiceProviderResultInterface?, phoneNumber: String?) {
        // Skipped silently if the fragment is no longer attached to a context.
        context?.let {
            it.startActivity(FullProProfileActivity.newIntent(it, spId.toLong(), resultInterface,
                    null, false, null, phoneNumber, true))
        }
    }

    override fun startNewProjectActivity() {
        context?.let {
            startActivity(NewProjectNavigationActivity.createIntent(it))
        }
    }
}
