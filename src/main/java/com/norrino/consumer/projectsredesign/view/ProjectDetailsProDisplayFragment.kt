/*
 * Shows either the assigned pro's details or the booked service's details on a project details
 * screen, and routes its buttons. It reads from two view models: an activity-scoped one shared
 * with the rest of the screen, which takes CTA clicks and emits SMS navigation events, and a
 * fragment-scoped one that supplies the project, favorite state, unassign availability and
 * favorite results. Observers run only while the view is at least STARTED. A favorite tap disables
 * the heart, and result events or a dialog cancel turn it back on.
 */
package com.norrino.consumer.projectsredesign.view

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.components.AlertModalBuilder
import com.belnomex.ui.components.toast.AngiToast
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentProDisplayBinding
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectsredesign.model.ProgressState
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProType
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import com.norrino.consumer.utility.ProUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ProjectDetailsProDisplayFragment : BaseProjectDetailsFragment(R.layout.fragment_pro_display) {
    companion object {
        fun newInstance(): ProjectDetailsProDisplayFragment = ProjectDetailsProDisplayFragment()
    }

    private val binding by viewBinding(FragmentProDisplayBinding::bind)
    /**
     * Scoped to the host activity, so CTA clicks sent here reach whatever else on the screen uses
     * the same instance.
     */
    override val viewModel: BookNowProjectDetailsViewModel by activityViewModels()
    override fun setup() {
        binding.proContactLayout.setOnClickListener {
            viewModel.ctaClicked(ProjectDetailsUiState.CTA.CONTACT_YOUR_PRO)
        }
    }

    /**
     * Scoped to this fragment, unlike viewModel, so its state is dropped along with the fragment.
     */
    val proVm: ProjectDetailsProDisplayViewModel by viewModels()

    /**
     * Holds the isProFavorite collector started in getProDisplayLayout. It is cancelled and
     * replaced on each project emission so that only one collector binds the heart at a time.
     */
    private var proFavoriteJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        proVm.onViewCreated()
    }

    override fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each time the view reaches STARTED, both observe functions start their collectors
            // again; they are cancelled when it drops below STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents()
                observeUiState()
            }
        }
    }

    /**
     * An extension on the repeatOnLifecycle scope, so every launchIn(this) ends when that block is
     * cancelled.
     */
    private fun CoroutineScope.observeEvents() {
        viewModel
            .events
            .onEach {
                // Only the SMS navigation event is handled from the shared view model; all other
                // events are ignored here.
                when (it) {
                    is ProjectDetailsEvent.NavigateToSmsPro -> {
                        onMessageButtonPressed(it.phoneNumber)
                    }
                    else -> {}
                }
            }.launchIn(this)

        proVm
            .events
            .onEach {
                when (it) {
                    is ProjectDetailsEvent.FavoriteProSuccessful -> {
                        // Turns back on the heart that was disabled when it was tapped in
                        // getProDisplayLayout.
                        binding.proRatingsAndQualifications.enableProHeart(true)
                        showAngiToast(it.headerText, AngiToastType.SUCCESS)
                    }
                    is ProjectDetailsEvent.FavoriteProOnError ->{
                        binding.proRatingsAndQualifications.enableProHeart(true)
                        showAngiToast(
                            getString(R.string.favorite_pro_error_toast),
                            AngiToastType.ERROR
                        )

                    }
                    is ProjectDetailsEvent.ShowUnFavoriteConfirmationDialog -> {
                        showUnFavoriteConfirmationDialog()
                    }
                    is ProjectDetailsEvent.UnFavoriteProSuccessful -> {
                        binding.proRatingsAndQualifications.enableProHeart(true)
                        showAngiToast(it.headerText, AngiToastType.SUCCESS)
                    }
                    is ProjectDetailsEvent.UnFavoriteProOnError -> {
                        binding.proRatingsAndQualifications.enableProHeart(true)
                        showAngiToast(
                            getString(R.string.unfavorite_pro_error_toast),
                            AngiToastType.ERROR
                        )
                    }
                    else -> {}
                }
            }.launchIn(this)

        // Each emission destructures into clickAbility and display; display drives the visibility
        // and enabled state.
        proVm
            .unassignProAvailable
            .onEach { (clickAbility, display) ->
                with(binding.unassignPro) {
                    visibleIf(display.visible)
                    isEnabled = display.enabled
                }

                binding.unassignPro.binding.contactButton.visible()

                // The click listeners are replaced on each emission, so taps on either the whole
                // view or its inner spoof view report the latest clickAbility and display.
                binding.unassignPro.setOnClickListener {
                    proVm.onUnassignProClicked(clickAbility, display)
                }

                binding.unassignPro.binding.spoof.setOnClickListener {
                    proVm.onUnassignProClicked(clickAbility, display)
                }
            }.launchIn(this)

        proVm
            .project
            .onEach { (project, handy, isProFavoriteEnabled) ->
                if (handy.projectTracking?.state == ProgressState.DONE && handy.bookingRating == null) {
                    binding.rateAndTip.isVisible = true
                    binding.rateAndTip.setOnClickListener {
                        viewModel.ctaClicked(
                            ProjectDetailsUiState.CTA.RATE_AND_TIP_RATINGS_AND_QUALIFICATIONS
                        )
                    }
                } else {
                    binding.rateAndTip.isVisible = false
                }
            }.launchIn(this)

        proVm
            .unassignProClicked
            .onEach {
                // Passes the unassign click on to the shared view model as a CTA.
                viewModel.ctaClicked(ProjectDetailsUiState.CTA.UNASSIGN_PRO)
            }.launchIn(this)
    }

    private fun CoroutineScope.observeUiState() {
        proVm.project
            .onEach { (project, handy, isProFavoriteEnabled) ->
                if (!project.booking?.serviceProvider?.name.isNullOrBlank()) {
                    getProDisplayLayout(handy, isProFavoriteEnabled)
                } else {
                    getServiceDisplayLayout(project, handy)
                }
            }.launchIn(this)
    }

    private fun getServiceDisplayLayout(project: MyProjectsProject, handy: HandyBookingDetailsDTO) {
        setServiceAndProDisplayVisibility(VISIBLE, GONE)
        // Binds once right away with rating null. The rating observer below then rebinds when the
        // LiveData delivers a value.
        binding.serviceLayout.bind(
            project,
            project.isPrePricedPackage,
            handyBookingDetailsDTO = handy,
            rating = null
        )
        // Clears earlier observers first, because this runs on every project emission and each
        // call would otherwise add one more rebinding observer.
        viewModel.rating.removeObservers(viewLifecycleOwner)
        viewModel.rating.observe(viewLifecycleOwner) { rating ->
            binding.serviceLayout.bind(
                project,
                project.isPrePricedPackage,
                handyBookingDetailsDTO = handy,
                rating = rating
            )
        }
    }

    private fun getProDisplayLayout(
        booking: HandyBookingDetailsDTO,
        isProFavoriteEnabled: Boolean
    ) {
        setServiceAndProDisplayVisibility(GONE, VISIBLE)
        val serviceProvider = booking.serviceProvider
        // The new job is launched in the view lifecycle scope, not the repeatOnLifecycle scope. It
        // keeps collecting while the view is stopped and ends when the view is destroyed or the
        // job is replaced.
        proFavoriteJob?.cancel()
        proFavoriteJob = proVm.isProFavorite
            .onEach { isProfavorite ->
                if (serviceProvider != null) {
                    binding.proRatingsAndQualifications.bind(
                        serviceProvider,
                        isProFavoriteEnabled,
                        isProfavorite)
                }
                binding.proRatingsAndQualifications.binding.myProsHeart.setOnClickListener {
                    binding.proRatingsAndQualifications.enableProHeart(false)
                    // The heart stays disabled until a favorite or unfavorite result event, or the
                    // dialog's cancel, turns it back on.
                    proVm.proHeartButtonClicked(isProfavorite)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        setProContactLayout(booking)

        // Passes the booking to proVm with the project_details unassign type.
        proVm.onHandy(booking, UnassignProType.project_details)
    }

    private fun setProContactLayout(booking: HandyBookingDetailsDTO) {
        // postAppointment is nullable, so only an explicit false shows the layout; null or true
        // hide it. This overrides the visibility just set by setServiceAndProDisplayVisibility.
        binding.proContactLayout.visibility =
            if (booking.postAppointment == false) VISIBLE else GONE
        // A null phone number hides both the contact button and the noContactInfo view.
        binding.proContactLayout.binding.contactButton.visibility =
            if (!booking.serviceProvider?.bookNowPhoneNumber.isNullOrEmpty()) VISIBLE else GONE
        // Only shown when the pro has a phone number field that is empty
        binding.proContactLayout.binding.noContactInfo.visibility =
            if (booking.serviceProvider?.bookNowPhoneNumber?.isEmpty() == true) VISIBLE else GONE
    }

    /**
     * The pro visibility is applied to both the ratings view and the contact layout;
     * setProContactLayout may change the contact layout again afterwards.
     */
    private fun setServiceAndProDisplayVisibility(
        serviceDisplayVisibility: Int,
        proDisplayVisibility: Int
    ) {
        binding.serviceLayout.visibility = serviceDisplayVisibility
        binding.proRatingsAndQualifications.visibility = proDisplayVisibility
        binding.proContactLayout.visibility = proDisplayVisibility
    }

    private fun onMessageButtonPressed(toPhoneNumber: String) {
        ProUtility.messageDirectoryPro(toPhoneNumber, context, "")
    }

    private fun showAngiToast(headerText: String, type: AngiToastType) {
        // Shown on the fragment's root view in the dark style for Toast.LENGTH_SHORT.
        AngiToast.make(
            binding.root,
            headerText,
            type = type,
            style = AngiToastStyle.DARK,
        ).setDuration(Toast.LENGTH_SHORT).show()
    }

    private fun showUnFavoriteConfirmationDialog() {
        // Confirming calls proUnFavoriteClicked and leaves the heart disabled for the result
        // events to turn back on. Cancelling turns it back on right away and tells proVm.
        AlertModalBuilder(requireContext())
            .setTitle(
                getString(
            R.string.unfavorite_confirmation_dialog
        ))
            .setPositiveButton(
                getString(
                    R.string.unfavorite_positive_button
                )) {
                proVm.proUnFavoriteClicked()
            }
            .setNegativeButton(getString(R.string.unfavorite_negative_button)) {
                binding.proRatingsAndQualifications.enableProHeart(true)
                proVm.proUnFavoriteCancelled()
            }.show()
    }
}
