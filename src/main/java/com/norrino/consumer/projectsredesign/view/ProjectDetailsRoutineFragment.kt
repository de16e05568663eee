/*
 * Shows a project's routine list in a fragment that shares its view model with the host activity.
 * Each time the routine items change, the fragment shows or hides its whole layout by whether the
 * current project is book-now. It then fills the example caption from the booking details and
 * builds a fresh adapter for the list.
 */
package com.norrino.consumer.projectsredesign.view

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentProjectDetailsRoutineBinding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import com.norrino.consumer.utility.ResourceProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProjectDetailsRoutineFragment :
    Hilt_ProjectDetailsRoutineFragment(R.layout.fragment_project_details_routine) {

    @Inject
    lateinit var resourceProvider: ResourceProvider
    private lateinit var routineRvAdapter: ProjectDetailsRoutineAdapter
    override val viewModel: BookNowProjectDetailsViewModel by activityViewModels()
    private val binding by viewBinding(FragmentProjectDetailsRoutineBinding::bind)

    override fun setObservers() {
        viewModel.projectRoutineItems.observe(this) {
            updateView(it)
        }
    }

    private fun updateView(routineItems: List<String>) {
        // visibleIf gets false both when the project is not book-now and when the project value is
        // still null.
        binding.root.visibleIf(viewModel.project.value?.isBookNow == true)

        // If the booking details are not loaded yet, the example text keeps whatever it showed
        // before.
        viewModel.handyBookingDetailsViewObject.value?.let {
            binding.projectRoutineExampleText.text =
                resourceProvider.getString(
                    R.string.project_details_routine_format,
                    it.taskNameSentenceCase
                )
        }

        // Each update replaces the adapter and layout manager instead of changing the old
        // adapter's list, because that adapter has no way to take a new list.
        routineRvAdapter = ProjectDetailsRoutineAdapter(routineItems)
        binding.projectRoutineRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = routineRvAdapter
            isNestedScrollingEnabled = false
        }
    }

    override fun setup() {
    }
}
