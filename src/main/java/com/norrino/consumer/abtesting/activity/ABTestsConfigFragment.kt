/*
 * Shows A/B tests in a RecyclerView inside an expanded bottom sheet, with two rows of letter
 * buttons for jumping through the list. Three view-model flows drive the screen: the test list
 * goes to the adapter, the letters rebuild the button rows, and emitted positions scroll the list.
 * Row, letter and clear clicks all go back to the view model.
 */
package com.norrino.consumer.abtesting.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.belnomex.ui.utility.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.databinding.FragmentAbtestsConfigBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ABTestsConfigFragment : Hilt_ABTestsConfigFragment(R.layout.fragment_abtests_config) {

  private val binding by viewBinding(FragmentAbtestsConfigBinding::bind)

  private val viewModel by viewModels<ABTestsConfigViewModel>()

  class ABTestAdapter(val onclick: (ABTest, Int) -> Unit) :
      ListAdapter<ABTest, BaseViewHolder<ABTestListItemView>>(
          object : DiffUtil.ItemCallback<ABTest>() {
            // Identity is full equality, so a test whose equals result changes counts as a
            // different item, not as an updated one.
            override fun areItemsTheSame(oldItem: ABTest, newItem: ABTest): Boolean {
              return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ABTest, newItem: ABTest): Boolean {
              // Called only for items already judged the same, and compares their hash codes.
              return oldItem.hashCode() == newItem.hashCode()
            }
          }) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ABTestListItemView> {
      val view =
          ABTestListItemView(parent.context).apply {
            layoutParams =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
          }
      return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ABTestListItemView>, position: Int) {
      val view = holder.view
      val test = currentList[position]
      // The row passes a test and an index back, and the adapter forwards both to its onclick.
      view.bind(test) { abTest, i -> onclick(abTest, i) }
    }
  }

  /**
   * Built when the fragment is constructed, but viewModel is read only when a row is clicked.
   */
  private val listAdapter = ABTestAdapter { abTest, i -> viewModel.onClickABTest(abTest, i) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.recycler.layoutManager =
        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    binding.recycler.adapter = listAdapter
    binding.recycler.itemAnimator = null

    val bottomSheetBehavior =
        BottomSheetBehavior.from((binding.root.parent as View)).apply {
          state = BottomSheetBehavior.STATE_EXPANDED
        }

    // Launched in the view lifecycle scope, so collection ends when the view is destroyed and
    // binding is not touched afterwards.
    viewModel.abtests
        .onEach {
          // The callback runs after the diff has been applied to the list.
          listAdapter.submitList(it) {
            println("done")
            println(listAdapter.currentList.size)
            binding.recycler.scrollTo(0, 0)
          }
        }
        .launchIn(viewLifecycleOwner.lifecycleScope)
    viewModel.letters
        .onEach { letters ->
          binding.lettersThroughM.removeAllViews()
          binding.lettersThroughZ.removeAllViews()

          // Indices 0 to 12 go to the first row and the rest to the second, so 26 letters split 13
          // and 13.
          letters.forEachIndexed { index, char ->
            (if (index < 13) binding.lettersThroughM else binding.lettersThroughZ)
                .addView(
                    LetterView(requireContext()).apply {
                      bind(char)
                      setOnClickListener {
                        // Passes the list the adapter is currently showing.
                        viewModel.onLetterClicked(char, listAdapter.currentList)
                      }
                    })
          }
        }
        .launchIn(viewLifecycleOwner.lifecycleScope)
    viewModel.scrollTo
        .onEach { binding.recycler.smoothScrollToPosition(it) }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    // Keep the bottom sheet from taking over the list's scroll gestures
    binding.recycler.setOnTouchListener { v, event ->
      v.parent.requestDisallowInterceptTouchEvent(true)
      // The RecyclerView still handles the event itself, and returning true marks it as consumed.
      v.onTouchEvent(event)
      true
    }

    binding.clearOverrides.setOnClickListener { viewModel.clearOverridesClicked() }
  }
}
