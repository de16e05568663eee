/*
 * Shows a list in a bottom sheet dialog whose heading, items and item decoration come from a
 * ListBottomSheetViewModel shared with the host activity. Once the view exists, three collectors
 * run while it is at least started: one styles the heading, one rebuilds the adapter and
 * decoration whenever any of three flows emits, and one handles dismiss and list-update events.
 * Each dismissal is reported back to the view model.
 */
package com.norrino.consumer.common.listbottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentListBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ListBottomSheetDialogFragment : Hilt_ListBottomSheetDialogFragment() {

    /**
     * Replaced on every combined emission; UpdateList events assume one has already been built,
     * since reading it earlier throws.
     */
    private lateinit var listBottomSheetAdapter: ListBottomSheetAdapter
    /**
     * Activity-scoped, so the host and this sheet share one instance whose state outlives the
     * dialog.
     */
    private val viewModel: ListBottomSheetViewModel by activityViewModels()
    private val binding by viewBinding(FragmentListBottomSheetBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_list_bottom_sheet, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view stops and relaunched when it starts again, so
            // no UI updates run while the sheet is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.headerTextFlow.onEach { header ->
                    binding.heading.isVisible = header.text != null
                    binding.heading.text = header.text
                    binding.heading.setSingleLine(header.singleLine)
                }.launchIn(this)

                combine(
                    viewModel.itemsFlow,
                    viewModel.headerTextFlow,
                    viewModel.itemDecorationFlow
                ) { list, header, decoration ->
                    Triple(list, header, decoration)
                }.onEach { (itemList, header, itemDecoration) ->
                    listBottomSheetAdapter = ListBottomSheetAdapter(
                        itemList = itemList,
                        hasHeading = header.text != null,
                        onClick = viewModel::onItemClicked
                    )
                    binding.itemList.adapter = listBottomSheetAdapter
                    // Removing every existing decoration first keeps decorations from stacking
                    // each time the combined flow emits.
                    while (binding.itemList.itemDecorationCount > 0) {
                        binding.itemList.removeItemDecorationAt(0)
                    }
                    binding.itemList.addItemDecoration(itemDecoration)
                }.launchIn(this)

                viewModel.events.onEach { event ->
                    when (event) {
                        is ListBottomSheetEvent.Dismiss -> dismiss()
                        is ListBottomSheetEvent.UpdateList -> {
                            listBottomSheetAdapter.setItems(event.items)
                            listBottomSheetAdapter.notifyDataSetChanged()
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for any dismissal, including one started by the Dismiss event.
        viewModel.onDismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips the call when this instance is already added, so repeated show calls don't add it
        // twice.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ListBottomSheetDialogFragment {
            return ListBottomSheetDialogFragment()
        }
    }
}
