/*
 * Shows a choice between a regular price and a member price and keeps it in step with an
 * activity-scoped view model. Tapping a row checks its radio button, and a newly checked button
 * sends a click event to the view model. The view model answers on membershipUiEvents, and that
 * handler sets both buttons and both backgrounds so only one row looks selected. Collection of
 * uiState renders the prices, subtitle and branding into data-binding variables and the option
 * views.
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
import com.norrino.consumer.R
import com.norrino.consumer.databinding.MembershipPosTwoOptionsBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MembershipFragment : Hilt_MembershipFragment(R.layout.membership_pos_two_options) {

    private var _binding: MembershipPosTwoOptionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * selection.
     */
    private val viewModel: MembershipInterface by activityViewModels<MembershipViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MembershipPosTwoOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addClickListener()
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors start at STARTED and are cancelled at STOPPED, then restarted.
            // Because uiState is a StateFlow, the latest state is drawn again on each restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUi(this)
                observeUiEvents(this)
            }
        }

        binding.regularPriceOption.bindingClass.tvPriceShimmer.hideShimmer()
        binding.regularPriceOption.bindingClass.tvRegularTitleShimmer.hideShimmer()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the default selection is applied again
        // after returning to the screen.
        viewModel.defaultSelection()
    }

    private fun observeUi(scope: CoroutineScope) {
        viewModel.uiState.onEach { data ->
            /** screen is common for both ANGI KEY and REGULAR member user,
             * logic to display resources accordingly*/
            binding.isAngiKeyBranding = viewModel.isAngiKeyBranding
            // True only when a member amount exists and is lower. For example, member 90 with
            // regular 100 gives true, while a null member amount gives false.
            binding.isMemberPriceLower = (data.memberUserAmount?.let {
                it < data.regularUserAmount
            } ?: false)

            // These overrides are applied only when the flag is true. Nothing here resets them for
            // the regular branding.
            if (viewModel.isAngiKeyBranding) {
                binding.memberPriceOption.setSelectedOptionBackground(R.drawable.rounded_answer_cell_selected_angi_key)
                binding.regularPriceOption.setSelectedOptionBackground(R.drawable.rounded_answer_cell_selected_angi_key)
                binding.memberPriceOption.setTitle(getString(R.string.member_price_POS_angi_key))
                binding.regularPriceOption.bindingClass.rbRegular.buttonTintList =
                    ColorStateList.valueOf(requireContext().getColor(R.color.coal_color))
                binding.memberPriceOption.bindingClass.rbMember.buttonTintList =
                    ColorStateList.valueOf(requireContext().getColor(R.color.coal_color))
            }


            // Formats with US dollars regardless of device locale. For example, 12.5 becomes
            // "$12.50".
            val currencyFormat: NumberFormat =
                NumberFormat.getCurrencyInstance(Locale.US)

            binding.discountPercent = data.discountSavings
            binding.tvPosSubtitle.text =
                getString(R.string.membership_title_POS, data.cost)

            binding.savingAmount = data.membersSave
            data.regularUserAmount?.also {
                try {
                    binding.regularPriceOption.setPrice(currencyFormat.format(it))
                } catch (ex: IllegalArgumentException) {
                    Timber.d(ex.toString())
                }
            }
            data.memberUserAmount?.also {
                try {
                    binding.memberPriceOption.setPrice(currencyFormat.format(it))
                } catch (ex: IllegalArgumentException) {
                    Timber.d(ex.toString())
                }
            }
        }.launchIn(scope)
    }

    private fun observeUiEvents(scope: CoroutineScope) {
        viewModel.membershipUiEvents.onEach {
            when (it) {
                // Checks the member button, unchecks the regular one and swaps the backgrounds.
                // The same selected drawable is used here whatever the branding.
                MembershipUiEvents.NotifyKeyMemberPriceState -> {
                    binding.memberPriceOption.bindingClass.rbMember.isChecked = true
                    binding.memberPriceOption.bindingClass.root.setBackgroundResource(R.drawable.rounded_answer_cell_selected_angi_key)
                    binding.regularPriceOption.bindingClass.rbRegular.isChecked = false
                    binding.regularPriceOption.bindingClass.root.setBackgroundResource(R.drawable.rounded_answer_cell_not_selected)
                }
                MembershipUiEvents.NotifyRegularPriceState -> {
                    binding.regularPriceOption.bindingClass.rbRegular.isChecked = true
                    binding.regularPriceOption.bindingClass.root.setBackgroundResource(R.drawable.rounded_answer_cell_selected_angi_key)
                    binding.memberPriceOption.bindingClass.rbMember.isChecked = false
                    binding.memberPriceOption.bindingClass.root.setBackgroundResource(R.drawable.rounded_answer_cell_not_selected)
                }
                else -> {}
            }
        }.launchIn(scope)
    }

    private fun addClickListener() {
        // Tapping the row only checks its radio button, so the event is sent once by the listener
        // below and not here.
        binding.regularPriceOption.bindingClass.root.setOnClickListener {
            binding.regularPriceOption.bindingClass.rbRegular.isChecked = true
        }

        // Fires only when the state actually changes, and only a change to checked sends an event.
        // The ui-event handler setting an already-checked button therefore does not echo the event
        // back.
        binding.regularPriceOption.bindingClass.rbRegular.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.onEvent(MembershipEvents.OnRegularPriceClick)
            }
        }

        binding.memberPriceOption.bindingClass.root.setOnClickListener {
            binding.memberPriceOption.bindingClass.rbMember.isChecked = true
        }

        binding.memberPriceOption.bindingClass.rbMember.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.onEvent(MembershipEvents.OnKeyMemberPriceClick)
            }
        }
    }
}
