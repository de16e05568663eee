/*
 * Shows the choices of one dynamic-interview question as a radio list under a heading. The
 * fragment-scoped view model supplies the list, the title and the events. Tapping a row calls its
 * onSelect. On a Dismiss event, the question id and choice go to the activity-scoped interview
 * view model and the back stack is popped. The view binding exists only between onCreateView and
 * onDestroyView, and every collector runs inside that window.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FppDropdownRadioListCellBinding
import com.norrino.consumer.databinding.FragmentDynamicInterviewDropdownChooserBinding
import com.norrino.consumer.extensions.dp
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DynamicInterviewDropdownFragment : Hilt_DynamicInterviewDropdownFragment() {
    /**
     * Fragment-scoped and used only through the interface type, so the fragment sees only the
     * interface's members.
     */
    private val viewModel: DynamicInterviewDropdownViewModelInterface by viewModels<DynamicInterviewDropdownViewModel>()
    /**
     * Shared with the host activity, so the chosen answer reaches a view model that outlives this
     * fragment.
     */
    private val dynamicInterviewViewModel: DynamicInterviewViewModel by activityViewModels<DynamicInterviewViewModel>()

    private var _binding: FragmentDynamicInterviewDropdownChooserBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding: FragmentDynamicInterviewDropdownChooserBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDynamicInterviewDropdownChooserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including a return from the back stack, before any flow is
        // collected.
        viewModel.onViewCreated()

        val dropDownList = binding.itemList

        val llManager = LinearLayoutManager(view.context)

        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_list_item)
        // If the drawable cannot be loaded, the list is shown without dividers.
        divider?.let {
            dropDownList.addItemDecoration(DropDownItemDecoration(it, 0.dp))
        }

        dropDownList.layoutManager = llManager
        dropDownList.adapter = DropdownAdapter()

        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors start in this order on each STARTED and are cancelled on STOP,
            // so binding reads stay within the view's life.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeSource(this)
                observeEvents(this)
                observeUiState(this)
            }

        }
    }

    private fun observeUiState(coroutineScope: CoroutineScope) {
        viewModel.uiState.onEach {
            binding.heading.text = it.questionTitle
        }.launchIn(coroutineScope)
    }

    private fun observeSource(coroutineScope: CoroutineScope) {
        // The safe cast turns the submit into a no-op if the adapter is ever not a
        // DropdownAdapter.
        viewModel.source.onEach {
            (binding.itemList.adapter as? DropdownAdapter)?.submitList(it)
        }.launchIn(coroutineScope)
    }

    private fun observeEvents(coroutineScope: CoroutineScope) {
        viewModel.events.onEach {
            // Every other event type is ignored.
            if (it is DynamicInterviewDropDownEvent.Dismiss) {
                // The answer is handed over before the back stack is popped.
                dynamicInterviewViewModel.onDropdownItemSelected(it.questionId, it.choice)
                val controller = findNavController()
                // A NavHostController is popped through the NewRelic NavigationController helper,
                // and any other controller is popped directly.
                if (controller is NavHostController) {
                    NavigationController.popBackStack(controller)
                } else {
                    controller.popBackStack()
                }
            }
        }.launchIn(coroutineScope)
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not kept reachable.
        _binding = null
        super.onDestroyView()
    }

    inner class DropdownAdapter :
        ListAdapter<ListItem, DropdownCell>(DiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropdownCell =
            DropdownCell(
                FppDropdownRadioListCellBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        override fun onBindViewHolder(holder: DropdownCell, position: Int) {
            holder.bind(getItem(position))
        }
    }

    inner class DropdownCell(private val binder: FppDropdownRadioListCellBinding) :
        RecyclerView.ViewHolder(binder.root) {

        fun bind(item: ListItem) {
            binder.answerRb.isChecked = item.isSelected
            // Each bind replaces the row's click listener, so a recycled row reports the item it
            // currently shows.
            binder.root.setOnClickListener {
                viewModel.onSelect(item)
            }
            binder.answerTv.text = item.choice.text
        }
    }

    inner class DiffCallback : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Only the selection flag is compared, so a row whose text changes but whose selection
         * does not is not rebound.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
            oldItem.isSelected == newItem.isSelected
        /**
         * Every old/new pair counts as the same item, so DiffUtil pairs rows by position and
         * reports changes as content updates instead of moves.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = true
    }
}
