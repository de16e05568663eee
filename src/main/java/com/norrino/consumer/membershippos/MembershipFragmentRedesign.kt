/*
 * Shows a screen with two membership price options, member and regular, and keeps it in step with
 * a view model shared with the host activity. The view model sends three flows: state with texts
 * and amounts, selection events that pick one option, and loading states that turn shimmer and
 * skeleton placeholders on or off. The fragment collects these flows only while its view is at
 * least STARTED. User taps go back to the view model as MembershipEvents. Every onResume asks the
 * view model to apply its default selection.
 */
package com.norrino.consumer.membershippos

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.components.toggleSkeletonLoader
import com.norrino.consumer.R
import com.norrino.consumer.databinding.MembershipPosTwoOptionsRedesignBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MembershipFragmentRedesign : Hilt_MembershipFragmentRedesign(R.layout.membership_pos_two_options_redesign) {

    /**
     * Scoped to the activity, so this fragment and any other screen of the same activity share one
     * view model instance. It is typed as the interface, so only interface members are used here.
     */
    private val viewModel: MembershipInterface by activityViewModels<MembershipViewModel>()
    /**
     * Set only between onCreateView and onDestroyView.
     */
    private var _binding: MembershipPosTwoOptionsRedesignBinding? = null
    /**
     * Throws if read outside that window. Code that can run after the view is destroyed must not
     * touch it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // to the container itself.
        _binding = MembershipPosTwoOptionsRedesignBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment, which can outlive its view, does not keep the destroyed view
        // hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are set before the flows start, so check changes made by the first events
        // already have listeners.
        addClickListener()
        viewLifecycleOwner.lifecycleScope.launch {
            // Starts all three collectors each time the view reaches STARTED and cancels them at
            // STOPPED. Each observe method calls launchIn on this scope, so the three flows run
            // side by side instead of one after another.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUi(this)
                observeUiEvents(this)
                observeLoadingState(this)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, so the view model's
        // default selection is applied again each time.
        viewModel.defaultSelection()
    }

    /**
     * Every emission rebinds the whole screen from the state. Nothing depends on what the previous
     * emission drew.
     */
    private fun observeUi(lifecycleScope: CoroutineScope) {
        viewModel.uiState
            .onEach {

                binding.apply {
                    // Background and tint are set again on every emission, not once at view
                    // creation.
                    memberPriceOption.setSelectedOptionBackground(R.drawable.rounded_answer_cell_selected_angi_key)
                    regularPriceOption.setSelectedOptionBackground(R.drawable.rounded_answer_cell_selected_angi_key)

                    regularPriceOption.bindingClass.rbRegular.buttonTintList =
                        ColorStateList.valueOf(requireContext().getColor(R.color.coal_color))
                    memberPriceOption.bindingClass.rbMember.buttonTintList =
                        ColorStateList.valueOf(requireContext().getColor(R.color.coal_color))

                    memberPriceOption.setTitle(getString(R.string.member_price_POS_angi_key))
                    memberPriceOption.setDescription(it.membersSave)

                    // US currency format, so an amount of 12.5 is shown as "$12.50" whatever the
                    // device locale.
                    val currency = NumberFormat.getCurrencyInstance(Locale.US)
                    // The discount savings value is also stored on the binding as discountPercent.
                    discountPercent = it.discountSavings

                    // The format string takes discountSavings as its first argument and cost as
                    // its second.
                    tvPosSubtitle.text = getString(
                        R.string.membership_title_POS_redesign,
                        it.discountSavings,
                        it.cost
                    )

                    // A null amount skips this step, so the option keeps the price text it showed
                    // before.
                    if (it.regularUserAmount != null) {
                        // NumberFormat.format throws IllegalArgumentException when the value is
                        // not a number it can format. The error is only logged, and the old price
                        // stays.
                        try {
                            regularPriceOption.setPrice(currency.format(it.regularUserAmount))
                        } catch (e: IllegalArgumentException) {
                            Timber.d(e.toString())
                        }
                    }

                    if (it.memberUserAmount != null) {
                        try {
                            memberPriceOption.setPrice(currency.format(it.memberUserAmount))
                        } catch (e: IllegalArgumentException) {
                            Timber.d(e.toString())
                        }
                    }
                }

            }
            .launchIn(lifecycleScope)
    }

    /**
     * Each event sets both options, so after it only the named option is marked.
     */
    private fun observeUiEvents(lifecycleScope: CoroutineScope) {
        viewModel.membershipUiEvents
            .onEach {
                when (it) {
                    MembershipUiEvents.NotifyKeyMemberPriceState -> {
                        binding.memberPriceOption.setCheck(true)
                        binding.regularPriceOption.setCheck(false)
                    }
                    MembershipUiEvents.NotifyRegularPriceState -> {
                        binding.regularPriceOption.setCheck(true)
                        binding.memberPriceOption.setCheck(false)
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Four states control the placeholders. FullLoading hides everything and Idle shows
     * everything. PriceLoading and PriceLoadingEnd switch only the price parts and leave the
     * titles alone.
     */
    private fun observeLoadingState(lifecycleScope: CoroutineScope) {
        viewModel.loadingState
            .onEach { state ->
                when (state) {
                    // Every title, description and price becomes a shimmer or skeleton.
                    LoadingState.FullLoading -> {
                        binding.apply {
                            titleShimmer.showShimmer(true)
                            tvPosTitle.toggleSkeletonLoader(true)
                            tvPosSubtitle.toggleSkeletonLoader(true)

                            memberPriceOption.bindingClass.tvPriceShimmer.showShimmer(true)
                            memberPriceOption.bindingClass.tvMemberDescrShimmer.showShimmer(true)
                            memberPriceOption.bindingClass.tvMemberTitleShimmer.showShimmer(true)
                            memberPriceOption.bindingClass.tvMemberPrice.toggleSkeletonLoader(true)
                            memberPriceOption.bindingClass.tvMemberDescr.toggleSkeletonLoader(true)
                            memberPriceOption.bindingClass.tvMemberTitle.toggleSkeletonLoader(true)
                            // INVISIBLE keeps the badge's space in the layout, so the options
                            // don't move when it shows again.
                            memberPriceOption.bindingClass.tvBestValue.visibility = View.INVISIBLE

                            regularPriceOption.bindingClass.tvPriceShimmer.showShimmer(true)
                            regularPriceOption.bindingClass.tvRegularTitleShimmer.showShimmer(true)
                            regularPriceOption.bindingClass.tvRegularPrice.toggleSkeletonLoader(true)
                            regularPriceOption.bindingClass.tvRegularTitle.toggleSkeletonLoader(true)
                        }
                    }
                    // Reverses every change made by FullLoading, including the best-value badge.
                    LoadingState.Idle -> {
                        binding.apply {
                            titleShimmer.hideShimmer()
                            tvPosTitle.toggleSkeletonLoader(false)
                            tvPosSubtitle.toggleSkeletonLoader(false)

                            memberPriceOption.bindingClass.tvPriceShimmer.hideShimmer()
                            memberPriceOption.bindingClass.tvMemberDescrShimmer.hideShimmer()
                            memberPriceOption.bindingClass.tvMemberTitleShimmer.hideShimmer()
                            memberPriceOption.bindingClass.tvMemberPrice.toggleSkeletonLoader(false)
                            memberPriceOption.bindingClass.tvMemberDescr.toggleSkeletonLoader(false)
                            memberPriceOption.bindingClass.tvMemberTitle.toggleSkeletonLoader(false)
                            memberPriceOption.bindingClass.tvBestValue.visibility = View.VISIBLE

                            regularPriceOption.bindingClass.tvPriceShimmer.hideShimmer()
                            regularPriceOption.bindingClass.tvRegularTitleShimmer.hideShimmer()
                            regularPriceOption.bindingClass.tvRegularPrice.toggleSkeletonLoader(false)
                            regularPriceOption.bindingClass.tvRegularTitle.toggleSkeletonLoader(false)
                        }
                    }

                    // Titles are shown, while the prices and the member description stay as
                    // placeholders until PriceLoadingEnd.
                    LoadingState.PriceLoading -> {
                        binding.apply {
                            titleShimmer.hideShimmer()
                            memberPriceOption.bindingClass.tvMemberTitleShimmer.hideShimmer()
                            regularPriceOption.bindingClass.tvRegularTitleShimmer.hideShimmer()
                            memberPriceOption.bindingClass.tvMemberTitle.toggleSkeletonLoader(false)
                            // The headline title and subtitle skeletons are not changed here, so
                            // they keep whatever state an earlier state gave them.
                            regularPriceOption.bindingClass.tvRegularTitle.toggleSkeletonLoader(false)

                            memberPriceOption.bindingClass.tvPriceShimmer.showShimmer(true)
                            memberPriceOption.bindingClass.tvMemberDescrShimmer.showShimmer(true)
                            memberPriceOption.bindingClass.tvMemberPrice.toggleSkeletonLoader(true)
                            memberPriceOption.bindingClass.tvMemberDescr.toggleSkeletonLoader(true)

                            regularPriceOption.bindingClass.tvPriceShimmer.showShimmer(true)
                            regularPriceOption.bindingClass.tvRegularPrice.toggleSkeletonLoader(true)
                        }
                    }
                    // Undoes only what PriceLoading added. The titles and the badge are not
                    // touched.
                    LoadingState.PriceLoadingEnd -> {
                        binding.apply {
                            memberPriceOption.bindingClass.tvPriceShimmer.hideShimmer()
                            memberPriceOption.bindingClass.tvMemberDescrShimmer.hideShimmer()
                            memberPriceOption.bindingClass.tvMemberPrice.toggleSkeletonLoader(false)
                            memberPriceOption.bindingClass.tvMemberDescr.toggleSkeletonLoader(false)

                            regularPriceOption.bindingClass.tvPriceShimmer.hideShimmer()
                            regularPriceOption.bindingClass.tvRegularPrice.toggleSkeletonLoader(false)
                        }
                    }
                }
            }
            .launchIn(lifecycleScope)
    }


    /**
     * A tap on either row only checks its radio button. The check-change listener then sends the
     * event, so a tap on the row and a tap on the button follow the same path.
     */
    private fun addClickListener() {
        binding.regularPriceOption.bindingClass.root.setOnClickListener {
            binding.regularPriceOption.bindingClass.rbRegular.isChecked = true
        }
        // Only a change to checked sends an event. Unchecking, for example when the other option
        // is chosen, sends nothing.
        binding.regularPriceOption.bindingClass.rbRegular.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.onEvent(MembershipEvents.OnRegularPriceClick)
        }
        binding.memberPriceOption.bindingClass.root.setOnClickListener {
            binding.memberPriceOption.bindingClass.rbMember.isChecked = true
        }
        binding.memberPriceOption.bindingClass.rbMember.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.onEvent(MembershipEvents.OnKeyMemberPriceClick)
        }

    }

}
