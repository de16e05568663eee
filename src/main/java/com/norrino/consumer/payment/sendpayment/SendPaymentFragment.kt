/*
 * Acts as the passive view for a SendPaymentContract presenter, which is injected by Hilt. User
 * input (search text, list taps, the info button, get-started and close) goes to the presenter.
 * The presenter answers through the View methods, which switch between a loading view, a pro list
 * with a search bar, and a no-pros view. The list and no-pros layouts are wired in inflate
 * listeners, so their buttons and adapter exist only after they inflate. While attached, the
 * fragment hides the bottom tabs and gives the window a light, transparent status bar; onDetach
 * undoes the status-bar change.
 */
package com.norrino.consumer.payment.sendpayment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavTab
import com.norrino.consumer.bottomnav.BottomNavViewModel
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.FragmentSendPaymentBinding
import com.norrino.consumer.dialogs.GenericAlertDialog
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.payapro.view.PayAProNavigationActivity
import com.norrino.consumer.utility.viewBindingCleared
import com.norrino.consumer.utility.view.PopupView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SendPaymentFragment : Hilt_SendPaymentFragment(), SendPaymentContract.View {
    @Inject
    lateinit var presenter: SendPaymentContract.Presenter
    private val bottomNavViewModel: BottomNavViewModel by activityViewModels()

    private var binding by viewBindingCleared<FragmentSendPaymentBinding>()

    /**
     * Lazy, so one adapter lives as long as the fragment and is reattached to each newly inflated
     * list; a tapped item goes straight to the presenter.
     */
    private val adapter: SendPaymentAdapter by lazy {
        SendPaymentAdapter { presenter.onPaymentClicked(it) }
    }

    private var infoOverlay: PopupView? = null

    /**
     * Built enabled, so it always takes the back press and only pops this fragment's back stack.
     */
    private fun backPressedCallback() = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSendPaymentBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is set before onViewCreated so that any callback the presenter makes at once
        // has a view to reach.
        presenter.setView(this)
        presenter.onViewCreated()
        setupUI()
    }

    /**
     * The presenter drops its pending requests, so no answer reaches the destroyed view.
     */
    override fun onDestroyView() {
        presenter.onViewDestroyed()
        super.onDestroyView()
    }

    private fun setupUI() {
        binding.closeAction.setOnClickListener {
            presenter.onCloseXClicked()
            findNavController().popBackStack()
        }

        setLightStatusBar()

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback()
        )

        bottomNavViewModel.setShowBottomTabs(false)

        binding.proSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) =
                Unit

            // Only the final text is sent, once per edit, as the whole field content.
            override fun afterTextChanged(s: Editable?) {
                presenter.onTextChanged(s.toString())
            }
        })

        with(binding.dataProsView) {
            // Runs when the list layout inflates; it hooks up the info button and gives the
            // RecyclerView the shared adapter.
            setOnInflateListener { _, inflated ->
                inflated.findViewById<ImageView>(R.id.pro_info_button).setOnClickListener {
                    presenter.onShowInfoClicked()
                }
                inflated.findViewById<RecyclerView>(R.id.pro_list).adapter = adapter
            }
        }

        with(binding.noProsView) {
            setOnInflateListener { _, inflated ->
                inflated.findViewById<Button>(R.id.get_started_button).setOnClickListener {
                    presenter.onGetStartedClicked()
                    // Leaves this screen by switching the bottom navigation to HOME with no
                    // arguments.
                    bottomNavViewModel.switchTab(
                        BottomNavTab(
                            state = BottomNavigationView2020.State.HOME,
                            args = null
                        )
                    )
                }
            }
        }
    }

    /**
     * An empty list still calls showData(true) first, then swaps the list for the no-pros view;
     * the search bar stays visible so the query can be changed.
     */
    override fun loadPros(pros: List<ProViewModel>) {
        showData(true)
        adapter.set(pros)

        if (pros.isNullOrEmpty()) {
            hideResultList()
        }
    }

    /**
     * Unlike an empty search result, this also hides the search bar.
     */
    override fun showNoPros() {
        showData(false)
        presenter.onNoDataShow()
    }

    override fun showLoading(show: Boolean) {
        binding.loadingProsView.loadingContainer.visibleIf(show)
    }

    override fun showInfo() {
        // The popup is kept so that dismissInfo can close it later.
        infoOverlay = PopupView.showViewAsPopupWithBlurBackground(
            binding.root,
            R.layout.send_payment_info_overlay,
            true,
            viewInflatedListener = {
                it.findViewById<Button>(R.id.close_button).setOnClickListener {
                    presenter.onCloseInfoClicked()
                }
            },
            backgroundClickedListener = {
                presenter.onCloseInfoBackgroundClicked()
            }
        )
    }

    /**
     * Does nothing if no popup is showing.
     */
    override fun dismissInfo() {
        infoOverlay?.popupWindow?.dismiss()
        infoOverlay = null
    }

    override fun showInputPayment(
        serviceRequest: ServiceRequest,
        proProfile: ServiceProviderResultInterface
    ) {
        startActivity(
            PayAProNavigationActivity.createConsumerInitiatedIntent(
                requireContext(),
                serviceRequest,
                proProfile
            )
        )
    }

    override fun showLoadingDialog(show: Boolean) {
        if (show) showLoadingDialog() else dismissLoadingDialog()
    }

    override fun showErrorDialog() {
        GenericAlertDialog
            .newInstance(
                getString(R.string.error_dialog_title),
                getString(R.string.error_getting_info),
                true,
                false
            )
            .show(childFragmentManager, "ALERT")
    }

    override fun onDetach() {
        super.onDetach()

        // The status bar is restored on detach, not in onDestroyView.
        clearLightStatusBar()
    }

    private fun showData(show: Boolean) {
        // Each switch between list and no-pros view also hides the loading view.
        showLoading(false)
        binding.noProsView.visibleIf(!show)
        binding.searchBar.visibleIf(show)
        binding.dataProsView.visibleIf(show)
    }

    private fun hideResultList() {
        binding.noProsView.visibleIf(true)
        binding.dataProsView.visibleIf(false)
    }

    private fun setLightStatusBar() {
        // OR sets the light-status-bar flag and keeps the other flags, for example 0x0 becomes
        // 0x2000.
        requireActivity().window.decorView.systemUiVisibility =
            requireActivity().window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        requireActivity().window.statusBarColor =
            this.resources.getColor(android.R.color.transparent, null)
    }

    private fun clearLightStatusBar() {
        // XOR flips the flag instead of clearing it, so it removes the flag only because
        // setLightStatusBar set it: 0x2000 becomes 0x0, but 0x0 would become 0x2000.
        requireActivity().window.decorView.systemUiVisibility =
            requireActivity().window.decorView.systemUiVisibility xor
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Sets the status bar to the transparent_overlay_30 colour resource, which differs from
        // the android transparent colour set in setLightStatusBar.
        requireActivity().window.statusBarColor =
            this.resources.getColor(R.color.transparent_overlay_30, null)
    }
}
