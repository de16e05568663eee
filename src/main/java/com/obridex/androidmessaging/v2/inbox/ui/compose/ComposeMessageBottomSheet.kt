/*
 * Shows a full-height bottom sheet where the user searches other users and picks one to message.
 * It shares InboxViewModel with its parent fragment: search-bar text goes to
 * onSearchUsersTextChanged, and each composeMessageUiState emission is submitted as the list's
 * rows. A row click runs the onClick carried in that row's state. The binding lives only between
 * onCreateView and onDestroyView. When the fragment is destroyed, the search text in the shared
 * view model is reset to an empty string.
 */
package com.obridex.androidmessaging.v2.inbox.ui.compose

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obridex.androidmessaging.databinding.FragmentComposeMessageDialogBinding
import com.obridex.androidmessaging.databinding.FragmentComposeMessageDialogListItemBinding
import com.obridex.androidmessaging.util.dismissIfShowing
import com.obridex.androidmessaging.v2.inbox.ui.compose.state.ComposeMessageDetailsUiState
import com.obridex.androidmessaging.v2.inbox.ui.viewmodel.InboxViewModel
import kotlinx.coroutines.launch

internal class ComposeMessageBottomSheet : BottomSheetDialogFragment() {

	private var _binding: FragmentComposeMessageDialogBinding? = null
	/**
	 * Throws if read before onCreateView or after onDestroyView, so use it only while the view
	 * exists.
	 */
	private val binding get() = _binding!!

	/**
	 * Casts the adapter set in onViewCreated, so reading it before that fails.
	 */
	private val otherUsersAdapter
		get() = binding.otherUsersList.adapter as ComposeMessageItemUiStateAdapter

	/**
	 * Scoped to the parent fragment, so the sheet and its parent use one view model instance; a
	 * parent fragment must exist.
	 */
	private val viewModel by viewModels<InboxViewModel>(::requireParentFragment)

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentComposeMessageDialogBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		(dialog as? BottomSheetDialog)?.let {
			val bottomSheetBehavior = it.behavior
			bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
		}
		// A minimum height equal to the screen height, together with STATE_EXPANDED, makes the
		// sheet open fully expanded.
		binding.root.minimumHeight = resources.displayMetrics.heightPixels
		dialog?.window?.setSoftInputMode(
			WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
		)

		binding.closeButton.setOnClickListener {
			dismiss()
		}

		binding.searchbar.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				// Every edit sends the whole current text, including an empty string once the
				// field is cleared.
				s?.toString()?.let { viewModel.onSearchUsersTextChanged(it) }
			}

			override fun beforeTextChanged(
				s: CharSequence?,
				start: Int,
				count: Int,
				after: Int
			) {
				// Don't need to do anything here.
			}

			override fun onTextChanged(
				s: CharSequence?,
				start: Int,
				before: Int,
				count: Int
			) {
				// Don't need to do anything here.
			}
		})

		binding.otherUsersList.adapter = ComposeMessageItemUiStateAdapter()

		setupObservers()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onDestroy() {
		super.onDestroy()
		// Resets the query in the shared view model, so the parent does not keep a stale filter
		// after the sheet is gone.
		viewModel.onSearchUsersTextChanged("")
	}

	private fun setupObservers() {
		viewLifecycleOwner.lifecycleScope.launch {
			// Collection stops when the view drops below STARTED and restarts when it returns;
			// being tied to the view lifecycle, it ends before the binding is cleared.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

				viewModel.composeMessageUiState.collect { state ->
					otherUsersAdapter.submitList(state.otherUsers)
				}
			}
		}
	}

	private inner class ComposeMessageItemUiStateAdapter :
		ListAdapter<ComposeMessageDetailsUiState, ViewHolder>(
			object : DiffUtil.ItemCallback<ComposeMessageDetailsUiState>() {
				override fun areItemsTheSame(
					oldItem: ComposeMessageDetailsUiState,
					newItem: ComposeMessageDetailsUiState
				): Boolean {
					// Only the same object counts as the same item, so an equal but newly built
					// state is treated as a removal plus an insertion.
					return oldItem === newItem
				}

				override fun areContentsTheSame(
					oldItem: ComposeMessageDetailsUiState,
					newItem: ComposeMessageDetailsUiState
				): Boolean {
					return oldItem == newItem
				}
			}
		) {
		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
			return ViewHolder(
				FragmentComposeMessageDialogListItemBinding.inflate(
					LayoutInflater.from(parent.context),
					parent,
					false
				)
			)
		}

		override fun onBindViewHolder(holder: ViewHolder, position: Int) {
			holder.bindTo(getItem(position))
		}
	}

	private inner class ViewHolder(private val binding: FragmentComposeMessageDialogListItemBinding) :
		RecyclerView.ViewHolder(binding.root) {

		fun bindTo(itemUiState: ComposeMessageDetailsUiState) {
			with(binding) {
				otherUserName.text = itemUiState.name
				taskDescription.text = itemUiState.taskDescription
				avatar.setAvatar(itemUiState.avatar)

				// The listener is set again on every bind, so a recycled row runs the click of the
				// item it now shows.
				itemView.setOnClickListener { itemUiState.onClick.invoke() }
			}
		}
	}

	companion object {

		const val TAG = "ComposeMessageBottomSheet"

		fun createInstance(): ComposeMessageBottomSheet = ComposeMessageBottomSheet()

		fun dismissIfShowing(fragmentManager: FragmentManager): Boolean {
			// Finds the sheet by TAG, so it must have been shown with TAG.
			return fragmentManager.dismissIfShowing<ComposeMessageBottomSheet>(TAG)
		}
	}
}
