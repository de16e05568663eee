/*
 * The fragment looks up its views in onViewCreated and creates a presenter from the injected
 * factory. When the host activity is a NewProjectParentView, the fragment hands the presenter that
 * activity and its shared view model, then hands over itself. From then on the presenter drives
 * the screen through the View methods, while refresh swipes and row taps go back to it. onResume
 * and onDestroyView pass the lifecycle on, so the presenter can react to returns and release work
 * before the views go.
 */
package com.norrino.consumer.submitpath.categorychildlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrino.consumer.R
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.submitpath.newproject.NewProjectParentView
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModel
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * First step of a new project for a category: lists its tasks and subcategories. A category with a
 * scrolly tree skips the list and goes on to zip entry.
 */
@AndroidEntryPoint
class CategoryChildListFragment : Hilt_CategoryChildListFragment(),
    CategoryChildListContract.View,
    CategoryChildListRecyclerViewAdapter.CategoryChildListRecyclerViewCallbacks {

    /**
     * Injected by the base class in onAttach, so it is ready by the time onViewCreated reads it.
     */
    @Inject
    lateinit var factory: CategoryChildListPresenterFactory

    /**
     * Assigned in onViewCreated, so any View method the presenter calls must come after that.
     */
    private lateinit var presenter: CategoryChildListContract.Presenter
    private lateinit var header: TextView
    private lateinit var emptyView: TextView
    private lateinit var list: RecyclerView
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var progress: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_category_child_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        header = view.findViewById(R.id.category_child_list_header)
        emptyView = view.findViewById(R.id.category_child_list_empty)
        list = view.findViewById(R.id.category_child_list)
        swipeRefresh = view.findViewById(R.id.category_child_list_refresh)
        progress = view.findViewById(R.id.category_child_list_progress)
        list.layoutManager = LinearLayoutManager(requireContext())
        // The lambda reads presenter only when a refresh fires, so assigning presenter two lines
        // later is fine.
        swipeRefresh.setOnRefreshListener { presenter.onRefreshList() }

        // A new presenter is created each time the view is created, so a recreated view never gets
        // the previous one.
        presenter = factory.createCategoryChildListPresenter()
        (activity as? NewProjectParentView)?.let { parentView ->
            val viewModel = ViewModelProvider(
                parentView.provideViewModelStore(),
                NewProjectNavigationActivityViewModelFactory()
            ).get(NewProjectNavigationActivityViewModel::class.java)
            // The view model comes from the parent's ViewModelStore, so every caller using that
            // store gets the same instance. Any other host activity skips this call.
            presenter.onParentViewCreated(parentView, viewModel)
        }
        // Runs after onParentViewCreated, so the presenter already has the parent and the view
        // model when it first drives the view.
        presenter.onViewCreated(this)
    }

    override fun onResume() {
        super.onResume()
        // Tells the presenter each time the screen comes back to the foreground, including after
        // returning from a later step.
        presenter.onViewResumed()
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, while the views the presenter drives still exist.
        presenter.onViewDestroyed()
        super.onDestroyView()
    }

    override fun showLoading(isLoading: Boolean) {
        // GONE, not INVISIBLE, so a hidden spinner takes no layout space.
        progress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        swipeRefresh.isRefreshing = isRefreshing
    }

    override fun updateCategoryHeader(category: Category) {
        header.text = category.name
    }

    override fun populateChildList(children: List<CategoryChild>) {
        emptyView.visibility = View.GONE
        list.visibility = View.VISIBLE
        // Each call sets a new adapter, so earlier rows are replaced, not merged.
        list.adapter = CategoryChildListRecyclerViewAdapter(children, this)
    }

    override fun showEmptyList() {
        // Together with populateChildList, this keeps exactly one of the list and the empty text
        // visible.
        list.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
    }

    override fun onCategoryChildClicked(categoryChild: CategoryChild) {
        presenter.onCategoryChildClicked(categoryChild)
    }

    /**
     * With clearBackstack the list leaves the back stack, so back from zip entry leaves the flow.
     */
    override fun navigateToZipEntry(clearBackstack: Boolean) {
        val navOptions = if (clearBackstack) {
            // popUpTo with inclusive true pops up to and including this list, so zip entry
            // replaces it on the back stack.
            NavOptions.Builder().setPopUpTo(R.id.categoryChildListFragment, true).build()
        } else null
        findNavController().navigate(CategoryChildListFragmentDirections.showZipEntryAction(), navOptions)
    }

    override fun navigateToCategoryChildList() {
        // No NavOptions are passed, so this list stays on the back stack under the next list.
        findNavController().navigate(CategoryChildListFragmentDirections.showCategoryChildrenAction())
    }
}
