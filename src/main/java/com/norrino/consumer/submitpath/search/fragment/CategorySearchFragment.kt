/*
 * Shows a category search screen: an Algolia search box bound to the view model's searchBox, and a
 * results list fed from viewModel.categoryChildren. Back taps and result taps go to the view
 * model. The view model answers back taps with a NavigateBack event, which the fragment turns into
 * an activity back press. The search box connection is made in onViewCreated and cleared in
 * onDestroyView, so each new view gets exactly one live connection.
 */
package com.norrino.consumer.submitpath.search.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.algolia.instantsearch.android.list.autoScrollToStart
import com.algolia.instantsearch.android.searchbox.SearchBoxViewAppCompat
import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.searchbox.connectView
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentCategorySearchBinding
import com.norrino.consumer.extensions.KeyboardExentionFunctions
import com.norrino.consumer.submitpath.search.AlgoliaSearchAdapter
import com.norrino.consumer.submitpath.search.fragment.internal.CategorySearchInternalEvent
import com.norrino.consumer.submitpath.search.fragment.internal.CategorySearchViewModelInternalInterface
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class CategorySearchFragment :
    Hilt_CategorySearchFragment(
        R.layout.fragment_category_search
    ) {

    private val binding: FragmentCategorySearchBinding by viewBinding(
        viewBindingFactory = FragmentCategorySearchBinding::bind
    )
    /**
     * Scoped to the activity, so this instance outlives the fragment's view; the fragment only
     * sees the internal interface.
     */
    private val viewModel: CategorySearchViewModelInternalInterface by
        activityViewModels<CategorySearchViewModel>()

    /**
     * Collects the search box connection, which must be cleared when the view is destroyed so the
     * old SearchView is not left bound.
     */
    private val connection = ConnectionHandler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.searchBar.binding.searchBackButton) {
            isVisible = true
            // Doesn't navigate directly; the view model decides and replies through
            // internalEvents.
            setOnClickListener { viewModel.backPressed() }
        }
        val algoliaSearchAdapter = setupAlgoliaSearchAdapter()

        binding.searchResultsList.run {
            itemAnimator = null
            adapter = algoliaSearchAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Returns the list to the top when the adapter receives new results.
            autoScrollToStart(algoliaSearchAdapter)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // All three collectors run only while the view is at least STARTED; they are cancelled
            // on stop and relaunched on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.internalEvents.onEach {
                    if (it == CategorySearchInternalEvent.NavigateBack) {
                        goBack()
                    }
                }.launchIn(this)

                launch {
                    // collectLatest drops work on an older result set as soon as a newer one is
                    // emitted.
                    viewModel.categoryChildren.collectLatest { searchResults ->
                        algoliaSearchAdapter.submitData(searchResults)
                    }
                }

                // Only emissions with a non-null queryHint set the hint, and each such emission
                // opens the keyboard and focuses the field again.
                viewModel.uiState.onEach { uiState ->
                    uiState.queryHint?.let { hint ->
                        binding.searchBar.binding.searchView.queryHint = hint
                        // Open the keyboard and focus the search field once the view is laid out
                        binding.searchBar.binding.searchView.post {
                            with(binding.searchBar.binding.searchView) {
                                KeyboardExentionFunctions.showKeyboard(this)
                                isFocusable = true
                                requestFocusFromTouch()
                            }
                        }
                    }
                }.launchIn(this)
            }
        }
        setupAlgoliaConnection()
    }

    private fun setupAlgoliaConnection() {
        connection += viewModel.searchBox.connectView(
            SearchBoxViewAppCompat(binding.searchBar.binding.searchView)
        )
    }

    private fun setupAlgoliaSearchAdapter(): AlgoliaSearchAdapter =
        AlgoliaSearchAdapter(true) {
            viewModel.searchItemTapped(it)
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disconnects the search box from this view's SearchView so a recreated view connects
        // afresh.
        connection.clear()
    }

    internal fun goBack() {
        // Focus is cleared before the back press so the search field lets go of input first.
        binding.searchBar.binding.searchView.clearFocus()
        requireActivity().onBackPressed()
    }
}
